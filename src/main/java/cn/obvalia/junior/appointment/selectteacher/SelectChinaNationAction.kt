/*
 * Writes "CN" into the shared nation state, which ConfirmFilterAction reads on confirm.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.runtime.MutableState

internal class SelectChinaNationAction(private val nationFilter: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        nationFilter.value = "CN"
    }
}
