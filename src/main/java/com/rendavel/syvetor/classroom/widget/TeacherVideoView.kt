/*
 * Shows the teacher's video tile. It inflates one of four layouts chosen by orientation and screen
 * size, and toggles a placeholder of background, icon and text over the video. RTC callbacks for
 * the engine uid AGRO_TEACHER_UID attach a TextureView renderer or mark the teacher absent. Pushed
 * JSON messages naming teacherUid switch the camera state. setRtcManger must run before the join
 * or offline callbacks, and setRoomUserInfo supplies teacherUid and registers for pushes;
 * attaching re-registers and detaching unregisters.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.classroom.model.LayoutState
import app.classroom.model.RoomUserInfo
import app.rtc2.RtcEngineController
import app.rtc2.RtcEventHandler
import app.rtc2.VideoViewHolder
import app.ui.color.getColor
import app.view.goneView
import app.view.safeAddView
import app.view.showView
import renderer.TextureRenderer
import classroom.model.MsgModel
import com.velraria.utils.DeviceUtils
import com.google.gson.Gson
import com.rendavel.syvetor.R
import app.push.notify.PushDispatcher as MessageRegistry
import app.push.notify.PushDispatcher.MessageHandler
import org.json.JSONObject

class TeacherVideoView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, teacherModel: LayoutState

) : FrameLayout(mContext, attrs), RtcEventHandler, MessageHandler, VideoViewHolder {
    private lateinit var svContainer: FrameLayout
    private lateinit var teacherNameView: TextView
    private lateinit var defaultBgView: View
    private lateinit var ivTeacherStatus: ImageView
    private lateinit var tvTeacherStatus: TextView
    private lateinit var tvPlatformUp: View

    /**
     * Last view passed to setUpVideoView, returned by getVideoView.
     */
    private var videoView: View? = null

    /**
     * Created in onUserJoined; setUserPlatformStatus removes it from the container and adds it
     * back.
     */
    var mTextureView: TextureView? = null
    /**
     * Stays 0 until setRoomUserInfo; push messages are matched against it and it is handed to the
     * renderer.
     */
    private var teacherUid: Long = 0L
    /**
     * An RTC join or offline callback arriving before setRtcManger throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rtcManger: RtcEngineController
    private var teacherAvatar: String = ""

    private var isHorizontal: Boolean = false

    init {
        val over7d5InchDevice = DeviceUtils.isOver7d5InchDevice(context)
        isHorizontal = teacherModel.horizontal
        val view: View = LayoutInflater.from(context).inflate(
            when {
                // Horizontal or vertical picks the layout family, and the 7.5-inch check picks its
                // tablet variant.
                isHorizontal -> if (over7d5InchDevice) R.layout.home_class_teacher_view_horizontal_pad else R.layout.home_class_teacher_view_horizontal
                else -> if (over7d5InchDevice) R.layout.home_class_teacher_view_pad else R.layout.home_class_teacher_view
            }, this, true
        )
        svContainer = view.findViewById(R.id.sv_container)
        teacherNameView = view.findViewById(R.id.tv_name)
        defaultBgView = view.findViewById(R.id.rl_default_bg)
        ivTeacherStatus = view.findViewById(R.id.iv_user_status)
        tvTeacherStatus = view.findViewById(R.id.tv_user_not_open_camera)
        tvPlatformUp = view.findViewById(R.id.tv_platform_up)

    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    }

    override fun onUserJoined(uid: Int, account: String?) {
        // Matches the fixed engine uid, not teacherUid; teacherUid is only passed along to the
        // renderer and controller.
        if (uid == AGRO_TEACHER_UID) {
            mTextureView = TextureRenderer.attach(teacherUid, svContainer)
            rtcManger.onTeacherJoinClassRoom(AGRO_TEACHER_UID, account, teacherUid, mTextureView!!)
        }
    }

    override fun onUserOffline(uid: Int, reason: Int, account: String?) {
        if (uid == AGRO_TEACHER_UID) {
            // Sets the empty-chair icon and not-in-room text before making the placeholder
            // visible.
            ivTeacherStatus.setImageResource(R.drawable.class_room_default_chair)
            tvTeacherStatus.text =
                context.getText(R.string.class_room_teacher_not_in_room)
            setTeacherRoonStatus(false)
            rtcManger.onTeacherExitClassRoom(uid, account, teacherUid)
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // Only states 1 and 2 hide the placeholder; other states leave it as it is.
        if (uid == AGRO_TEACHER_UID && state in 1..2) {
            setTeacherRoonStatus(true)
        }
    }

    override fun onError(errorCode: Int) {

    }

    private fun handleMsg(msg: MsgModel) {
        // If toUidList is null or lacks teacherUid, the result is null or false and the message is
        // ignored.
        when (msg.data?.toUidList?.contains(teacherUid)) {
            true -> when (msg.opType) {
                "rtc.set_video_open" -> setTeacherRoonStatus(true)

                "rtc.set_video_close" -> {
                    ivTeacherStatus.setImageResource(R.drawable.class_room_not_open_camera)
                    tvTeacherStatus.text =
                        context.getText(R.string.class_room_not_open_camera)
                    setTeacherRoonStatus(false)
                }

                else -> {}
            }

            else -> {}
        }
    }

    /**
     * true hides all three placeholder views, false shows them.
     */
    private fun setTeacherRoonStatus(isShow: Boolean) {
        when (isShow) {
            true -> {
                defaultBgView.goneView()
                ivTeacherStatus.goneView()
                tvTeacherStatus.goneView()
            }

            else -> {
                defaultBgView.showView()
                ivTeacherStatus.showView()
                tvTeacherStatus.showView()
            }
        }
    }

    fun setRoomUserInfo(roomUserInfo: RoomUserInfo) {
        teacherUid = roomUserInfo.uid
        teacherNameView.text = roomUserInfo.nickName
        teacherAvatar = roomUserInfo.avatar.toString()
        // Starts push delivery to handleMsg; until this runs, teacherUid is 0 and no message can
        // match.
        MessageRegistry.registerMessageHandler(this, this)

    }

    fun setRtcManger(rtcManger: RtcEngineController) {
        this.rtcManger = rtcManger
    }

    override fun setVideoViewVisible(isVideoOpen: Boolean) {
    }

    /**
     * Replaces anything in the container with the given view and treats the video as visible.
     */
    override fun setUpVideoView(view: View?) {
        videoView = view
        svContainer.removeAllViews()
        svContainer.addView(view)
        setTeacherRoonStatus(true)
    }

    override fun getVideoView(): View? {
        return videoView
    }

    override fun setUserPlatformStatus(onPlatform: Boolean) {
        // Going on platform removes the texture and shows the platform label over the dark
        // background. With no texture yet, only the status views are hidden.
        if (onPlatform) {
            mTextureView?.apply {
                svContainer.removeView(this)
                tvPlatformUp.showView()
                defaultBgView.setBackgroundColor(this@TeacherVideoView.getColor(R.color.bg_1F1E2E))
                defaultBgView.showView()
            }
            ivTeacherStatus.goneView()
            tvTeacherStatus.goneView()
        } else {
            mTextureView?.apply {
                // Leaving the platform restores the texture, the label and the default background
                // colour, then hides the placeholder.
                svContainer.safeAddView(this)
            }
            tvPlatformUp.goneView()
            defaultBgView.setBackgroundColor(this@TeacherVideoView.getColor(R.color.bg_354C7C))
            defaultBgView.goneView()

        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps an attach after setRoomUserInfo from depending on how the registry
        // treats a second registration.
        MessageRegistry.unRegisterMessageHandler(this)
        MessageRegistry.registerMessageHandler(this, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once detached, the view no longer receives push messages.
        MessageRegistry.unRegisterMessageHandler(this)
    }

    override fun onMessage(type: Int, msg: JSONObject?) {
        msg?.let {
            // The message type is ignored; each non-null JSON is parsed into MsgModel with a new
            // Gson.
            handleMsg(Gson().fromJson(msg.toString(), MsgModel::class.java))
        }

    }

    companion object {
        /**
         * A mutable companion value, so changing it changes the uid checked by every instance.
         */
        var AGRO_TEACHER_UID = 1
    }


}
