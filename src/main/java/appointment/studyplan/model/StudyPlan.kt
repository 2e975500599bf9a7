/*
 * A study plan with teacher details, a weekly flag and closed stamps; its ids and stamps default
 * to zero.
 */
package appointment.studyplan.model

data class StudyPlan(
    val schedule_id: Long = 0,
    var schedulestamp: Long = 0,
    val teaid: Long?,
    var name: String?,
    var avatar: String?,
    val Lessonschedulelist: List<Any>?,
    val title: String,
    val gradekidtitle: String?,
    val weekly: Boolean,
    val bt: Long = 0,
    val closed_stamp: List<Long> = emptyList()
)
