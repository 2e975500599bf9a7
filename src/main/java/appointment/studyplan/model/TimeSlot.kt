package appointment.studyplan.model

/**
 * One bookable start time in a teacher's schedule; startstamp is in seconds.
 */
data class TimeSlot(val startstamp: Long)
