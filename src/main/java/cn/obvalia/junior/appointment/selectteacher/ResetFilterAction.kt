/*
 * Clears all three teacher filters; 0 and "NONE" match no filter item's selected check, so nothing
 * shows as selected afterwards.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.runtime.MutableState

internal class ResetFilterAction(
    private val genderFilter: MutableState<Int>,
    private val voiceFilter: MutableState<Int>,
    private val nationFilter: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        genderFilter.value = 0
        voiceFilter.value = 0
        nationFilter.value = "NONE"
    }
}
