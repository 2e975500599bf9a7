/*
 * Builds and shows a join popup from a DialogContent, which supplies the title, the body text, the
 * button label and an action. show() binds five holders to view ids, lets back press and outside
 * touch close the popup, attaches ViceCourseJoinDismissListener and then shows it. The dismiss
 * flag decides how the action can be reached. With false, the close icon only closes the popup,
 * and the confirm button is the single path to the action. With true, the close icon is hidden and
 * user-reported dismissals also run the action. A null activity shows nothing.
 */
package cn.obvalia.junior.appointment.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.model.DialogContent
import app.popup2.BasePopup
import app.popup2.PopupDismissListener
import v2.ResourceUtils

/**
 * The type only groups members: every holder, the listener and show live in the companion, so
 * callers invoke ViceCourseJoinDialog.show(...) directly.
 */
class ViceCourseJoinDialog {

    companion object {
        /**
         * Adds no behaviour to BasePopup; it only gives show a concrete popup type to build with
         * the given layout.
         */
        class ViceCourseJoinPopup(context: Activity, layoutId: Int) :
            BasePopup(context, layoutId)

        class ViceCourseTitleHolder(private val viceCourseJoinDialogContent: DialogContent, id: Int) :
            BasePopup.ViewHolders.ViewHolder<TextView>(id) {

            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = viceCourseJoinDialogContent.title
            }
        }

        class ViceCourseContentHolder(private val viceCourseJoinDialogContent: DialogContent, id: Int) :
            BasePopup.ViewHolders.ViewHolder<TextView>(id) {

            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = viceCourseJoinDialogContent.content
            }
        }

        class ViceCourseCloseHolder(private val dismiss: Boolean, id: Int) :
            BasePopup.ViewHolders.ViewHolder<ImageView>(id) {

            override fun onGetView(popup: BasePopup?, view: ImageView) {
                // The close button is hidden when the dialog runs the action on dismiss
                if (dismiss) {
                    view.visibility = View.INVISIBLE
                } else {
                    // With dismiss=false the listener ignores every dismissal, so closing through
                    // this icon never runs the action even though it passes true.
                    view.setOnClickListener {
                        popup?.dismiss(true)
                    }
                }
            }
        }

        class ViceCourseConfirmHolder(private val viceCourseJoinDialogContent: DialogContent, id: Int) :
            BasePopup.ViewHolders.ViewHolder<TextView>(id) {

            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.setOnClickListener {
                    // Passing false keeps the dismiss listener from running the action too, so
                    // with dismiss=true a confirm tap runs it exactly once. The popup is asked to
                    // close before the action runs.
                    popup?.dismiss(false)
                    viceCourseJoinDialogContent.function.invoke()
                }
                view.text = viceCourseJoinDialogContent.btnText
            }
        }

        class ViceCourseContainerHolder(private val activity: Activity, id: Int) :
            BasePopup.ViewHolders.ViewHolder<ConstraintLayout>(id) {

            override fun onGetView(popup: BasePopup?, view: ConstraintLayout) {
                // The container gets a white rounded background and a shadow offset downward in
                // the black_10 color. The offset, width and radius come from dimension resources
                // and are truncated to whole pixels by toInt().
                ShadowDrawable.Builder(view)
                    .setBgColor(ResourceUtils.getColor(activity, ColorRes.white))
                    .setOffsetY(ResourceUtils.getDimension(activity, AppointmentDimenRes.space_1).toInt())
                    .setShadowColor(ResourceUtils.getColor(activity, ColorRes.black_10))
                    .setShadowWidth(ResourceUtils.getDimension(activity, AppointmentDimenRes.space_16).toInt())
                    .setShapeRadius(ResourceUtils.getDimension(activity, AppointmentDimenRes.space_15).toInt())
                    .build()
            }
        }

        class ViceCourseJoinDismissListener(
            private val dismiss: Boolean,
            private val viceCourseJoinDialogContent: DialogContent
        ) : PopupDismissListener {

            /**
             * With dismiss=true every dismissal the popup reports as fromUser runs the action; the
             * confirm button dismisses with fromUser=false and runs it itself. With dismiss=false
             * only the confirm button runs it.
             */
            override fun onDismiss(fromUser: Boolean) {
                if (dismiss && fromUser) {
                    viceCourseJoinDialogContent.function.invoke()
                }
            }
        }

        fun show(
            activity: Activity?,
            viceCourseJoinDialogContent: DialogContent,
            dismiss: Boolean = false
        ) {
            // Without an activity there is no window to host the popup, so the call returns
            // without showing anything or running the action.
            if (null == activity) {
                return
            }

            // Back press and outside touch are enabled here. Whether those dismissals run the
            // action depends on the dismiss flag and on the fromUser value that BasePopup reports
            // for them.
            val popup = ViceCourseJoinPopup(
                activity,
                AppointmentLayouts.junior_appointment_view_dialog_vice_cour_join
            )
                .addViewHolder(
                    ViceCourseTitleHolder(
                        viceCourseJoinDialogContent,
                        AppointmentIds.tvTitle
                    )
                )
                .addViewHolder(
                    ViceCourseContentHolder(viceCourseJoinDialogContent, AppointmentIds.tvContent)
                )
                .addViewHolder(ViceCourseCloseHolder(dismiss, AppointmentIds.ivClose))
                .addViewHolder(
                    ViceCourseConfirmHolder(
                        viceCourseJoinDialogContent,
                        AppointmentIds.tvConfirm
                    )
                )
                .addViewHolder(ViceCourseContainerHolder(activity, AppointmentIds.container))
                .setCancelAble(true)
                .setCancelableOutSide(true)
            // The listener is attached before show(), so a dismissal that happens right after the
            // popup appears is still observed.
            popup.setOnPopupDismissListener(
                ViceCourseJoinDismissListener(
                    dismiss,
                    viceCourseJoinDialogContent
                )
            )
            popup.show()
        }
    }
}
