/*
 * Handles clicks on classroom member avatars and turns each click into a set of actions. It reads
 * the member from the clicked ClassRoomUserView and builds a list of EditSheet items. What goes in
 * the list depends on whether the current account is a servicer, whether the clicked view is the
 * server, the member's online, pen, audio and video state, the lesson type and the current time.
 * The chosen item's tag is then dispatched to ClassRoomManager, the chat layer, or the injected
 * setMeVideoStatus and openCameraCountDown lambdas. A non-servicer who clicks someone else gets no
 * sheet: together info is requested instead, and StudentTogetherInfoCallback opens
 * TogetherInfoDialog when the reply arrives.
 */
package com.jalroria.classroom.old.classroomtasks

import android.app.Activity
import android.text.TextUtils
import android.view.View
import cn.cydevex.ui.widget.EditSheet
import cn.weldalor.im.chat.ChatManager
import cn.weldalor.im.chat.ChatMessage
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.old.dialog.TogetherInfoDialog
import com.jalroria.classroom.old.manager.ClassRoomManager
import com.jalroria.classroom.old.model.Lesson
import com.jalroria.classroom.old.widgets.ClassRoomUserView
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.base.BaseController
import com.obvalia.course.operation.CourseOperation
import com.obvalia.data.EventReporter
import com.obvalia.image.MemberInfo
import app.follow.FollowManager
import app.toast.ToastActivityTracker
import java.util.Locale

/**
 * 课堂成员头像的点击处理：
 * 1.当前用户是服务人员：点击学生头像可提醒上课、赠送星星、开关画笔；点击自己的头像可切换摄像头和声音
 * 2.当前用户不是服务人员：点击自己的头像可开关摄像头，点击他人头像则查看信息
 */
