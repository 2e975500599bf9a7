/*
 * Packs the dialog's current voice, gender and nation choices into a TeacherFilterData for the
 * fragment's view model, then closes the filter dialog.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.runtime.MutableState
import cn.obvalia.junior.appointment.selectteacher.model.TeacherFilterData

internal class ConfirmFilterAction(
    private val fragment: OfficialCourseTeacherFilterFragment,
    private val voiceFilter: MutableState<Int>,
    private val genderFilter: MutableState<Int>,
    private val nationFilter: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A nation of "CN" puts "CN" in the third list, "FOREIGN" puts "CN" in the fourth, and any
        // other value leaves both lists empty.
        fragment.mViewModel.setTeacherFilterData(TeacherFilterData(
            voiceFilter.value,
            genderFilter.value,
            if (nationFilter.value == "CN") arrayListOf(nationFilter.value)
            else arrayListOf(),
            if (nationFilter.value == "FOREIGN") arrayListOf("CN")
            else arrayListOf()
        ))
        fragment.mViewModel.setTeacherFilterDialog(false)
    }
}
