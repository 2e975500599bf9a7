package cn.obvalia.junior.appointment.selectteacher

/**
 * Clears the dialog flag without touching the view model's teacherFilterData.
 */
private class HideFilterDialogAction(private val fragment: OfficialCourseTeacherFilterFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.mViewModel.teacherFilterDialog = false
    }
}
