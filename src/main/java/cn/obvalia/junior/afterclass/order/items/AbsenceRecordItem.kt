/*
 * Builds and fills one list entry for a past lesson record. The constructor picks one of six
 * layouts, and setData then writes an order's time, title, images and button states into it and
 * wires its click actions. Every layout is wrapped in AbsenceRecordViews, so the rest of the code
 * works with one set of nullable views and skips, through safe calls, any view the chosen layout
 * lacks. Clicks lead to three places: a playback classroom, the homework page or route, and an AI
 * page. Each click opens its page through PageRouter, or through the host's fragment transactor
 * when homework offers one. The instance keeps no order state of its own; each setData call
 * re-registers listeners that capture the order it was given.
 */
package cn.obvalia.junior.afterclass.order.items

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.afterclass.ColorRes
import cn.obvalia.junior.afterclass.Dimen
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordGlobalBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordPadBinding
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordSingaporeBinding as AfterClassItemAbsenceRecordSingaporeBinding
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordSinologyBinding as AfterClassItemAbsenceRecordSinologyBinding
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordTrainingBinding
import cn.obvalia.junior.afterclass.order.OrderItemView
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.rendavel.rating.model.OrderType
import com.rendavel.rating.model.VideoStatus
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.fragment.FragmentNavigator as FragmentTransactor
import com.obvalia.baselogic.fragment.FragmentTransactorOwner
import com.obvalia.baselogic.utils.DateUtils
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.span.SpanUtils
import com.velraria.utils.TimeUtils
import course.CourseTypeHelper
import app.image.ImageLoaderFactory
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import app.router.PageRouter
import app.router.RouteResult
import app.toast.ToastActivityTracker
import java.util.Locale
import v2.ResourceUtils

/**
 * mContext serves both for resources and as the launch point for navigation, so it must be an
 * Activity unless it is a FragmentTransactorOwner with a transactor. showInPadMain picks the pad
 * layout ahead of any UI style.
 */
