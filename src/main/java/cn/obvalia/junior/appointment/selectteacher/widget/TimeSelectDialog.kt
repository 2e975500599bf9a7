/*
 * A popup placed below a time field that lets the user open a start-time picker, clear the time or
 * confirm it. The view holders added in init do all the wiring when the popup's views are
 * obtained. One holder dismisses on an outside tap, one positions the content relative to
 * timeView, and one shows and offsets an arrow. The clear-button holder also wires the start-time
 * text and the confirm button. mStartTime, in seconds, is the shared state: updateTime sets it
 * from outside, clear resets it to 0, and confirm reports it through onTimeSelected.
 */
package cn.obvalia.junior.appointment.selectteacher.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.cydevex.util.DateFormatter
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import app.popup2.BasePopup
import app.popup2.BasePopup.ViewHolders.ViewHolder

class TimeSelectDialog(
    activity: Activity,
    arrowDirection: Int,
    gravity: Int,
    margin: Int,
    private var mStartTime: Long,
    timeView: FrameLayout,
    onTimeSelectListener: OnTimeSelectListener?
) :
    BasePopup(activity, AppointmentLayouts.dlg_popup_time_select_sheet) {
    /**
     * Stays null until the clear-button holder's onGetView runs. Until then, updateTime only
     * stores the value.
     */
    private var textStartTime: TextView? = null

    init {
        addViewHolder(CloseButtonHolder(AppointmentIds.layoutOutSide))
        addViewHolder(PopupPositionHolder(timeView, activity, AppointmentIds.layoutContent))
        addViewHolder(ArrowViewHolder(arrowDirection, timeView, gravity, margin, AppointmentIds.img_bottom_arrow))
        // The holder is keyed on the clear text view, but it also finds and wires the start-time
        // text and the confirm button.
        addViewHolder(object : ViewHolder<TextView>(AppointmentIds.text_clear) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                textStartTime = popup?.findViewById(AppointmentIds.text_start_time)
                textStartTime?.setOnClickListener {
                    // Only asks the listener to start picking. The chosen value comes back when
                    // the owner calls updateTime.
                    onTimeSelectListener?.startSelectTime()
                }
                updateTimeViews()
                popup?.findViewById<TextView>(AppointmentIds.text_confirm)?.setOnClickListener {
                    // Reports mStartTime unchanged, so the value is 0 if the user cleared it, and
                    // then dismisses the popup.
                    onTimeSelectListener?.onTimeSelected(mStartTime)
                    popup?.dismiss(true)
                }
                view.setOnClickListener {
                    // Clearing does not notify the listener. The 0 is reported only if the user
                    // then confirms.
                    mStartTime = 0L
                    textStartTime?.text = ""
                }
            }
        })
        // The popup can be cancelled with back and by touching outside.
        setCancelAble(true)
        setCancelableOutSide(true)
        setWindowBackgroundP(0.0F)
    }

    /**
     * 0 means no time and shows empty text. Any other value is treated as seconds and multiplied
     * by 1000 for the formatter; for example, 60 becomes 60000 ms.
     */
    private fun updateTimeViews() {
        if (mStartTime == 0L) {
            textStartTime?.text = ""
        } else textStartTime?.text = DateFormatter.generalTime(mStartTime * 1000)
    }

    fun updateTime(startTime: Long) {
        mStartTime = startTime
        updateTimeViews()
    }


    /**
     * Sets the content's left margin to timeView's on-screen x minus the height_20 dimension. The
     * top margin is timeView.bottom plus its height plus height_8.
     */
    class PopupPositionHolder(
        private val timeView: FrameLayout,
        private val activity: Activity,
        layoutId: Int
    ) : ViewHolder<android.widget.LinearLayout>(layoutId) {
        override fun onGetView(popup: BasePopup?, view: android.widget.LinearLayout) {
            (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                val timeViewLocation = IntArray(2)
                timeView.getLocationOnScreen(timeViewLocation)
                leftMargin =
                    timeViewLocation[0] - activity.resources.getDimension(AppointmentDimenRes.height_20)
                        .toInt()

                topMargin =
                    timeView.bottom + timeView.height + activity.resources.getDimension(AppointmentDimenRes.height_8)
                        .toInt()
            }
        }
    }

    /**
     * An arrowDirection of 1 shows the bottom-arrow view passed in and hides the top arrow. Any
     * other value does the reverse. The visible arrow gets a top margin of timeView.bottom plus
     * its height. Its horizontal margin goes on the start side for LEFT/START gravity and on the
     * end side for RIGHT/END. Any other gravity sets all four horizontal margins to 0.
     */
    class ArrowViewHolder(
        private val arrowDirection: Int,
        private val timeView: FrameLayout,
        private val gravity: Int,
        private val margin: Int,
        layoutId: Int
    ) :
        ViewHolder<ImageView>(layoutId) {
        override fun onGetView(popup: BasePopup?, arrowImageView: ImageView) {
            val topArrowImageView = popup?.findViewById<ImageView>(AppointmentIds.img_top_arrow)
            var layoutParams: ConstraintLayout.LayoutParams? = null
            if (arrowDirection == 1) {
                arrowImageView.visibility = View.VISIBLE
                topArrowImageView?.visibility = View.GONE
                layoutParams = arrowImageView.layoutParams as ConstraintLayout.LayoutParams?
            } else {
                arrowImageView.visibility = View.GONE
                topArrowImageView?.visibility = View.VISIBLE
                layoutParams = topArrowImageView?.layoutParams as ConstraintLayout.LayoutParams?
            }

            layoutParams?.apply {
                topMargin =
                    timeView.bottom + timeView.height
                if (gravity == Gravity.LEFT || gravity == Gravity.START) {
                    marginStart = margin
                    leftMargin = margin
                } else if (gravity == Gravity.RIGHT || gravity == Gravity.END) {
                    marginEnd = margin
                    rightMargin = margin
                } else {
                    marginEnd = 0
                    rightMargin = 0
                    marginStart = 0
                    leftMargin = 0
                }
            }
        }
    }

    /**
     * Tapping this layout, which lies outside the content, dismisses the popup.
     */
    class CloseButtonHolder(layoutId: Int) :
        ViewHolder<ConstraintLayout>(layoutId) {
        override fun onGetView(popup: BasePopup?, view: ConstraintLayout) {
            view.setOnClickListener {
                popup?.dismiss(true)
            }
        }
    }


    /**
     * Implemented by the dialog's owner. The popup calls startSelectTime to request a picker and
     * onTimeSelected with the confirmed seconds, or 0.
     */
    interface OnTimeSelectListener {
        fun onTimeSelected(timestamp: Long)
        fun startSelectTime()
    }
}
