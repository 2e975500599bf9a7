package course

/**
 * Course id <-> course type. The code names one course by id: the sinology (Chinese) course
 * 746291202965762, which the single-class pages open as getCourseId(4) (AppointmentStrategyImpl)
 * or by that id (DefaultAppointmentStrategy) and the syvetor lists filter on. Ids of the other
 * types are not known here: their type is 0 and their id 0.
 */
object CourseTypeHelper {

    private const val TYPE_SINOLOGY = 4
    private const val SINOLOGY_COURSE_ID = 746291202965762L

    /** The assessment course that RecordLessonItemSetter names "启蒙测评课". */
    private const val TRIAL_COURSE_ID = 385810502842376L

    fun getCourseType(courseId: Long): Int {
        return if (courseId == SINOLOGY_COURSE_ID) TYPE_SINOLOGY else 0
    }

    fun getCourseId(courseType: Int): Long {
        return if (courseType == TYPE_SINOLOGY) SINOLOGY_COURSE_ID else 0L
    }

    /** The AI chat scene for a course; 0 leaves it to the server, no course has its own here. */
    fun getAiScene(courseId: Long, realTime: Boolean): Int {
        return 0
    }

    fun isK12Course(courseId: Long): Boolean {
        return false
    }

    fun isTrialCourse(courseId: Long): Boolean {
        return courseId == TRIAL_COURSE_ID
    }
}
