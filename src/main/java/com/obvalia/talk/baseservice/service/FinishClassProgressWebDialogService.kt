/*
 * Declares an ARouter provider with the same showDialog shape as the finish-class dialog:
 * activity, JSON data, onClose.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback
import org.json.JSONObject

interface FinishClassProgressWebDialogService : IProvider {
    fun showDialog(activity: Activity, data: JSONObject, onClose: ResultCallback)
}
