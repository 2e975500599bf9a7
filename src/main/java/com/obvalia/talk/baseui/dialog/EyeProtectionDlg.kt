/*
 * Adds a full-screen overlay view on top of an activity's window and removes it again. show looks
 * in the window's decor view for an existing overlay and inflates and attaches one only if none is
 * found, so repeated calls leave a single instance; hide finds that instance and detaches it.
 */
package com.obvalia.talk.baseui.dialog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources4.ViewIds
import com.obvalia.talk.baseui.LayoutIds

class EyeProtectionDlg : FrameLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Detaches this view from whatever ViewGroup holds it; if it has no parent, nothing happens.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {

        fun show(activity: Activity): EyeProtectionDlg {
            val inflater = LayoutInflater.from(activity)
            // Requires the decor view to be a FrameLayout, since the cast throws otherwise.
            val decorView = activity.window.decorView as FrameLayout
            var dlg = decorView.findViewById<View>(ViewIds.view_eye_protection_dlg) as? EyeProtectionDlg
            if (dlg == null) {
                // Inflated with attachToRoot false so the parent's layout params apply, then added
                // once below, which avoids adding it twice.
                dlg = inflater.inflate(LayoutIds.base_view_eye_protection_dlg, decorView, false) as EyeProtectionDlg
                decorView.addView(dlg)
            }
            return dlg
        }

        fun hide(activity: Activity) {
            val decorView = activity.window.decorView as FrameLayout
            (decorView.findViewById<View>(ViewIds.view_eye_protection_dlg) as? EyeProtectionDlg)?.dismiss()
        }
    }
}
