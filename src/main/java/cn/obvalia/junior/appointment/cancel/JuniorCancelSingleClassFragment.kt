/*
 * Shows the screen for cancelling one booked class. It formats the lesson day and time from stamp,
 * asks CancelAppointmentViewModel for the cancel tip and reasons, lets the user pick a reason from
 * a foldable list, then submits the cancellation. Arguments arrive through instance() or ARouter
 * injection. initViews fills the static parts and wires clicks, and loadData starts the tip
 * request and observes two results. tryCancelSingleClass holds the tip response, and both the
 * confirm button and the cancel-result handler read it, so they lose course name, alert and start
 * time if that response never arrived.
 */
package cn.obvalia.junior.appointment.cancel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import cancelappointment.CancelAppointmentViewModel
import cn.cydevex.ui.widget.ProgressHUD
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.CancelSingleClassReasonBinding2
import cn.obvalia.junior.appointment.dialog.AutoHoldCancelDialog
import cn.obvalia.junior.appointment.model.CancelReason
import cn.obvalia.junior.appointment.model.GuideCancelFixedClass
import cn.obvalia.junior.appointment.model.TryCancelSingleClass
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.popup.dialog.SimpleAlert
import com.obvalia.baselogic.utils.DateUtils
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import com.obvalia.utils.toast.ToastManager
import v2.ResourceUtils

