/*
 * Declares an ARouter provider that shows a dialog over an activity from JSON data and reports
 * closing through onClose.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback
import org.json.JSONObject

interface ClassGiftWeeklyDialogService : IProvider {
    fun showDialog(activity: Activity, data: JSONObject, onClose: ResultCallback)
}
