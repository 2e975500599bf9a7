/*
 * Builds an appointment alert as a BasePopup from the dlg_appointment_alert layout, with one view
 * holder per view. Each holder captures its constructor argument and applies it in onGetView.
 * Optional text views are hidden when their text is empty. The content and tips views are first
 * passed to the caller's onGetView callback, tagged by AppointmentAlertView, for extra styling.
 * Each button dismisses the popup and then reports its side through onClick as an
 * AppointmentAlertStatus; when there is no left button, the right one is resized to stand alone.
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoaderFactory
import app.popup2.BasePopup
import com.obvalia.base.appointment.AppointmentDimens
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.base.appointment.LayoutResources
import v2.ResourceUtils

/**
 * teacherAvatar, appointTime and btnRight have no defaults, so callers must pass them, but each
 * may be null.
 */
class AppointmentAlertDialog(
    activity: Activity,
    title: String? = null,
    content: CharSequence? = null,
    tips: CharSequence? = null,
    teacherAvatar: String?,
    appointTime: String?,
    courseName: String? = null,
    btnLeft: String? = null,
    btnRight: String?,
    onGetView: ((AppointmentAlertView, TextView) -> Unit)? = null,
    onClick: ((AppointmentAlertStatus) -> Unit)? = null
) : BasePopup(
    activity,
    LayoutResources.dlg_appointment_alert
) {

    init {
        this.addViewHolder(AlertTitleHolder(title, AppointmentViewIds.tvTitle))
        this.addViewHolder(
            AlertContentHolder(
                onGetView,
                content,
                AppointmentViewIds.tvContent
            )
        )
        this.addViewHolder(AlertTipsHolder(onGetView, tips, AppointmentViewIds.tvTips))
        this.addViewHolder(AlertAvatarHolder(teacherAvatar, AppointmentViewIds.tvTeacherAvatar))
        this.addViewHolder(AlertTimeHolder(appointTime, AppointmentViewIds.tvAppointTime))
        this.addViewHolder(AlertCourseHolder(courseName, AppointmentViewIds.tvAppointCourseName))
        this.addViewHolder(AlertLeftButtonHolder(btnLeft, onClick, AppointmentViewIds.btnLeft))
        this.addViewHolder(
            AlertRightButtonHolder(
                btnRight,
                btnLeft,
                activity,
                onClick,
                AppointmentViewIds.btnRight
            )
        )
    }

    private class AlertTitleHolder(private val title: String?, viewId: Int) :
        BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // The title is set even when it is null; unlike the content, tips and course views,
            // this view is never hidden.
            view.text = title
        }
    }

    private class AlertContentHolder(
        private val callback: ((AppointmentAlertView, TextView) -> Unit)?,
        private val content: CharSequence?,
        viewId: Int
    ) :
        BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // The callback runs before the text and visibility are set, so those two settings
            // below override anything the callback did to them, while other styling it applies
            // stays.
            callback?.invoke(AppointmentAlertView.kContentView, view)
            if (!TextUtils.isEmpty(content)) {
                view.text = content
                // lineCount is only reliable after layout, so the check is posted: a single line
                // is centred, and two or more lines are left-aligned.
                view.post {
                    if (view.lineCount == 1) {
                        view.gravity = Gravity.CENTER
                    } else {
                        view.gravity = Gravity.LEFT
                    }
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private class AlertTipsHolder(
        private val callback: ((AppointmentAlertView, TextView) -> Unit)?,
        private val tips: CharSequence?,
        viewId: Int
    ) :
        BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // Same order as the content holder (callback first, then text and visibility), but
            // with no gravity adjustment.
            callback?.invoke(AppointmentAlertView.kTipsView, view)
            if (!TextUtils.isEmpty(tips)) {
                view.text = tips
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private class AlertAvatarHolder(private val teacherAvatar: String?, viewId: Int) :
        BasePopup.ViewHolders.ViewHolder<ImageView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            // The avatar is not checked for null or empty here; the default avatar resource is
            // passed to the loader as the fallback.
            ImageLoaderFactory.getInstance().displayCircleImage(
                teacherAvatar,
                view,
                DrawableResources.default_avatar
            )
        }
    }

    private class AlertTimeHolder(private val appointTime: String?, viewId: Int) :
        BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = appointTime
        }
    }

    private class AlertCourseHolder(private val courseName: String?, viewId: Int) :
        BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            if (!TextUtils.isEmpty(courseName)) {
                view.text = courseName
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private class AlertLeftButtonHolder(
        private val btnLeft: String?,
        private val onClick: ((AppointmentAlertStatus) -> Unit)?,
        viewId: Int
    ) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            if (!TextUtils.isEmpty(btnLeft)) {
                view.visibility = View.VISIBLE
                view.text = btnLeft
                view.setOnClickListener {
                    // The popup is dismissed before onClick runs, so the callback runs with the
                    // dialog already dismissed.
                    popup?.dismiss(true)
                    onClick?.invoke(AppointmentAlertStatus.kLeft)
                }
            } else {
                view.visibility = View.GONE
            }

        }
    }

    private class AlertRightButtonHolder(
        private val btnRight: String?,
        private val btnLeft: String?,
        private val activity: Activity,
        private val onClick: ((AppointmentAlertStatus) -> Unit)?,
        viewId: Int
    ) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            if (!TextUtils.isEmpty(btnRight)) {
                view.visibility = View.VISIBLE
                view.text = btnRight
                view.setOnClickListener {
                    popup?.dismiss(true)
                    onClick?.invoke(AppointmentAlertStatus.kRight)
                }
                // With no left button, the right button's layout width is set to WRAP_CONTENT and
                // its width to the height_220 dimension. The cast requires the button's parent to
                // be a LinearLayout.
                if (TextUtils.isEmpty(btnLeft)) {
                    val lp = view.layoutParams as LinearLayout.LayoutParams
                    lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    view.width =
                        ResourceUtils.getDimension(
                            activity,
                            AppointmentDimens.height_220
                        ).toInt()
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

}
