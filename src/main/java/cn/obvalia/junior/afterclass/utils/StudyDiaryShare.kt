/*
 * Shares an order's study-diary image to WeChat and then runs the star-coin reward flow, reporting
 * an analytics event at each step. share() checks that WeChat is installed, then, either directly
 * or through DialogQueue, fetches a share image, loads its bitmap into one ViewModuleShare, and
 * shows a copy-text dialog whose confirmation posts the image to Moments. ViewModuleShare reports
 * the result to onShareReturn, which notifies the server. A granted reward fetches a CoinBanner
 * that opens either an advert popup or an invite dialog, and the invite dialog's own share reuses
 * the same ViewModuleShare. shareImageChannel, selectedShareId and mShowShareInviteDialog carry
 * state from earlier steps into onShareReturn.
 */
package cn.obvalia.junior.afterclass.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.image.ImageLoaderFactory
import app.model.CoinBanner
import app.router.PageRouter
import app.share2.ApplyAuditionListener
import app.share2.OrderShareApi
import app.toast.ToastActivityTracker
import cn.cydevex.ui.widget.ProgressHUD
import cn.cydevex.web.IWebBridge
import cn.weldalor.im.picture.PictureMessageContent
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.dialog.ShareInviteDialog
import cn.obvalia.junior.afterclass.dialog.ShareMessageDialog
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.rendavel.rating.model.OrderType
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.advertise.AdvertisePopupDialog
import com.obvalia.baselogic.advertise.model.Advertise
import com.obvalia.baselogic.constants.OrderEventType
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.baselogic.social.WXHelper
import com.obvalia.data.EventReporter
import com.obvalia.data.SocialConfig
import com.velraria.utils.DebugLog
import com.velraria.utils.DeviceUtils
import com.velraria.utils.EventMessage
import com.weldalor.utils.PreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import ui.dialog.DialogQueue
import ui.dialog.DismissListener

/**
 * context must be an Activity: init, the direct share path and the reward callbacks all cast it,
 * and the cast in init throws a ClassCastException at construction for any other Context. order is
 * force-unwrapped in most paths, so it must be non-null before share() is called.
 */
