/*
 * Binds appointment rows of several kinds into a header/footer list adapter and adapts layout,
 * colors and spacing to the active UI style. getItemView inflates a style-specific row through
 * AppointmentItemHolder and stores the holder on the row view. onBindViewHolder then reads the
 * Appointment at the position, resets shared row state, fills the date text, margins and time
 * styling, and hands the row to an item setter chosen by the appointment type. UiStyle is queried
 * on each call rather than cached, and the optional CourseCallListener is reached only from
 * schedule rows.
 */
package cn.obvalia.junior.appointment

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import cn.cydevex.data.list.ListDataSource
import cn.cydevex.ui.BaseHeaderFooterAdapter
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.item_setter.AiClassroomSetter
import cn.obvalia.junior.appointment.item_setter.AppointmentItemHolder
import cn.obvalia.junior.appointment.item_setter.LessonItemSetter
import cn.obvalia.junior.appointment.item_setter.LiveCastItemSetter
import cn.obvalia.junior.appointment.item_setter.OfficialAppointmentItemSetter
import cn.obvalia.junior.appointment.item_setter.RecordLessonItemSetter
import cn.obvalia.junior.appointment.item_setter.ScheduleSetter
import cn.obvalia.junior.appointment.item_setter.SingleClassItemSetter
import cn.obvalia.junior.appointment.model.AppointmentQuery
import cn.obvalia.junior.appointment.ColorRes as AppointmentColorRes
import cn.obvalia.junior.appointment.DrawableResources as AppointmentDrawableRes
import cn.obvalia.junior.appointment.AppointmentLayouts as AppointmentLayoutRes

import com.velraria.utils.TimeUtils
import com.obvalia.base.appointment.module.Appointment
import com.obvalia.base.appointment.module.Lesson
import com.obvalia.base.appointment.module.OfficialLesson
import com.obvalia.base.appointment.module.RecordLesson
import com.obvalia.base.appointment.module.Schedule
import com.obvalia.base.appointment.module.SingleClass
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.baselogic.utils.DisplayHelper

import classroom.model2.AiClassroom

import app.ui.TextColorUtils
import button.ButtonSetter
import v2.ResourceUtils
import listener.CourseCallListener

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Rows come from the ListDataSource passed to the base adapter; official-class rows cast it to
 * AppointmentQuery when they remove themselves. The listener may be null, in which case schedule
 * callbacks are dropped.
 */
