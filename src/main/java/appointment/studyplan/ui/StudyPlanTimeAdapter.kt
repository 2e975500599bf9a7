/*
 * Lists a study plan's schedule: each ScheduleItem becomes a time row and any other item becomes
 * the footer. The type keys registered in init must match the values getViewType returns.
 * setVariable binds the item and the presenter to every row, and onItemDecorator formats the two
 * text views of the time row.
 */
package appointment.studyplan.ui

import android.content.Context
import androidx.databinding.ObservableArrayList
import appointment.studyplan.model.ScheduleItem
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.BindingIds
import cn.obvalia.junior.appointment.databinding.ItemBindStudyPlanTimeBinding
import com.velraria.utils.TimeUtils
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder

/**
 * Items that are ScheduleItem use view type 0 (time row); anything else falls to type 1 (footer).
 */
class StudyPlanTimeAdapter(context: Context, list: ObservableArrayList<Any>) :
    BindingAdapter2<Any>(context, list) {
    init {
        addViewTypeToLayoutMap(0, AppointmentLayouts.view_item_bind_study_plan_time)
        addViewTypeToLayoutMap(1, AppointmentLayouts.view_item_bind_study_plan_time_footer)
    }

    override fun getViewType(item: Any): Int {
        return if (item is ScheduleItem) {
            0
        } else {
            1
        }
    }

    override fun onItemDecorator(
        holder: BindingViewHolder,
        position: Int,
        viewType: Int
    ): Boolean {
        if (holder.binding is ItemBindStudyPlanTimeBinding) {
            val binding = holder.binding
            // The cast relies on only type-0 rows inflating ItemBindStudyPlanTimeBinding, which
            // holds while the layout map stays as set in init.
            val item: ScheduleItem = list[position] as ScheduleItem
            // stamp is in seconds, so it is multiplied by 1000 to get milliseconds. The first
            // pattern shows a weekly weekday and time, the second the start date in parentheses.
            binding.tvThirdTime.text = TimeUtils.getTimeStr(item.stamp * 1000L, "每E HH:mm")
            val tvStartThirdTime = binding.tvStartThirdTime
            tvStartThirdTime.text =
                TimeUtils.getTimeStr(item.stamp * 1000L, "（yyyy.MM.dd开始）")
        }
        return true
    }

    override fun setVariable(holder: BindingViewHolder, info: Any?) {
        holder.binding.setVariable(BindingIds.info, info)
        holder.binding.setVariable(BindingIds.presenter, itemPresenter)
    }
}
