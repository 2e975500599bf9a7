/*
 * Decides which classroom screen to open for a lesson and starts it. build() resolves an option,
 * then stops if a router call reports busy, if the activity is null, or if the call comes within a
 * second of the last accepted one; otherwise it shows a progress HUD. Course types other than
 * kSingleClass go straight to openOld, which fetches lesson detail; LessonDetailHandler then
 * requests microphone and camera permission before starting ClassRoomActivity. Single classes
 * first query a base-check endpoint: LessonBaseCallback reads the room version and type from the
 * reply, may ask the user through a tips dialog, and calls openOld or openNew, retrying on the
 * default sub-servers after failures. lastOpenTime lives in the companion object, so every
 * instance shares it.
 */
package com.jalroria.classroom.builder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import lifecycle.ActivityStack
import cn.cydevex.ui.widget.ProgressHUD
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.old.ClassRoomActivity
import com.jalroria.classroom.old.model.Lesson
import com.rendavel.classroom.base.helper.ClassroomHelper
import com.rendavel.classroom.base.helper.OfflinePackageHelper
import com.rendavel.onlineclass.helper.ClassroomDialogs
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.query.ServerConfig
import org.json.JSONObject
import app.router.PageRouter
import app.sitecheck.SiteChecker
import app.toast.ToastActivityTracker

/**
 * classId is read only when no ClassroomOption was supplied; the secondary constructor passes 0
 * and relies on the option's mClassId instead.
 */
class ClassroomBuilder(val activity: Activity?, private val classId: Long) {

    /**
     * Set only by the secondary constructor; when null, build() makes an option from classId and
     * isOfficial.
     */
    private var classroomOperation: ClassroomOption? = null
    private var isOfficial: Boolean = false

