/*
 * Writes 1 into the shared gender state; ConfirmFilterAction passes it on unchanged.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.runtime.MutableState

internal class SelectMaleGenderAction(private val genderFilter: MutableState<Int>) :
    () -> Unit {
    override fun invoke() {
        genderFilter.value = 1
    }
}
