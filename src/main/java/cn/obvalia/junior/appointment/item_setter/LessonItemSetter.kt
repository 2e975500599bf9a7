/*
 * Fills an AppointmentItemHolder for one personal Lesson and attaches its click handlers. setViews
 * writes text, images and visibility, then returns this so a caller can chain setListener, whose
 * handlers read the same lesson and holder. Every view is reached with a safe call, so views the
 * chosen layout lacks are skipped. Clicks lead to course detail, the classroom page through
 * PageRouter, or the teacher profile through an ARouter service.
 */
package cn.obvalia.junior.appointment.item_setter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.obvalia.junior.appointment.AppointmentListAdapter
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableIds
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.base.appointment.module.Lesson
import com.obvalia.baselogic.service.ProfileService
import com.obvalia.course.detail.CourseDetailOption
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.course.CourseType
import com.velraria.utils.DebugLog
import app.image.ImageLoaderFactory
import app.router.PageRouter
import v2.ResourceUtils

/**
 * 个人约课样式
 */
class LessonItemSetter(
    private val context: Context,
    private val lesson: Lesson,
    private val holder: AppointmentItemHolder
) {
    public fun setViews(): LessonItemSetter {
        DebugLog.e("個人小班課程")
        // Without a teacher, the avatar shows the course icon and the name is hidden. With one,
        // the name is shown and the avatar loads as a circle with the default avatar as
        // placeholder.
        if (lesson.teacher == null) {
            // 老师数据为空   显示课程图标并隐藏老师昵称
            holder.imgAvatar?.setImageResource(DrawableResources.course_class_icon)
            holder.textUserName?.visibility = View.GONE
        } else {
            holder.textUserName?.visibility = View.VISIBLE
            holder.textUserName?.setText(lesson.teacher.showName())
            //老师头像
            ImageLoaderFactory.getInstance()
                .displayCircleImage(
                    lesson.teacher.avatarStr(),
                    holder.imgAvatar,
                    DrawableIds.default_avatar
                )

        }

        //item课程名称
        if (lesson.course != null){
            // When the lesson has no course, the app name is shown as the course name.
            holder.textCourseName?.setText(lesson.course.courseName)
        }else{
            holder.textCourseName?.setText(context.getString(StringResourceIds.app_name))

        }
        //这节课学习的课文
        if (TextUtils.isEmpty(lesson.title)) {
            // TextUtils.isEmpty treats null and "" alike, so either one hides the title and clears
            // its old text.
            holder.textLessonTitle?.setVisibility(View.GONE)
            holder.textLessonTitle?.setText("")
        } else {
            holder.textLessonTitle?.setVisibility(View.VISIBLE)
            holder.textLessonTitle?.setText(lesson.title)
        }

        // 官方活动标
        holder.textOfficial?.visibility = View.VISIBLE
        // The official tag is shown with blue styling for every personal lesson, with no condition
        // checked.
        holder.textOfficial?.setBackgroundResource(DrawableResources.bg_multiline_edit_selector_blue)
        holder.textOfficial?.setTextColor(ResourceUtils.getColor(context, ColorRes.main_blue))
        holder.textOfficial?.setText(StringResourceIds.class_course_title2)

        //进入教室
        holder.textEnter?.visibility =
            View.VISIBLE
        holder.textEnter?.setText(context.getString(StringResourceIds.go_in_class_room))

        // Cancel is hidden, and setListener also removes its click listener.
        holder.imgCancel?.visibility = View.GONE

        return this
    }

    fun setListener() {
        //取消预约底部上课点评的三个点
        holder.imgCancel?.setOnClickListener(null)


        //预约item root view
        holder.rootView?.setOnClickListener { v ->
            if (AppointmentListAdapter.clickRootViewEnterClassroom()) {
                // When the adapter's flag is on, a tap on the row reuses the enter button's
                // handler. If textEnter is null, nothing happens.
                holder.textEnter?.performClick()
            } else {
                //点击item中空白区域，触发课程详情跳转
                if (lesson.course != null) {
                    // Otherwise the row opens course detail on the purchased channel. A lesson
                    // without a course ignores the tap.
                    val option = CourseDetailOption()
                    option.mChannel = Channel.kPurchased
                    CourseDetailActivity.open(context, lesson.course, option)
                }
            }
        }

        //进入教室入口
        holder.textEnter?.setOnClickListener { v ->
            if (context is Activity) {
                // The log event uses the key "lessonid", but the route params below use
                // "lessonId". Both carry classId. Nothing is logged or opened unless context is an
                // Activity.
                val jsonMap = JsonMap()
                jsonMap.set("lessonid", lesson.classId)
                TKLogReporter.behavior("room_enter_click_reserve", jsonMap)

                val params: JsonMap = JsonMap()
                params.set("lessonId", lesson.classId)
                params.set("courseType", CourseType.kOrdinaryClass.value())
                PageRouter.openUrl(
                    context,
                    "/classroom/service/classroom/builder",
                    params
                )
            }
        }


        // 意向老师头像  打开老师个人详情
        holder.imgAvatar?.setOnClickListener(View.OnClickListener { v: View? ->
            val teacher = lesson.getTeacher()
            // A missing teacher, or a route that does not give a ProfileService (the as? cast
            // yields null), makes the tap do nothing.
            if (teacher != null) {
                val service =
                    ARouter.getInstance().build("/app_common/service/profile")
                        .navigation() as? ProfileService
                service?.openProfile(context, teacher)
            }
        })
    }
}