class AppointmentListAdapter(
    context: Context,
    list: ListDataSource,
    private val mOnNoTeacherCourseCall: CourseCallListener?
) : BaseHeaderFooterAdapter(context, list) {

    // Styles the time area depending on whether the appointment starts within a day
    private fun setWithin24hoursView(
        appointment: Appointment,
        holder: AppointmentItemHolder
    ) {
        // startTime is in seconds and is scaled to milliseconds before comparing with the clock;
        // for example 1_700_000_000 becomes 1_700_000_000_000. The row counts as near when the day
        // interval returned is below 1.
        val within24Hours =
            TimeUtils.dayIntervalBetween(
                appointment.startTime * 1000,
                System.currentTimeMillis()
            ) < 1
        // Style checks run in a fixed order (global or Singapore math, sinology, customer,
        // training, then the default), so only the first matching style is applied.
        if (UiStyle.isGlobalStyle() || UiStyle.isSingaporeMathStyle()) {
            // In these two styles the time text keeps one fixed color, and nearness is shown only
            // by bold type and the near alert.
            holder.textAppointmentTime?.setTextColor(
                ResourceUtils.getColor(
                    mContext,
                    AppointmentColorRes.c_555555
                )
            )
            holder.textAppointmentTime?.typeface = if (within24Hours) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            holder.tvNearAlert?.visibility = if (within24Hours) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else if (UiStyle.isSinologyStyle()) {
            holder.textAppointmentTime?.setTextColor(
                ResourceUtils.getColor(
                    mContext,
                    AppointmentColorRes.c_555555
                )
            )
            // Sinology rows never show the near alert, whatever the start time.
            holder.tvNearAlert?.visibility = View.GONE
        } else if (UiStyle.isCustomerStyle()) {
            // Customer rows change only the time text color; the typeface, background and alert
            // keep whatever the layout or an earlier bind left.
            holder.textAppointmentTime?.setTextColor(
                ResourceUtils.getColor(
                    mContext,
                    if (within24Hours)
                        AppointmentColorRes.main_yellow
                    else
                        AppointmentColorRes.text_color_33
                )
            )
        } else if (UiStyle.isTrainingStyle()) {
            holder.textAppointmentTime?.setTextColor(
                ResourceUtils.getColor(
                    mContext,
                    if (within24Hours)
                        AppointmentColorRes.main_yellow
                    else
                        AppointmentColorRes.text_color_33
                )
            )
        } else {
            // The default style sets color, background and left icon from the same near flag, so
            // all three switch together.
            holder.textAppointmentTime?.setTextColor(
                ResourceUtils.getColor(
                    mContext,
                    if (within24Hours)
                        AppointmentColorRes.c_ff5532
                    else
                        AppointmentColorRes.c_32d2ff
                )
            )
            holder.layoutAppointmentTime?.setBackgroundResource(
                if (within24Hours)
                    AppointmentDrawableRes.appointment_card_view_time_bg_near
                else
                    AppointmentDrawableRes.appointment_card_view_time_bg
            )
            holder.textAppointmentTime?.let {
                TextColorUtils.setLeftDrawable(
                    it,
                    if (within24Hours)
                        AppointmentDrawableRes.appointment_card_time_near
                    else
                        AppointmentDrawableRes.appointment_card_time
                )
            }
            // AI class rows always get the c_32d2ff preview and enter resources, even when they
            // start within a day.
            holder.textPreview?.setTextColor(
                ResourceUtils.getColor(
                    mContext,
                    if (within24Hours && appointment.type != Appointment.AppointType.kAiClass)
                        AppointmentColorRes.c_ff5532
                    else
                        AppointmentColorRes.c_32d2ff
                )
            )
            // The enter and preview backgrounds use the same condition as the preview text color,
            // so the button colors stay consistent on one row.
            holder.textEnter?.setBackgroundResource(
                if (within24Hours && appointment.type != Appointment.AppointType.kAiClass) {
                    AppointmentDrawableRes.bg_corner_ff5532_18
                } else {
                    AppointmentDrawableRes.bg_corner_32d2ff_18
                }
            )
            holder.textPreview?.setBackgroundResource(
                if (within24Hours && appointment.type != Appointment.AppointType.kAiClass) {
                    AppointmentDrawableRes.bg_corner_white_ff5532_18
                } else {
                    AppointmentDrawableRes.bg_corner_white_32d2ff_18
                }
            )
        }
    }

    /**
     * Picks the row layout with the same style order as the bind code, so a row is always inflated
     * for the style that will bind it.
     */
    override fun getItemView(viewPosition: Int, parent: ViewGroup): View {
        val holder: AppointmentItemHolder = AppointmentItemHolder.getInstance(
            mContext,
            when {
                UiStyle.isGlobalStyle() -> {
                    AppointmentLayoutRes.view_item_appointment_list_junior_global
                }
                UiStyle.isSingaporeMathStyle() -> {
                    AppointmentLayoutRes.view_item_appointment_list_junior_singapore
                }
                UiStyle.isCustomerStyle() -> {
                    AppointmentLayoutRes.view_item_appointment_list_customer
                }
                UiStyle.isSinologyStyle() -> {
                    AppointmentLayoutRes.view_item_appointment_list_junior_sinology
                }
                UiStyle.isTrainingStyle() -> {
                    AppointmentLayoutRes.view_item_appointment_list_junior_training
                }
                else -> {
                    AppointmentLayoutRes.view_item_appointment_list_junior
                }
            }, parent
        )
        // The holder is kept as the row view's tag so it can be retrieved from the view later.
        holder.rootView?.tag = holder
        // Throws if AppointmentItemHolder produced no root view.
        return holder.rootView!!
    }

    override fun onBindViewHolder(viewPosition: Int, viewHolder: Any?) {
        // A null holder passes the cast and the bind then does nothing; any other object type
        // throws ClassCastException.
        onBindViewHolder(viewPosition, viewHolder as AppointmentItemHolder?)
    }

    protected fun onBindViewHolder(viewPosition: Int, holder: AppointmentItemHolder?) {
        if (holder != null) {
            // Only these three styles draw a card shadow; junior rows use black_4 as the shadow
            // color and the other two use c_d1d9e6_40.
            if (UiStyle.isGlobalStyle() || UiStyle.isSingaporeMathStyle() || UiStyle.isJuniorStyle()) {
                holder.clContainer?.let {
                    ShadowDrawable.Builder(it).setBgColor(
                        ResourceUtils.getColor(
                            mContext,
                            AppointmentColorRes.white
                        )
                    )
                        ?.setShadowColor(
                            ResourceUtils.getColor(
                                mContext,
                                if (UiStyle.isJuniorStyle()) AppointmentColorRes.black_4 else AppointmentColorRes.c_d1d9e6_40
                            )
                        )
                        ?.setShadowWidth(AutoSizeUtils.dp2px(mContext, 10f))
                        ?.setShapeRadius(AutoSizeUtils.dp2px(mContext, 20f))
                        ?.build()
                }
            }
            // Every data item at a bound position must be an Appointment, or this cast throws.
            val appointment: Appointment = getItem(viewPosition) as Appointment
            holder.layoutAppointmentTime?.visibility = View.VISIBLE
            // If getDateString returns null the time text is not written, so a recycled row keeps
            // the previous item's text.
            val dateString = DateUtils.getDateString(appointment.startTime * 1000L)
            if (dateString != null) {
                // dateString is used as the format pattern, filled with the weekday plus a space
                // and the start time in HH:mm form.
                holder.textAppointmentTime?.text = String.format(
                    dateString,
                    DateUtils.getWeekDay(
                        mContext,
                        appointment.startTime * 1000L
                    )
                            + " " + TimeUtils.getTimeStr(
                        appointment.startTime * 1000L,
                        "HH:mm"
                    )
                )
            }

            // The preview button, its click listener, the row's click listener and the official tag
            // are reset on every bind.
            // A recycled row therefore starts without the previous item's state, and the type
            // setters below turn them back on where needed.
            holder.textPreview?.visibility = View.GONE
            holder.textPreview?.setOnClickListener(null)
            holder.rootView?.setOnClickListener(null)
            holder.textOfficial?.visibility = View.GONE
            // Sinology rows pass no course name view and pass the time text instead of the time
            // layout.
            ButtonSetter.setButtons(
                mContext,
                false,
                holder.imgCancel,
                if (UiStyle.isSinologyStyle()) null else holder.textCourseName,
                if (UiStyle.isSinologyStyle()) holder.textAppointmentTime else holder.layoutAppointmentTime,
                holder.textAiStatus
            )
            // If the title's layout params are not MarginLayoutParams, params is null and no
            // margin is changed for either row kind.
            val layoutParams = holder.textLessonTitle?.layoutParams
            var params = layoutParams as? ViewGroup.MarginLayoutParams
            // Record lessons hide the avatar and take a wider start margin; other types keep the
            // avatar, and the default style sets the margin to 0. Global style keeps the layout's
            // own margin in both cases.
            if (appointment.type == Appointment.AppointType.kRecordLesson) {
                if (!UiStyle.isGlobalStyle()) {
                    params?.marginStart = ResourceUtils.getDimension(
                        mContext,
                        when {
                            UiStyle.isCustomerStyle() -> {
                                AppointmentDimenRes.space_15
                            }
                            UiStyle.isSingaporeMathStyle() -> {
                                AppointmentDimenRes.space_20
                            }
                            UiStyle.isSinologyStyle() -> {
                                AppointmentDimenRes.space_28
                            }
                            else -> {
                                AppointmentDimenRes.space_16
                            }
                        }
                    ).toInt()
                }
                holder.imgAvatar?.visibility = View.GONE
            } else {
                if (!UiStyle.isGlobalStyle()) {
                    params?.marginStart = when {
                        UiStyle.isCustomerStyle() -> {
                            ResourceUtils.getDimension(
                                mContext,
                                AppointmentDimenRes.space_10
                            ).toInt()
                        }
                        UiStyle.isSingaporeMathStyle() -> {
                            ResourceUtils.getDimension(
                                mContext,
                                AppointmentDimenRes.space_12
                            ).toInt()
                        }
                        UiStyle.isSinologyStyle() -> {
                            ResourceUtils.getDimension(
                                mContext,
                                AppointmentDimenRes.space_16
                            ).toInt()
                        }
                        else -> {
                            0
                        }
                    }
                }
                holder.imgAvatar?.visibility = View.VISIBLE
            }
            // Runs before the type setters, so anything a setter writes to the same views replaces
            // this styling.
            setWithin24hoursView(appointment, holder)
            // Each branch casts getObject() to the model its setter needs, so the object's type
            // must match the appointment type or the cast throws.
            when (appointment.type) {
                Appointment.AppointType.kOfficialClass -> {
                    val officialLesson: OfficialLesson = appointment.getObject() as OfficialLesson
                    // The callback passed with the start time removes this appointment from the
                    // list, which must then be an AppointmentQuery.
                    OfficialAppointmentItemSetter(mContext, officialLesson, holder)
                        .setViews()
                        .setListener(appointment.startTime) {
                            (mList as AppointmentQuery).removeItem(appointment)
                        }
                }
                Appointment.AppointType.kCourseClass -> {
                    val lesson: Lesson = appointment.getObject() as Lesson
                    LessonItemSetter(mContext, lesson, holder)
                        .setViews()
                        .setListener()
                }
                Appointment.AppointType.kSingleClass -> {
                    val singleClass: SingleClass = appointment.getObject() as SingleClass
                    SingleClassItemSetter(mContext, singleClass, holder)
                        .setViews()
                        .setListener()
                }
                Appointment.AppointType.kRecordLesson -> {
                    val recordLesson: RecordLesson = appointment.getObject() as RecordLesson
                    RecordLessonItemSetter(mContext, recordLesson, holder)
                        .setViews()
                        .setListener()
                }
                // Live cast rows get no listener from this adapter, so the row click stays as
                // reset above unless setViews sets one.
                Appointment.AppointType.kLiveCast -> {
                    LiveCastItemSetter(appointment, mContext, holder)
                        .setViews()
                }
                Appointment.AppointType.kAiClass -> {
                    AiClassroomSetter(mContext, appointment.getObject() as AiClassroom, holder)
                        .setViews()
                        .setListener()
                }
                else -> {
                    // Any type not matched above is treated as a Schedule.
                    val schedule: Schedule = appointment.getObject() as Schedule
                    ScheduleSetter(mContext, schedule, holder)
                        .setViews()
                        .setListener({
                            // Null values from either callback are ignored, and nothing happens
                            // when no CourseCallListener was given.
                            it?.let {
                                mOnNoTeacherCourseCall?.onNoTeacherCourseCall(it)
                            }
                        }, {
                            it?.let {
                                mOnNoTeacherCourseCall?.onNoLevelCourseCall(it)
                            }
                        })
                }
            }

            // Runs after the type setters, so in global style the cover image and avatar
            // visibility set here replace whatever a setter chose.
            if (UiStyle.isGlobalStyle()) {
                if (appointment.type == Appointment.AppointType.kRecordLesson) {
                    holder.ivCourseRecordCover?.setImageResource(AppointmentDrawableRes.ic_course_green_bg)
                    holder.imgAvatar?.visibility = View.GONE
                } else {
                    holder.ivCourseRecordCover?.setImageResource(AppointmentDrawableRes.ic_course_yellow_bg)
                    holder.imgAvatar?.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        // On BuBuGao devices tapping the item itself enters the classroom
        fun clickRootViewEnterClassroom(): Boolean {
            // True only on devices matched by DisplayHelper's device check; callers then treat a
            // tap on the whole row as entering the classroom.
            return DisplayHelper.isBuBuGaoDevice()
        }
    }


}
