package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import callback.ResultCallback
import org.json.JSONException
import org.json.JSONObject

interface ClassRoomProgressDialogService : IProvider {
    /**
     * Unlike the other dialog services, this one declares JSONException, so callers must catch it.
     */
    @Throws(JSONException::class)
    fun showDialog(activity: Activity, data: JSONObject, onClose: ResultCallback)
}
