/*
 * The button that was clicked, passed to the dialog's onClick.
 */
package com.obvalia.base.appointment.dialog

enum class AppointmentAlertStatus {
    kLeft, kRight
}
