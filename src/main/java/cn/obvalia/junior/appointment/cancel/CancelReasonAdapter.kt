/*
 * Shows a list of cancel reasons where tapping a row marks it selected, passes it to the optional
 * callback and rebinds every row so that only that row stays highlighted. The base adapter calls
 * onItemDecorator for each row, which hands off to onBindItemViewHolder; selectedReason then reads
 * the chosen item's reasonType.
 */
package cn.obvalia.junior.appointment.cancel

import android.content.Context
import androidx.databinding.ObservableArrayList
import cn.obvalia.junior.appointment.R
import cn.obvalia.junior.appointment.databinding.ViewItemCancelReasonJuniorBinding
import cn.obvalia.junior.appointment.model.CancelReason
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder

class CancelReasonAdapter(
    context: Context?,
    list: ObservableArrayList<CancelReason>,
    private val itemClick: ((CancelReason) -> Unit)? = null
) : BindingAdapter2<CancelReason>(context, list) {
    /**
     * Holds a list index, not a reason type; -1 means nothing has been tapped yet.
     */
    private var selectedPosition = -1

    init {
        addViewTypeToLayoutMap(0, R.layout.view_item_cancel_reason_junior)
    }

    private fun onBindItemViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        if (binding is ViewItemCancelReasonJuniorBinding) {
            binding.tvCancelReason.text = list[position].reason
            binding.tvCancelReason.setOnClickListener {
                // The captured position is the one from this bind, and notifyDataSetChanged
                // rebinds all rows so the previous selection loses its highlight.
                selectedPosition = position
                itemClick?.invoke(list[position])
                notifyDataSetChanged()
            }
            binding.tvCancelReason.isSelected = selectedPosition == position
        }
    }

    /**
     * Returns -1 for any index outside the list, e.g. -1 before any tap, or 3 after the list
     * shrank to 2 items.
     */
    val selectedReason: Int get() {
        return if(selectedPosition in 0 until list.size) {
            list[selectedPosition].reasonType
        } else -1
    }

    override fun onItemDecorator(holder: BindingViewHolder, position: Int, viewType: Int): Boolean {
        onBindItemViewHolder(holder, position)
        return true
    }


}
