/*
 * Shows a full-screen dialog that cycles through a list of share texts. On either share button it
 * copies the displayed text to the clipboard, reports an event and opens WeChat through WXHelper.
 * The screen size is measured once at construction. show then builds the dialog, binds its views
 * into fields and wires the buttons. setShareMessage reads currentMessageIndex, which only the
 * switch button advances.
 */
package cn.obvalia.junior.afterclass.highlight

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import cn.obvalia.junior.afterclass.R
import com.obvalia.baselogic.social.WXHelper
import com.obvalia.baselogic.utils.ClipboardHelper
import com.obvalia.data.EventReporter
import com.velraria.utils.DeviceUtils
import com.obvalia.utils.dialog.DialogBuilder

/**
 * 文案分享对话框
 */

class ShareMessageDialog private constructor(
        private val activity: Activity, private val shareMessages: ArrayList<String>) {
    /**
     * Filled in init and passed to the dialog as its fixed height and width.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    private var tvShareMessage: TextView? = null
    private var tvShareToWeChat: TextView? = null
    private var tvShareToWeChatCircle: TextView? = null
    private var tvSwitch: TextView? = null
    private var currentMessageIndex = 0

    init {
        // Any requested orientation other than SCREEN_ORIENTATION_PORTRAIT, including unspecified,
        // swaps the two readings, so screenHeight takes the DeviceUtils width value.
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenHeight = DeviceUtils.getDeviceScreenHeight(activity)
            screenWidth = DeviceUtils.getDeviceScreenWidth(activity)
        } else {
            screenWidth = DeviceUtils.getDeviceScreenHeight(activity)
            screenHeight = DeviceUtils.getDeviceScreenWidth(activity)
        }
    }

    companion object {
        fun show(activity: Activity, shareMessages: ArrayList<String>) {
            ShareMessageDialog(activity, shareMessages).show()
        }
    }

    private fun setShareMessage() {
        // The bound check keeps an empty list from throwing, and the view then keeps the text the
        // layout gives it. Before the views are bound, the null-safe call does nothing.
        if (currentMessageIndex < shareMessages.size) {
            tvShareMessage?.text = shareMessages[currentMessageIndex]
        }
    }

    private fun show() {
        DialogBuilder.Builder(activity)
                .setDialogView(R.layout.after_class_dlg_highlight_share)
                .setWindowBackgroundP(0.6f)
                .setScreenHeightP(1.0f)
                .setScreenWidthP(1.0f)
                .needBlurBackGround(false)
                .setHeight(screenHeight)
                .setWidth(screenWidth)
                .setBuildChildListener { dialog, view, _ ->
                    val imgClose: View = view.findViewById(R.id.imgClose)
                    tvShareMessage = view.findViewById(R.id.tvShareMessage)
                    tvShareToWeChat = view.findViewById(R.id.tvShareToWeChat)
                    tvShareToWeChatCircle = view.findViewById(R.id.tvShareToWeChatCircle)
                    tvSwitch = view.findViewById(R.id.tvSwitch)

                    setShareMessage()

                    tvSwitch?.setOnClickListener {
                        // Wraps to the first text after the last one: with three texts the index
                        // goes 0, 1, 2, 0, and with none it stays 0.
                        currentMessageIndex++
                        if (currentMessageIndex >= shareMessages.size) {
                            currentMessageIndex = 0
                        }
                        setShareMessage()
                    }

                    // Both share buttons behave the same. The text is read from tvShareMessage
                    // after dismiss, so what gets copied is whatever was shown at tap time.
                    tvShareToWeChat?.setOnClickListener {
                        dialog?.dismiss()
                        ClipboardHelper.copyText(activity, tvShareMessage?.text)
                        EventReporter.reportEvent(
                                activity, "Call_Replay_Page", "分享文案复制")
                        WXHelper.openWX(activity)
                    }
                    tvShareToWeChatCircle?.setOnClickListener {
                        dialog?.dismiss()
                        ClipboardHelper.copyText(activity, tvShareMessage?.text)
                        EventReporter.reportEvent(
                                activity, "Call_Replay_Page", "分享文案复制")
                        WXHelper.openWX(activity)
                    }

                    imgClose.setOnClickListener {
                        dialog?.dismiss()
                    }
                }
                .show()
    }
}
