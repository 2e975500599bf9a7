/*
 * No-argument callback that sets the shared nationFilter state to FOREIGN, which recomposes its
 * readers.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.runtime.MutableState

class SetNationFilterForeign(private val nationFilter: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        nationFilter.value = "FOREIGN"
    }
}
