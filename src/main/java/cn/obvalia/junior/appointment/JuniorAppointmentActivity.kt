/*
 * Hosts the appointment fragment that ARouter resolves from a path, placing it in rootView with a
 * fade transition. Activity results are forwarded to that fragment. The companion holds the
 * request codes under which those results arrive.
 */
package cn.obvalia.junior.appointment

import android.content.Intent
import androidx.fragment.app.Fragment
import cn.obvalia.junior.appointment.databinding.ActivityAppointmentBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

@Route(path = "/junior_appointment/list/junior", name = "少儿课表")
class JuniorAppointmentActivity :
    BaseBindingActivity<LifecycleViewModel, ActivityAppointmentBinding>() {

    companion object {
        const val kRequestCodeCancelAppointment = 1000
        const val kRequestCodeSelectLevel = 1002
        const val kRequestCodeVacateAppointment = 1003
    }

    override val layoutResId: Int
        get() = R.layout.activity_appointment_junior

    private var mFragment: Fragment? = null

    override fun initViews() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        // The cast fails at runtime if the path resolves to null or to something that is not a
        // Fragment.
        val fragment = ARouter.getInstance()
            .build("/junior_appointment/junior/fragment")
            .navigation() as Fragment
        mFragment = fragment
        fragmentTransaction.replace(R.id.rootView, fragment)
        // commitAllowingStateLoss lets the replacement proceed even after state has been saved, at
        // the risk of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results delivered to the activity are passed on explicitly. mFragment stays null until
        // initViews runs, and the safe call then skips forwarding.
        mFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
