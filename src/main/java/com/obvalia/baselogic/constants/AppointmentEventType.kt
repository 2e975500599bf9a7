package com.obvalia.baselogic.constants

/**
 * Appointment changes, sent through EventBus inside EventMessage.
 */
enum class AppointmentEventType {
    kScheduleApplySuccess,
    kScheduleRefresh,
    kRefreshAppointment,
    kCancelAppointment,
    kClearCurrentDay,
}
