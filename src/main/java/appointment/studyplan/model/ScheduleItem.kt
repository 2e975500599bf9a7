/*
 * One schedule entry holding a teacher id, stamp, avatar, name and title.
 */
package appointment.studyplan.model

data class ScheduleItem(
    val teaid: Long?,
    var stamp: Long=0L,
    var avatar: String?,
    var teachername: String?,
    var title: String?
)
