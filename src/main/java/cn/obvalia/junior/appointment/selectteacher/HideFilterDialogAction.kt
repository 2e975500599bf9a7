/*
 * Closes the filter dialog through the view model without storing any filter choices.
 */
package cn.obvalia.junior.appointment.selectteacher

internal class HideFilterDialogAction(private val fragment: OfficialCourseTeacherFilterFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.mViewModel.setTeacherFilterDialog(false)
    }
}
