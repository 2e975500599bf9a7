/*
 * Holds an appointment time of day as separate hour and minute integers.
 */
package cn.obvalia.junior.appointment.model

data class AppointmentDateTime(
    val hour: Int,
    val minute: Int
)
