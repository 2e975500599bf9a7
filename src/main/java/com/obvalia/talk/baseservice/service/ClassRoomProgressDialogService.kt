/*
 * Declares an ARouter provider that shows a dialog from JSON data; showDialog may throw
 * JSONException, and onClose receives a JsonMap.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.app.log.JsonMap
import org.json.JSONException
import org.json.JSONObject

interface ClassRoomProgressDialogService : IProvider {
    @Throws(JSONException::class)
    fun showDialog(activity: Activity, data: JSONObject, onClose: (JsonMap) -> Unit)
}
