/*
 * Shows a share dialog for a class report image, but only when WeChat is available; otherwise it
 * shows a toast. show hands off to showDialog, which builds a ViewModuleShare for image sharing
 * and loads the image. When the load succeeds, it fetches share messages for the order and opens
 * ShareMessageDialog. If the dialog is dismissed after a click, ShareDialogCallback shares to the
 * WeChat circle through the provider's viewModuleShare field, the state these classes share.
 * ShareReturnCallback then passes the result to the caller's onClose.
 */
package cn.obvalia.junior.afterclass.provider

import android.app.Activity
import android.content.Context
import android.graphics.Color
import app.image.ImageLoaderFactory
import app.share2.OrderShareApi
import app.toast.ToastActivityTracker
import cn.cydevex.web.IWebBridge
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.dialog.ShareMessageDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.log.JsonMap
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.baselogic.social.WXHelper
import com.obvalia.data.EventReporter
import com.obvalia.data.SocialConfig
import com.obvalia.talk.baseservice.service.StudyDiaryShareService
import callback.ResultCallback
import org.json.JSONObject

@Route(path = "/junior_afterclass/service/class/report/share")
class ClassReportShareProvider: StudyDiaryShareService {
    /**
     * Replaced on every showDialog call, and ShareDialogCallback reads it through the provider, so
     * a second show before dismissal makes the earlier dialog share with the newer instance.
     */
    private var viewModuleShare: ViewModuleShare? = null

    private fun showDialog(jsonObject: JSONObject, activity: Activity, onClose: ResultCallback) {
        viewModuleShare = ViewModuleShare(activity, ViewModuleShare.WXMediaType.kImage)
        viewModuleShare?.setShareReturnListener(ShareReturnCallback(onClose))
        val imgUrl = jsonObject.optString("imgUrl")
        // optLong yields 0 when orderId is missing or not numeric, and that 0 is still passed to
        // getShareImageMessage.
        val orderId = jsonObject.optLong("orderId")
        // The colour falls back to #32D2FF when the key is absent, but a present, malformed value
        // makes Color.parseColor throw out of show.
        val shareBackColor = Color.parseColor(jsonObject.optString("sharebackcolor", "#32D2FF") ?: "#32D2FF")

        viewModuleShare?.setCachePath(ImageLoaderFactory.getInstance().getCachePath(imgUrl))
        viewModuleShare?.setShareType(ViewModuleShare.WXMediaType.kImage)

        // On a failed load or a null bitmap nothing is shown, no events are reported and onClose
        // is never invoked.
        ImageLoaderFactory.getInstance().loadImage(imgUrl) { success, bitmap, _ ->
            if (success && bitmap != null) {
                viewModuleShare?.setShareContent("", "", "", bitmap, "")
                EventReporter.reportEvent(KPopup_Show_Classreport, "课程报告弹框展现")
                OrderShareApi.getShareImageMessage(activity, orderId) {
                    // Message type 0 is passed, and the fetched messages are copied into a fresh
                    // ArrayList for the dialog.
                    ShareMessageDialog.show(activity, 0, ArrayList(it), bitmap, shareBackColor, ShareDialogCallback(this@ClassReportShareProvider))
                }
            }

        }
    }

    override fun init(context: Context?) {

    }

    /**
     * The WeChat check runs first, so no share state is created when WeChat is unavailable.
     */
    override fun show(jsonObject: JSONObject, context: Activity, onClose: ResultCallback) {
        if (WXHelper.isWeiXinAvailable(context)) {
            showDialog(jsonObject, context, onClose)
        } else {
            ToastActivityTracker.showLENGTH_LONG(StringResources.no_weixin_available_share)
        }
    }

    /**
     * The close event is reported on every dismissal, including right after a share click.
     */
    class ShareDialogCallback(private val provider: ClassReportShareProvider) : ShareMessageDialog.OnDismissListener {
        override fun onDismiss(clicked: Boolean, messageType: Int) {
            if (clicked) {
                EventReporter.reportEvent(KPopup_Click_Classreport_Share, "课程报告弹框分享点击")
                provider.viewModuleShare?.share(SocialConfig.SocialType.kWeiXinCircle)
            }
            EventReporter.reportEvent(KPopup_Click_Classreport_Close, "课程报告弹框关闭点击")
        }
    }

    /**
     * Converts the share outcome into a JsonMap with isSuc set to 1 or 0 for onClose; the success
     * event is reported only after onClose has run.
     */
    class ShareReturnCallback(private val onClose: ResultCallback) : IWebBridge.ShareCallback {
        override fun onShareReturn(success: Boolean, type: SocialConfig.SocialType?) {
            if (success) {
                val jsonObject = JsonMap()
                jsonObject.set("isSuc", 1)
                onClose.invoke(jsonObject)
                EventReporter.reportEvent(KPopup_Show_Classreport_Share_Success, "分享成功")
            } else {
                val jsonObject = JsonMap()
                jsonObject.set("isSuc", 0)
                onClose.invoke(jsonObject)
            }
        }

        override fun onShareClick(type: SocialConfig.SocialType?) {

        }
    }

    companion object {
        const val KPopup_Show_Classreport = "Popup_Show_Classreport_0_0"
        const val KPopup_Click_Classreport_Share = "Popup_Click_Classreport_Share_0"
        const val KPopup_Click_Classreport_Close = "Popup_Click_Classreport_Close_0"
        const val KPopup_Click_Growthreport_Check = "Popup_Click_Growthreport_Check_0"
        const val KPopup_Show_Classreport_Share_Success = "Popup_Show_Classreport_Share_Success"
    }
}
