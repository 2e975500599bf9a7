package launcher

import android.app.Activity
import com.rendavel.onlineclass.router.ClassroomRouter2

/** Opens a live 1v1 (type 0) or AI (type 1) classroom through ClassroomRouter2. */
class ClassroomLauncher(
    private val activity: Activity,
    private val classroomType: Int,
    private val lessonId: Long,
    private val roomId: Long,
    private val orderId: Long,
    private val classroomVersion: Int,
    private val playback: Boolean,
    private val isParent: Boolean,
    private val popupHighLight: Boolean,
    private val extra: String
) {
    fun enter() {
        ClassroomRouter2.getInstance()
            .setLessonId(lessonId)
            .setRoomId(roomId)
            .setOrderId(orderId)
            .setClassroomVersion(classroomVersion)
            .isPlayback(playback)
            .isParent(isParent)
            .setPopupHighLight(popupHighLight)
            .setExtra(extra)
            .openClassRoom(activity, classroomType)
    }
}
