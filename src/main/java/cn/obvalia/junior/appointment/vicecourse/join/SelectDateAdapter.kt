/*
 * Renders a grid of time slots for one day, painting each slot filled when its item is selected
 * and outlined otherwise. BindingAdapter2 inflates the single layout registered in init and calls
 * onItemDecorator for each row, which styles the slot and writes its formatted time. setVariable
 * hands the item and the shared item presenter to the binding. Selection lives on the
 * ScheduleTimeItem objects themselves, so this adapter only reflects it, and whoever supplies the
 * presenter is the one who changes it.
 */
package cn.obvalia.junior.appointment.vicecourse.join

import android.content.Context
import androidx.databinding.ObservableArrayList
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.BindingIds
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.databinding.JuniorAppointmentViewItemItemSelectDateBinding
import cn.obvalia.junior.appointment.model.ScheduleTimeItem
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import v2.ResourceUtils

class SelectDateAdapter(
    context: Context?,
    list: ObservableArrayList<ScheduleTimeItem>
) : BindingAdapter2<ScheduleTimeItem>(context, list) {
    init {
        addViewTypeToLayoutMap(
            0,
            AppointmentLayouts.junior_appointment_view_item_item_select_date
        )
    }

    override fun onItemDecorator(
        holder: BindingViewHolder,
        position: Int,
        item: Int
    ): Boolean {
        onBindItemViewHolder(holder, position)
        return true
    }

    private fun onBindItemViewHolder(holder: BindingViewHolder, position: Int) {
        // Styling is skipped when context is null or the holder carries another binding type, and
        // the view then keeps its inflated look.
        context?.takeIf {
            holder.binding is JuniorAppointmentViewItemItemSelectDateBinding
        }?.run {
            (holder.binding as JuniorAppointmentViewItemItemSelectDateBinding).apply {
                // A missing item and an unselected item both fall through to the outlined style
                // below.
                this@SelectDateAdapter.getItem(position)?.takeIf {
                    it.selected
                }?.let {
                    tvTime.background =
                        ResourceUtils.getDrawable(context, DrawableResources.bg_corner_5a73ff_10)
                    tvTime.setTextColor(ResourceUtils.getColor(context, ColorRes.white))
                } ?: run {
                    tvTime.background = ResourceUtils.getDrawable(
                        context,
                        DrawableResources.bg_corner_border_5a73ff_10
                    )
                    tvTime.setTextColor(ResourceUtils.getColor(context, ColorRes.c_5a73ff))
                }
                // The item is looked up again here, so a null item leaves the text empty.
                val tx = this@SelectDateAdapter.getItem(position)?.formatTime
                tvTime.text = tx
            }
        }
    }

    override fun setVariable(holder: BindingViewHolder, item: ScheduleTimeItem?) {
        // The item is exposed as openTime and the presenter as presenter; the presenter comes from
        // the parent adapter's setItemPresenter call.
        holder.binding.setVariable(BindingIds.openTime, item)
        holder.binding.setVariable(BindingIds.presenter, itemPresenter)
    }
}
