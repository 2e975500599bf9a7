package launcher

import android.app.Activity
import com.rendavel.onlineclass.router.ClassroomRouter2
import com.rendavel.onlineclass.router.ClassroomUrls

/** Opens the homework classroom; the route's position is passed on as the homework source. */
class HomeworkLauncher(
    private val activity: Activity,
    private val lessonId: Long,
    private val homeworkId: Long,
    private val position: Int,
    private val extra: String
) {
    fun enter() {
        ClassroomRouter2.getInstance()
            .setLessonId(lessonId)
            .setHomeworkId(homeworkId)
            .setSource(position)
            .setExtra(extra)
            .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_HOMEWORK)
    }
}
