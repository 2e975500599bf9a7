/*
 * Routes incoming pushes by their integer type. PushDispatcher calls onMessage for in-app data
 * messages and onHandleAps for notification payloads. onMessage shows dialogs, opens pages or
 * posts a notification. onHandleAps picks a PendingIntent per type and then posts one system
 * notification. registerHandlers attaches both callbacks and a DirectBroadcastListener, so nothing
 * here runs before it is called. Many onMessage branches defer UI work to DialogQueue, whose
 * callback supplies an activity and a dismiss listener. updateProfile is shared by both paths and
 * refreshes either the servicer or the customer profile.
 */
package com.rendavel.app.common.push

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import callback.VoidCallback
import cn.weldalor.im.chat.ChatInfo
import cn.weldalor.im.chat.ChatManager
import cn.weldalor.im.chat.SingleChatInfo
import cn.weldalor.im.picture.PictureMessageContent
import cn.weldalor.im.util.NotificationHelper
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.rendavel.app.common.StringResources
import com.rendavel.app.common.push.dialog.AutoAppointmentDialog
import com.rendavel.app.common.push.dialog.AutoMoreAppointmentDialog
import com.rendavel.app.common.push.dialog.PushShareDialog
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.base.LoginRouter
import com.obvalia.baselogic.constants.ActivityType
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix
import com.obvalia.baselogic.popup.dialog.SimpleAlert
import com.obvalia.baselogic.utils.ActivityIntentHelper
import com.obvalia.data.EventReporter
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption
import com.obvalia.talk.profile.account.CustomerAccountProfile
import com.obvalia.talk.profile.account.ServerAccountProfile
import com.velraria.utils.DebugLog
import pushparser.PushMessageParser
import app.model2.ShareInfo
import app.model2.TeacherInfo2
import lifecycle.ActivityStack
import org.json.JSONException
import org.json.JSONObject
import ui.dialog.DialogQueue
import app.push.notify.ApsPayload
import app.push.notify.PushDispatcher
import app.router.PageRouter

object PushMessageHandler : PushDispatcher.MessageHandler, PushDispatcher.ApsHandler {

    /**
     * Payload key read by the teacher-course and general-router branches to get the page to open.
     */
    private const val ROUTER = "router"
    /**
     * Type codes are compared against the type argument. 5001, 5002, 5003, 11002 and 6001 are
     * handled only in onHandleAps; the others are handled only in onMessage.
     */
    private const val TYPE_PUSH_ADVER = 2001
    private const val TYPE_ACCOUNT_KICK_OUT = 3001
    private const val TYPE_UPDATE_PROFILE = 5013
    private const val K_TYPE_PUSH_FAVOURITE_MESSAGE = 5001
    private const val K_TYPE_PUSH_FAVOURITE_MESSAGE_ONLINE = 5002
    private const val K_TYPE_PUSH_SCHEDULE_MESSAGE_ONLINE = 5003
    private const val K_TYPE_THREE_HOUR_APPOINTMENT_ORDER = 11002
    private const val K_TYPE_AUTO_APPOINTMENT = 8003
    private const val K_TYPE_OUT_STANDING_PODCAST = 6001
    private const val TYPE_BUY_COURSE_CERTIFICATE = 11003
    private const val TYPE_PUSH_REALENTITY = 7005
    private const val TYPE_PUSH_BOUNTY = 7006
    private const val TYPE_PUSH_CURRI_SHARE_PROC = 30006//课程分享的进度推送
    private const val TYPE_PUSH_TEACHER_COURSE = 5500 // 开始课程推送
    private const val TYPE_PUSH_OPEN_SHARE_BADGE = 30008 // 分享打开推送

    private const val TYPE_PUSH_DIALOG_STUDY_PLAN = 30012 // 上课计划通知对话框


    private const val TYPE_PUSH_GUIDE_FOLLOW_EMS_CNPL = 30014 // 引导学生关注EMS CNPL公众号

