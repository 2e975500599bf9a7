/*
 * Registers four route patterns with the app Router when the module is loaded, and maps each one
 * to a handler that reads its parameters from a JsonMap and opens an appointment page. A handler
 * returns false when a required value is zero, so nothing is opened in that case. Otherwise it
 * returns true once the page has been requested.
 */
package cn.obvalia.junior.appointment.route

import android.app.Activity
import app.router.PageRouter
import cn.obvalia.junior.appointment.cancel.CancelFreeTalkReasonActivity
import com.obvalia.base.appointment.timemanager.OfficialCourseFreeTrialScheduleTableActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.obvalia.baselogic.fragment.FragmentTransactorOwner
import com.obvalia.router.Router
import app.modules.ModuleLoader

class AppointmentRoutes: ModuleLoader {
    companion object {
        private const val STAMP = "stamp"
        private const val REQUEST_CODE = "requestcode"

        private const val LESSON_ID = "lessonid"
    }

    /**
     * Opens the cancel page for an official lesson. It copies stamp, type and lesson id into a new
     * map, so any other incoming keys are dropped. If the host activity exposes a fragment
     * transactor, it uses that transactor and never falls through to the url path.
     */
    class CancelOfficialRouteHandler : Router.RouteHandler() {

        override fun handle(activity: Activity, param: JsonMap): Boolean {
            val stamp = param.getLong(STAMP)
            val lessonId = param.getLong(LESSON_ID)
            // A stamp of 0 rejects the route, and no map is built.
            if (stamp == 0L) {
                return false
            }
            val paramJson = JsonMap()
            paramJson[STAMP] = stamp
            paramJson["type"] = param.getInt("type")
            paramJson[LESSON_ID] = lessonId

            // Without a fragment transactor the cancel page is opened by url
            if (activity is FragmentTransactorOwner && activity.fragmentTransactor != null) {
                activity.fragmentTransactor!!.transactActivity(
                    "/junior_appointment/cancel",
                    paramJson
                )
                return true
            }
            PageRouter.openUrl(
                activity, "/junior_appointment/cancel", paramJson
            )
            return true
        }

    }

    /**
     * Ignores every parameter, including the tableindex segment of its pattern, so each match
     * opens the same list page and reports that it was handled.
     */
    class ListRouteHandler : Router.RouteHandler() {
        override fun handle(activity: Activity, param: JsonMap): Boolean {
            ARouter.getInstance()
                .build("/junior_appointment/list/junior")
                .navigation()
            return true
        }
    }

    class CancelFreeTalkRouteHandler : Router.RouteHandler() {
        override fun handle(activity: Activity, param: JsonMap): Boolean {
            val teacher = param.getLong("teacher")
            val student = param.getLong("student")
            val stamp = param.getLong("stamp")
            val requestCode = param.getInt("requestcode")
            // The product is zero as soon as any one id is zero, so all three are required. For
            // example, teacher 5, student 9 and stamp 0 give 0, and the route is refused.
            if (teacher * stamp * student == 0L) {
                return false
            }

            CancelFreeTalkReasonActivity.open(
                activity, teacher, stamp, student, requestCode
            )

            return true
        }
    }

    /**
     * Passes course id, name, both descriptions and request code straight through without checking
     * them, and always reports that it was handled.
     */
    class OfficialCourseFreeTrialRouteHandler : Router.RouteHandler() {
        override fun handle(activity: Activity, param: JsonMap): Boolean {
            OfficialCourseFreeTrialScheduleTableActivity.open(
                activity, param.getLong("courseid"), param.getString("coursename"),
                param.getString("chinesedesc"), param.getString("foreigndesc"), param.getInt(REQUEST_CODE)
            )
            return true
        }
    }

    /**
     * The colon segments in these patterns (stamp, teacher, student) carry the same names as the
     * keys the handlers read from their JsonMap.
     */
    private fun registerRoutes() {
        Router.instance().let {
            it.register("/reserve/cancel/official/kids/:stamp", CancelOfficialRouteHandler())
            it.register("/reserve/list/:tableindex", ListRouteHandler())
            it.register("/reserve/cancel/freetalk/:teacher/:student/:stamp", CancelFreeTalkRouteHandler())
            it.register(PageRouter.RESERVE_OFFICIAL_COURSE_FREE_TRIAL, OfficialCourseFreeTrialRouteHandler())
        }
    }
    /**
     * The routes resolve only after this loader has been run.
     */
    override fun load() {
        registerRoutes()
    }
}
