/*
 * Declares an ARouter provider that shows a finish-class progress dialog from JSON data and calls
 * onClose back.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback
import org.json.JSONObject

interface FinishClassProgressDialogService : IProvider {
    fun showDialog(activity: Activity, data: JSONObject, onClose: ResultCallback)
}
