/*
 * Translates route strings into destination paths through a fixed table. Query strings are
 * stripped before lookup, and paths without an entry are returned unchanged. One scheme prefix
 * short-circuits to a fixed offline-package path. The table is filled once, when the object is
 * first accessed.
 */
package app.router

import android.text.TextUtils
import java.util.HashMap

object RouteMapper {

    /**
     * Keys are query-free paths. Several keys can share one destination, e.g. "/web" and
     * "/offline_web".
     */
    private val routeMap = HashMap<String, String>()

    init {
        routeMap["/open/podcast/detail"] = "/moments/podcast/detail"

        routeMap["/util/open"] = "/app_common/service/open/app"
        routeMap["/web"] = "/webview/service/open/web/page"
        routeMap["/offline_web"] = "/webview/service/open/web/page"
        routeMap["/talk/appointment/course"] = "/junior_appointment/appoint/teacher"
        routeMap["/schedule/default"] = "/junior_appointment/appoint/teacher"
        routeMap["/talk/interactive/ai/homepage"] = "/intensive/reading/activity/homepage"
        routeMap["/dispatchcenter"] = "/distribute/activity/center"
        routeMap["/talk/my/wallet/activity"] = "/wallet/activity/my"
        routeMap["/open/practice"] = "/junior_homework/homeworkactivity/homework"
        routeMap["/topic/list"] = "/topic/topic/list"
        routeMap["/settings"] = "/rendavel_settings/set/activity"
        routeMap["/kids/buy/list"] = "/course/activity/buy/collection"
        routeMap["/talk/parent/studyplan/main"] = "/junior_appointment/parent/studyplan"
        routeMap["/kids/course/list"] = "/junior_appointment/list/junior"
        routeMap["/talk/profile/student"] = "/profile/activity/student"
        routeMap["/talk/profile/teacher"] = "/profile/activity/teacher"
        routeMap["/talk/profile/teachernew"] = "/profile/activity/teachernew"
        routeMap["/kids/my/focus"] = "/profile/activity/my/focus"
        routeMap["/fans/myfollowers"] = "/profile/activity/followers"
        routeMap["/class/progress/dialog"] = "/classroom/class/progress/dialog"
        routeMap["/talk/service/classroom"] = "/classroom/service/classroom"
        routeMap["/talk/service/open/classroom"] = "/classroom/service/open/classroom"
        routeMap["/appointment/office/cancel"] = "/teacher_appointment/office/cancel"

        routeMap["/talk/schedule/timemanager"] = "/base_appointment/schedule/activity/timemanager"
        routeMap["/talk/schedule/activity/otherscheduletable"] = "/base_appointment/schedule/activity/otherscheduletable"

        routeMap["/certificatebadge/center"] = "/badge/junior/center"
        routeMap["/live/home"] = "/livecast/directbroadcasting/hall"
        routeMap["/podcast/all"] = "/moments/main"
        routeMap["/settings/account/cancel"] = "/rendavel_settings/cancelaccount"
        routeMap["/account/modify/certificate"] = "/teacher_setting/setting/modify/certification"
        routeMap["/userinfo/teacher/videointro/edit"] = "/teacher_setting/video/intro"
        routeMap["/talk/service/profile"] = "/app_common/service/profile"
        routeMap["/interactive/class/direct/enter"] = "/classroom/aiclass/direct/enter"
    }

    fun getRoute(routeString: String): String {
        // Checked on the raw string before query stripping, so any URL with this prefix maps to
        // the offline package path whatever its path or query.
        if (routeString.startsWith("palfishoffline://")) {
            return "/classroom/service/open/offline/package"
        }

        var route = routeString
        // Example: "/web?url=x" has "?" at index 4, so route becomes "/web" and maps to
        // "/webview/service/open/web/page". "/unknown?a=1" yields "/unknown" unchanged.
        var index: Int = routeString.indexOf("?")
        if (index >= 0) {
            route = routeString.substring(0, index)
        }
        var to = routeMap[route]
        // TextUtils.isEmpty treats both a missing key and an empty mapped value as no mapping, so
        // the non-null assertion below only runs for a present, non-empty value.
        return if (TextUtils.isEmpty(to)) {
            route
        } else to!!
    }
}
