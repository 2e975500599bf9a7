/*
 * Draws one student's classroom tile: video, avatar, name, stars, a blinking hand-raise glow and
 * status overlays. It also switches that student's RTC audio and video through an
 * RtcEngineController. setRoomUserInfo runs first and stores the uid, agroUid, stream id and
 * subscription flag. setStreamToUser then attaches a TextureView and registers the student with
 * the controller. Later calls read those stored fields. hasUnSubscribe, userOnPlatform and
 * userHasInRoom together decide whether the avatar, default background or status icon shows.
 */
package com.rendavel.syvetor.classroom.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.classroom.model.RoomUserInfo
import app.rtc2.RtcEngineController
import app.rtc2.VideoViewHolder
import app.ui.color.ContextColors
import app.view.goneView
import app.view.invisibleView
import app.view.safeAddView
import app.view.setSafeOnClickListener
import app.view.showView
import renderer.TextureRenderer
import cn.rendavel.util.AppContextHolder
import com.velraria.utils.DeviceUtils
import com.alvevel.base.utils.CountDownUtils
import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.JsonMap as LogParams
import com.app.log.TKLogReporter
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.TimeUtils
import com.rendavel.syvetor.ColorResourceIds
import com.rendavel.syvetor.DrawableResources
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.classroom.event.LeaveEvent
import com.rendavel.syvetor.classroom.event.LeaveType
import com.rendavel.rtc_base.helper.MediaUtils
import app.event.StarEvent
import org.greenrobot.eventbus.EventBus

