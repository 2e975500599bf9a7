/*
 * Shows a parent-verification popup that passes only after the user holds a button for a set
 * number of seconds. showDlg builds the popup, attaches a touch listener to the press area and a
 * close-button holder, and stores the callback. While the button is held, the main-thread handler
 * runs dismissTask once per interval; it increments mCurrentSecond and redraws the countdown. When
 * the count reaches S_MAX_PRESS_SECOND, the task closes the popup, reports an event and calls the
 * callback with 0. Releasing or cancelling earlier removes the task and restores the idle button.
 */
package com.obvalia.baselogic.popup.dialog.parentcheck

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog as ParentCheckDialogs
import com.obvalia.data.EventReporter
import com.obvalia.talk.baselogic.R
import app.popup2.BasePopup
import java.util.Locale

class ParentCheckDialog : ParentCheckDialogShower {


    private var textCheckParent: TextView? = null
    private var textCount: TextView? = null
    /**
     * Popup captured in onGetView so that dismissTask can close it when the hold completes.
     */
    private var rendaVelDialog: BasePopup? = null
    /**
     * Receives 0 when the hold check passes and 1 when the close button is tapped.
     */
    var mOnParentCheckDialogDismiss: ParentCheckDialogs.DismissCallback? = null
    /**
     * Whole seconds held in the current press; showDlg, each new press and each reset set it back
     * to 0.
     */
    private var mCurrentSecond = 0
    private var context: Context? = null
    /**
     * Bound to the main looper so that dismissTask updates views on the UI thread.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    /**
     * Restores the idle look: hides the countdown, shows the hand icon and the initial text, and
     * zeroes the counter. Does nothing until onGetView has bound both views.
     */
    private fun initCheckButton() {
        if (textCount == null) {
            return
        }
        if (textCheckParent == null) {
            return
        }
        textCount!!.visibility = View.GONE
        textCheckParent!!.setText(R.string.parent_check_button)
        textCheckParent!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_parent_check_hand, 0, 0, 0)
        mCurrentSecond = 0
    }

    /**
     * Shows the seconds left. With S_MAX_PRESS_SECOND 3 and mCurrentSecond 1, the label reads "2".
     * The icon is removed while counting.
     */
    private fun updateCheckButton() {
        if (textCount == null) {
            return
        }
        if (textCheckParent == null) {
            return
        }
        textCount!!.visibility = View.VISIBLE
        textCount!!.text = String.format(Locale.getDefault(), "%d", S_MAX_PRESS_SECOND - mCurrentSecond)
        textCheckParent!!.setText(R.string.parent_update_check_button)
        textCheckParent!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    companion object {
        /**
         * Seconds between ticks; multiplied by 1000 for postDelayed.
         */
        private const val S_UPDATE_INTERVAL = 1
        /**
         * Ticks needed for the check to pass.
         */
        private const val S_MAX_PRESS_SECOND = 3
    }

    /**
     * The activity must be non-null because of the !! below. Each call replaces the stored
     * callback, so the latest caller is the one notified.
     */
    override fun showDlg(context: Activity?, showClose: Boolean, callback: ParentCheckDialogs.DismissCallback?) {
        this.context = context
        mCurrentSecond = 0
        mOnParentCheckDialogDismiss = callback
        ParentCheckPalDialog(context!!, R.layout.view_parent_long_press_check_dlg)
            .addViewHolder(object : BasePopup.ViewHolders.ViewHolder<LinearLayout>(R.id.ll_check_parent_press) {


                @SuppressLint("ClickableViewAccessibility")
                override fun onGetView(popup: BasePopup?, view: LinearLayout) {
                    rendaVelDialog = popup
                    textCount = popup?.findViewById(R.id.text_count)
                    textCheckParent = popup?.findViewById(R.id.text_check_parent)
                    textCount?.visibility = View.GONE
                    textCheckParent?.setText(R.string.parent_check_button)
                    textCheckParent?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.base_parent_check_hand, 0, 0, 0
                    )
                    // Holding the button starts the countdown; releasing or cancelling resets it
                    view.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
                            when (motionEvent.action) {
                                // Returning true claims the gesture, so the later UP and CANCEL
                                // events reach this listener. The label starts at 3 and the first
                                // tick comes one interval later.
                                MotionEvent.ACTION_DOWN -> {
                                    mCurrentSecond = 0
                                    updateCheckButton()
                                    dismissHandler.postDelayed(
                                        dismissTask,
                                        (S_UPDATE_INTERVAL * 1000).toLong()
                                    )
                                    return true
                                }
                                // Removing the task on release means a partial hold leaves no tick
                                // pending. The dismiss inside runs only when the counter is above
                                // the maximum.
                                MotionEvent.ACTION_UP -> {
                                    if (mCurrentSecond > 0) {
                                        if (mCurrentSecond > S_MAX_PRESS_SECOND) {
                                            popup?.dismiss(true)
                                        }
                                    }
                                    initCheckButton()
                                    dismissHandler.removeCallbacks(dismissTask)
                                    return true
                                }
                                // Resets the same way as a release, but falls through to return
                                // false.
                                MotionEvent.ACTION_CANCEL -> {
                                    initCheckButton()
                                    dismissHandler.removeCallbacks(dismissTask)
                                }
                            }
                            return false
                        }

                    })

                }


            })
            .addViewHolder(CloseButtonHolder(showClose, this, R.id.img_close))
            .show()

    }

    /**
     * Adds nothing of its own; passes the activity and layout straight to BasePopup.
     */
    class ParentCheckPalDialog(activity: Activity, layoutId: Int) :
        BasePopup(activity, layoutId) {


    }

    /**
     * Reads the callback from the parent at click time, so it uses the one set by the latest
     * showDlg.
     */
    class CloseButtonHolder(val showClose: Boolean, val parent: ParentCheckDialog, id: Int) :
        BasePopup.ViewHolders.ViewHolder<ImageView>(id) {
        override fun onGetView(popup: BasePopup?, view: ImageView) {
            // The button is only ever made visible here; when showClose is false, the layout's own
            // visibility is kept.
            if (showClose) {
                view.visibility = View.VISIBLE
            }
            view.setOnClickListener {
                if (popup!=null){
                    popup.dismiss(true)
                }
                if (parent.mOnParentCheckDialogDismiss!=null){
                    parent.mOnParentCheckDialogDismiss!!.onDismiss(1)
                }
            }
        }

    }

    // Ticks once per interval while pressed; after S_MAX_PRESS_SECOND ticks the check passes
    private val dismissTask: Runnable = object : Runnable {
        override fun run() {
            // Clearing pending copies first keeps at most one tick queued. Trace: a press at t=0
            // gives ticks at 1s, 2s and 3s that raise the count to 1, 2 and 3; at 3 the popup
            // closes, the callback gets 0 and nothing more is posted.
            dismissHandler.removeCallbacks(this)
            mCurrentSecond++
            updateCheckButton()
            if (mCurrentSecond == S_MAX_PRESS_SECOND) {
                if (rendaVelDialog != null) {
                    rendaVelDialog!!.dismiss(true)
                }
                EventReporter.reportEvent("Book_Mini_Class", "家长验证通过")
                if (mOnParentCheckDialogDismiss != null) {
                    mOnParentCheckDialogDismiss!!.onDismiss(0)
                }
                return
            }
            // Each tick schedules the next one; removeCallbacks in UP or CANCEL breaks the chain.
            dismissHandler.postDelayed(this, (S_UPDATE_INTERVAL * 1000).toLong())
        }
    }
}
