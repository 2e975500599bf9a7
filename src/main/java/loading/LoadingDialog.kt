/*
 * Shows a centred loading dialog on a transparent background, with a spinning image and an
 * optional message line. The constructor inflates the layout, finds the text and image views,
 * styles the window and builds the rotation. showProgressHUB starts the spin and shows the dialog
 * with the message hidden. updateMessage then shows or hides the text, and dismiss stops the spin
 * and closes the dialog. Touching outside the dialog cancels it.
 */
package loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.media2.BitmapUtil
import com.obvalia.talk.baseservice.DrawableResourceIds
import com.obvalia.talk.baseservice.LayoutIds
import app.resources4.ViewIds
import com.velraria.utils.DebugLog

class LoadingDialog(val activity: Activity) {
    var dialog: Dialog? = null
    private var animation: RotateAnimation? = null
    var textMessage: TextView? = null
    var imageProgress: ImageView? = null

    init {
        dialog = Dialog(activity)
        val factory = LayoutInflater.from(activity)
        val loadingView = factory.inflate(LayoutIds.base_layout_loading_dialog, null)
        textMessage = loadingView.findViewById<View>(ViewIds.textProgress) as TextView
        imageProgress = loadingView.findViewById<View>(ViewIds.imageProgress) as ImageView
        imageProgress?.setImageDrawable(BitmapUtil.getDrawableUnThrow(activity, DrawableResourceIds.loading))
        dialog?.setContentView(loadingView)
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        // The transparent background, zero padding and full-width attributes leave the inflated
        // layout as the only visible box.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window.decorView.setPadding(0, 0, 0, 0);
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        buildAni()
    }

    private fun buildAni() {
        // Rotates 0 to 360 degrees around the image centre (0.5 of its own width and height), once
        // every 1500 ms at constant speed; repeatCount -1 repeats it without end until
        // clearAnimation.
        animation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation?.interpolator = LinearInterpolator()
        animation?.duration = 1500
        animation?.repeatCount = -1
    }

    fun dismiss() {
        imageProgress!!.clearAnimation()
        dialog?.dismiss()
    }

    fun showProgressHUB() {
        // Returns without showing the dialog while the activity is finishing.
        if (activity.isFinishing || dialog == null) {
            return
        }
        imageProgress?.startAnimation(animation)
        textMessage?.visibility = View.GONE
        dialog?.show()
        // This hides the message again, so to display text, call updateMessage after
        // showProgressHUB.
        updateMessage(null)
    }

    fun updateMessage(message: String?) {
        DebugLog.info("======message = $message")
        // Both null and "" hide the text view; any other string is shown as is.
        if (TextUtils.isEmpty(message)) {
            textMessage?.visibility = View.GONE
        } else {
            textMessage?.visibility = View.VISIBLE
            textMessage?.text = message
        }
    }
}
