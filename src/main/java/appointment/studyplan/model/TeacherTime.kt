/*
 * Pairs a start stamp with a replaceable list of time slots.
 */
package appointment.studyplan.model

data class TeacherTime(val startexecstamp:Long,var items:ArrayList<TimeSlot>)
