/*
 * Shows a guide popup that offers to book a class at the same time one week after stamp, and
 * carries that booking through a second confirmation to a success page. The init block registers
 * view holders that fill in the texts, the teacher avatar and the two buttons. The right button
 * closes this popup and opens an AppointmentAlertDialog. Confirming there calls addFixedClass,
 * which sends the booking request and, on success, routes to the success page with the teacher
 * avatar, timeString and course name; on failure it shows the server's error message as a toast.
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderFactory
import app.popup2.BasePopup
import app.router.PageRouter
import app.toast.ToastActivityTracker
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.base.appointment.StringResources
import com.obvalia.baselogic.fragment.FragmentNavigator
import com.obvalia.image.MemberInfo
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.span.SpanUtils
import com.velraria.utils.TimeUtils
import v2.ResourceUtils

/**
 * stamp is read as epoch seconds throughout: it is multiplied by 1000 before formatting and has
 * 604800 added for the request, so the texts shown and the booking point at the same instant.
 */
class FixedClassGuideDialog constructor(val activity: Activity,
                                        val fragmentNavigator: FragmentNavigator?,
                                        val timeString: String,
                                        val stamp: Long,
                                        val teacherInfo: MemberInfo?,
                                        val kid: Long)
    : BasePopup(activity, LayoutResources.appointment_dialog_guide_fixed_class) {

    private var mCourseName = ""

    /**
     * Wires the view with the given id to close the popup; when popup is null the click does
     * nothing.
     */
    class CloseButtonHolder(id: Int) : ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                popup?.dismiss(true)
            }
        }
    }

    /**
     * The request is tied to the activity's lifecycle through lifecycleOwnerHelper, and the
     * listener below runs with the finished task.
     */
    private fun addFixedClass(activity: Activity, teacherId: Long?, stamp: Long, kId: Long) {
        // stamp is in seconds; the fixed class is booked one week (604800 s) later
        HttpRequestBuilder("/kidapi/appointment/stu/add").addParam("stamp", stamp + 604800)
                .addParam("teaid", teacherId)
                .addParam("source", 1)
                .addParam("kid", kId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .setListener { task ->
                    if (task.m_result._succ) {
                        // getCourseName can start a router lookup here, on the success path,
                        // before the success page opens.
                        val params = JsonMap().apply {
                            set("teacherAvater", teacherInfo?.avatarStr())
                            set("fixedTime", timeString)
                            set("courseName", getCourseName(kId))
                        }

                        // A given fragmentNavigator opens the success page; otherwise PageRouter
                        // opens the same path from the activity with the same params.
                        if (null != fragmentNavigator) {
                            fragmentNavigator.transactActivity("/junior_appointment/parent/studyplan/success", params)
                        } else {
                            PageRouter.openUrl(activity, "/junior_appointment/parent/studyplan/success", params)
                        }
                    } else {
                        ToastActivityTracker.showLENGTH_LONG(task.m_result.errMsg())
                    }
                }.build()
    }

    private fun getCourseName(kidId: Long): String {
        // A non-empty mCourseName skips the router lookup.
        if (mCourseName.isNotEmpty()) {
            return mCourseName
        }
        // Calls the course service through the router with method getCourseName and the kid, and
        // returns the courseName field of the returned data. While mCourseName is empty, every
        // call repeats this lookup, and this class calls it both when showing the second dialog
        // and after a successful booking.
        return PageRouter.openUrl(activity,
                "/junior_appointment/service/appointment/course", JsonMap().apply {
            set("method", "getCourseName")
            set("kid", kidId)
        }).data.optString("courseName")
    }

    private fun showSecondConfirmDialog() {
        // one week (604800000 ms) after the booked class
        val appointmentTime = TimeUtils.getTimeStr(stamp * 1000 + 604800000, "yyyy-MM-dd")
        val timeStr = TimeUtils.getTimeStr(stamp * 1000 + 604800000,"E HH:mm")
        // The string resource is filled with the date and the weekday-time texts, which are
        // colored below.
        val r = activity.getString(StringResources.study_plan_hint_dialog_content, appointmentTime, timeStr)
        // Colors the first occurrence of the date, then colors the first occurrence of the time in
        // the already-spanned text, so both colors remain.
        var spanString = SpanUtils.getColoredText(r.indexOf(appointmentTime), appointmentTime.length, r,
                ResourceUtils.getColor(activity, AppointmentColors.c_00bcff))
        spanString = SpanUtils.getColoredText(spanString.indexOf(timeStr), timeStr.length,
                spanString, ResourceUtils.getColor(activity, AppointmentColors.c_00bcff))

        AppointmentAlertDialog(
                activity,
                activity.getString(StringResources.study_plan_hint_dialog_title),
                spanString,
                null,
                teacherInfo?.avatarStr(),
                timeStr,
                getCourseName(kid),
                activity.getString(StringResources.cancel),
                activity.getString(StringResources.study_plan_hint_dialog_confirm)) {
            // Only the kRight status books the class; any other status just closes the dialog with
            // no request.
            if (it == AppointmentAlertStatus.kRight) {
                // The unshifted stamp is passed because addFixedClass adds the week itself; adding
                // it here as well would book two weeks out.
                addFixedClass(activity, teacherInfo?.id(), stamp, kid)
            }
        }.show()
    }

    init {
        this.addViewHolder(CloseButtonHolder(AppointmentViewIds.ivClose))
        this.addViewHolder(object : ViewHolders.ViewHolder<TextView>(AppointmentViewIds.tvTitleTips1) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = activity.getString(StringResources.appointment_single_class_success)
            }
        })

        this.addViewHolder(object : ViewHolders.ViewHolder<TextView>(AppointmentViewIds.tvTitleTips2) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = timeString
            }
        })

        this.addViewHolder(object : ViewHolders.ViewHolder<TextView>(AppointmentViewIds.tvContent) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = activity.getString(StringResources.appointment_guide_fixed_class_content, teacherInfo?.showName()
                        ?: "")
            }
        })

        this.addViewHolder(object : ViewHolders.ViewHolder<TextView>(AppointmentViewIds.tvAppointTime) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                // Shows the same instant as the request, formatted as month-day, weekday and time.
                view.text = TimeUtils.getTimeStr(stamp * 1000 + 604800000, "MM-dd (E) HH:mm")
            }
        })

        this.addViewHolder(object : ViewHolders.ViewHolder<ImageView>(AppointmentViewIds.ivTeacherAvatar) {
            override fun onGetView(popup: BasePopup?, view: ImageView) {
                ImageLoaderFactory.getInstance().displayCircleImage(teacherInfo?.avatarStr(), view, DrawableResources.default_avatar)
            }
        })

        this.addViewHolder(object : ViewHolders.ViewHolder<TextView>(AppointmentViewIds.btnLeft) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = activity.getString(StringResources.appointment_guide_fixed_class_cancel)
                view.setOnClickListener { popup?.dismiss(true) }
            }
        })
        this.addViewHolder(object : ViewHolders.ViewHolder<TextView>(AppointmentViewIds.btnRight) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = activity.getString(StringResources.appointment_guide_fixed_class_confirm)
                // This popup is dismissed before the second dialog opens, so the two are never
                // shown together.
                view.setOnClickListener {
                    popup?.dismiss(true)
                    showSecondConfirmDialog()
                }
            }
        })
    }
}