class AbsenceRecordItem(
    private val mContext: Context,
    parent: ViewGroup,
    private val showInPadMain: Boolean
) : OrderItemView {

    /**
     * Assigned once in init; it holds only the views the chosen layout provides, and the rest are
     * null.
     */
    private val binding: AbsenceRecordViews

    init {
        // Branches are tried in order, so the pad flag beats every style and global beats
        // Singapore, sinology and training; the plain layout is the fallback. Each inflate passes
        // attachToRoot false, leaving the caller to add the root to parent.
        val bindingTmp = when {
            showInPadMain -> {
                val tmp = DataBindingUtil.inflate<AfterClassItemAbsenceRecordPadBinding>(
                    LayoutInflater.from(mContext),
                    LayoutIds.after_class_item_absence_record_pad,
                    parent,
                    false
                )
                AbsenceRecordViews(tmp)
            }
            UiStyle.isGlobalStyle() -> {
                val tmp = DataBindingUtil.inflate<AfterClassItemAbsenceRecordGlobalBinding>(
                    LayoutInflater.from(mContext),
                    LayoutIds.after_class_item_absence_record_global,
                    parent,
                    false
                )
                AbsenceRecordViews(tmp)
            }
            UiStyle.isSingaporeMathStyle() -> {
                val tmp = DataBindingUtil.inflate<AfterClassItemAbsenceRecordSingaporeBinding>(
                    LayoutInflater.from(mContext),
                    LayoutIds.after_class_item_absence_record_singapore,
                    parent,
                    false
                )
                AbsenceRecordViews(tmp)
            }
            UiStyle.isSinologyStyle() -> {
                val tmp = DataBindingUtil.inflate<AfterClassItemAbsenceRecordSinologyBinding>(
                    LayoutInflater.from(mContext),
                    LayoutIds.after_class_item_absence_record_sinology,
                    parent,
                    false
                )
                AbsenceRecordViews(tmp)
            }
            UiStyle.isTrainingStyle() -> {
                val tmp =
                    DataBindingUtil.inflate<AfterClassItemAbsenceRecordTrainingBinding>(
                        LayoutInflater.from(mContext),
                        LayoutIds.after_class_item_absence_record_training,
                        parent,
                        false
                    )
                AbsenceRecordViews(tmp)
            }
            else -> {
                val tmp = DataBindingUtil.inflate<AfterClassItemAbsenceRecordBinding>(
                    LayoutInflater.from(mContext),
                    LayoutIds.after_class_item_absence_record,
                    parent,
                    false
                )
                AbsenceRecordViews(tmp)
            }
        }

        binding = bindingTmp
        // Storing the item as the root's tag lets code that holds only the view get back to this
        // item.
        binding.root.tag = this

        // Only the plain, Singapore and global layouts map this container, so the shadow is
        // skipped for the others. Its corner radius is 20dp under the global or Singapore style
        // and 12dp otherwise.
        binding.absenceCourseContainer?.let {
            ShadowDrawable.Builder(it)
                .setBgColor(ResourceUtils.getColor(mContext, ColorRes.white))
                .setShadowColor(ResourceUtils.getColor(mContext, ColorRes.c_d1d9e6_40))
                .setShadowWidth(AutoSizeUtils.dp2px(mContext, 10f))
                .setShapeRadius(
                    AutoSizeUtils.dp2px(
                        mContext,
                        if (UiStyle.isGlobalStyle() || UiStyle.isSingaporeMathStyle()) 20f else 12f
                    )
                )
                .build()
        }
    }

    /**
     * A positive exerciseId wins over homeworkRoute, and with neither set the click does nothing.
     * Example: exerciseId 0 with a non-empty route opens that route with empty params.
     */
    private fun handleHomework(order: JuniorOrder) {
        if (TextUtils.isEmpty(order.homeworkRoute) && order.exerciseId <= 0L) {
            return
        }

        if (order.exerciseId > 0) {
            openNewHomeworkPage(order)
            return
        }

        openRoute(order.homeworkRoute, JsonMap())
    }

    /**
     * Opens the classroom service for the homework, passing the lesson and exercise ids together
     * with fixed position and classroomType values of 3.
     */
    private fun openNewHomeworkPage(order: JuniorOrder?) {
        if (order == null) return

        val json = JsonMap()
        json.set("lessonId", order.lessonId)
        json.set("homeworkId", order.exerciseId)
        json.set("position", 3)
        json.set("classroomType", 3)

        openRoute("/classroom/service/open/classroom", json)
    }

    /**
     * The transactor path wraps its result with an empty JSONObject. The fallback casts mContext
     * to Activity, so any other kind of context throws ClassCastException there.
     */
    private fun openRoute(route: String, params: JsonMap): RouteResult {
        // Prefer the host's fragment transactor when it offers one
        if (mContext is FragmentTransactorOwner) {
            val fragmentTransactor: FragmentTransactor? = mContext.fragmentTransactor
            if (fragmentTransactor != null) {
                return RouteResult(fragmentTransactor.transactActivity(route, params), JSONObject())
            }
        }
        return PageRouter.openUrl(mContext as Activity, route, params)
    }

    /**
     * Test lessons never show homework; any other order shows it when homeworktype is non-zero.
     */
    private fun showHomework(order: JuniorOrder): Boolean {
        if (order.orderType == OrderType.kTestLesson) {
            return false
        }
        return order.homeworktype != 0
    }

    /**
     * Picks one of three texts: no practice for homeworktype 0, after-class practice marked
     * finished, or a practice label (video for homeworktype 3) with an undone mark coloured
     * c_ff5532.
     */
    private fun showHomeworkText(tvHomework: TextView?, order: JuniorOrder) {
        tvHomework?.text = if (order.homeworktype == 0) {
            mContext.getString(StringResources.junior_mycourse_no_practice)
        } else {
            if (order.isHomeworkFinished) {
                String.format(
                    HOMEWORK_STATE,
                    mContext.getString(StringResources.junior_mycourse_class_after_practice),
                    mContext.getString(StringResources.junior_mycourse_finished)
                )
            } else {
                val undone = mContext.getString(StringResources.junior_mycourse_undone)
                val spannable = String.format(
                    HOMEWORK_STATE,
                    mContext.getString(
                        if (order.homeworktype == 3)
                            StringResources.junior_mycourse_video_practice
                        else
                            StringResources.junior_mycourse_class_after_practice
                    ),
                    undone
                )

                // indexOf(undone) - 1 is the offset of the '(' that HOMEWORK_STATE puts before the
                // undone text, and 2 + undone.length is the length of '(' + undone + ')'. Example:
                // label 'ab' and undone 'xy' give 'ab\n(xy)', so the offset is 3 and the length is
                // 4.
                SpanUtils.getColoredText(
                    spannable.indexOf(undone) - 1,
                    2 + undone.length,
                    spannable,
                    mContext.getColor(ColorRes.c_ff5532)
                )
            }
        }
    }

    override fun getItemView(): View {
        return binding.root
    }

    /**
     * Called for each order shown. Every listener is replaced and captures this order, so a reused
     * item acts on the latest data.
     */
    override fun setData(
        order: JuniorOrder,
        enableClassroom: Boolean,
        isTestUser: Boolean,
        account: String?,
        totalHours: Int,
        abTestConfig: String
    ) {
        // If the date string is empty, the time line is cleared.
        val timeStr = DateUtils.getDateString(order.startTime)
        if (!TextUtils.isEmpty(timeStr)) {
            // timeStr serves as the format pattern and receives one argument: the weekday, a space
            // and the HH:mm start time. The result is prefixed with levelName and a space.
            binding.tvViceCourseRecordTime?.text = String.format(
                Locale.getDefault(), "%s %s", order.levelName,
                String.format(
                    timeStr, DateUtils.getWeekDay(mContext, order.startTime)
                    + " " + TimeUtils.getTimeStr(order.startTime, "HH:mm")
                )
            )
        } else {
            binding.tvViceCourseRecordTime?.text = ""
        }

        binding.tvCourseTitle?.text = order.coursetitle

        // Only the global layout maps this view, and it is hidden when aiEntrance is empty. A
        // click opens that URL with section, lesson and course ids, fullscreen and no-close-button
        // flags, a role chosen by course type first and region second, and a scene from
        // CourseTypeHelper.
        binding.aiEntrance?.let {
            it.visibility =
                if (TextUtils.isEmpty(order.aiEntrance)) View.GONE else View.VISIBLE
            it.setOnClickListener {
                val json = JsonMap()
                json.set("secid", order.sectionId)
                json.set("lessonid", order.lessonId)
                json.set("kid", order.courseId)
                json.set("hide_close_button", 1)
                json.set("rendavel_fullscreen", 1)
                json.set(
                    "role", when {
                        CourseTypeHelper.getCourseType(order.courseId) == 3 -> "leo"
                        BaseController.controller().region == "palfih-global" -> "mia"
                        else -> "lulu"
                    }
                )
                json.set("scene", CourseTypeHelper.getAiScene(order.courseId, false))
                PageRouter.openUrl(mContext as Activity, order.aiEntrance, json)
            }
        }

        // The button row and the tips line are complementary: the homework buttons show when
        // showHomework is true, and the replay tip shows otherwise. The homework text is refreshed
        // only when the row is shown.
        binding.llButtonsContainer?.visibility = if (showHomework(order)) {
            showHomeworkText(binding.tvHomework, order)
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvViceCourseRecordTips?.visibility =
            if (showHomework(order)) View.GONE else View.VISIBLE

        // Delegates to the tips view's listener, so both views share one replay action. The
        // listener set just below is in place by the time any click arrives.
        binding.llReviewContainer?.setOnClickListener {
            binding.tvViceCourseRecordTips?.performClick()
        }

        binding.tvViceCourseRecordTips?.setOnClickListener {
            // Playback opens only when videoStatus is kSuccess; any other status shows a long
            // toast instead. classroomType is 1 only for classType 1 and 0 otherwise, and
            // peerAvatar is empty when there is no teacher.
            if (order.videoStatus != VideoStatus.kSuccess) {
                ToastActivityTracker.showLENGTH_LONG(StringResources.tip_record_playbacking)
            } else {
                val json = JsonMap()
                json.set("lessonId", order.lessonId)
                json.set("roomId", order.roomId)
                json.set("orderId", order.orderId)
                json.set("playback", true)
                json.set("classroomVersion", order.classType)
                json.set("rtcVersion", order.rtcVersion)
                json.set("courseName", order.courseName)
                json.set("peerAvatar", if (order.teacher == null) "" else order.teacher.avatarStr())
                json.set("classroomType", if (order.classType == 1) 1 else 0)

                PageRouter.openUrl(
                    mContext as Activity,
                    "/classroom/service/open/classroom",
                    json
                )
            }
        }

        binding.tvHomework?.setOnClickListener {
            handleHomework(order)
        }

        // Only the pad layout maps the picture. The corner radius is the space_12 dimension
        // truncated to whole pixels.
        binding.ivCoursePicture?.let {
            ImageLoaderFactory.getInstance().displayRoundedBitmap(
                order.courseWareUrl,
                it,
                ResourceUtils.getDimension(mContext, Dimen.space_12).toInt()
            )
        }

        // With no teacher, the URL argument is null.
        binding.teacherAvatar?.let {
            ImageLoaderFactory.getInstance().displayCircleImage(
                order.teacher?.avatarStr(),
                it,
                DrawableIds.default_avatar
            )
        }
    }

    companion object {
        /**
         * A two-part label: the first argument, then on a new line the second in parentheses.
         */
        private const val HOMEWORK_STATE = "%s\n(%s)"
    }
}
