/*
 * Fills an AppointmentItemHolder for a RecordLesson and wires its enter and cancel buttons.
 * setViews hides the name and evaluation, sets fixed labels and shows cancel. It returns this so
 * setListener can be chained. Enter requests the lesson detail over HTTP and passes ids from the
 * response, together with the lesson's own ids, to ClassRoomService. Cancel opens the cancel page
 * only in junior mode, and puts a parent check dialog first unless the preference turns it off.
 */
package cn.obvalia.junior.appointment.item_setter

import android.app.Activity
import android.content.Context
import android.view.View
import cn.obvalia.junior.appointment.StringResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.weldalor.utils.PreferenceUtils
import com.obvalia.base.appointment.module.RecordLesson
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.popup.dialog.ParentCheckDialog
import com.app.log.JsonMap
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.service.ClassRoomService
import com.velraria.utils.DebugLog
import app.router.PageRouter

/**
 * 能力课样式
 */
class RecordLessonItemSetter(
    private val context: Context,
    private val recordLesson: RecordLesson,
    private val holder: AppointmentItemHolder
) {

    public fun setViews(): RecordLessonItemSetter {
        DebugLog.e("能力提升課程")
        // 隐藏老师昵称和点评
        holder.textUserName?.visibility = View.GONE
        holder.tvEvaluation?.visibility = View.GONE

        // One fixed kid value gets the first label; every other kid gets the second.
        holder.textCourseName?.setText(
            if (recordLesson.kid == 385810502842376L) "启蒙测评课" else "能力提升课"
        )

        holder.textLessonTitle?.setText(recordLesson.title)

        //进入教室
        holder.textEnter?.setText(context.getString(StringResourceIds.go_in_class_room))

        // Unlike personal lessons, record lessons show the cancel button.
        holder.imgCancel?.visibility = View.VISIBLE
        return this
    }

    fun setListener() {
        //进入教室入口
        holder.textEnter?.setOnClickListener {
            if (context is Activity) {
                // The request is tied to a lifecycle owner taken from the activity. Nothing is
                // sent unless context is an Activity.
                HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/detail")
                    .addParam("lessonid", recordLesson.lessonid)
                    .addParam("kid", recordLesson.kid)
                    .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                    .setListener(
                        HttpTask.TaskListener(
                            fun(task: HttpTask) {
                                val result = task.m_result
                                // Only an explicit true counts as success. A false or null _succ,
                                // or a failed request, ends here with no message.
                                if (result._succ == true) {
                                    val jsonObject =
                                        task.m_result._data
                                    val classRoomService: ClassRoomService? =
                                        ARouter.getInstance()
                                            .build("/classroom/service/classroom")
                                            .navigation() as? ClassRoomService
                                    // The course data sits at ent.data in the response.
                                    // optJSONObject gives null for a missing or non-object key,
                                    // and then no classroom opens.
                                    val jsonEnt = jsonObject?.optJSONObject("ent")
                                    val jsonCourse =
                                        jsonEnt?.optJSONObject("data")
                                    if (jsonCourse != null && classRoomService != null) {
                                        // kid, rewid and roomid come from the response, where
                                        // optLong yields 0 for missing keys. coursewareid and
                                        // lessonid come from the list item. The fifth argument is
                                        // always 0.
                                        classRoomService.enterClassRoomRecord(
                                            (context as Activity?)!!,
                                            recordLesson.coursewareid,
                                            jsonCourse.optLong("kid"),
                                            jsonCourse.optLong("rewid"),
                                            0,
                                            recordLesson.lessonid,
                                            jsonCourse.optLong("roomid")
                                        )
                                    }
                                }
                            }
                        )
                    )
                    .build()
            }
        }

        // 取消预约
        holder.imgCancel?.setOnClickListener { v ->
            val checkParent =
                PreferenceUtils.getBoolean("open_parent_check", true)
            // The cancel page gets the lesson's stamp, lessonid and a fixed type of 1.
            val params: JsonMap = JsonMap()
            params.set("stamp", recordLesson.stamp)
            params.set("type", 1)
            params.set("lessonid", recordLesson.lessonid)
            // Outside junior mode, or with a non-Activity context, tapping cancel does nothing.
            if (BaseController.isJunior()) {
                if (context is Activity) {
                    // The preference defaults to true, so the dialog shows unless
                    // "open_parent_check" was stored as false. Only a dialog result of 0 opens the
                    // cancel page.
                    if (checkParent) {
                        ParentCheckDialog()
                            .showDlg(
                                context,
                                true
                            ) { i ->
                                if (i == 0) {
                                    PageRouter.openUrl(
                                        context,
                                        "/reserve/cancel/official/kids/:stamp",
                                        params
                                    )
                                }
                            }
                    } else {
                        PageRouter.openUrl(
                            context,
                            "/reserve/cancel/official/kids/:stamp",
                            params
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val LESSON_ID = "lessonid"
        private const val STAMP = "stamp"
        private const val TYPE = "type"
    }
}
