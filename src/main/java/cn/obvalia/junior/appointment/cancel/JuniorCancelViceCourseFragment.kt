/*
 * Cancels a vice-course appointment for the class time passed in the "stamp" argument. initViews
 * first shows a confirm dialog: declining it leaves the screen, while confirming keeps the
 * fragment open. The confirm button then sends the trimmed comment through the view model.
 * loadData observes cancelViceCourse: on success it toasts, posts a cancel event on EventBus and
 * leaves the screen, and on failure it only toasts.
 */
package cn.obvalia.junior.appointment.cancel

import android.app.Activity
import android.os.Bundle
import cancelappointment.CancelAppointmentViewModel
import cn.cydevex.util.DateFormatter
import cn.obvalia.junior.appointment.R
import cn.obvalia.junior.appointment.databinding.FragmentCancelViceCourseBinding as FragmentCancelViceCourseJuniorBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.course.schedule.ScheduleDialogs
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.velraria.utils.EventMessage
import org.greenrobot.eventbus.EventBus
import app.toast.ToastActivityTracker
import v2.ResourceUtils

class JuniorCancelViceCourseFragment :
    BaseDataBindingFragment<FragmentCancelViceCourseJuniorBinding>() {

    /**
     * Lazy, so it is resolved on first use; passes the host activity, or this fragment when there
     * is no activity, as both owner arguments.
     */
    private val viewModel: CancelAppointmentViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(), activity ?: this,
            CancelAppointmentViewModel::class.java, activity ?: this
        )
    }

    /**
     * Read under the key "stamp", the same key that instance() puts into the arguments; the value
     * is in seconds, since the dialog multiplies it by 1000 before formatting.
     */
    @Autowired(name = "stamp")
    @JvmField
    var stamp: Long = 0

    override fun getLayoutResId(): Int =
        R.layout.fragment_cancel_vice_course_junior

    override fun initViews() {
        // activity!! throws if initViews runs while the fragment is detached.
        showCancelViceCourseAppointmentDialog(activity!!, stamp, confirm = {

        })

        dataBindingView.bnConfirm.setOnClickListener {
            viewModel.cancelViceCourseAppointment(activity,stamp,dataBindingView.etComment.text.toString().trim())
        }
    }

    override fun loadData() {

       viewModel.cancelViceCourse.observe(this) {
           if(it) {
               ToastActivityTracker.showLENGTH_SHORT(getString(R.string.my_reserve_cancel_successfully))
               EventBus.getDefault().post(EventMessage(AppointmentEventType.kCancelAppointment))
               // Goes back through the fragment transactor when one exists, otherwise finishes the
               // host activity.
               mFragmentTransactor?.transactBack() ?: activity?.finish()
           }else {
               ToastActivityTracker.showLENGTH_SHORT(getString(R.string.my_reserve_cancel_failed))
           }
        }
    }


    /**
     *  展示取消副科预约的对话框
     *  stamp 上课时间
     */
    private fun showCancelViceCourseAppointmentDialog(
        activity: Activity,
        stamp: Long,
        confirm: () -> Unit
    ) {

        val string = activity.getString(
            R.string.vice_course_cancel_tip,
            DateFormatter.generalTime(activity, stamp * 1000)
        )
        // The tip gets a trailing newline and only that extra part is colored: for a 20-character
        // tip the span starts at 20 with length 1 in the 21-character text.
        val text = string + "\n"
        val content = SpanUtils.getColoredText(
            string.length,
            text.length - string.length,
            text,
            ResourceUtils.getColor(
                activity, R.color.text_color_50
            )
        )
        ScheduleDialogs.showDlg(
            content, activity,
            R.color.main_green, R.color.text_color_80, R.string.appointment_cancel_confirm_btn,
            R.string.appointment_cancel_cancel_btn,
            false, false, ""
        ) { isConfirm, isClose ->
            if (isConfirm) {
                confirm.invoke()
            } else {
                // Any result other than confirm, including a close, leaves the screen the same way
                // as a successful cancel.
                mFragmentTransactor?.transactBack() ?: activity.finish()
            }
        }
    }



    companion object {
        /**
         * Builds the fragment with the class time stored under "stamp" in its arguments.
         */
        fun instance(stamp:Long):JuniorCancelViceCourseFragment {
            val fragment = JuniorCancelViceCourseFragment()
            val bundle = Bundle()
            bundle.putLong("stamp",stamp)
            fragment.arguments = bundle
            return fragment
        }
    }
}