    /**
     * Receives the lesson-detail result requested by openOld; both callbacks dismiss the progress
     * HUD that openOld showed.
     */
    internal class LessonDetailHandler(
            private val params: JsonMap,
            private val activity: Activity,
            private val option: ClassroomOption) : ClassroomRequestBuilder.LessonDetailCallback {
        override fun onError(msg: String) {
            TKLogReporter.behavior("lesson_detail_fetch_fail", params)
            // This local map shadows the constructor params, so from here on params is only the
            // site-check payload.
            val params = JsonMap()
            params.set("reason", "lesson_detail_fetch_fail")
            SiteChecker.instance().check(params)
            ProgressHUD.dismiss(activity)
            if (option.bFinishedParentActivityAfterStart) {
                activity.finish()
            }
            ToastActivityTracker.showLENGTH_SHORT(msg)
        }


        override fun onGetCourseClassLesson(lesson: Lesson) {
            TKLogReporter.behavior("lesson_detail_fetch_suc", params)
            ProgressHUD.dismiss(activity)
            val params: MutableMap<String, String> = HashMap()
            val topActivityName = ActivityStack.getInstance().topActivity?.javaClass?.name ?: ""
            // keep_activity is "true" when the top activity's class name contains MainActivity or
            // MainPadActivity, e.g. a name ending in MainPadActivity gives "true", and "false"
            // when there is no top activity.
            params["keep_activity"] = if ((topActivityName.contains("MainActivity") || topActivityName.contains("MainPadActivity"))) "true" else "false"
            // The classroom starts only when the permission callback reports granted; a refusal
            // just logs and leaves the parent activity open.
            PermissionManager.requestPermission(activity, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), params
            ) { granted ->
                if (granted) {
                    val intent = Intent(activity, ClassRoomActivity::class.java)
                    intent.putExtra("ExtraKeyLesson", lesson)
                    activity.startActivity(intent)
                    if (option.bFinishedParentActivityAfterStart) {
                        activity.finish()
                    }
                } else {
                    TKLogReporter.d("enter_classroom", "permission request failed, lessionid: " + option.mClassId)
                }
            }
        }
    }

    /**
     * The classId slot is filled with 0 because build() takes the lesson id from the option.
     */
    constructor(activity: Activity?, option: ClassroomOption) : this(activity, 0) {
        classroomOperation = option
    }

    /**
     * Only matters when no option was given, since it picks kOfficialClass or kOrdinaryClass for
     * the fallback option.
     */
    fun setOfficial(official: Boolean): ClassroomBuilder {
        isOfficial = official
        return this
    }

    fun build() {
        var operation = classroomOperation
        if (operation == null) {
            operation = ClassroomOption(classId, if (isOfficial) CourseType.kOfficialClass else CourseType.kOrdinaryClass)
        }
        val params = JsonMap()
        params.set("method", "isBusy")
        // A true result from the router blocks entry with a long toast; this check runs before the
        // null check, so it can receive a null activity.
        val isBusy: Boolean = PageRouter.openUrl(activity, "/freetalk/service/call/free", params).result
        if (isBusy) {
            ToastActivityTracker.showLENGTH_LONG(StringResources.class_room_busy_tip)
            TKLogReporter.e("enter_classroom", "busy")
            return
        }

        if (activity == null) {
            TKLogReporter.e("enter_classroom", "activity is null: " + operation!!)
            ToastActivityTracker.showLENGTH_SHORT(StringResources.classroom_enter_failure_tip)
            return
        }

        // 快速点击时 防止多次进入
        val json = JsonMap()
        // operation is non-null here because the fallback above fills it in.
        json["lessonid"] = operation!!.mClassId
        val current: Long = System.currentTimeMillis()
        // Example: lastOpenTime 10000 and current 10600 gives 600 < 1000, so the click is dropped
        // and lastOpenTime stays 10000; a click at 11050 then passes.
        if (current - lastOpenTime < OPEN_DURATION) {
            json["action"] = "fast click"
            TKLogReporter.behavior("classroom", json)
            return
        } else {
            lastOpenTime = current
        }
        // openOld shows the HUD again, and each later branch is responsible for dismissing it.
        ProgressHUD.showProgressHUB(activity)

        // Only single classes ask the base-check endpoint whether to use the old or new room;
        // every other type uses the lesson-detail path directly.
        if (CourseType.kSingleClass != operation!!.mCourseType) {
            openOld(activity, operation!!)
            TKLogReporter.d("classroom", "enter old classroom")
            return
        }

        TKLogReporter.behavior("lesson_type_query", json)
        val start: Long = System.currentTimeMillis()
        // The first request uses the relative path; retries in LessonBaseCallback prefix a
        // sub-server URL.
        ClassroomRequestBuilder.getCourseClassLessonBase(activity, operation!!.mClassId, API_LESSON_BASE_CHECK, "lessonid", LessonBaseCallback(json, start, operation!!, "lessonid"))

    }


    /**
     * The same instance is passed back as the listener on each retry, so retryTimes and mBaseUrl
     * persist across attempts.
     */
    inner class LessonBaseCallback internal constructor(private val params: JsonMap, private val start: Long, private val option: ClassroomOption, private val paramKey: String) : HttpTask.TaskListener {
        private var retryTimes = 0
        private var mBaseUrl: String? = null

        /**
         * Makes the same old/new choice as onTaskFinish, but only after the user confirms in the
         * tips dialog; declining opens nothing.
         */
        inner class ClassroomTipsCallback(private val ver: Int, private val type: Int, private val ent: JSONObject, private val option: ClassroomOption) : ClassroomDialogs.EnterClassRoomTipsListener {
            override fun enterClassRoomTips(enter: Boolean) {
                if (enter) {
                    if (ver < 2 && type != 1) {
                        openOld(activity!!, option)
                    } else {
                        ClassroomHelper.sCheaperId = ent.optLong("kid")
                        ClassroomHelper.sKId = ent.optLong("kid")
                        openNew(activity!!, option, ent.optLong("roomid"), option.mClassId, type)
                    }
                }
            }

        }

        override fun onTaskFinish(task: HttpTask) {
            // 这里执行串行请求 混合专有域名 切换
            params.set("elapsed", (System.currentTimeMillis() - start))
            val result: HttpEngine.Result = task.m_result
            if (result._succ) {
                ProgressHUD.dismiss(activity)
                val rspEnt: JSONObject? = result._data.optJSONObject("ent")
                if (rspEnt != null) {
                    // When a retry on a sub-server succeeded, that server becomes the HttpEngine
                    // base URL for later requests; a success on the first try leaves the base URL
                    // as it was.
                    if (!TextUtils.isEmpty(mBaseUrl)) {
                        HttpEngine.getInstance().setBaseUrl(mBaseUrl)
                    }
                    val classroomVer: Int = rspEnt.optInt("rtcver")
                    val classroomType: Int = rspEnt.optInt("ctype")
                    val status: Int = rspEnt.optInt("status")
                    // The dialog appears only for a user who is neither a servicer per
                    // BaseController nor a parent, and only when status is non-zero; otherwise the
                    // room opens at once.
                    if (!BaseController.isServicer() && !option.isParent && status != 0) {
                        ClassroomDialogs.enterClassRoomTips(activity!!, ClassroomTipsCallback(classroomVer, classroomType, rspEnt, option))
                    } else {
                        // optInt reads missing fields as 0. rtcver 1 with ctype 0 goes to openOld;
                        // rtcver 1 with ctype 1, or rtcver 2 with any ctype, goes to openNew.
                        if (classroomVer < 2 && classroomType != 1) {
                            openOld(activity!!, option)
                        } else {
                            // Both helper statics receive the same kid value before the new room
                            // opens.
                            ClassroomHelper.sCheaperId = rspEnt.optLong("kid")
                            ClassroomHelper.sKId = rspEnt.optLong("kid")
                            openNew(activity!!, option, rspEnt.optLong("roomid"), option.mClassId, classroomType)
                        }
                    }

                    params.set("ent", rspEnt)
                    params.set("status", 200)
                    TKLogReporter.behavior("lesson_type_query_suc", params)
                    TKLogReporter.classroom(9152, params)
                } else {
                    TKLogReporter.behavior("lesson_type_query_fail", params)
                    TKLogReporter.e("NewClassRoom", "response data invalid !!!")
                    ToastActivityTracker.showLENGTH_SHORT("server error")
                    params.set("error", "response data invalid")
                    params.set("status", 0)
                    TKLogReporter.classroom(9152, params)
                }
            } else {
                // Error code -2 ends the attempt without trying any sub-server.
                if (result._errorCode == -2) {
                    ProgressHUD.dismiss(activity)
                    params.set("msg", result.errMsg())
                    TKLogReporter.behavior("lesson_type_query_fail", params)
                    ToastActivityTracker.showLENGTH_SHORT(result.errMsg())
                    params.set("error", result.errMsg())
                    params.set("status", 0)
                    TKLogReporter.classroom(9152, params)
                } else {
                    // Each other failure moves to the next default sub-server in order; with three
                    // sub-servers, at most four requests are made before giving up.
                    if (retryTimes < ServerConfig.getDefaultSubServers().size) {
                        mBaseUrl = ServerConfig.httpsUrlWithSubServer("", ServerConfig.getDefaultSubServers()[retryTimes])
                        ClassroomRequestBuilder.getCourseClassLessonBase(activity, option.mClassId,
                                mBaseUrl!! + API_LESSON_BASE_CHECK, paramKey, this)
                        // The counter is increased after the request is issued, so the next
                        // failure picks the following sub-server.
                        retryTimes++
                    } else {
                        // Every sub-server failed: clean up the HUD, finish the parent activity if
                        // the option asks for it, report to the site checker and log.
                        ProgressHUD.dismiss(activity)
                        if (option.bFinishedParentActivityAfterStart) {
                            activity!!.finish()
                        }
                        TKLogReporter.behavior("lesson_type_query_fail", params)
                        TKLogReporter.e("NewClassRoom", "request fail with all domains")
                        ToastActivityTracker.showLENGTH_SHORT(result.errMsg())
                        val checkParams = JsonMap()
                        checkParams.set("reason", "lesson_type_query_fail")
                        checkParams.set("msg", result.errMsg())
                        SiteChecker.instance().check(checkParams)
                        params.set("error", "request fail with all domains")
                        params.set("status", 0)
                        TKLogReporter.classroom(9152, params)
                    }
                }
            }
        }

    }

    /**
     * Opens the new room through the router and logs the router's result; the parent activity is
     * finished whenever the option says so, even if the router returned false.
     */
    internal fun openNew(activity: Activity, option: ClassroomOption, roomId: Long, lessonId: Long,
                         version: Int) {
        val json = JsonMap()
        json["lessonId"] = lessonId
        json["roomId"] = roomId
        json["classroomVersion"] = version
        json["isParent"] = option.isParent
        json["extra"] = option.extra
        // This classroomType comes from isAiClass on the version, not from the ctype field in the
        // reply.
        json["classroomType"] = if (OfflinePackageHelper.isAiClass(version)) 1 else 0
        json["parentActivity"] = if (option.bFinishedParentActivityAfterStart) "finish" else "keep"
        val result: Boolean = PageRouter.openUrl(activity, "/classroom/service/open/classroom", json).result
        json["result"] = result
        TKLogReporter.behavior("room_enter", json)

        if (option.bFinishedParentActivityAfterStart) {
            activity.finish()
        }
    }

    /**
     * Chooses the detail URL and id key by course type, then fetches the lesson;
     * LessonDetailHandler performs the actual start.
     */
    internal fun openOld(activity: Activity, option: ClassroomOption) {
        ProgressHUD.showProgressHUB(activity)
        val url: String
        val key: String
        // kSingleClass reaches this point only when the base check chose the old room;
        // kOrdinaryClass falls to else and sends its id under the key classid.
        when (option.mCourseType) {
            CourseType.kOfficialClass -> {
                url = "/ugc/curriculum/section/lesson/detail"
                key = "lessonid"
            }
            CourseType.kSingleClass -> {
                url = "/ugc/curriculum/classroom/lesson/detail"
                key = "lessonid"
            }
            else -> {
                url = "/ugc/curriculum/class/lesson/detail"
                key = "classid"

            }
        }
        val params = JsonMap()
        params["lessonid"] = option.mClassId
        TKLogReporter.behavior("lesson_detail_fetch", params)
        ClassroomRequestBuilder.getCourseClassLessonDetail(activity, option.mClassId, url, key, LessonDetailHandler(params, activity, option))
    }

    companion object {
        /**
         * Time in milliseconds of the last accepted build() call, shared by every builder.
         */
        var lastOpenTime: Long = 0
        /**
         * Minimum gap in milliseconds between two accepted build() calls.
         */
        const val OPEN_DURATION: Long = 1000

        private const val API_LESSON_BASE_CHECK = "/ugc/curriculum/multiroom/lesson/basecheck"

    }


}
