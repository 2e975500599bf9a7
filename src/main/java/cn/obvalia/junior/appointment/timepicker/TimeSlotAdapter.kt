/*
 * Binds each AppointmentDateTime in the list shared with the fragment to a cell showing
 * zero-padded HH:mm, and tracks one selected slot. A click moves the selection, rebinds only the
 * old and new cells, and then reports the slot to the item presenter, which the fragment uses to
 * set selectedTime.
 */
package cn.obvalia.junior.appointment.timepicker

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableArrayList
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.databinding.TimePickerSliceBinding
import cn.obvalia.junior.appointment.model.AppointmentDateTime
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import v2.ResourceUtils

class TimeSlotAdapter(
    private val mContext: Context,
    private val lists: ObservableArrayList<AppointmentDateTime>
) : BindingAdapter2<AppointmentDateTime>(mContext, lists) {

    /**
     * Compared with == and located with indexOf, so matching follows AppointmentDateTime's
     * equality; the fragment resets it to null when the day changes.
     */
    var selectedItem: AppointmentDateTime? = null

    init {
        // Only view type 0 is registered, so every row uses the slice layout.
        addViewTypeToLayoutMap(
            0,
            AppointmentLayouts.junior_appointment_time_picker_slice
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onItemDecorator(
        holder: BindingViewHolder,
        position: Int,
        viewType: Int
    ): Boolean {
        val binding = holder.binding
        val canBuyItem = lists[position]
        if (binding is TimePickerSliceBinding) {
            binding.run {
                // Values below 10 get a leading zero; for example, hour 9 and minute 5 show as
                // 09:05.
                tvTimeSlice.text =
                    "${if (canBuyItem.hour >= 10) "" else "0"}${canBuyItem.hour}:${
                        if (canBuyItem.minute >= 10) "" else "0"
                    }${canBuyItem.minute}"
                // The selected slot gets the highlighted colour and background and the others the
                // neutral pair, the same pairs the fragment uses for the type options.
                if (selectedItem == canBuyItem) {
                    tvTimeSlice.setBackgroundResource(DrawableResources.bg_corner_eafaff_8)
                    tvTimeSlice.setTextColor(
                        ResourceUtils.getColor(
                            mContext,
                            ColorRes.c_32d2ff
                        )
                    )
                } else {
                    tvTimeSlice.setBackgroundResource(DrawableResources.bg_corner_fafafa_8)
                    tvTimeSlice.setTextColor(
                        ResourceUtils.getColor(
                            mContext,
                            ColorRes.c_555555
                        )
                    )
                }
                // The position captured at bind time is the one used when the click arrives.
                tvTimeSlice.setOnClickListener {
                    val selected = selectedItem
                    // The old index is looked up before selectedItem changes; it is -1 when
                    // nothing was selected or the item is no longer in the list.
                    val index = if (selected != null) lists.indexOf(selected) else -1
                    selectedItem = canBuyItem
                    if (index >= 0) {
                        notifyItemChanged(index)
                    }
                    // Rebinding both cells clears the old highlight and draws the new one without
                    // refreshing the whole grid.
                    notifyItemChanged(position)
                    // The presenter is called last, after the highlight update has been requested.
                    getItemPresenter()?.onItemClick(it, canBuyItem)
                }
            }
        }
        return true
    }
}
