/*
 * Runs a live voice conversation with an AI tutor inside an RTC room and shows it as a Compose
 * screen. initData injects the route extras and registers this activity as the AiRoomEngine
 * listener. After record-audio permission is granted, the view model fetches an app id and starts
 * a conversation. The room data it publishes makes the engine enter the room. Engine callbacks and
 * custom messages then update LiveData for the animation state, the bottom bar state and the
 * caption text, which SetComposeContent observes. Pausing and resuming flip the mute LiveData,
 * whose observers stop or restart audio, and a view-model exit or onDestroy detaches the listener
 * and leaves the room.
 */
package com.rendavel.tecnentaidialog

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.rendavel.libtencentai.interfaces.AiRoomEngine
import com.rendavel.libtencentai.interfaces.RtcEngineListener
import com.rendavel.tecnentaidialog.model.AiLottieState
import com.rendavel.tecnentaidialog.model.BottomState
import com.rendavel.tecnentaidialog.utils.SoundEffectPlayer
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.compose.activity.RendaVelBaseComposeActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.baseui.utils.ImmersionHelper
import com.velraria.utils.DebugLog
import com.velraria.utils.DeviceUtils
import app.router.PageRouter
import message.CustomMessage
import message.RtcEngineParams
import talk.aichat.AiChatViewModel
import course.CourseTypeHelper
import me.jessyan.autosize.internal.CustomAdapt
import java.util.HashMap

@Route(path = "/ai/dialog/activity")
class TencentAiActivity : RendaVelBaseComposeActivity(), RtcEngineListener, CustomAdapt {
    /**
     * Filled from the route extra "kid" by ARouter.inject in initData and stays 0 until then; it
     * picks the course type, the AI scene and the app id request.
     */
    @Autowired(name = "kid")
    @JvmField
    var courseId: Long = 0

    @Autowired(name = "lessonid")
    @JvmField
    var lessonId: Long = 0

    @Autowired(name = "secid")
    @JvmField
    var sectionId: Long = 0

    /**
     * Set to null after leaving the room, so every later ?. call on it (mute observers, room data)
     * does nothing.
     */
    var rtcEngine: AiRoomEngine? = null

