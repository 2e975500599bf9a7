/*
 * Hosts the bind-success screen. ARouter injects three route string extras into the fields in
 * initData, and initViews forwards whatever those fields hold, including null, through a second
 * route to a fragment placed in rootView with a fade.
 */
package cn.obvalia.junior.appointment.studyplan.ui

import androidx.fragment.app.Fragment

import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.BindStudyPlanSuccessActivityBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

@Route(path = "/junior_appointment/parent/studyplan/success")
class BindStudyPlanSuccessActivtiy :
    BaseBindingActivity<LifecycleViewModel, BindStudyPlanSuccessActivityBinding>() {

    /**
     * The extra key must match the key used by callers and the key forwarded to the fragment,
     * spelling included.
     */
    @JvmField
    @Autowired(name = "teacherAvater")
    var teacherAvater: String? = null

    @JvmField
    @Autowired(name = "fixedTime")
    var fixedTime: String? = null

    @JvmField
    @Autowired(name = "courseName")
    var courseName: String? = null

    override val layoutResId: Int = AppointmentLayouts.activtiy_bind_study_plan_success

    override fun initData(): Boolean {
        // Fills the @Autowired fields from the launching intent's extras, and keys that are absent
        // leave them null.
        ARouter.getInstance().inject(this)

        return super.initData()
    }

    override fun initViews() {
        val transOp = supportFragmentManager.beginTransaction()
        // This must be set before replace so that the swap fades in and out.
        transOp.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // navigation() on a fragment route returns a new instance carrying these arguments, and
        // the cast fails if the route yields null or something that is not a Fragment.
        val fragment =
            ARouter.getInstance().build("/junior_appointment/parent/studyplan/success/fragment")
                .withString("teacherAvater", teacherAvater)
                .withString("fixedTime", fixedTime)
                .withString("courseName", courseName)
                .navigation() as Fragment

        transOp.replace(AppointmentIds.rootView, fragment)
        // Commits even after state is saved, with the risk that the transaction is lost if the
        // activity is restored.
        transOp.commitAllowingStateLoss()
    }
}
