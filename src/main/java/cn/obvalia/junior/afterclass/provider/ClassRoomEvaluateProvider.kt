/*
 * Route-registered service that shows the enjoy-set dialog for one lesson and room and sends the
 * user's ratings back to the router caller. parseData has to run before startService, because the
 * ids it stores are what the dialog receives, and missing keys fall back to 0.
 */
package cn.obvalia.junior.afterclass.provider

import android.app.Activity
import app.router.RouteResult
import cn.obvalia.junior.afterclass.dialog.EnjoySetDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import org.json.JSONObject

@Route(path = "/junior_afterclass/service/show_enjoy_sets")
class ClassRoomEvaluateProvider: BaseServiceProvider() {

    private var roomId: Long = 0L
    private var lessonId: Long = 0L

    override fun parseData(param: JsonMap) {
        lessonId = param.getLong("lessonId", 0)
        roomId = param.getLong("roomId", 0)
    }

    override fun startService(activity: Activity?): RouteResult {
        // Returned at once. The dialog callback fills the JSON later and goes through onResult, so
        // the answer is dropped if onResult is still null at that moment.
        val result = RouteResult(true, JSONObject(), true)
        EnjoySetDialog.show(activity, lessonId, roomId) { confirm, teacherRating, courseWareRating, reason ->
            val json = JSONObject()
            json.put("confirm", confirm)
            json.put("teacherRating", teacherRating)
            json.put("courseWareRating", courseWareRating)
            json.put("reason", reason)
            result.onResult?.invoke(confirm, json)
        }
        return result
    }
}