    private const val TYPE_PUSH_GENERAL_ROUTER = 30011 // 根据router字段打开相应页面

    /**
     * Walks an if-else chain on type, so each push takes at most one branch; a type with no branch
     * does nothing.
     */
    @Throws(JSONException::class)
    override fun onMessage(type: Int, payload: JSONObject?) {
        // A kick-out with a null payload is ignored; otherwise AccountManager handles the payload.
        if (TYPE_ACCOUNT_KICK_OUT == type) {
            payload?.let {
                AccountManager.account.handlePushMessageKickOut(payload)
            }
        } else if (type == TYPE_UPDATE_PROFILE) {
            updateProfile()
        } else if (TYPE_PUSH_ADVER == type) {
            // The payload is parsed before the pushtype check, but only a non-null payload with
            // pushtype 3 goes on to build a notification.
            val parser = PushMessageParser()
            parser.parse(payload)
            if (payload != null && payload.optInt("pushtype") == 3) {
                val chatMessage = parser.chatMessage
                // The fallback to the alert applies only when notify_info or alert is missing.
                // optString returns an empty string for an absent key, so a payload of
                // {"notify_info":{"alert":{}}} yields an empty title.
                val title = payload.optJSONObject("notify_info")?.optJSONObject("alert")?.optString("title")
                    ?: chatMessage.alert()
                val chatInfo: ChatInfo = SingleChatInfo(BaseController.instance(), chatMessage)
                val media = payload.optString("media")
                var intent: Intent? = null
                // The target activity class is looked up by name; if it cannot be found, intent
                // stays null and the branch ends without a notification.
                try {
                    intent = Intent(
                        BaseController.instance(),
                        Class.forName(LoginRouter.mainActivity)
                    )
                } catch (e: ClassNotFoundException) {
                    // without a main activity no notification is shown
                }
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    val bundle = Bundle()
                    // A message with its own route carries that route plus its server message id
                    // and callback param. Without one, only the main route path is passed, so the
                    // main activity opens its default page.
                    if (!TextUtils.isEmpty(chatMessage.route())) {
                        bundle.putString("route", chatMessage.route())
                        intent.putExtras(bundle)
                        intent.putExtra("message_id", chatMessage.serverMsgId())
                        intent.putExtra("call_back_param", chatMessage.getCallbackParam())
                    } else {
                        bundle.putString("route", LoginRouter.mainRoutePath)
                        intent.putExtras(bundle)
                    }
                    // Android 12 (S) and later require an explicit mutability flag on a
                    // PendingIntent, so FLAG_IMMUTABLE is added there; older versions get
                    // FLAG_UPDATE_CURRENT alone.
                    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    // The chat id, converted with toInt, is passed in the id position. The alert
                    // text is passed both as the ticker-position argument and as the
                    // content-position argument.
                    NotificationHelper.sendSystemNotify(
                        BaseController.instance(),
                        media,
                        BaseController.controller().appNotifyIconResId(),
                        BaseController.instance().getString(StringResources.app_name),
                        chatMessage.chatId().toInt(),
                        chatMessage.alert(),
                        PendingIntent.getActivity(BaseController.instance(), 0, intent, flag),
                        title,
                        chatMessage.alert(),
                        chatMessage.sound(),
                        false,
                        true
                    )
                }
            }
        } else if (K_TYPE_AUTO_APPOINTMENT == type) {
            // Returns early twice: on a null payload, and when TeacherInfo2.parse yields no
            // teachers. In either case nothing is queued.
            if (payload == null) {
                return
            }
            val data = TeacherInfo2.parse(payload)
            if (data.isEmpty()) {
                return
            }
            // When the queue runs this callback, exactly one teacher gets the single-appointment
            // dialog and two or more get the list dialog. Both dialogs receive a callback that
            // relays to the queue's dismiss listener.
            DialogQueue.instance().push(302) { a, listener ->
                val callback = VoidCallback { listener.onDismiss() }
                if (data.size == 1) {
                    val appointmentDialog = AutoAppointmentDialog(a, data[0], callback)
                    appointmentDialog.show()
                } else {
                    val moreAppointmentDialog =
                        AutoMoreAppointmentDialog(a, data, callback)
                    moreAppointmentDialog.show()
                }
            }
        } else if (TYPE_BUY_COURSE_CERTIFICATE == type) {
            // Requires a non-null payload; the !! throws otherwise.
            val route = payload!!.optString("route")
            // A non-empty route takes priority and is opened through the queue, and the image
            // branch below is then skipped by the return.
            if (!route.isNullOrEmpty()) {
                DialogQueue.instance().push(302) { activity, _ ->
                    PageRouter.openUrl(activity, route, JsonMap())
                }
                return
            }

            DialogQueue.instance().push(302) { _, _ ->
                val pictureMessageContent = PictureMessageContent().parse(payload.optString("img"))
                val picture = pictureMessageContent.picture(BaseController.instance())
                val pictures = ArrayList<Any?>()
                pictures.add(picture)
                val showBigPictureOption = ShowBigPictureOption()
                ARouter.getInstance().build("/image_select/activity/show/big")
                    .withSerializable("options", showBigPictureOption)
                    .withSerializable("pictures", pictures)
                    .navigation()
            }
        } else if (type == TYPE_PUSH_CURRI_SHARE_PROC) {
            DebugLog.d("====push receive 30006$payload")

            // Parses share info from the payload; the share dialog shows only if a main activity
            // is currently set, otherwise the push is dropped.
            val shareInfoParser = ShareInfo.Companion
            val shareInfo =
                shareInfoParser.parse(payload!!)
            BaseController.mainActivty?.let {
                PushShareDialog.show(it, shareInfo)
            }
        } else if (type == TYPE_PUSH_REALENTITY || type == TYPE_PUSH_BOUNTY) {
            // Builds the prize-dialog arguments: type 0 for 7005 and 1 for 7006, with the whole
            // payload as a string. A null payload becomes the text "null" through Kotlin's
            // toString on a nullable value.
            val gson = JsonMap()
            gson["method"] = "prizeDialog"
            gson["prize_dialog_type"] = if (type == TYPE_PUSH_REALENTITY) 0 else 1
            gson["prize_dialog_content"] = payload.toString()
            PageRouter.openUrl(
                ActivityStack.getInstance().topActivity,
                "/junior_star_coin/my_starcoin/dialog",
                gson
            )
        } else if (type == TYPE_PUSH_TEACHER_COURSE) {
            // Queued only for a non-null payload; the alert text comes from its title and content
            // fields.
            if (null != payload) {
                DialogQueue.instance().push(false, 204) { a, dismiss ->
                    SimpleAlert.Builder(a)
                        .setShowCancel(false)
                        .setTitleText(payload.optString("title"))
                        .setTipText(payload.optString("content"))
                        .setConfirmTip("Do it now")
                        .setCancelTip("OK")
                        .setShowCancel(true)
                        .setSimpleAlert { status ->
                            if (status == SimpleAlert.SimpleAlertStatus.kConfirm) {
                                // Confirm opens the payload's router. Only a failed open dismisses
                                // here, and any other choice dismisses at once.
                                val result = PageRouter.openUrl(
                                    a,
                                    payload.optString(ROUTER),
                                    JsonMap()
                                )
                                if (!result.result) {
                                    dismiss.onDismiss()
                                }
                            } else {
                                dismiss.onDismiss()
                            }
                        }.build()
                }
            }
        } else if (type == TYPE_PUSH_DIALOG_STUDY_PLAN) {
            // 上课计划通知对话框
            DialogQueue.instance().push(false, 301) { _, _ ->
                Handler().postDelayed({
                    // Runs 2000 ms after the queue callback, on a Handler bound to the calling
                    // thread's Looper. It opens the class-plan service with the payload JSON under
                    // data, and a null payload skips this.
                    payload?.let {
                        val gson = JsonMap()
                        gson["data"] = it.toString()
                        PageRouter.openUrl(null, "/junior_appointment/service/appointment/class", gson)
                    }
                }, 2000)
            }
        /**
         * 引导学生关注EMS CNPL公众号
         */
        } else if (type == TYPE_PUSH_GUIDE_FOLLOW_EMS_CNPL) {
            // The exposure event is reported when the queue actually runs the callback, not when
            // the push arrives.
            DialogQueue.instance().push(true, 501) { activity, dismissListener ->
                EventReporter.reportEvent(activity, "payment_Bind_WeChat", "payment_Bind_WeChat_pop-up_notification_exposure")

                SimpleAlert.Builder(activity)
                    .setTitleText(activity.getString(StringResources.text_guide_follow_ems_cnpl_title))
                    .setTipText(activity.getString(StringResources.text_guide_follow_ems_cnpl_content))
                    .setConfirmTip(activity.getString(StringResources.text_guide_follow_ems_cnpl_button))
                    .setShowCancel(true)
                    .setCancelButtonVisible(false)
                    .setSimpleAlert { status ->
                        if (status == SimpleAlert.SimpleAlertStatus.kConfirm) {
                            // The button event is reported before the URL is opened. As in the
                            // teacher-course branch, the queue is dismissed only when opening
                            // fails or the alert ends without confirm.
                            EventReporter.reportEvent(activity, "payment_Bind_WeChat", "payment_Bind_WeChat_pop-up_notification_button")

                            val url = RendaVelAppUrlSuffix.kFollowRendaVelWeChat_J.value()
                            val result = PageRouter.openUrl(activity, url)
                            if (!result.result) {
                                dismissListener.onDismiss()
                            }
                        } else {
                            dismissListener.onDismiss()
                        }
                    }
                    .build()
            }
        } else if (type == TYPE_PUSH_OPEN_SHARE_BADGE || TYPE_PUSH_GENERAL_ROUTER == type) {
            // Both types open the payload's router on the top activity. This needs a top activity
            // and PageRouter.enableGeneralRouterPush; a null payload then throws at the !!.
            val context = ActivityStack.getInstance().topActivity
            if (context != null && PageRouter.enableGeneralRouterPush) {
                val router = payload!!.optString(ROUTER)
                PageRouter.openUrl(context, router, JsonMap())
            }
        }

    }

    /**
     * Each branch only sets intent, and the shared tail posts the notification. A type with no
     * branch falls to the last else and gets a kNone pending intent.
     */
    override fun onHandleAps(type: Int, payload: JSONObject?, data: JSONObject?) {
        var intent: PendingIntent? = null
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // ApsPayload supplies the notification body and sound used at the end.
        val iosAps = ApsPayload(payload)
        // Favourite push: reports the display event, points the intent at the follower list and
        // refreshes the profile.
        if (K_TYPE_PUSH_FAVOURITE_MESSAGE == type) {
            EventReporter.reportEvent(
                BaseController.instance(),
                "favourite",
                "学生关注通知展示"
            )

            intent = ActivityIntentHelper.getPendingIntent(
                0,
                ActivityType.kMyFollowerActivity,
                null
            )
            updateProfile()
        } else if (K_TYPE_PUSH_FAVOURITE_MESSAGE_ONLINE == type) {
            EventReporter.reportEvent(
                BaseController.instance(),
                "servicer_online",
                "老师上线通知展示"
            )
            val bundle = Bundle()
            // teacher_id comes from data, and a null data object gives 0. For example,
            // {"teacher_id":7} opens profile 7.
            bundle.putLong("teacher_id", data?.optLong("teacher_id") ?: 0L)
            intent = ActivityIntentHelper.getPendingIntent(
                0,
                ActivityType.kServicerProfileActivity,
                bundle
            )
        } else if (type == K_TYPE_PUSH_SCHEDULE_MESSAGE_ONLINE) {
            // Junior and customer roles get the junior appointment list; every other role gets the
            // teacher list.
            val router =
                if (BaseController.isJunior() || BaseController.isCustomer())
                    ARouter.getInstance().build("/junior_appointment/list/junior")
                else
                    ARouter.getInstance().build("/teacher_appointment/list/teacher")
            // LogisticsCenter.completion fills in the postcard's destination class. If none is
            // set, the method returns and no notification is posted.
            LogisticsCenter.completion(router)

            val destination = router.destination ?: return

            val intentStart = Intent(BaseController.instance(), destination)
            // NEW_TASK is set because the activity is started from the application context rather
            // than from an activity.
            intentStart.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentStart.putExtra(
                "ActivityType",
                ActivityType.MyScheduleActivity.toInt()
            )
            intent = PendingIntent.getActivity(
                BaseController.instance(), 0, intentStart,
                flag
            )
        } else if (K_TYPE_THREE_HOUR_APPOINTMENT_ORDER == type) {
            // The intent is built only while some activity is on the stack; otherwise it stays
            // null and the check below ends the method.
            if (ActivityStack.getInstance().topActivity != null) {
                intent = ActivityIntentHelper.getPendingIntent(
                    0,
                    ActivityType.kNone,
                    null
                )
            }
        } else if (K_TYPE_OUT_STANDING_PODCAST == type) {
            // The route embeds lid from data, so {"lid":42} gives
            // "/moments/podcast/detail?podcastId=42", and a null data object gives
            // "podcastId=null".
            val bundle = Bundle()
            bundle.putString(
                "route",
                "/moments/podcast/detail?podcastId=" + data?.optLong("lid")
            )
            try {
                val it = Intent(
                    BaseController.instance(),
                    Class.forName(LoginRouter.mainActivity)
                )
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.putExtras(bundle)
                intent =
                    PendingIntent.getActivity(
                        BaseController.instance(),
                        0,
                        it,
                        flag
                    )
            } catch (e: ClassNotFoundException) {
                // A missing main activity class ends the method without a notification.
                e.printStackTrace()
                return
            }
        } else {
            intent = ActivityIntentHelper.getPendingIntent(
                0,
                ActivityType.kNone,
                null
            )
        }

        // Branches that left intent null, such as the three-hour appointment push with no activity
        // on the stack, post nothing.
        if (null == intent) {
            return
        }

        // The type is passed in the position where onMessage passes the chat id. The icon comes
        // from appIconResId instead of appNotifyIconResId.
        NotificationHelper.sendSystemNotify(
            BaseController.instance(),
            BaseController.controller().appIconResId(),
            BaseController.instance().getString(StringResources.app_name),
            type,
            iosAps.body,
            intent,
            null,
            null,
            iosAps.sound(),
            false
        )
    }

    /**
     * Must run before pushes arrive. It registers this object under the key "PushMessageManager",
     * sets it as the APS handler and adds a new DirectBroadcastListener on each call.
     */
    fun registerHandlers() {
        PushDispatcher.registerMessageHandler("PushMessageManager", this)
        PushDispatcher.setMessageHandleAps(this)
        ChatManager.instance().registerDirectBroadcastGroupMessage(DirectBroadcastListener())
    }

    /**
     * Servicers refresh ServerAccountProfile and every other role refreshes
     * CustomerAccountProfile; onMessage type 5013 and onHandleAps type 5001 both call this.
     */
    private fun updateProfile() {
        if (BaseController.isServicer()) {
            ServerAccountProfile.getInstance().update()
        } else {
            CustomerAccountProfile.instance().update()
        }
    }
}
