/*
 * Declares one event constant, kEventOtherScheduleTable, which carries no payload.
 */
package com.obvalia.base.appointment.utils

enum class OtherScheduleTableEvent {
    kEventOtherScheduleTable
}
