/*
 * Registers a handler for the path /improve/course/feedback when the module loader calls load. The
 * handler copies five numeric route parameters into a JSONObject and opens the lesson feedback
 * dialog with it.
 */
package cn.obvalia.junior.afterclass.route

import android.app.Activity
import cn.obvalia.junior.afterclass.dialog.LessonFeedbackDialogHelper
import com.app.log.JsonMap
import com.obvalia.router.Router
import org.json.JSONException
import org.json.JSONObject
import app.modules.ModuleLoader as RouteLoader

class AfterClassRouteRegistrar : RouteLoader {

    override fun load() {
        registerRoutes()
    }

    private fun registerRoutes() {
        Router.instance().register("/improve/course/feedback", FeedbackRouteHandler())
    }

    class FeedbackRouteHandler : Router.RouteHandler() {
        /**
         * If a read throws JSONException, keys copied earlier remain and later ones are skipped.
         * The dialog still opens, and returning true marks the route as handled.
         */
        override fun handle(activity: Activity, param: JsonMap): Boolean {
            val jsonObject = JSONObject()
            try {
                jsonObject.put(QUESTION_COUNT, param.getInt(QUESTION_COUNT))
                jsonObject.put(STAMP, param.getLong(STAMP))
                jsonObject.put(UID, param.getLong(UID))
                jsonObject.put(SEC_ID, param.getLong(SEC_ID))
                jsonObject.put(ROOM_ID, param.getLong(ROOM_ID))
            } catch (ignore: JSONException) {
                ignore.printStackTrace()
            }
            LessonFeedbackDialogHelper.show(jsonObject)
            return true
        }
    }

    companion object {
        private const val QUESTION_COUNT = "questionCount"
        private const val STAMP = "stamp"
        private const val UID = "uid"
        private const val SEC_ID = "secid"
        private const val ROOM_ID = "roomid"
    }
}