class StudentItemView(
    context: Context,
    attrs: AttributeSet? = null,
    isHorizontal: Boolean
) :
    FrameLayout(context, attrs), VideoViewHolder {
    /**
     * Renderer view from setStreamToUser. setUserPlatformStatus(false) adds it back to
     * svContainer, since it can be shown elsewhere while the student is on the platform.
     */
    var mTextureView: TextureView? = null
    private val ivRotateCamera: View
    private val toggleLiveVideo: View
    var isHorizontal = true
    private val svContainer: FrameLayout

    private val studentNameView: TextView
    private val studentHeadView: ImageView
    private val handsUpBg: View

    private val studentsStarCount: TextView

    private val starView: View
    private val defaultBgView: View
    private val ivStudentStatus: ImageView
    private val tvPlatformUp: View

    /**
     * One drawable reused for every hand-raise. handsUp sets it as the background of handsUpBg,
     * then blinks it by flipping alpha.
     */
    private val handUpDrawable = GlowBorderDrawable(Color.parseColor("#FFE146"), 6f, 24f, 30f)

    private var roomId: Long = 0

    private var studentAvatar: String = ""
    private var studentUid: Long = 0
    private var rtcManger: RtcEngineController? = null
    /**
     * True when this tile does not take the student's remote video. It starts from
     * disablePublishStream and is flipped by toggleLiveVideoStream.
     */
    private var hasUnSubscribe = false
    private var agroUid: Int = 0
    private var steamID: String? = null
    private var vendor: Int = 2
    /**
     * Key for the repeating blink runnable in CountDownUtils. It is only made per student once
     * setRoomUserInfo builds it from the uid.
     */
    private var upHandsTag = ""
    private var currentRotationDegrees = 0F
    private var isUserSelf: Boolean = false
    private var userOnPlatform = false
    private var userHasInRoom = false
    private var starCount = 0
    private var currentVideoView: View? = null
    /**
     * One map reused by every report, so each method clears it before filling it.
     */
    private val logParams = LogParams()
    private val tag = "StudentsLiveItemView"
    var isolateStudentRemoteAudioStream = false
    var dialogCloseTime = 0
    /**
     * When true, setStreamToUser at once turns off this student's remote video if it is still
     * subscribed.
     */
    var setNotSeeOthers = false

    init {
        this.isHorizontal = isHorizontal
        val isOver7d5InchDevice = DeviceUtils.isOver7d5InchDevice(context)
        // Four layouts are possible: orientation picks horizontal or vertical, and the device size
        // check picks the pad variant within each.
        val studentItemView = LayoutInflater.from(context).inflate(
            if (this.isHorizontal) {
                if (isOver7d5InchDevice)
                    LayoutIds.home_class_item_student_horizontal_pad
                else
                    LayoutIds.home_class_item_horizontal_student

            } else {
                if (isOver7d5InchDevice)
                    LayoutIds.home_class_item_student_pad
                else
                    LayoutIds.home_class_item_student
            }, this, true
        )
        ivRotateCamera = findViewById(ViewIds.ivRotateCamera)
        toggleLiveVideo = findViewById(ViewIds.iv_toggle_user_camera)
        toggleLiveVideo.isSelected = false
        svContainer = findViewById(ViewIds.sv_container)
        studentNameView = studentItemView.findViewById(ViewIds.tv_name)
        studentHeadView = studentItemView.findViewById(ViewIds.iv_avatar)
        handsUpBg = studentItemView.findViewById(ViewIds.v_hands_up)

        studentsStarCount = studentItemView.findViewById(ViewIds.tv_star_count)


        starView = studentItemView.findViewById(ViewIds.iv_star)


        defaultBgView = studentItemView.findViewById(ViewIds.rl_default_bg)
        ivStudentStatus = studentItemView.findViewById(ViewIds.iv_user_status)
        tvPlatformUp = studentItemView.findViewById(ViewIds.tv_platform_up)

        initViewEvent()
    }

    fun setShowRotateView(showRotate: Boolean) {
        ivRotateCamera.visibility = if (showRotate) View.VISIBLE else View.GONE
    }

    /**
     * Must run before setStreamToUser and the hand-raise methods, which read the uid, agroUid,
     * stream id and tag stored here. The toggle button's selected state mirrors
     * disablePublishStream.
     */
    fun setRoomUserInfo(roomUserInfo: RoomUserInfo) {
        userHasInRoom = roomUserInfo.isOnClassroom
        isUserSelf = roomUserInfo.isUserSelf
        studentUid = roomUserInfo.uid
        roomId = roomUserInfo.roomId
        studentNameView.text = roomUserInfo.nickName
        studentAvatar = roomUserInfo.avatar.toString()
        vendor = roomUserInfo.vendor
        steamID = roomUserInfo.streamID
        agroUid = roomUserInfo.agroUid
        hasUnSubscribe = roomUserInfo.disablePublishStream
        toggleLiveVideo.isSelected = roomUserInfo.disablePublishStream

        ImageLoader2.loadRoundPic(context, studentAvatar, studentHeadView)

        starView.showView()

        if (isUserSelf) {
            //自己不显示开闭摄像头按钮
            toggleLiveVideo.goneView()
        }
        upHandsTag = "upHandsTag: ${roomUserInfo.uid}"
    }

    /*
        设置用户在轨
     */
    fun setUserPlatformStatus(userOnPlatform: Boolean) {
        // Stored so toggleLiveVideoStream refuses to switch video while the student is on the
        // platform.
        this.userOnPlatform = userOnPlatform
        logParams.clear()
        logParams.set("userOnPlatform", "userOnPlatform : ${this.userOnPlatform}")
        logParams.set("curUid", "curUid : ${AccountManager.instance().userId}")
        // Both branches only call the controller once mTextureView exists, which means after
        // setStreamToUser. The overlay changes in the on-platform branch are also skipped before
        // then.
        if (userOnPlatform) {
            //设置用户开启视频和音频
            if (mTextureView != null) {
                // Results are null when no controller is set yet, and they are logged that way.
                val audioResult = rtcManger?.setRemoteAudioStatus(agroUid, true)
                val videoResult = rtcManger?.setRemoteVideoStatus(agroUid, true)
                if (hasUnSubscribe) {
                    studentHeadView.goneView()
                }
                defaultBgView.setBackgroundColor(ContextColors.getColor(this, ColorResourceIds.bg_1F1E2E))
                ivStudentStatus.goneView()

                tvPlatformUp.showView()
                defaultBgView.showView()
                logParams.set("audioResult", "audioResult : $audioResult")
                logParams.set("videoResult", "videoResult : $videoResult")
                TKLogReporter.behavior(tag, logParams)
            }
        } else {
            if (mTextureView != null) {
                // Puts the texture view back into this tile after it was shown elsewhere during
                // the platform session.
                svContainer.safeAddView(mTextureView!!)
                val audioResult = rtcManger?.setRemoteAudioStatus(agroUid, false)

                // Video follows the tile's own subscription. When hasUnSubscribe is true this
                // passes false, so video a user switched off stays off. Audio is always set false
                // here.
                val videoResult = rtcManger?.setRemoteVideoStatus(agroUid, !hasUnSubscribe)

                logParams.set("audioResult", "audioResult : $audioResult")
                logParams.set("videoResult", "videoResult : $videoResult")
                TKLogReporter.behavior(tag, logParams)
            }

            // 未在轨上，隐藏上台提示
            tvPlatformUp.goneView()
            // Unsubscribed shows the avatar. Otherwise the background is recoloured: hidden if the
            // student is in the room, or kept with the status icon if they have not joined yet.
            if (hasUnSubscribe) {
                ivStudentStatus.goneView()
                studentHeadView.showView()
            } else {
                defaultBgView.setBackgroundColor(
                    ContextColors.getColor(
                        this,
                        ColorResourceIds.bg_354C7C
                    )
                )

                if (userHasInRoom) {

                    defaultBgView.goneView()
                } else {

                    ivStudentStatus.showView()

                }

            }
        }
    }

    /**
     * Starts the blink and schedules the same teardown that showHandsUp uses for a lowered hand.
     * At a 500 ms period, the alpha flips about ten times before the 5000 ms stop.
     */
    fun setHandUpStatus() {
        handsUp()
        handsUpBg.postDelayed({
            CountDownUtils.releaseHandler(upHandsTag)
            handsUpBg.animate().cancel()
            handsUpBg.alpha = 0f
            handsUpBg.invisibleView()
            handsUpBg.setLayerType(View.LAYER_TYPE_NONE, null)
            setHasTransientState(false)
        }, 5000L)
        logParams.clear()
        logParams.set("msgData", "举手  $agroUid")
        logParams.set("curUserID", AccountManager.instance().userId)
        TKLogReporter.behavior(
            "onMessage",
            logParams
        )

    }

    /**
     * Each argument applies only when it is non-null. For example, (null, 5) sets the count to 5
     * and leaves the star visibility unchanged.
     */
    fun setStarCount(showStar: Boolean?, starCount: Int?) {
        starCount?.let {

            this.starCount = starCount
            studentsStarCount.text = starCount.toString()
        }
        showStar?.let {
            if (it) {
                starView.showView()
                studentsStarCount.showView()
            } else {
                starView.goneView()
                studentsStarCount.goneView()
            }
        }

    }

    /**
     * Needs setRoomUserInfo first, because studentUid, agroUid and steamID come from there. The
     * attach result is force-unwrapped, so a null renderer throws here.
     */
    fun setStreamToUser(rtcManger: RtcEngineController) {

        this.rtcManger = rtcManger
        if (userHasInRoom) {
            //已经在房间中，隐藏添加图标
            defaultBgView.goneView()
        } else {
            defaultBgView.showView()
        }

        mTextureView = TextureRenderer.attach(studentUid, svContainer)

        rtcManger.onStudentJoinClassRoom(agroUid, steamID, studentUid, mTextureView!!, isUserSelf)
        if (setNotSeeOthers && !hasUnSubscribe) {
            // Acts only if the guards in toggleLiveVideoStream pass. Otherwise the student's video
            // stays subscribed.
            toggleLiveVideoStream()
        }
    }

    /**
     * Adds to the same field setStarCount writes. For example, a count of 3 followed by
     * incrStar(2) shows 5.
     */
    fun incrStar(count: Int) {
        starCount += count
        studentsStarCount.text = starCount.toString()
    }


    /**
     * Passing true opens local audio and passing false closes it.
     */
    fun setLocalLiveAudioStatus(isClose: Boolean) {
        if (isClose) {
            rtcManger?.openLocalAudio()
        } else {
            rtcManger?.closeLocalAudio()
        }
    }

    /**
     * Passing true hides the overlays and opens the camera. Passing false shows the status icon
     * and background, then closes the camera.
     */
    fun setLocalLiveVideoStatus(isClose: Boolean) {
        if (isClose) {
            ivStudentStatus.setImageResource(DrawableResources.class_room_not_open_camera)
            ivStudentStatus.goneView()
            defaultBgView.goneView()
            rtcManger?.openCamera()
        } else {

            ivStudentStatus.showView()
            defaultBgView.showView()
            rtcManger?.closeCamera()
        }
    }

    /**
     * The software layer and transient state are undone by both stop paths. Every 500 ms, alpha
     * below 0.5 becomes 1 and anything else becomes 0, so it alternates between fully shown and
     * hidden.
     */
    private fun handsUp() {
        handsUpBg.showView()

        handsUpBg.background = handUpDrawable
        handsUpBg.alpha = 1f
        handsUpBg.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setHasTransientState(true)

        CountDownUtils.postRepeatDelayRunnable({
            handsUpBg.alpha = if (handsUpBg.alpha < 0.5f) 1f else 0f
        }, 500L, upHandsTag)

    }

    fun showHandsUp(roomUserInfo: RoomUserInfo) {
        // A null handsUp counts as lowered and runs the teardown.
        if (roomUserInfo.handsUp == true) {
            handsUp()
        } else {
            CountDownUtils.releaseHandler(upHandsTag)
            handsUpBg.animate().cancel()
            handsUpBg.alpha = 0f
            handsUpBg.invisibleView()
            handsUpBg.setLayerType(View.LAYER_TYPE_NONE, null)
            setHasTransientState(false)
        }

    }

    private fun initViewEvent() {
        ivRotateCamera.setSafeOnClickListener {
            // Goes on from the view's own rotation, which the platform may have changed.
            currentRotationDegrees = ((mTextureView?.rotation ?: currentRotationDegrees) + 90F) % 360F
            mTextureView?.rotation = currentRotationDegrees
        }

        toggleLiveVideo.setSafeOnClickListener {
            toggleLiveVideoStream()
        }

    }

    private fun toggleLiveVideoStream() {
        // Only works for another student who is in the room, off the platform, with a controller
        // set. Otherwise the click does nothing.
        if (!isUserSelf && rtcManger != null && userHasInRoom && !userOnPlatform) {
            //不是本身的视频流才可以关闭或开启
            rtcManger?.setRemoteVideoStatus(agroUid, hasUnSubscribe)
            if (hasUnSubscribe) {
                studentHeadView.goneView()

                defaultBgView.goneView()
            } else {
                //未订阅显示头像
                defaultBgView.setBackgroundResource(ColorResourceIds.bg_1F1E2E)
                studentHeadView.showView()
                defaultBgView.showView()

            }
            hasUnSubscribe = !hasUnSubscribe
            toggleLiveVideo.isSelected = hasUnSubscribe
        }
    }

    override fun getVideoView(): View? {
        return currentVideoView
    }

    /**
     * Replaces everything in svContainer, including the texture view from setStreamToUser, and
     * hides the placeholder overlays.
     */
    override fun setUpVideoView(videoView: View?) {
        currentVideoView = videoView
        svContainer.removeAllViews()
        svContainer.addView(videoView)
        defaultBgView.goneView()
        ivStudentStatus.goneView()
    }

    /**
     * Any reason other than USER_EXIT logs the event, posts a LeaveEvent and finishes the hosting
     * activity. The context must be an Activity or the cast throws. USER_EXIT only logs.
     */
    fun kickOut(reason: Int) {
        if (reason != LeaveType.USER_EXIT.value) {
            logParams.clear()
            logParams.set("msgData", "老师强踢")
            logParams.set("curUserID", AccountManager.instance().userId)
            TKLogReporter.behavior(
                "OP_KICK_OUT",
                logParams
            )
            val event = LeaveEvent(reason)
            EventBus.getDefault()
                .post(event)
            (context as Activity).finish()
        } else {
            logParams.clear()
            logParams.set("msgData", "用户主动退出")
            logParams.set("curUserID", AccountManager.instance().userId)
            TKLogReporter.behavior(
                "OP_KICK_OUT",
                logParams
            )
        }
    }

    override fun setVideoViewVisible(visible: Boolean) {

    }

    /**
     * Plays the asset sound through the controller, with an effect id built as an int from today's
     * date, then posts a StarEvent. starCount is not changed here; incrStar or setStarCount do
     * that.
     */
    fun sendStar() {
        val localAudioPath = MediaUtils.getReallyPath(
            AppContextHolder.getContext(), "/assets/star_audio_effect.mp3"
        )
        rtcManger?.playLocalEffect(
            TimeUtils.getTodayAsIntYyyyMMdd(),
            localAudioPath,
            false
        )
        EventBus.getDefault().post(StarEvent())

        logParams.clear()
        logParams.set("msgData", "增加星星数量 ")
        logParams.set("curUserID", AccountManager.instance().userId)
        TKLogReporter.behavior(
            "OP_TYPE_INCR_STAR",
            logParams
        )
    }

    fun stopLoadingView() {
        // Hides the loading placeholders without touching the subscription or platform state.
        ivStudentStatus.goneView()
        defaultBgView.goneView()
    }

}
