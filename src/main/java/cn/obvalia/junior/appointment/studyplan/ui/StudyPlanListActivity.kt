/*
 * Hosts the study-plan list page at the route that the success fragment's button opens. It builds
 * the outer fragment by route, with fragmentShowNavBar set to true, and swaps it into rootView
 * with fade-in and fade-out animations.
 */
package cn.obvalia.junior.appointment.studyplan.ui

import androidx.fragment.app.Fragment

import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.ParentActivityStudyPlanBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

import navbar.NavBarProvider

@Route(
    name = "固定预约页面",
    path = "/junior_appointment/parent/studyplan"
)
class StudyPlanListActivity :
    BaseBindingActivity<LifecycleViewModel, ParentActivityStudyPlanBinding>(), NavBarProvider {

    override val layoutResId: Int = AppointmentLayouts.parent_activity_study_plan

    override fun initViews() {
        val transOp =
            supportFragmentManager.beginTransaction()
        transOp.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        val fragment =
            ARouter.getInstance().build("/junior_appointment/parent/studyplan/outer")
                .withBoolean("fragmentShowNavBar", true)
                .navigation() as Fragment

        transOp.replace(AppointmentIds.rootView, fragment)
        transOp.commitAllowingStateLoss()
    }
}
