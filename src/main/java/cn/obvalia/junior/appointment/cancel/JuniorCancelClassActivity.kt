/*
 * Hosts the class cancellation flow: on start it routes to the "/junior_appointment/cancel/outer"
 * fragment and places it in rootView. Stamp, type and lesson id are read from the starting intent
 * and passed on as fragment arguments, with 0 when an extra is missing. The nav bar flag is always
 * passed as true. The companion keys are the intent and argument names that both sides use.
 */
package cn.obvalia.junior.appointment.cancel

import androidx.fragment.app.Fragment
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.CancelSingleClassReasonBindingImpl
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

@Route(path = "/junior_appointment/cancel")
class JuniorCancelClassActivity :
    BaseBindingActivity<LifecycleViewModel, CancelSingleClassReasonBindingImpl>() {

  override val layoutResId: Int =
    AppointmentLayouts.activity_cancel_single_class_reason_junior


  override fun initViews() {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    fragmentTransaction.setCustomAnimations(
        android.R.anim.fade_in,
        android.R.anim.fade_out
    )
    // The navigation result is cast to Fragment, so the route must resolve to a fragment.
    fragmentTransaction.replace(
        AppointmentIds.rootView, ARouter.getInstance().build("/junior_appointment/cancel/outer")
        .withBoolean("fragmentShowNavBar", true)
        .withLong(STAMP, intent.getLongExtra(STAMP, 0))
        .withInt(TYPE, intent.getIntExtra(TYPE, 0))
        .withLong(LESSON_ID, intent.getLongExtra(LESSON_ID, 0))
        .navigation() as Fragment
    )
    // Commits even if the activity state has already been saved, accepting that the change can be
    // lost on restore.
    fragmentTransaction.commitAllowingStateLoss()
  }

  companion object {
    const val STAMP = "stamp"
    const val TYPE = "type"
    const val LESSON_ID = "lessonid"
    const val INFO = "info"
  }
}
