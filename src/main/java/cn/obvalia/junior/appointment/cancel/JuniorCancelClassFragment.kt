/*
 * Outer cancel fragment that chooses which cancellation screen to show in its child container.
 * Stamp, type and lessonid arrive as route arguments. initData reports whether stamp is set, and
 * initViews places a vice-course or single-class child fragment in rootView. An EventBus message
 * of type kGuideCancelFixedClass carrying GuideCancelFixedClass data may arrive on the main
 * thread. When it does, the nav bar title is cleared and the child is replaced with the
 * fixed-class guide built from that data.
 */
package cn.obvalia.junior.appointment.cancel

import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.databinding.CancelSingleClassFragmentBinding
import cn.obvalia.junior.appointment.model.GuideCancelFixedClass
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.velraria.utils.EventMessage
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import annotation.Injected
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/junior_appointment/cancel/outer")
class JuniorCancelClassFragment :
    BaseDataBindingFragment<CancelSingleClassFragmentBinding>() {

  /**
   * All three fields default to 0 and are overwritten by the generated injector, which also yields
   * 0 for missing keys.
   */
  @Autowired(name = "stamp")
  @Injected
  @JvmField
  var stamp: Long = 0

  @Autowired(name = "type")
  @Injected
  @JvmField
  var type: Int = 0

  @Autowired(name = "lessonid")
  @Injected
  @JvmField
  var lessonid: Long = 0

  override fun getLayoutResId(): Int {
    return AppointmentLayouts.fragment_cancel_single_class
  }

  override fun initData(): Boolean {
    // A stamp of 0 means the argument was missing or the activity got no stamp extra.
    return stamp != 0L
  }

  override fun initViews() {
    // Type 1 cancels a vice course; anything else cancels a single class.
    val fragment = if (type == 1) {
      // Example: type 1 gives the vice-course screen with the stamp only; type 0, the default,
      // gives the single-class screen with stamp and lessonid.
      JuniorCancelViceCourseFragment.instance(stamp)
    } else {
      JuniorCancelSingleClassFragment.instance(stamp, lessonid)
    }

    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.setCustomAnimations(
        android.R.anim.fade_in,
        android.R.anim.fade_out
    )
    // replace removes whatever child is in rootView, so the guide shown later takes this child's
    // place.
    fragmentTransaction.replace(AppointmentIds.rootView, fragment)
    fragmentTransaction.commitAllowingStateLoss()
  }

  private fun showGuideCancelFixedClassFrgament(info: GuideCancelFixedClass) {
    val fragment = GuideCancelFixedClassFragment.instance(info)
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.setCustomAnimations(
        android.R.anim.fade_in,
        android.R.anim.fade_out
    )
    fragmentTransaction.replace(AppointmentIds.rootView, fragment)
    fragmentTransaction.commitAllowingStateLoss()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEventMainThread(event: EventMessage) {
    // Both the type and the data's class are checked, so a message with the right type but other
    // data is ignored.
    if (event.eventType == CancelClassEventType.kGuideCancelFixedClass
        && event.data is GuideCancelFixedClass) {
      dataBindingView.clNavBar.setTitle("")
      showGuideCancelFixedClassFrgament(event.data as GuideCancelFixedClass)
    }
  }
}
