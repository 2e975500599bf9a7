/*
 * Lists selectable course units, coloring each unit name in the accent color when its item is
 * selected and dark grey otherwise. It also hides the divider under the final row. The single
 * layout is registered in init, and onItemDecorator does the styling on each bind. setVariable
 * exposes the item as info and the shared presenter as presenter.
 */
package cn.obvalia.junior.appointment.vicecourse.join

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.BindingIds
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.databinding.SelectUnitItemBinding as JuniorAppointmentViewItemSelectUnitBinding
import cn.obvalia.junior.appointment.model.SelectableCourse
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import v2.ResourceUtils

class SelectUnitAdapter(
    context: Context?,
    list: ObservableArrayList<SelectableCourse>
) : BindingAdapter2<SelectableCourse>(context, list) {

    init {
        addViewTypeToLayoutMap(
            0,
            AppointmentLayouts.junior_appointment_view_item_select_unit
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
        // Styling is skipped when context is null or the binding is another type, so the row keeps
        // its inflated colors.
        context?.takeIf { holder.binding is JuniorAppointmentViewItemSelectUnitBinding }?.run {
            (holder.binding as JuniorAppointmentViewItemSelectUnitBinding).apply {
                // A null item gets the unselected grey, the same as one whose selected flag is
                // false.
                this@SelectUnitAdapter.getItem(position)?.takeIf {
                    it.selected
                }?.let {
                    tvUnitName.setTextColor(ResourceUtils.getColor(context, ColorRes.c_5a73ff))
                } ?: run {
                    tvUnitName.setTextColor(ResourceUtils.getColor(context, ColorRes.c_333333))
                }

                // The list size is read at bind time, so with 3 units the rows at positions 0 and
                // 1 show the divider and position 2 hides it.
                if (position == list.size - 1) {
                    viewDivider.visibility = View.GONE
                } else {
                    viewDivider.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun setVariable(holder: BindingViewHolder, info: SelectableCourse?) {
        holder.binding.setVariable(BindingIds.info, info)
        holder.binding.setVariable(BindingIds.presenter, itemPresenter)
    }
}
