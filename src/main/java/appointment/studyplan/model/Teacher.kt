/*
 * A teacher's id, name and avatar, any of which may be null.
 */
package appointment.studyplan.model

data class Teacher(val teaid:Long?,val name:String?,val avatar:String?)
