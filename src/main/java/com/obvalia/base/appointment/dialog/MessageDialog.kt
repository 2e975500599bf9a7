/*
 * BasePopup subclass built from an Activity and a layout id.
 */
package com.obvalia.base.appointment.dialog

import android.app.Activity
import app.popup2.BasePopup

class MessageDialog(activity: Activity, layoutResID: Int):BasePopup(activity, layoutResID)
