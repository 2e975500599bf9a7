package com.jalroria.classroom.component

import android.app.Activity
import callback.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.service.FinishClassProgressDialogService
import org.json.JSONObject

/**
 * The native finish-class progress dialog a web page asks for (bridge dialog.liftrate, a windowtype
 * other than 1 and 2) is the classroom progress dialog under the advertise path.
 */
@Route(path = "/advertise/service/class/progress")
class FinishClassProgressDialog : ClassroomProgressDialog(), FinishClassProgressDialogService {
    override fun showDialog(activity: Activity, data: JSONObject, onClose: ResultCallback) {
        showDialog(activity, data) { map: JsonMap -> onClose(map) }
    }
}