class StudentAvatarClickHandler(
        val context: Activity,
        private val classroom: ClassRoomManager,
        private val lesson: Lesson,
        private val userLevelMap: HashMap<Long, String>,
        private val openCameraCountDown: () -> Unit,
        private val setMeVideoStatus: (Long, Boolean, Boolean) -> Unit) : View.OnClickListener {
    /**
     * These tags are the only link between building the sheet items and the when blocks that act
     * on the chosen tag, so each value must stay distinct.
     */
    companion object {
        private const val K_TAG_SEND_STAR = 1
        private const val K_TAG_OPEN_AUDIO = 2
        private const val K_TAG_CLOSE_AUDIO = 3
        private const val K_TAG_CLOSE_PEN = 4
        private const val K_TAG_OPEN_PEN = 5
        private const val K_TAG_OPEN_ME_CAMERA = 6
        private const val K_TAG_CLOSE_ME_CAMERA = 7
        private const val K_TAG_SWITCH_CAMERA = 8
        private const val K_TAG_ASK_STUDENT_TO_COME = 9
        private const val K_TAG_CLOSE_ME_CAMERA_AND_VOICE = 10
        private const val K_TAG_OPEN_ME_CAMERA_AND_VOICE = 11
    }

    /**
     * Keeps the clicked uid and member for the asynchronous reply; the handler is held only so its
     * Activity can host the dialog.
     */
    class StudentTogetherInfoCallback constructor(private val uid: Long,
                                                  private val user: MemberInfo,
                                                  private val handler: StudentAvatarClickHandler) : CourseOperation.TogetherInfoCallback {

        /**
         * A failure is swallowed, so the click simply shows nothing.
         */
        override fun onGetTogetherInfoFailed(message: String?) {
        }

        override fun onGetTogetherInfo(lesson: Int, followed: Boolean, userId: Long) {
            // A reply whose userId differs from the clicked uid is dropped; otherwise the cached
            // follow status is updated before the dialog is shown.
            if (this.uid == userId) {
                FollowManager.getFollowManager().updateFollowStatus(this.user.id(), followed)
                TogetherInfoDialog.showDlg(handler.context, this.user, lesson)
            }
        }
    }

    override fun onClick(v: View) {
        // The cast throws if this listener is attached to any view other than a ClassRoomUserView.
        val view: ClassRoomUserView = v as ClassRoomUserView
        val member: MemberInfo = view.user
        val uid: Long = member.id()
        // Servicer path with three cases. An offline student gets only the reminder item. An
        // online student gets the star item (single class only) and a pen toggle. The server's own
        // avatar gets camera and audio controls.
        if (BaseController.isServicer()) { // 当前用户是老师
            val editItems: ArrayList<EditSheet.EditItem> = ArrayList()
            // The online check applies only to non-server views, so a server avatar always reaches
            // the camera branch.
            if (!view.isServer && !classroom.isUserOnLine(uid)) { // 点击的不是老师头像并且学生不在线则提示上课
                val editItem = EditSheet.EditItem(K_TAG_ASK_STUDENT_TO_COME, context.getString(StringResources.class_room_not_on_line))
                editItems.add(editItem)
            } else if (!view.isServer) { // 点击的是学生并且学生在线
                if (canSendStar(lesson)) {
                    val sendStar: EditSheet.EditItem = EditSheet.EditItem(K_TAG_SEND_STAR, context.getString(StringResources.class_room_send_star))
                    editItems.add(sendStar)
                }
                // The pen item offers the opposite of the current state: a closed pen offers
                // opening it, and an open pen offers closing it.
                if (classroom.isPenClosed(uid)) {
                    val openPen: EditSheet.EditItem = EditSheet.EditItem(K_TAG_OPEN_PEN, context.getString(StringResources.class_room_open_pen))
                    editItems.add(openPen)
                } else {
                    val closePen: EditSheet.EditItem = EditSheet.EditItem(K_TAG_CLOSE_PEN, context.getString(StringResources.class_room_close_pen))
                    editItems.add(closePen)
                }
            } else { // 当前点击的是老师头像
                // In lessons that are neither single nor official, the sheet holds up to three
                // items: a camera on/off toggle, a camera switch and an audio toggle.
                if (!lesson.isSingleClass && !lesson.isOfficialClass) { // 老师切换自己的声音与摄像头
                    // When video is currently shown, the item carries the CLOSE_ME_CAMERA tag. The
                    // tag, not the local variable name, decides what the selection does.
                    if (classroom.shouldShowVideo(uid)) {
                        val openMeCamera = EditSheet.EditItem(K_TAG_CLOSE_ME_CAMERA, context.getString(StringResources.call_activity_prompt_webcam_off))
                        editItems.add(openMeCamera)
                    } else {
                        val closeMeCamera = EditSheet.EditItem(K_TAG_OPEN_ME_CAMERA, context.getString(StringResources.call_activity_prompt_webcam_on))
                        editItems.add(closeMeCamera)
                    }
                    val switchMeCamera = EditSheet.EditItem(K_TAG_SWITCH_CAMERA, context.getString(StringResources.call_activity_prompt_switch_camera))
                    editItems.add(switchMeCamera)

                    if (classroom.isAudioClosed(uid)) {
                        val openAudio = EditSheet.EditItem(K_TAG_OPEN_AUDIO, context.getString(StringResources.class_room_open_audio))
                        editItems.add(openAudio)
                    } else {
                        val closeAudio = EditSheet.EditItem(K_TAG_CLOSE_AUDIO, context.getString(StringResources.class_room_close_audio))
                        editItems.add(closeAudio)
                    }
                } else { // 官方课程或单个班课切换摄像头和麦克风
                    // In single or official lessons these items exist only before the start time.
                    // With the start at T and video shown, the close item is offered until T. With
                    // video hidden, the open item is offered only until T minus 30 000 ms. So at T
                    // minus 10 s with video hidden, the list is empty.
                    val now = System.currentTimeMillis()
                    if (now < lesson.startTimeLocalMs && classroom.shouldShowVideo(uid)) {
                        val openMeCameraAndVoice = EditSheet.EditItem(K_TAG_CLOSE_ME_CAMERA_AND_VOICE, context.getString(StringResources.call_activity_prompt_webcam_voice_off))
                        editItems.add(openMeCameraAndVoice)
                    } else if (now < lesson.startTimeLocalMs - 30 * 1000 && !classroom.shouldShowVideo(uid)) {
                        val closeMeCamera = EditSheet.EditItem(K_TAG_OPEN_ME_CAMERA_AND_VOICE, context.getString(StringResources.call_activity_prompt_webcam_voice_on))
                        editItems.add(closeMeCamera)
                    }
                }
            }
            // An empty list shows no sheet at all, for example in a single or official lesson
            // after it has started.
            if (!editItems.isEmpty()) {
                var title = ""
                if (!view.isServer) {
                    // Only student avatars get a title. The level is appended when userLevelMap
                    // holds a non-empty value: a name "A" with level "3" gives "A(3)".
                    title = String.format(Locale.getDefault(), "%s%s", member.showName(), if (TextUtils.isEmpty(userLevelMap[uid])) "" else "(" + userLevelMap[uid].toString() + ")")
                }
                EditSheet.show(context, title, editItems) { tag: Int ->
                    when (tag) {
                        K_TAG_SEND_STAR -> {
                            classroom.addSingleStar(uid)
                        }
                        K_TAG_OPEN_PEN -> {
                            // The second argument to setPaintBrush is the closed state: OPEN_PEN
                            // passes false and CLOSE_PEN passes true.
                            classroom.setPaintBrush(uid, false)
                        }
                        K_TAG_CLOSE_PEN -> {
                            classroom.setPaintBrush(uid, true)
                        }
                        K_TAG_CLOSE_AUDIO -> {
                            classroom.muteAudio(uid, true)
                        }
                        K_TAG_OPEN_AUDIO -> {
                            classroom.muteAudio(uid, false)
                        }
                        K_TAG_CLOSE_ME_CAMERA -> {
                            EventReporter.reportEvent(context, "Mini_Classroom", "摄像头开关点击")
                            // The own-camera toggles pass 0 as the id and false as the third flag.
                            // The camera-and-voice items below pass the clicked uid and true.
                            setMeVideoStatus(0, false, false)
                        }
                        K_TAG_SWITCH_CAMERA -> {
                            classroom.switchCamera()
                        }
                        K_TAG_OPEN_ME_CAMERA -> {
                            EventReporter.reportEvent(context, "Mini_Classroom", "摄像头开关点击")
                            setMeVideoStatus(0, true, false)
                        }
                        K_TAG_ASK_STUDENT_TO_COME -> {
                            EventReporter.reportEvent(context, "Mini_Classroom", "点击提醒上课")
                            // A toast appears only if a chat exists for the member and sendText
                            // returns true. Any other outcome is silent.
                            val chat = ChatManager.instance().getChatWithChatInfo(ChatManager.instance().getChatInfoWithMember(member))
                            if (chat != null && chat.sendText(context.getString(StringResources.class_room_class_prompt_text), ChatMessage.kSceneNormal)) {
                                ToastActivityTracker.showLENGTH_LONG(StringResources.class_room_class_prompt_success)
                            }
                        }
                        K_TAG_OPEN_ME_CAMERA_AND_VOICE -> {
                            setMeVideoStatus(uid, true, true)
                        }
                        K_TAG_CLOSE_ME_CAMERA_AND_VOICE -> {
                            setMeVideoStatus(uid, false, true)
                            // Closing camera and voice also starts openCameraCountDown, which runs
                            // after setMeVideoStatus.
                            openCameraCountDown()
                        }
                    }
                }
            }
        } else { // 当前用户不是老师
            val editItems: ArrayList<EditSheet.EditItem> = ArrayList()
            // Non-servicer path. On your own avatar, only a camera toggle is offered, and only
            // outside single and official lessons. The empty branch leaves the list empty, so no
            // sheet is shown.
            if (uid == AccountImpl.instance().userId) { // 点击的是自己的头像
                if (lesson.isSingleClass || lesson.isOfficialClass) { // 单个老师课程或官方课不允许切换摄像头
                } else { // 切换摄像头
                    if (classroom.shouldShowVideo(uid)) {
                        val closeCamera = EditSheet.EditItem(K_TAG_CLOSE_ME_CAMERA, context.getString(StringResources.call_activity_prompt_webcam_off))
                        editItems.add(closeCamera)
                    } else {
                        val openCamera = EditSheet.EditItem(K_TAG_OPEN_ME_CAMERA, context.getString(StringResources.call_activity_prompt_webcam_on))
                        editItems.add(openCamera)
                    }
                }
            } else { // 点击的不是自己的头像
                // For another member's avatar, an event is reported and an asynchronous request is
                // made. editItems stays empty here, so no sheet follows.
                if (view.isServer) {
                    EventReporter.reportEvent(context, "Mini_Classroom", "老师头像点击")
                } else {
                    EventReporter.reportEvent(context, "Mini_Classroom", "学生头像点击")
                }
                classroom.getTogetherInfo(context, lesson.lessonId, uid, StudentTogetherInfoCallback(uid, member, this))
            }
            if (!editItems.isEmpty()) {
                var title = ""
                if (TextUtils.isEmpty(userLevelMap[uid])) {
                    title = member.showName()
                } else {
                    title = member.showName() + "(" + userLevelMap[uid].toString() + ")"
                }
                EditSheet.show(context, title, editItems) { tag: Int ->
                    EventReporter.reportEvent(context, "Mini_Classroom", "摄像头开关点击")
                    when (tag) {
                        K_TAG_OPEN_ME_CAMERA -> {
                            setMeVideoStatus(0, true, false)
                        }
                        K_TAG_CLOSE_ME_CAMERA -> {
                            setMeVideoStatus(0, false, false)
                        }
                    }
                }
            }
        }
    }


    /**
     * 只有单人课才可以赠送星星
     */
    private fun canSendStar(lesson: Lesson): Boolean {
        return lesson.isSingleClass
    }
}