class StudyDiaryShare(
    private val context: Context,
    var order: JuniorOrder?,
    val umengId: String,
    val pushDialogIntoQueue: Boolean = false
) :
    IWebBridge.ShareCallback {

    var showShareStarCoinCount = false
    /**
     * Set by the caller. It is sent to getShareSuccessData as a Long and is appended to the reward
     * event label; it stays 0 if never set.
     */
    var starCountShareStudyDiary = 0
    /**
     * True from the moment the invite dialog is shown until the next successful share return, so
     * that return is counted as an invite-dialog share rather than a diary share.
     */
    private var mShowShareInviteDialog = false
    /**
     * Message id chosen in the copy-text dialog, kept for the success event label in
     * onShareReturn.
     */
    private var selectedShareId = 0
    /**
     * Channel returned with the share image; 0 selects the generic event labels and any other
     * value is prefixed to the labels.
     */
    private var shareImageChannel = 0
    private lateinit var viewModuleShare: ViewModuleShare
    /**
     * Starts false but init sets it to true. While it is true, the copy-text dialog is used and
     * the invite dialog may appear; a caller that sets it false gets a direct Moments share and no
     * invite dialog.
     */
    var showCopyMessageDialog = false

    init {
        // ViewModuleShare is created once here and reused for both the diary image and the invite
        // banner image, so each share overwrites the previous content.
        viewModuleShare =
            ViewModuleShare((context as Activity), ViewModuleShare.WXMediaType.kImage)
        showCopyMessageDialog = true
        // Registers this object so that share results come back through onShareReturn.
        viewModuleShare.setShareReturnListener(this)
    }

    companion object {
        /**上次展示时间的key*/
        private const val SHARED_PREFERENCE_KEY_SHOW_STUDY_DIARY_DLG = "showstudydiarydlg"
        private const val SHARED_SUCCESS = "分享成功"
        private const val CLICK_SHARE_BUTTON = "分享按钮点击"
    }

    /**
     * Fetches the server-built share image and prepares it for sharing. The progress HUD shown
     * here is dismissed on every ending path: image fetch failure, bitmap load failure, after the
     * copy-text messages arrive, or before a direct share. listener, when given, is called once
     * the flow ends; on the dialog path it is called through ShareMessageDismissListener.
     */
    private fun showStudyDiaryShareMessageDialog(
        orderId: Long, activity: Activity,
        listener: DismissListener?
    ) {
        // Type 1 requests the assessment-report image and 0 the ordinary diary image. Note that
        // the ids sent come from order, not from the orderId parameter.
        val shareType =
            if (needShareAssessmentReport()) 1 else 0
        ProgressHUD.showProgressHUB(activity)
        OrderShareApi.getShareImage(
            context,
            shareType,
            order!!.lessonId,
            order!!.orderId,
            order!!.studentId,
            object : OrderShareApi.ShareImageListener {
                override fun onGetShareImage(
                    pictureMessageContent: PictureMessageContent,
                    channel: Int,
                    backgroundColor: Int
                ) {
                    ImageLoaderFactory.getInstance().loadImage(pictureMessageContent.url()) { success, bitmap, _ ->
                        if (success && bitmap != null) {
                            shareImageChannel = channel
                            // Channel 0 reports the plain click label; channel 3, for example,
                            // reports "3分享点击".
                            if (shareImageChannel == 0) {
                                EventReporter.reportEvent(
                                    this@StudyDiaryShare.context,
                                    umengId,
                                    CLICK_SHARE_BUTTON
                                )
                            } else {
                                EventReporter.reportEvent(
                                    this@StudyDiaryShare.context,
                                    umengId,
                                    "${shareImageChannel}分享点击"
                                )
                            }
                            // The cached file path and the decoded bitmap are both handed to
                            // ViewModuleShare before any share call, because share() sends
                            // whatever content was last set.
                            viewModuleShare.setCachePath(
                                ImageLoaderFactory.getInstance().getCachePath(
                                    pictureMessageContent.url()
                                )
                            )
                            viewModuleShare.setShareType(ViewModuleShare.WXMediaType.kImage)
                            viewModuleShare.setShareContent(
                                "",
                                "", "", bitmap, ""
                            )
                            if (showCopyMessageDialog) {
                                context?.let { context ->
                                    OrderShareApi.getShareImageMessage(
                                        context,
                                        orderId
                                    ) { messages ->
                                        if (!messages.isEmpty()) {
                                            EventReporter.reportEvent(
                                                this@StudyDiaryShare.context,
                                                umengId,
                                                "文案弹框弹出"
                                            )
                                        }
                                        ProgressHUD.dismiss(activity)
                                        ShareMessageDialog.show(
                                            activity,
                                            0,
                                            ArrayList(messages),
                                            bitmap,
                                            backgroundColor,
                                            ShareMessageDismissListener(listener)
                                        )
                                    }
                                }
                            } else {
                                // Direct path: shares to Moments at once, records the time under
                                // the last-shown key, and ends the flow.
                                ProgressHUD.dismiss(activity)
                                viewModuleShare.share(SocialConfig.SocialType.kWeiXinCircle)
                                PreferenceUtils.putLong(
                                    SHARED_PREFERENCE_KEY_SHOW_STUDY_DIARY_DLG,
                                    System.currentTimeMillis()
                                )
                                listener?.onDismiss()
                            }
                        } else {
                            // A failed or empty bitmap load ends the flow silently, without a
                            // toast.
                            ProgressHUD.dismiss(activity)
                            listener?.onDismiss()
                        }
                    }
                }

                override fun onGetShareImageFailed(message: String?) {
                    ProgressHUD.dismiss(activity)
                    listener?.onDismiss()
                    ToastActivityTracker.showLENGTH_LONG(message)
                }
            })
    }

    fun share() {
        if (WXHelper.isWeiXinAvailable(context)) {
            EventReporter.reportEvent(context, umengId, "分享成长日记点击")
            // A null order compares unequal to kFreeTrial, so it is reported under the
            // formal-lesson label.
            if (order?.orderType == OrderType.kFreeTrial) {
                EventReporter.reportEvent(context, umengId, "试听课分享按钮点击")
            } else {
                EventReporter.reportEvent(context, umengId, "正式课分享按钮点击")
            }

            if (pushDialogIntoQueue) {
                // Defers the dialog to DialogQueue. The queue later supplies the Activity and its
                // own DismissListener, which is passed down so that the share flow calls it when
                // it ends. Both values are force-unwrapped.
                DialogQueue.instance().push(
                    false,
                    302
                ) { activity: Activity?, listener: DismissListener? ->
                    showStudyDiaryShareMessageDialog(order!!.orderId, activity!!, listener)
                }
            } else {
                // The immediate path passes no listener, so nothing is notified when the flow
                // ends.
                val orderId = order!!.orderId
                showStudyDiaryShareMessageDialog(orderId, (context as Activity?)!!, null)
            }
        } else {
            ToastActivityTracker.showLENGTH_LONG(StringResources.no_weixin_available_share)
            if (order?.orderType == OrderType.kFreeTrial) {
                EventReporter.reportEvent(context, umengId, "分享点击-试听课没装微信")
            } else {
                EventReporter.reportEvent(context, umengId, "分享点击-正式课没装微信")
            }
        }
    }

    /**
     * True only for an assessment order whose taskRoute is non-empty and that PageRouter reports
     * as routable. A null order or a blank route gives false.
     */
    fun needShareAssessmentReport(): Boolean {
        return if (order?.orderType == OrderType.kAssessment && !TextUtils.isEmpty(order?.taskRoute)) {
            PageRouter.canRoute(order?.taskRoute ?: "")
        } else {
            false
        }
    }

    /**
     * Handles the share-invite dialog closing. On isOpenShare, it loads the banner image and shares
     * it to the chosen type. Only a cancel passes the dismissal on to the queue listener.
     */
    internal inner class ShareDismissListener(
        val info: CoinBanner,
        private val listener: DismissListener?,
        private val activity: Activity
    ) : ShareInviteDialog.ShareDismissListener {
        /**
         * The HUD is dismissed in the image callback whether the load succeeds or not. With a null
         * type nothing is shared, yet the WeChat-friend event is still reported because the else
         * branch covers null.
         */
        override fun onDismiss(isOpenShare: Boolean, type: SocialConfig.SocialType?) {
            if (isOpenShare) {
                ImageLoaderFactory.getInstance().loadImage(info.image) { success, bitmap, _ ->
                    ProgressHUD.dismiss(activity)
                    if (success && bitmap != null) {
                        viewModuleShare.setCachePath(
                            ImageLoaderFactory.getInstance().getCachePath(
                                info.image
                            )
                        )
                        viewModuleShare.setShareType(ViewModuleShare.WXMediaType.kImage)
                        viewModuleShare.setShareContent(
                            "",
                            "", "", bitmap, ""
                        )
                        if (type != null) {
                            viewModuleShare.share(type)
                        }
                        if (type == SocialConfig.SocialType.kWeiXinCircle) {
                            EventReporter.reportEvent(context, umengId, "分享弹框朋友圈")
                        } else {
                            EventReporter.reportEvent(context, umengId, "分享弹框微信")
                        }
                    }
                }

            } else {
                listener?.onDismiss()
            }
        }
    }

    internal fun showShareInviteDialog(
        activity: Activity,
        listener: DismissListener?,
        info: CoinBanner
    ) {
        // The invite dialog is gated by the same flag as the copy-text dialog. Returning here
        // without calling listener leaves a queued caller's listener unnotified.
        if (!showCopyMessageDialog) {
            return
        }
        EventReporter.reportEvent(context, umengId, "分享弹框弹出")
        // Must be set before the dialog opens, because the share started from the dialog returns
        // through onShareReturn, which reads this flag.
        mShowShareInviteDialog = true
        ShareInviteDialog.show(
            activity, info.coincnt, info.extra,
            info.color, ShareDismissListener(info, listener, activity)
        )
    }

    override fun onShareClick(socialType: SocialConfig.SocialType?) {
    }

    /**
     * Handles only successful shares; a false ok does nothing. An invite-dialog share clears its
     * flag and reports only the invite events. Any other share reports the diary success events,
     * keyed by order type, copied text and channel. Both kinds then notify the server.
     */
    override fun onShareReturn(ok: Boolean, type: SocialConfig.SocialType?) {
        if (ok) {
            if (mShowShareInviteDialog) {
                mShowShareInviteDialog = false
                if (type == SocialConfig.SocialType.kWeiXinCircle) {
                    EventReporter.reportEvent(context, umengId, "分享弹框朋友圈成功")
                } else {
                    EventReporter.reportEvent(context, umengId, "分享弹框微信成功")
                }
            } else {
                // The order is force-unwrapped here, so a diary share that returns after order was
                // set to null throws.
                if (order!!.orderType == OrderType.kAssessment) {
                    EventReporter.reportEvent(context, umengId, "单测测评分享成功")
                } else {
                    EventReporter.reportEvent(context, umengId, "分享成长日记成功")
                }

                EventReporter.reportEvent(context, umengId, "成长日记视频分享_图片")

                // shareMessages is read from ShareMessageDialog, not from this object. Empty
                // means the user shared without copied text. Otherwise the event carries the
                // chosen message id and a device flag, e.g. id 5 on a pad gives "带文案分享成功_5_1".
                if (ShareMessageDialog.shareMessages.isEmpty()) {
                    EventReporter.reportEvent(context, umengId, "正常分享成功")
                } else {
                    val position =
                        if (DeviceUtils.isPad(context)) 1 else 0
                    EventReporter.reportEvent(
                        context,
                        umengId,
                        "带文案分享成功_${selectedShareId}_${position}"
                    )
                }
                // Mirrors the click labels: channel 0 reports the plain label, and channel 3
                // reports "3分享成功".
                if (shareImageChannel != 0) {
                    EventReporter.reportEvent(context, umengId, "${shareImageChannel}分享成功")
                } else {
                    EventReporter.reportEvent(context, umengId, "分享成功")
                }


            }
            // Runs for invite-dialog shares as well as diary shares. A granted reward fetches the
            // CoinBanner through AuditionStatusCallback, which may queue another invite dialog.
            OrderShareApi.notifyShareSuccess(
                context,
                order!!.orderId,
                object : OrderShareApi.ShareSuccessListener {
                    override fun onNotifyShareSuccess(granted: Boolean) {
                        if (granted) {
                            EventReporter.reportEvent(context, umengId, "分享成功获得星币")

                            if (order!!.orderType == OrderType.kAssessment) {
                                EventReporter.reportEvent(
                                    context,
                                    umengId,
                                    "单测测评分享成功（带星币）"
                                )
                            } else {
                                EventReporter.reportEvent(
                                    context,
                                    umengId,
                                    "分享成长日记成功（带星币）"
                                )
                            }

                            if (order!!.orderType == OrderType.kFreeTrial) {
                                EventReporter.reportEvent(context, umengId, "试听课分享成功获得星币")
                            } else {
                                EventReporter.reportEvent(context, umengId, "正式课分享成功获得星币")
                            }
                            // starCountShareStudyDiary is widened to Long. The result goes to
                            // AuditionStatusCallback, which decides between an advert popup and
                            // the invite dialog.
                            OrderShareApi.getShareSuccessData(
                                context,
                                AccountImpl.instance().userId,
                                order!!.orderId,
                                order!!.lessonId, 0L, starCountShareStudyDiary.toLong(),
                                AuditionStatusCallback()
                            )
                        } else {
                            if (order!!.orderType == OrderType.kFreeTrial) {
                                EventReporter.reportEvent(context, umengId, "试听课分享成功没有获得星币")
                            } else {
                                EventReporter.reportEvent(context, umengId, "正式课分享成功没有获得星币")
                            }
                        }
                    }
                })
        }
    }

    /**
     * On copied, the chosen message id is stored for the success event in onShareReturn, and the
     * share goes to WeChat Moments. Either outcome notifies the queue listener.
     */
    internal inner class ShareMessageDismissListener(private val listener: DismissListener?) :
        ShareMessageDialog.OnDismissListener {
        override fun onDismiss(copied: Boolean, messageId: Int) {
            if (copied) {
                selectedShareId = messageId
                if (order!!.orderType == OrderType.kFreeTrial) {
                    EventReporter.reportEvent(context, umengId, "试听课点击复制文案并分享按钮")
                } else {
                    EventReporter.reportEvent(context, umengId, "正式课点击复制文案并分享按钮")
                }
                viewModuleShare.share(SocialConfig.SocialType.kWeiXinCircle)
                // Records the share time under the same key that the direct-share path writes.
                PreferenceUtils.putLong(
                    SHARED_PREFERENCE_KEY_SHOW_STUDY_DIARY_DLG,
                    System.currentTimeMillis()
                )
                listener?.onDismiss()
            } else {
                listener?.onDismiss()
            }
        }
    }

    /**
     * Every outcome of this callback posts an OrderEventType.kShareStar EventMessage on the
     * default EventBus, whether it is a failure, an advert popup or an invite dialog.
     */
    internal inner class AuditionStatusCallback : ApplyAuditionListener<CoinBanner> {
        override fun onGetApplyAuditionStatusFail(errorMessage: String) {
            DebugLog.d("====onGetApplyAuditionStatusFail  $errorMessage")
            EventBus.getDefault()
                .post(EventMessage(OrderEventType.kShareStar))
        }

        override fun onGetApplyAuditionStatusSuccess(data: CoinBanner) {
            // The label joins the channel and the star count, for example channel 2 and count 5
            // give "2_分享得星币_5".
            EventReporter.reportEvent(
                context,
                umengId,
                shareImageChannel.toString() + "_" + "分享得星币" + "_" + starCountShareStudyDiary
            )
            // An advert popup replaces the invite dialog only when all three jump fields are
            // non-empty. jumpimagepad is only checked; the JSON carries jumpimage as url and
            // jumpurl as route.
            if (!TextUtils.isEmpty(data.jumpimage) && !TextUtils.isEmpty(data.jumpimagepad)
                && !TextUtils.isEmpty(data.jumpurl)
            ) {
                val advertiseJson = JSONObject()
                advertiseJson.put("url", data.jumpimage)
                advertiseJson.put("route", data.jumpurl)

                val advertise = Advertise()
                advertise.parse(advertiseJson)

                // Shown at once rather than through DialogQueue, even when pushDialogIntoQueue is
                // true. Clicks on the advert are ignored by the empty listener.
                AdvertisePopupDialog(
                    (context as Activity?)!!,
                    advertise,
                    AdvertisePopupDialog.OnAdvertiseClickListener { }
                ).show()

                EventBus.getDefault()
                    .post(
                        EventMessage(
                            OrderEventType.kShareStar
                        )
                    )
                // Returning here skips the invite dialog for this banner.
                return
            }
            // Follows the same queue-or-direct choice as share(). The banner's coin count, extra
            // text and color feed the invite dialog.
            if (pushDialogIntoQueue) {
                DialogQueue.instance()
                    .push(
                        false,
                        302
                    ) { activity: Activity?, listener: DismissListener? ->
                        showShareInviteDialog(
                            activity!!, listener, data
                        )
                    }
            } else {
                showShareInviteDialog((context as Activity), null, data)
            }

            EventBus.getDefault()
                .post(EventMessage(OrderEventType.kShareStar))
        }
    }
}
