/*
 * Bundles display texts, a route, a required bindsource and optional schedule items for a
 * recommended schedule.
 */
package appointment.studyplan.model

data class RecommendationSchedule(
    val CloseChans:Int?,
    val backgroudimg: String?,
    val title: String?,
    val edittitle: String?,
    val agreetitle: String?,
    val editroute:String?,
    val bindsource:Int,
    val items: ArrayList<ScheduleItem>?
)
