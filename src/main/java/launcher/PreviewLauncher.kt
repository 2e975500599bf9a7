package launcher

import android.app.Activity
import com.rendavel.onlineclass.router.ClassroomRouter2
import com.rendavel.onlineclass.router.ClassroomUrls

/** Opens the lesson preview classroom. */
class PreviewLauncher(
    private val activity: Activity,
    private val lessonId: Long,
    private val previewId: Long,
    private val extra: String
) {
    fun enter() {
        ClassroomRouter2.getInstance()
            .setLessonId(lessonId)
            .setPreviewId(previewId)
            .setExtra(extra)
            .openClassRoom(activity, ClassroomUrls.CLASS_TYPE_PREIVEW)
    }
}
