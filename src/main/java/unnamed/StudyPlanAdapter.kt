/*
 * Binds each StudyPlan in an observable list into a card from one layout, filling the avatar,
 * scheduled weekday and time, course type, teacher name and three info rows: closed all week,
 * close dates and start date. The adapter watches the backing list and calls onDataChangedListener
 * only after range inserts or removals. Clicks are passed out through callbacks. The remove icon
 * hands the plan to onRemoveStudyPlanListener, and each info icon sends a title and a message with
 * its date part coloured to showPlanCloseMessage. Plan timestamps are read as seconds and
 * multiplied by 1000 before formatting.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import app.image.ImageLoaderFactory
import cn.cydevex.util.DateFormatter
import cn.wj.android.shadow.ShadowDrawable
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableIds
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.ParentStudyPlanBinding
import com.velraria.utils.TimeUtils
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import appointment.studyplan.model.StudyPlan
import v2.ResourceUtils
import java.text.SimpleDateFormat

class StudyPlanAdapter(mContext: Context,
                       mList: ObservableArrayList<StudyPlan?>
) : BindingAdapter2<StudyPlan?>(mContext, mList) {

    /**
     * Fired after any inserted or removed range in the backing list. Range changes, moves and a
     * full onChanged do not fire it.
     */
    var onDataChangedListener: (() -> Unit)? = null

    var onRemoveStudyPlanListener: ((StudyPlan) -> Unit)? = null
    /**
     * Receives a dialog title and a message with one coloured span. All three info icons use it,
     * not only the close rows.
     */
    var showPlanCloseMessage: ((String, SpannableString) -> Unit)? = null

    /**
     * Formats a short weekday plus 24-hour time in the default locale, for example "Mon 18:30".
     * One instance is shared by every bind of this adapter.
     */
    private val simpleDateFormat = SimpleDateFormat("E HH:mm")

    init {
        // Only view type 0 is registered, so every row inflates this layout. onItemDecorator binds
        // only when the binding is a ParentStudyPlanBinding.
        addViewTypeToLayoutMap(0, AppointmentLayouts.parent_study_plan)
        mList.addOnListChangedCallback(object: DefaultListChangedCallback() {
            override fun onItemRangeInserted(sender: ObservableList<StudyPlan?>?,
                                             positionStart: Int,
                                             itemCount: Int
            ) {
                onDataChangedListener?.invoke()
            }

            override fun onItemRangeRemoved(sender: ObservableList<StudyPlan?>?,
                                            positionStart: Int,
                                            itemCount: Int
            ) {
                onDataChangedListener?.invoke()
            }
        })
    }
    
    /**
     * Rebuilds the whole card on every bind and reassigns every listener that this method sets, so
     * a recycled row's listeners use the plan now at this position. A null plan still binds, with
     * empty text and a zero timestamp.
     */
    @SuppressLint("SetTextI18n")
    override fun onItemDecorator(holder: BindingViewHolder,
                                 position: Int,
                                 viewType: Int
    ): Boolean {
        val binding: ViewDataBinding = holder.binding
        val studyPlan = list[position]

        if (binding is ParentStudyPlanBinding) {
            binding.apply {
                // The shadow background is built again on each bind. The resource dimensions are
                // truncated to whole pixels by toInt.
                ShadowDrawable.Builder(clContainer)
                    .setBgColor(ResourceUtils.getColor(context, ColorRes.white))
                    .setOffsetX(0)
                    .setOffsetY(ResourceUtils.getDimension(context, AppointmentDimenRes.space_2).toInt())
                    .setShadowColor(ResourceUtils.getColor(context, ColorRes.junior_appointment_black_4))
                    .setShadowWidth(ResourceUtils.getDimension(context, AppointmentDimenRes.space_10).toInt())
                    .setShapeRadius(ResourceUtils.getDimension(context, AppointmentDimenRes.space_20).toInt())
                    .build()
                ImageLoaderFactory.getInstance().displayCircleImage(studyPlan?.avatar, imgTeacherAvatar, DrawableIds.default_avatar)

                // schedulestamp is in seconds, and a null value becomes 0, which formats the epoch
                // start.
                tvCourseTime.text = context?.getString(StringResourceIds.study_plan_item_time, simpleDateFormat.format((studyPlan?.schedulestamp?:0L) * 1000))

                // gradekidtitle is used when it is non-empty. A null or "" value falls back to
                // title.
                tvCourseType.text = if(TextUtils.isEmpty(studyPlan?.gradekidtitle)) {
                    studyPlan?.title
                } else {
                    studyPlan?.gradekidtitle
                }

                imgRemove.setOnClickListener {
                    // A click on a row bound to a null plan does nothing.
                    studyPlan?.let { study ->
                        onRemoveStudyPlanListener?.invoke(study)
                    }
                }

                textTeacherName.text = studyPlan?.name?:""

                // Shown only for a non-null plan whose weekly flag is false. A null plan hides the
                // row.
                allCloseGroup.visibility = if(studyPlan != null && !studyPlan.weekly) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The message is built at click time. Colouring starts at the first occurrence of
                // timeWeekStr in the message and spans its length.
                imgAllCloseMessage.setOnClickListener {
                    val timeStamp = (studyPlan?.schedulestamp ?:0L) * 1000
                    val timeWeekStr = context?.getString(StringResourceIds.study_plan_closed_all_week, TimeUtils.getTimeStr(timeStamp, "HH:mm"), DateFormatter.getWeekDayNum(context, TimeUtils.weekDay(timeStamp)))?:""
                    val message = context?.getString(StringResourceIds.study_plan_closed_all_dialog_tip, timeWeekStr)?:""
                    showPlanCloseMessage?.invoke(context?.getString(StringResourceIds.study_plan_closed_all_title)?:"", SpanUtils.getColoredText(message.indexOf(timeWeekStr), timeWeekStr.length, message, ResourceUtils.getColor(context, ColorRes.c_ff5532)))
                }

                // A null closed_stamp counts as empty, which hides the close-date row and skips
                // the block below.
                var closeTimeList = studyPlan?.closed_stamp?: emptyList()
                timeCloseGroup.visibility = if(closeTimeList.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if(closeTimeList.isNotEmpty()) {
                    // The title is followed by a full-width colon before the date list.
                    val closeTimeBuilder = StringBuilder(context?.getString(StringResourceIds.study_plan_close_time_title)?:"")
                    closeTimeBuilder.append("：")
                    // Dates are joined with ", ". No separator is added after any entry whose
                    // value equals the last one, so a value repeated at the end also loses its
                    // comma where it appears earlier.
                    closeTimeList.forEach { time ->
                        closeTimeBuilder.append(TimeUtils.getTimeStr(time * 1000, "yyyy.MM.dd"))
                        if(time != closeTimeList.last()) {
                            closeTimeBuilder.append(", ")
                        }
                    }
                    textCloseTime.text = closeTimeBuilder.toString()

                    // Rebuilds the same date list without the title, for use inside the dialog
                    // text.
                    val stringBuilder = StringBuilder("")
                    closeTimeList.forEach { time ->
                        stringBuilder.append(TimeUtils.getTimeStr(time * 1000, "yyyy.MM.dd"))
                        if(time != closeTimeList.last()) {
                            stringBuilder.append(", ")
                        }
                    }
                    // Time of day and weekday come from the first close stamp only. Index 0 exists
                    // because this branch runs only for a non-empty list.
                    val closeTimeText = stringBuilder.append(" ").append(context?.getString(StringResourceIds.study_plan_closed_time_week, TimeUtils.getTimeStr(closeTimeList[0] * 1000, "HH:mm"), DateFormatter.getWeekDayNum(context, TimeUtils.weekDay(closeTimeList[0] * 1000)))?:"").toString()

                    // Unlike the other dialogs, this message is computed once at bind time and
                    // captured by the click listener.
                    val message = context?.getString(StringResourceIds.study_plan_close_time_dialog_tip, closeTimeText)?:""
                    imgCloseTimeMessage.setOnClickListener {
                        showPlanCloseMessage?.invoke(context?.getString(StringResourceIds.study_plan_close_time_title)?:"",
                        SpanUtils.getColoredText(message.indexOf(closeTimeText), closeTimeText.length, message, ResourceUtils.getColor(context, ColorRes.c_ff5532)))
                    }
                }

                // bt is in seconds. A null value becomes 0, so the row shows the epoch start date.
                val startTimeStamp = (studyPlan?.bt?:0L) * 1000
                textStartTime.text =  (context?.getString(StringResourceIds.study_plan_start_time_title)?:"") + "：" + TimeUtils.getTimeStr(startTimeStamp, "yyyy.MM.dd")
                // The dialog colours the start date wherever it first appears in the message.
                imgStartTimeMessage.setOnClickListener {
                    val timeStr = TimeUtils.getTimeStr(startTimeStamp, "yyyy.MM.dd")
                    val message = context?.getString(StringResourceIds.study_plan_start_time_dialog_tip, timeStr)?:""
                    showPlanCloseMessage?.invoke(context?.getString(StringResourceIds.study_plan_start_time_title)?:"",
                        SpanUtils.getColoredText(message.indexOf(timeStr), timeStr.length, message, ResourceUtils.getColor(context, ColorRes.c_ff5532)))
                }
            }
        }

        // Returns true whatever the binding type was.
        return true
    }

    /**
     * No-op implementations of every list callback, so the anonymous subclass in init only
     * overrides insert and remove.
     */
    open class DefaultListChangedCallback : ObservableList.OnListChangedCallback<ObservableList<StudyPlan?>>() {
        override fun onChanged(sender: ObservableList<StudyPlan?>?) {

        }

        override fun onItemRangeChanged(sender: ObservableList<StudyPlan?>?,
                                        positionStart: Int,
                                        itemCount: Int
        ) {

        }

        override fun onItemRangeInserted(sender: ObservableList<StudyPlan?>?,
                                         positionStart: Int,
                                         itemCount: Int
        ) {

        }

        override fun onItemRangeMoved(sender: ObservableList<StudyPlan?>?,
                                      fromPosition: Int,
                                      toPosition: Int,
                                      itemCount: Int
        ) {

        }

        override fun onItemRangeRemoved(sender: ObservableList<StudyPlan?>?,
                                        positionStart: Int,
                                        itemCount: Int
        ) {
        }
    }
}
