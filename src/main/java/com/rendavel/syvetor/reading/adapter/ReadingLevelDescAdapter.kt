/*
 * Binds each label and description pair into a two-column table row, using a pad or phone row
 * layout, with alternating row backgrounds.
 */
package com.rendavel.syvetor.reading.adapter

import android.view.View
import android.widget.TextView
import com.rendavel.base.base.BaseListAdapter
import com.rendavel.syvetor.R

class ReadingLevelDescAdapter(isPad: Boolean) :
    BaseListAdapter<Pair<String, String>>(
        if (isPad) R.layout.item_reading_level_desc_row_pad
        else R.layout.item_reading_level_desc_row
    ) {

    override fun onBind(holder: ItemViewHolder, position: Int, item: Pair<String, String>) {
        val tvLeft: TextView = holder.itemView.findViewById(R.id.tv_left)
        val tvRight: TextView = holder.itemView.findViewById(R.id.tv_right)
        val rowContainer: View = holder.itemView.findViewById(R.id.row_container)

        tvLeft.text = item.first
        tvRight.text = item.second

        // The background alternates by position. Even positions such as 0 and 2 get c_fafafa, and
        // odd ones such as 1 and 3 get c_f0f0f0. Setting it on every bind keeps recycled rows
        // striped correctly.
        rowContainer.context.getColor(if (position % 2 == 0) R.color.c_fafafa else R.color.c_f0f0f0)
            .also {
                rowContainer.setBackgroundColor(it)
            }
    }
}
