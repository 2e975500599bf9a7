/*
 * Lists difficulty options, each labelled with its name plus a fixed suffix, and highlights the
 * row that matches the user's level. A row tap goes to onItemClick with the row view, its position
 * and the item.
 */
package com.rendavel.syvetor.reading.adapter

import android.widget.TextView
import com.rendavel.base.base.BaseListAdapter
import com.rendavel.syvetor.R
import com.rendavel.syvetor.reading.model.DifficultyInfo

class ReadingLevelOptionAdapter(
    isPad: Boolean,
    val userLevel: Int
) : BaseListAdapter<DifficultyInfo>(
    if (isPad) R.layout.item_reading_level_option_pad
    else R.layout.item_reading_level_option
) {

    override fun bindClicks(holder: ItemViewHolder, position: Int, item: DifficultyInfo) {
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(it, position, item)
        }
    }

    override fun onBind(holder: ItemViewHolder, position: Int, item: DifficultyInfo) {
        val tvLevelName: TextView = holder.itemView.findViewById(R.id.tv_level_name)
        tvLevelName.text = "${item.name}级"
        // For userLevel 3, the row at position 2 gets the selected style. A userLevel of 0, or one
        // above the row count, highlights no row.
        if (position == userLevel - 1) {
            tvLevelName.setBackgroundResource(R.drawable.bg_reading_level_selected)
            tvLevelName.setTextColor(holder.itemView.resources.getColor(R.color.c_10a4ff))
        } else {
            // The normal style is set explicitly so a recycled row that was highlighted does not
            // keep that look.
            tvLevelName.setBackgroundResource(R.drawable.bg_reading_level_normal)
            tvLevelName.setTextColor(holder.itemView.resources.getColor(R.color.bg_33))
        }
    }
}
