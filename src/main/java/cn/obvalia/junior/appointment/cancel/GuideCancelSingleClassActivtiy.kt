/*
 * Routed activity that obtains the "times" string and hosts a fragment fetched from the router
 * path ending in "/fragment", passing times on to it. ARouter injection runs in initData and sets
 * times from the intent, and initViews later forwards that value into the fragment's route.
 */
package cn.obvalia.junior.appointment.cancel

import androidx.fragment.app.Fragment

import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.CancelSingleClassReasonBindingImpl

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

@Route(path = "/junior_appointment/cancel/guide_single_cancel")
class GuideCancelSingleClassActivtiy : BaseBindingActivity<LifecycleViewModel, CancelSingleClassReasonBindingImpl>() {

    companion object {
        private const val TIMES = "times"
    }

    @Autowired(name = TIMES)
    @JvmField
    var times: String? = null

    override val layoutResId = AppointmentLayouts.activity_cancel_single_class_reason_junior


    override fun initData(): Boolean {
        // This call fills times from the "times" intent extra before the base initData runs.
        ARouter.getInstance().inject(this)
        return super.initData()
    }

    override fun initViews() {
        val ft = supportFragmentManager.beginTransaction()
        // The fragment replacement fades in and out.
        ft.setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out)

        // The cast throws if the route does not yield a Fragment.
        val fragment = ARouter.getInstance().build("/junior_appointment/cancel/guide_single_cancel/fragment")
                .withString(TIMES, times)
                .navigation() as Fragment
        ft.replace(AppointmentIds.rootView, fragment)
        // commitAllowingStateLoss commits even after the state has been saved, but the replacement
        // can then be lost if the activity is restored.
        ft.commitAllowingStateLoss()
    }
}