class JuniorCancelSingleClassFragment :
    BaseDataBindingFragment<CancelSingleClassReasonBinding2>() {
    /**
     * Lesson start in seconds: initViews multiplies it by 1000 before formatting, while both view
     * model calls receive it unchanged.
     */
    @Autowired(name = "stamp")
    @JvmField
    var stamp = 0L

    @Autowired(name = "lessonid")
    @JvmField
    var lessonid = 0L

    /**
     * Created on first access, with the hosting activity as owner when attached and this fragment
     * otherwise.
     */
    private val viewModel: CancelAppointmentViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            CancelAppointmentViewModel::class.java,
            activity ?: this
        )
    }
    /**
     * Set by the reasons observer; while null, the cancel call sends tryStartTime 0 and the guide
     * event carries a null course name.
     */
    private var tryCancelSingleClass: TryCancelSingleClass? = null
    private var reasonAdapter: CancelReasonAdapter? = null

    /**
     * The container's visibility is the only fold state; the reason text click reads it back to
     * decide which way to toggle.
     */
    private fun foldReasonList(fold:Boolean){
        if(fold){
            dataBindingView.clReasonContainer.visibility = View.GONE
            dataBindingView.ivArrow.setImageResource(DrawableResources.ic_reason_bottom_arrow)
        }else{
            dataBindingView.clReasonContainer.visibility = View.VISIBLE
            dataBindingView.ivArrow.setImageResource(DrawableResources.ic_reason_top_arrow)
        }
    }

    private fun getLessonDay(time: Long): String{
        // Joins the month-day text with the weekday name in parentheses; time must be in
        // milliseconds.
        return TimeUtils.getTimeStr(time, "MM-dd") + " (" + DateUtils.getWeekDay(context, time) + ")"
    }

    private fun getLessonTime(time: Long): String{
        return TimeUtils.getTimeStr(time, "HH:mm")
    }

    private fun initContentView(reasons: ArrayList<CancelReason>) {
        dataBindingView.tvCourseName.text = tryCancelSingleClass?.courseName
        // lessonTip is parsed as HTML, so tags in it are rendered as styling.
        dataBindingView.tvRemind.text =  Html.fromHtml(tryCancelSingleClass?.lessonTip)

        // The list gets its own copy of reasons. Picking one folds the list and shows the chosen
        // text, and the adapter keeps selectedReason for the confirm button.
        reasonAdapter = CancelReasonAdapter(context, ObservableArrayList<CancelReason>()
            .apply { addAll(reasons) }
        ) {
            foldReasonList(true)
            dataBindingView.tvReasonContent.text = it.reason
        }
        dataBindingView.rvReason.layoutManager = LinearLayoutManager(context)
        dataBindingView.rvReason.adapter = reasonAdapter
    }

    private fun showCancelClassRemindDialog(alert: String?, confirm: (() -> Unit)? = null) {
        SimpleAlert.Builder(activity!!)
            .setTitleText(getString(StringResourceIds.cancel_single_appointment_alert_title))
            .setTipText(alert)
            .setCancelTip(getString(StringResourceIds.cancel))
            .setConfirmTip(getString(StringResourceIds.confirm))
            .setSimpleAlert {
                // Only kConfirm runs confirm; every other status does nothing here.
                when (it) {
                    SimpleAlert.SimpleAlertStatus.kConfirm -> {
                        confirm?.invoke()
                    }
                    else -> {

                    }
                }
            }
            .build()
    }

    private fun showCancelCourseAppointmentAutoHoldDialog(autoHoldAlert: String?, confirm: (() -> Unit)? = null) {
        val dialog = AutoHoldCancelDialog(
            activity!!,
            autoHoldAlert,
            object : SimpleAlert.OnSimpleAlertListener {
                override fun onSimpleAlertClick(status: SimpleAlert.SimpleAlertStatus) {
                    // In this dialog the cancel status runs confirm, while confirm leaves the
                    // screen. The exit is posted to the main looper, so it runs after this click
                    // callback returns.
                    when (status) {
                        SimpleAlert.SimpleAlertStatus.kCancel -> {
                            confirm?.invoke()
                        }
                        SimpleAlert.SimpleAlertStatus.kConfirm -> {
                            Handler(Looper.getMainLooper()).post {
                                // finish() runs only when mFragmentTransactor is null or
                                // transactBack yields null.
                                mFragmentTransactor?.transactBack() ?: activity?.finish()
                            }
                        }
                        else -> {

                        }
                    }
                }
            },
        )
        dialog.show()
    }

    override fun getLayoutResId(): Int = AppointmentLayouts.fragment_cancel_single_class_reason_junior

    override fun initViews() {
        ShadowDrawable.Builder(dataBindingView.clContent)
            .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
            .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_d1d9e6_40))
            .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
            .setShapeRadius(AutoSizeUtils.dp2px(context, 12f))
            .build()
        ShadowDrawable.Builder(dataBindingView.clReasonContainer)
            .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
            .setShadowColor(ResourceUtils.getColor(context, ColorRes.c_d1d9e6_40))
            .setShadowWidth(AutoSizeUtils.dp2px(context, 10f))
            .setShapeRadius(AutoSizeUtils.dp2px(context, 12f))
            .build()
        // stamp is in seconds and is converted to milliseconds, e.g. 90 becomes 90000.
        dataBindingView.tvLessonDay.text = getString(StringResourceIds.cancel_single_appointment_lesson_date, getLessonDay(stamp * 1000))
        dataBindingView.tvLessonTime.text = getString(StringResourceIds.cancel_single_appointment_lesson_time, getLessonTime(stamp * 1000))

        dataBindingView.btnConfirm.setOnClickListener {
            // -1 means no reason is chosen, and it is also the value while the adapter is still
            // null because reasons have not loaded.
            if ((reasonAdapter?.selectedReason ?: -1) == -1) {
                ToastManager.showLENGTH_SHORT(StringResourceIds.cancel_single_appointment_reason_hint)
                return@setOnClickListener
            }
            // A non-empty lessonAlert must be confirmed in a dialog before the request is sent;
            // otherwise the same request goes out at once.
            if (!TextUtils.isEmpty(tryCancelSingleClass?.lessonAlert)) {
                showCancelClassRemindDialog(tryCancelSingleClass?.lessonAlert) {
                    viewModel.cancelSingleClassAppointment(
                        activity,
                        stamp,
                        lessonid,
                        tryCancelSingleClass?.tryStartTime ?: 0,
                        reasonAdapter?.selectedReason ?: -1
                    )
                }
            } else {
                viewModel.cancelSingleClassAppointment(
                    activity,
                    stamp,
                    lessonid,
                    tryCancelSingleClass?.tryStartTime ?: 0,
                    reasonAdapter?.selectedReason ?: -1
                )
            }
        }
        // Toggles the list open or closed based on its current visibility.
        dataBindingView.tvReasonContent.setOnClickListener {
            if(dataBindingView.clReasonContainer.visibility == View.VISIBLE){
                foldReasonList(true)
            }else{
                foldReasonList(false)
            }
        }
    }

    override fun loadData() {
        // The HUD stays up until the reasons observer fires, which dismisses it on both the null
        // and non-null branches.
        ProgressHUD.showProgressHUB(activity)
        viewModel.cancelSingleClassAppointmentTip(activity, stamp)

        viewModel.cancelSingleClassReasons.observe(this) { reasons ->
            if(reasons != null) {
                ProgressHUD.dismiss(activity)
                // No confirm callback is passed, so the dialog's cancel button only closes it, and
                // its confirm button leaves the screen.
                if (!TextUtils.isEmpty(reasons.autoHoldAlert)) {
                    showCancelCourseAppointmentAutoHoldDialog(reasons.autoHoldAlert!!)
                }
                // Stored before initContentView, because that method reads courseName and
                // lessonTip from this field.
                tryCancelSingleClass = reasons
                initContentView(reasons.reasons)
            }else{
                ProgressHUD.dismiss(activity)
            }
        }

        viewModel.cancelSingleClass.observe(this) { result ->
            if(result != null){
                val message = EventMessage(CancelClassEventType.kGuideCancelFixedClass)
                message.data = result.copy(
                    courseName = tryCancelSingleClass?.courseName
                )
                EventBus.getDefault().post(message)
                return@observe
            }
            // A null result is handled as a finished cancellation: toast, broadcast
            // kCancelAppointment, then leave the screen.
            ToastManager.showLENGTH_SHORT(getString(StringResourceIds.my_reserve_cancel_successfully))
            EventBus.getDefault().post(
                EventMessage(
                    AppointmentEventType.kCancelAppointment
                )
            )
            mFragmentTransactor?.transactBack() ?: activity?.finish()
        }
    }

    companion object {
        /**
         * Stores the values under the same keys that the ARouter injector reads, so both ways of
         * opening the screen fill stamp and lessonid alike.
         */
        fun instance(
            stamp: Long,
            lessonid: Long,
        ): JuniorCancelSingleClassFragment {
            val f = JuniorCancelSingleClassFragment()
            val args = Bundle()
            args.putLong("stamp", stamp)
            args.putLong("lessonid", lessonid)
            f.arguments = args
            return f
        }
    }
}
