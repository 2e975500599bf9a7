/*
 * Shows a flat list of ScheduleTableModel rows as a schedule table of weekday header rows and
 * time-slot rows. getViewType picks each row's type from isWeekDay, and the init block maps each
 * type to its layout. setVariable binds the model and itemPresenter to the row's binding, and
 * onItemDecorator hands off to the private bind, which fills views according to the binding's
 * class. Occupied slots show the reserved marker and an avatar over grey text; free slots hide
 * both and take their colours from the current UI style.
 */
package com.obvalia.base.appointment.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import app.image.ImageLoaderFactory
import com.velraria.utils.TimeUtils
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.BrIds
import com.obvalia.base.appointment.DrawableResources
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.base.appointment.databinding.ScheduleItemOtherJuniorBinding
import com.obvalia.base.appointment.databinding.WeekDayHeaderBinding
import com.obvalia.base.appointment.module.ReserveType
import com.obvalia.base.appointment.module.Schedule
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import v2.ResourceUtils

class ScheduleTableAdapter(context: Context?, data: ObservableArrayList<ScheduleTableModel>) :
    BindingAdapter2<ScheduleTableModel>(context, data) {

    /**
     * Both type keys must be registered here, because the bind branches on the binding class; a
     * layout whose binding is neither class gets no text or styling.
     */
    init {
        addViewTypeToLayoutMap(
            ITEM_TYPE_WEEK_DAY,
            LayoutResources.view_item_schedule_table_other_junior
        )
        addViewTypeToLayoutMap(ITEM_TYPE_TIME, LayoutResources.view_item_schedule_item_other_junior)
    }

    private fun onBindItemViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        if (binding is WeekDayHeaderBinding) {
            // A missing item or a null weekday falls back to 0L, which is still formatted rather
            // than skipped.
            val mWeekDay = getItem(position)?.weekday ?: 0L
            // The header reads as the TimeUtils label followed by the DateUtils weekday name in
            // parentheses, for example label + "(" + name + ")".
            val weekDay =
                TimeUtils.getTodayOrTomorrow(mWeekDay) + "(" + DateUtils.getWeekDay(
                    context,
                    mWeekDay
                ) + ")"
            binding.tvWeekDay.text = weekDay
        } else if (binding is ScheduleItemOtherJuniorBinding) {
            val schedule = getItem(position)?.schedule
            // With a null schedule the text becomes null, and the row takes the free-slot branch
            // below, because that test needs a non-null schedule.
            binding.tvItem.text = schedule?.reserveTime()
            if (schedule != null && schedule.occupied()) {
                binding.tvReserved.visibility = View.VISIBLE
                binding.pvAvatar.visibility = View.VISIBLE
                binding.rootView.setBackgroundResource(
                    DrawableResources.bg_servicer_reserve_selected
                )
                binding.tvItem.setTextColor(ResourceUtils.getColor(context, AppointmentColors.c_cccccc))
                // Course and official classes show fixed icons. Other reservations load the member
                // avatar; with null memberInfo the default avatar is shown.
                if (schedule.reserveType == ReserveType.kCourseClass) {
                    binding.pvAvatar.setImageResource(DrawableResources.course_class_icon)
                } else if (schedule.reserveType == ReserveType.kOfficialClass) {
                    binding.pvAvatar.setImageResource(DrawableResources.official_class_icon)
                } else {
                    // The default avatar is set before any load, so the view never keeps an image
                    // from a previous bind.
                    binding.pvAvatar.setImageResource(DrawableResources.default_avatar)
                    schedule.memberInfo?.let { info ->
                        ImageLoaderFactory.getInstance().displayCircleImage(
                            info.avatarStr(),
                            binding.pvAvatar,
                            DrawableResources.default_avatar
                        )
                    }
                }
            } else {
                // Free slots get a background and text colour chosen by UiStyle; both branches set
                // the same properties that the occupied branch sets.
                if (UiStyle.isCustomerStyle()) {
                    binding.rootView.setBackgroundResource(
                        DrawableResources.bg_servicer_reserve_selected_myself_customer
                    )
                    binding.tvItem.setTextColor(
                        ResourceUtils.getColor(
                            context,
                            AppointmentColors.main_green
                        )
                    )
                } else {
                    binding.rootView.setBackgroundResource(
                        DrawableResources.bg_servicer_reserve_selected_myself
                    )
                    binding.tvItem.setTextColor(
                        ResourceUtils.getColor(
                            context,
                            AppointmentColors.norm_c_major
                        )
                    )
                }
                // Hidden explicitly so that a view bound earlier as occupied does not keep its
                // marker and avatar.
                binding.pvAvatar.visibility = View.GONE
                binding.tvReserved.visibility = View.GONE
            }
        }
    }

    /**
     * All binding is routed through onBindItemViewHolder; the method always returns true.
     */
    override fun onItemDecorator(holder: BindingViewHolder, position: Int, direction: Int): Boolean {
        onBindItemViewHolder(holder, position)
        return true
    }

    /**
     * Only isWeekDay decides the type, and the weekday and schedule fields are ignored here.
     */
    override fun getViewType(item: ScheduleTableModel): Int {
        return if (item.isWeekDay) {
            ITEM_TYPE_WEEK_DAY
        } else {
            ITEM_TYPE_TIME
        }
    }

    /**
     * Every holder, header or slot, gets the model under BrIds.info and the shared itemPresenter
     * under BrIds.presenter.
     */
    override fun setVariable(holder: BindingViewHolder, model: ScheduleTableModel?) {
        holder.binding.setVariable(BrIds.info, model)
        holder.binding.setVariable(BrIds.presenter, itemPresenter)
    }

    /**
     * These two keys are shared by the init block and getViewType, so changing one value means
     * changing both uses.
     */
    companion object {
        const val ITEM_TYPE_WEEK_DAY = 1
        const val ITEM_TYPE_TIME = 2
    }

}
