/*
 * Shows one AI classroom entry on an AppointmentItemHolder and wires its buttons to page
 * navigation. setViews fills status, teacher, course and lesson text, loads the avatar, hides the
 * entrance, evaluation and official-tag views, and returns the same setter so setListener can be
 * chained after it. setListener adds one click handler that enters the room and one that previews
 * the courseware. Every holder view is nullable, and a write is skipped when its view is absent.
 */
package cn.obvalia.junior.appointment.item_setter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import com.obvalia.baselogic.base.UiStyle
import com.app.log.JsonMap
import button.ButtonHelper
import button.ButtonSetter
import app.image.ImageLoaderFactory
import app.router.PageRouter
import classroom.model2.AiClassroom

class AiClassroomSetter(
    private val context: Context,
    private val aiClassroom: AiClassroom,
    private val holder: AppointmentItemHolder
) {

    @SuppressLint("SetTextI18n")
    fun setViews(): AiClassroomSetter {
        holder.aiEntrance?.visibility = View.GONE
        // 1: locked, 2: unlocked, 3: done
        holder.textAiStatus?.setText(
            when (aiClassroom.status) {
                // Any status other than the three listed, such as 0 or 4, falls through to the
                // unknown label.
                1 -> StringResourceIds.junior_appointment_ai_classroom_status_lock
                2 -> StringResourceIds.junior_appointment_ai_classroom_status_unlock
                3 -> StringResourceIds.junior_appointment_ai_classroom_status_done
                else -> StringResourceIds.junior_appointment_ai_classroom_status_unknown
            }
        )
        // In sinology style the course-name view is passed as null, and the plain time text is
        // passed instead of the time layout.
        ButtonSetter.setButtons(
            context,
            true,
            holder.imgCancel,
            if (UiStyle.isSinologyStyle()) null else holder.textCourseName,
            if (UiStyle.isSinologyStyle()) holder.textAppointmentTime else holder.layoutAppointmentTime,
            holder.textAiStatus
        )
        holder.tvEvaluation?.visibility = View.GONE
        holder.textPreview?.apply {
            visibility = View.VISIBLE
            // The qualified context is needed because inside apply a bare context would resolve to
            // the TextView's own context, not the setter's.
            text = this@AiClassroomSetter.context.getString(StringResourceIds.official_course_prepare)
        }
        // The bundled teacher drawable is passed as the default image for the circle avatar.
        ImageLoaderFactory.getInstance().displayCircleImage(
            aiClassroom.avatar,
            holder.imgAvatar,
            DrawableResources.ai_classroom_teacher_avatar_amy
        )
        holder.textUserName?.apply {
            visibility = View.VISIBLE
            // A null or empty teacher name shows the generic teacher string instead.
            text =
                if (TextUtils.isEmpty(aiClassroom.teacher)) this@AiClassroomSetter.context.getString(StringResourceIds.junior_appointment_ai_classroom_teacher) else aiClassroom.teacher
        }
        holder.textCourseName?.apply {
            visibility = View.VISIBLE
            text = aiClassroom.courseTitle
        }
        holder.textLessonTitle?.apply {
            visibility = View.VISIBLE
            text = aiClassroom.title
        }
        holder.textOfficial?.visibility = View.GONE
        ButtonHelper.setButton(context, holder.textEnter, true)
        return this
    }

    fun setListener() {

        holder.textEnter?.setOnClickListener {
            // When no router is given, a local URL is built from secId and courseWareId. For
            // example, secId 7 and courseWareId 42 give "...?secid=7&cid=42&debug=1#/room".
            val routerUrl =
                if (TextUtils.isEmpty(aiClassroom.router)) "exampleoffline://classroom_ai/index.html?secid=${aiClassroom.secId}&cid=${aiClassroom.courseWareId}&debug=1#/room"
                else aiClassroom.router
            PageRouter.openUrl(context as Activity?, routerUrl)
        }

        holder.textPreview?.setOnClickListener {
            val args = JsonMap()
            args.set("coursewareid", aiClassroom.courseWareId)
            // The preview page receives the courseware id under the lower-case key "coursewareid".
            PageRouter.openUrl(context as Activity?, "/courseware/view", args)
        }
    }
}
