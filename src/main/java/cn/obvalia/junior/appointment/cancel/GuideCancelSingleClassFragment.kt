/*
 * Shows the page that follows cancelling a single class: a card with a shadow, text in which the
 * routed times value is coloured, and two buttons. ARouter fills times from the fragment
 * arguments. initData leaves the page when times is empty, and initViews builds the card, the
 * coloured text and the click handlers. The right button goes back through mFragmentTransactor, or
 * finishes the activity when there is none. The left button hands BaseController.mainActivty to
 * ActivityStack.removeTargetTopActivity.
 */
package cn.obvalia.junior.appointment.cancel

import android.text.TextUtils
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.AppointmentSuccessBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.talk.baseservice.span.SpanUtils
import annotation.Injected
import lifecycle.ActivityStack
import me.jessyan.autosize.utils.AutoSizeUtils
import v2.ResourceUtils

@Route(path = "/junior_appointment/cancel/guide_single_cancel/fragment")
class GuideCancelSingleClassFragment :
    BaseDataBindingFragment<AppointmentSuccessBinding>() {

  /**
   * Set from the "times" argument by the generated injector, and stays null when that argument is
   * absent.
   */
  @Autowired(name = "times")
  @Injected
  @JvmField
  var times: String? = null

  override fun getLayoutResId(): Int {
    return AppointmentLayouts.fragment_guide_cancel_single_class;
  }

  override fun initData(): Boolean {
    // Without times there is nothing to show, so leave this page.
    if (TextUtils.isEmpty(times)) {
      // Falls back to finishing the activity only when mFragmentTransactor is null; super.initData
      // is still called and its result returned.
      mFragmentTransactor?.transactBack() ?: activity?.finish()
    }
    return super.initData()
  }

  override fun initViews() {
    // The background is white and the shadow is 10dp wide with 12dp corners; both sizes are
    // converted to pixels for the current screen.
    ShadowDrawable.Builder(dataBindingView.clContent)
        .setBgColor(
            ResourceUtils.getColor(
                context,
                ColorRes.white
            )
        )
        .setShadowColor(
            ResourceUtils.getColor(
                context,
                ColorRes.c_d1d9e6_40
            )
        )
        .setShadowWidth(
            AutoSizeUtils.dp2px(
                context,
                10f
            )
        )
        .setShapeRadius(
            AutoSizeUtils.dp2px(
                context,
                12f
            )
        )
        .build()

    // Highlight the times inside the content text.
    val txt = getString(StringResourceIds.guide_cancel_single_appointment_content, times)
    // The span starts at the first match of times in the formatted text. For example, text "2
    // classes left" with times "2" colours index 0 with length 1. This step relies on times being
    // non-null, since it uses !!.
    dataBindingView.tvGuideCancelSingleAppointContent.text =
        SpanUtils.getColoredText(
            txt.indexOf(times!!),
            times!!.length,
            txt,
            ResourceUtils.getColor(
                activity,
                ColorRes.c_00bcff
            )
        )

    dataBindingView.btnLeft.setOnClickListener {
      ActivityStack.getInstance().removeTargetTopActivity(BaseController.mainActivty)
    }

    dataBindingView.btnRight.setOnClickListener {
      mFragmentTransactor?.transactBack() ?: activity?.finish()
    }
  }
}
