/*
 * Tells the onGetView callback which text view it was given.
 */
package com.obvalia.base.appointment.dialog

enum class AppointmentAlertView {
    kContentView, kTipsView
}