    /**
     * Created on first access, which is the permission callback or registerListeners, with this
     * activity passed as the lifecycle owner.
     */
    internal val tencentAiViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            this,
            AiChatViewModel::class.java,
            this
        )
    }

    /**
     * Empty means no remote user is known; the muteRemote observer skips its engine calls while it
     * is empty.
     */
    internal var remoteUserID: String = ""

    /**
     * Null means no animation state; the message handler compares against the current value so an
     * unchanged state is not posted again.
     */
    internal val lottieStatus = MutableLiveData<AiLottieState?>()

    private val bottomStatus = MutableLiveData<BottomState>()
    private val currentText = MutableLiveData<String>()
    val muteLocal = MutableLiveData(false)
    private val muteRemote = MutableLiveData(false)
    private var isPad = false
    private var screenHeight = 0
    private var screenWidth = 0

    /**
     * Loops the given raw Lottie resource forever; progress is handed over as a lambda so the
     * animation reads the latest frame value.
     */
    @Composable
    fun ShowLottieTeacher(resId: Int = R.raw.ten_ai_teacher_leo) {
        val composition by rememberLottieComposition(
            spec =
                LottieCompositionSpec.RawRes(resId))


        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )


        LottieAnimation(
            composition,
            { progress }
        )

    }

    /**
     * Opens the AI chat web page for this lesson. Course type 3 gives role "leo"; any other type
     * gives "mia" when userMia() is true, else "lulu". The scene comes from getAiScene(courseId,
     * false), while starting the conversation uses true.
     */
    internal fun openAiMessageNote() {
        val courseType = CourseTypeHelper.getCourseType(courseId)
        val host = RendaVelShareUrlSuffix.getBaseUrl(false)
        val role = if (courseType == 3) {
            "leo"
        } else {
            if (userMia()) {
                "mia"
            } else {
                "lulu"
            }
        }
        val url =
            "$host/kid/chat/ai-chat-stream/?hide_close_button=1&rendavel_fullscreen=1&role=$role" +
                    "&secid=$sectionId&lessonid=$lessonId&scene=${
                        CourseTypeHelper.getAiScene(
                            courseId,
                            false
                        )
                    }"
        PageRouter.openUrl(this, url)
    }

    /**
     * 用戶是否是Mia
     */
    internal fun userMia(): Boolean {
        // True only when the controller's region equals this exact string; it decides both the
        // role and the conversation language.
        return BaseController.controller().region == "palfih-global"
    }

    override fun checkIsBaseOnWidth(): Boolean {
        return isBaseOnWidth()
    }
    override fun getBaseSizeInDP(): Float {
        val sizeInDp = getSizeInDp()
        DebugLog.error("base size in dp: $sizeInDp")
        return sizeInDp
    }
    /**
     * On a pad the design width is scaled so the height maps to 812 dp, e.g. 2048x1536 gives 2048
     * / (1536 / 812) ≈ 1082.7 dp; phones use a fixed 375 dp. It depends on initData having set
     * isPad and the screen size.
     */
    override fun getSizeInDp(): Float {
        return if (isPad) {
            screenWidth / (screenHeight / 812f)
        } else {
            375f
        }
    }


    override fun initData(): Boolean {
        // Must run first so courseId, lessonId and sectionId hold the route values before anything
        // reads them.
        ARouter.getInstance().inject(this)

        ImmersionHelper.hideNavigationBar(this)

        rtcEngine = AiRoomEngine.getInstance(this)
        rtcEngine?.setRtcEngineListener(this)

        isPad = DeviceUtils.isPad(this)
        screenHeight = DeviceUtils.getDeviceScreenHeight(this)
        screenWidth = DeviceUtils.getDeviceScreenWidth(this)
        SoundEffectPlayer.getInstance().init()
        return true
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }



    override fun initViews() {
        // Language code sent to the conversation: course types 5, 1 or 2 give 4 when userMia() is
        // true and 1 otherwise, and every other type gives 2. For example, type 1 outside that
        // region gives 1.
        val types = listOf(5, 1, 2)
        val language = if (types.contains(CourseTypeHelper.getCourseType(courseId))) {
            if (userMia()) {
                4
            } else {
                1
            }
        } else {
            2
        }
        // Granted permission shows CONNECTING, then starts the conversation only after the app id
        // callback fires. Refusal closes the screen.
        PermissionManager.requestPermission(
            this,
            arrayOf(PermissionManager.K_PERMISSION_RECORD_AUDIO),
            HashMap<String, String>()
        ) { o ->
            if (o) {
                bottomStatus.postValue(BottomState.CONNECTING)
                tencentAiViewModel.getRtcAppId(courseId) {
                    tencentAiViewModel.startConversation(
                        CourseTypeHelper.getAiScene(
                            courseId,
                            true
                        ), lessonId.toString(), sectionId.toString(), language
                    )
                }
            } else {
                finish()
            }
        }
    }

    @Composable
    override fun SetComposeContent() {
        // Each LiveData becomes Compose state, so any post re-renders the layout with the new
        // values.
        val tencentAiConnectState by lottieStatus.observeAsState()
        val bottomState by bottomStatus.observeAsState()
        val currentText by currentText.observeAsState()
        val muteLocalState by muteLocal.observeAsState()

        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            ConstraintLayoutContent(
                this, this@TencentAiActivity,
                muteLocalState, currentText, tencentAiConnectState, bottomState
            )
        }
    }

    override fun onDestroy() {
        // The listener is cleared before leaving so that callbacks raised during the exit no
        // longer reach this activity.
        rtcEngine?.setRtcEngineListener(null)
        rtcEngine?.exitRoom()
        rtcEngine = null
        super.onDestroy()

        // The sound player is released after super.onDestroy.
        SoundEffectPlayer.getInstance().release()
    }

    override fun onEnterRoom(result: Long) {
        // Moves the bottom bar out of CONNECTING whatever the result value is; the result is only
        // logged.
        bottomStatus.postValue(BottomState.IDLE)
        DebugLog.debug("onEnterRoom : result = $result")
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        DebugLog.debug("onError : errCode = $errCode, errorMsg = $errMsg")
    }

    override fun onExitRoom(reason: Int) {
        DebugLog.debug("本地用戶離開房間： $reason")
    }

    override fun onFirstLocalAudioFrame() {
        DebugLog.debug("首個本地音頻幀發送完成")
    }

    override fun onFirstRemoteAudioFrame(userId: String?) {
        DebugLog.debug("首個遠端音頻幀接收完成： $userId")
    }

    override fun onNetWorkQuality(local: Int, remote: Int) {

    }

    /**
     * Stops keeping the screen on and posts mute for both sides; the observers registered in
     * registerListeners then mute the engine audio.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        muteLocal.postValue(true)
        muteRemote.postValue(true)
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        // A null id is stored as empty, which the muteRemote observer treats as no remote user.
        remoteUserID = userId ?: ""
        DebugLog.debug("遠端用戶進入房間： $userId")
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        remoteUserID = ""
        DebugLog.debug("遠端用戶離開房間： $userId")
    }

    /**
     * Reverses onPause: keeps the screen on and posts unmute, so local and remote audio restart
     * through the observers.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        muteLocal.postValue(false)
        muteRemote.postValue(false)
    }

    override fun registerListeners() {
        // Null room data is ignored; otherwise its room id, user id, signature and app id are used
        // to enter the room.
        tencentAiViewModel.roomData.observe(this, Observer {
            it?.let { data ->
                rtcEngine?.enterRoom(
                    RtcEngineParams(
                        data.roomId,
                        data.userId,
                        data.userSig,
                        data.sdkAppId
                    )
                )
            }
        })

        // Does the same teardown as onDestroy and then finishes; because rtcEngine is now null,
        // the calls in onDestroy do nothing.
        tencentAiViewModel.exitRoom.observe(this, Observer { isExit ->
            if (isExit) {
                rtcEngine?.setRtcEngineListener(null)
                rtcEngine?.exitRoom()
                rtcEngine = null
                finish()
            }
        })

        muteLocal.observe(this, Observer {
            if (it) {
                rtcEngine?.muteLocalAudio()
            } else {
                rtcEngine?.startLocalAudio()
            }
        })

        muteRemote.observe(this, Observer {
            if (it) {
                // While no remote user is known, both muting and unmuting are skipped.
                if (!TextUtils.isEmpty(remoteUserID)) {
                    rtcEngine?.muteRemoteAudio(remoteUserID)
                }
            } else {
                if (!TextUtils.isEmpty(remoteUserID)) {
                    rtcEngine?.startRemoteAudio(remoteUserID)
                }
            }
        })
    }

    override fun showBlackStatusBar(): Boolean {
        return false
    }

    /**
     * Dispatches on the sender prefix. Robot messages drive the caption, animation and bottom bar,
     * user messages drive the caption and bottom bar, and other senders are ignored.
     */
    override fun onReceiveCustomerMsg(sender: String, customMessage: CustomMessage) {
        when {
            sender.startsWith("rtc_robot") -> {
                // Empty text never overwrites the current caption, so the last non-empty text
                // stays shown.
                if (!TextUtils.isEmpty(customMessage.text)) {
                    currentText.postValue(customMessage.text)
                }
                DebugLog.debug(
                    "robot type = " + customMessage.type.toString() +
                            ", state = " + customMessage.state + ", end = " + customMessage.end
                )
                // 10000: text message, end marks the robot finished speaking
                if (customMessage.type == 10000 && customMessage.end) {
                    // The animation state is posted only when it changes, but LISTENING and the
                    // role-change sound follow every final robot text message.
                    if (lottieStatus.value != AiLottieState.END_SPEAK) {
                        DebugLog.error("机器人结束说话")
                        lottieStatus.postValue(AiLottieState.END_SPEAK)
                    }
                    bottomStatus.postValue(BottomState.LISTENING)
                    SoundEffectPlayer.getInstance().playRoleChange()
                }
                // 10001: robot state change (2 thinking, 3 speaking)
                if (customMessage.type == 10001) {
                    when (customMessage.state) {
                        2 -> {
                            if (lottieStatus.value != AiLottieState.THINKING) {
                                DebugLog.error("机器人思考中")
                                lottieStatus.postValue(AiLottieState.THINKING)
                            }
                        }
                        3 -> {
                            if (lottieStatus.value != AiLottieState.START_SPEAK) {
                                DebugLog.error("机器人开始说话")
                                lottieStatus.postValue(AiLottieState.START_SPEAK)
                            }
                        }
                        else -> {
                            // An unknown state clears the animation to null, but only when a state
                            // is currently set.
                            lottieStatus.value?.let {
                                lottieStatus.postValue(null)
                                DebugLog.error("机器人状态未知")
                            }
                        }
                    }
                }
            }
            sender.startsWith("rtc_user") -> {
                DebugLog.debug("user type = " + customMessage.type + ", end = " + customMessage.end)
                if (!TextUtils.isEmpty(customMessage.text)) {
                    currentText.postValue(customMessage.text)
                }
                // A final user text message hands the turn back: the bottom bar returns to IDLE
                // and the role-change sound plays.
                if (customMessage.type == 10000 && customMessage.end) {
                    bottomStatus.postValue(BottomState.IDLE)
                    SoundEffectPlayer.getInstance().playRoleChange()
                }
            }
        }
    }
}
