/*
 * BasePopup subclass whose context must be an Activity, or the cast throws.
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import android.content.Context
import app.popup2.BasePopup

class AppointmentDialog(context: Context, layoutResID: Int):BasePopup(context as Activity, layoutResID)
