/*
 * Counterpart of SetVoiceFilterOne that writes 2 into the same voiceFilter state.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.runtime.MutableState

class SetVoiceFilterTwo(private val voiceFilter: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        voiceFilter.value = 2
    }
}
