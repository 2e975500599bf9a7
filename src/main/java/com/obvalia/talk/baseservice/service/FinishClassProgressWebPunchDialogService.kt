/*
 * Declares an ARouter provider that shows a dialog over an activity from JSON data, reporting
 * closing through onClose.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback
import org.json.JSONObject

interface FinishClassProgressWebPunchDialogService : IProvider {
    fun showDialog(activity: Activity, data: JSONObject, onClose: ResultCallback)
}
