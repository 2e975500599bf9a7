/*
 * One table row, which is either a weekday header or a schedule slot.
 */
package com.obvalia.base.appointment.adapter

import com.obvalia.base.appointment.module.Schedule

data class ScheduleTableModel(
    val isWeekDay: Boolean,
    val weekday: Long? = null,
    val schedule: Schedule? = null
)
