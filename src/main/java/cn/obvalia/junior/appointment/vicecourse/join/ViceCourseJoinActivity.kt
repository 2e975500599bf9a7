/*
 * Routed activity that reads two ids from its launch intent and hosts a fragment fetched by route
 * path, passing both ids on as long extras; initData must run before initViews so the ids are set
 * when forwarded.
 */
package cn.obvalia.junior.appointment.vicecourse.join

import androidx.fragment.app.Fragment
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.ActivityViceCourseJoinBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity

@Route(path = "/junior_appointment/vicecourse/join")
class ViceCourseJoinActivity
    : BaseBindingActivity<ViceCourseJoinViewModel, ActivityViceCourseJoinBinding>() {
    private var secid = 0L
    private var kid = 0L

    override val layoutResId: Int get() {
        return AppointmentLayouts.junior_appointment_activity_vice_course_join
    }

    override fun initData(): Boolean {
        // Missing extras leave both ids at 0; they are forwarded unchecked. A link's query hands
        // them over as text.
        secid = intent.getStringExtra("secid")?.toLongOrNull() ?: intent.getLongExtra("secid", 0)
        kid = intent.getStringExtra("kid")?.toLongOrNull() ?: intent.getLongExtra("kid", 0)
        return super.initData()
    }

    override fun initViews() {
        val transaction = supportFragmentManager.beginTransaction()
        // Set before replace so the fade applies to this change.
        transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
        )
        // The cast throws if the route yields null or a non-Fragment.
        val fragment = ARouter.getInstance().build("/junior_appointment/vicecourse/join/fragment")
                .withLong("secid", secid)
                .withLong("kid", kid).navigation() as Fragment
        transaction.replace(AppointmentIds.rootView, fragment)
        // Commits even after state is saved, so this change can be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
