/*
 * Declares an ARouter provider that shows study diary sharing from JSON over an activity and calls
 * onClose back.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback
import org.json.JSONObject

interface StudyDiaryShareService : IProvider {
    fun show(jsonObject: JSONObject, context: Activity, onClose: ResultCallback)
}
