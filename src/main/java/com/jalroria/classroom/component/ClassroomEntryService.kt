/*
 * Opens a classroom-related screen from routing parameters. parseData copies the incoming JsonMap
 * into fields, and startService reads only those fields to pick a destination. A playback request
 * with rtcVersion below 1 goes to the recorded-playback activity. Otherwise classroomType selects
 * the classroom, preview or homework launcher. Every startService call reports one "room_enter"
 * event whose "action" names the branch taken, and returns whether anything was launched.
 */
package com.jalroria.classroom.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import lifecycle.ActivityStack
import launcher.ClassroomLauncher
import launcher.HomeworkLauncher
import launcher.PreviewLauncher
import app.router.RouteResult
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.jalroria.classroom.playback.PlayBackClassroomActivity
import com.obvalia.talk.baseservice.service.BaseServiceProvider

@Route(path = "/classroom/service/open/classroom")
class ClassroomEntryService : BaseServiceProvider() {

    private var lessonId: Long = 0
    private var classroomType: Int = 0
    private var extra: String = ""
    private var roomId: Long = 0
    private var orderId: Long = 0
    /**
     * Starts at 2, not 0, and parseData uses the same fallback, so a request without
     * "classroomVersion" still passes 2 to ClassroomLauncher.
     */
    private var classroomVersion: Int = 2
    private var isParent: Boolean = false
    private var popupHighLight: Boolean = false
    private var playback: Boolean = false
    private var rtcVersion: Int = 0
    private var courseName: String = ""
    private var otherSideAvatar: String = ""
    private var previewId: Long = 0
    private var homeworkId: Long = 0
    private var homeworkPosition: Int = 0

    /**
     * Must run before startService. Each key's fallback equals the field's initial value. Two keys
     * differ from their fields: "peerAvatar" fills otherSideAvatar and "position" fills
     * homeworkPosition.
     */
    override fun parseData(param: JsonMap) {
        lessonId = param.getLong("lessonId", 0)
        classroomType = param.getInt("classroomType", 0)
        extra = param.getString("extra", "")
        roomId = param.getLong("roomId", 0)
        orderId = param.getLong("orderId", 0)
        classroomVersion = param.getInt("classroomVersion", 2)
        isParent = param.getBool("isParent", false)
        popupHighLight = param.getBool("popupHighLight", false)
        playback = param.getBool("playback", false)
        rtcVersion = param.getInt("rtcVersion", 0)
        courseName = param.getString("courseName", "")
        otherSideAvatar = param.getString("peerAvatar", "")
        previewId = param.getLong("previewId", 0)
        homeworkId = param.getLong("homeworkId", 0)
        homeworkPosition = param.getInt("position", 0)
    }

    override fun startService(activity: Activity?): RouteResult {
        // A null argument falls back to the top of the activity stack; only when that is also null
        // does nothing launch, with a false result.
        val currentActivity = activity ?: ActivityStack.getInstance().topActivity
        var success = false
        val params = JsonMap()
        if (currentActivity != null) {
            // Both conditions matter: with playback true but rtcVersion 1 or higher, the request
            // falls through to the classroomType switch, and playback is passed to
            // ClassroomLauncher instead.
            if (playback && rtcVersion < 1) {
                //走录播
                PlayBackClassroomActivity.open(currentActivity, roomId, courseName, otherSideAvatar)
                params.set("action", "start playback")
                success = true
            } else {
                // Only types 0, 1, 3 and 5 launch anything; a type such as 2 or 4 reaches the else
                // branch and success stays false.
                when (classroomType) {
                    0, 1 -> {
                        success = true
                        ClassroomLauncher(
                            currentActivity,
                            classroomType,
                            lessonId,
                            roomId,
                            orderId,
                            classroomVersion,
                            playback,
                            isParent,
                            popupHighLight,
                            extra
                        ).enter()
                        params.set("action", "start classroom")
                    }
                    5 -> {
                        success = true
                        PreviewLauncher(currentActivity, lessonId, previewId, extra).enter()
                        params.set("action", "start preview")
                    }
                    3 -> {
                        success = true
                        HomeworkLauncher(currentActivity, lessonId, homeworkId, homeworkPosition, extra).enter()
                        params.set("action", "start homework")
                    }
                    else -> {
                        params.set("action", "unknown classType")
                    }
                }
            }
        } else {
            params.set("action", "topActivity is null")
        }
        // Logged on every path, failures included, so the event count follows calls rather than
        // successful entries.
        TKLogReporter.behavior("room_enter", params)
        return RouteResult(success)
    }
}
