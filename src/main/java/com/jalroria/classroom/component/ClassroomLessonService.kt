/*
 * Launches a classroom from a route parameter map. parseData copies the lesson fields into private
 * state, and startService later packs that state into a ClassroomOption and builds the classroom
 * with it. parseData must therefore run first; otherwise the defaults are used: zero ids, false
 * flags and an empty extra.
 */
package com.jalroria.classroom.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import app.router.RouteResult
import com.app.log.JsonMap
import com.jalroria.classroom.builder.ClassroomBuilder
import com.jalroria.classroom.builder.ClassroomOption
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.service.BaseServiceProvider

@Route(path = "/classroom/service/classroom/builder")
class ClassroomLessonService : BaseServiceProvider() {
    private var lessonId = 0L
    private var courseType = 0
    private var isParent = false
    private var popupHighLight = false
    private var finishedParentActivity = false
    private var extra = ""

    override fun parseData(param: JsonMap) {
        lessonId = param.getLong("lessonId")
        courseType = param.getInt("courseType")
        isParent = param.getBool("isParent")
        popupHighLight = param.getBool("popupHighLight")
        extra = param.getString("extra","")
        // The key read here is finishParentActivity, not the field's own name
        // finishedParentActivity.
        finishedParentActivity = param.getBool("finishParentActivity")
    }

    override fun startService(activity: Activity?): RouteResult {
        val option = ClassroomOption(lessonId, CourseType.fromValue(courseType))
        option.isParent = isParent
        option.popupHighLight = popupHighLight
        option.bFinishedParentActivityAfterStart = finishedParentActivity
        option.extra = extra
        // The activity may be null and is passed on unchecked; once build returns, the result is
        // always a success.
        ClassroomBuilder(activity, option).build()
        return RouteResult(true)
    }
}
