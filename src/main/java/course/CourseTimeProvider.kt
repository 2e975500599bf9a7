package course

/**
 * Bookable time range, in ms, of the junior booking time pickers. No file names where the range
 * comes from: a course is taken as bookable from now on, up to [BOOKABLE_DAYS] days ahead.
 */
object CourseTimeProvider {

    private const val BOOKABLE_DAYS = 30

    /** First bookable time for [courseId]. */
    fun getStartTime(courseId: Long): Long = System.currentTimeMillis()

    /** Last bookable time. */
    fun getEndTime(): Long = System.currentTimeMillis() + BOOKABLE_DAYS * 24 * 3600 * 1000L
}
