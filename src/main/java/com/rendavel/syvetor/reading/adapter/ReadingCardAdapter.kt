/*
 * Shows reading book covers as cards, using a pad or phone layout, with a finished bubble on cards
 * whose readBubble flag is set. updateFinishItem turns that flag on for one position and passes
 * the item to update so its card can rebind with the bubble.
 */
package com.rendavel.syvetor.reading.adapter

import android.widget.ImageView
import android.widget.TextView
import app.view.goneView
import app.view.showView
import com.rendavel.base.base.BaseListAdapter
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.syvetor.R
import com.rendavel.syvetor.reading.model.ReadingBookItem

class ReadingCardAdapter(val isPad: Boolean) :
    BaseListAdapter<ReadingBookItem>(
        if (isPad) R.layout.item_reading_card_pad
        else R.layout.item_reading_card
    ) {

    fun updateFinishItem(position: Int) {
        // Positions outside 0 until itemCount are ignored, so a stale or negative index does
        // nothing.
        if (position in 0 until itemCount) {
            val item = items[position]
            item.readBubble = true
            update(position, item)
        }
    }

    override fun onBind(holder: ItemViewHolder, position: Int, item: ReadingBookItem) {
        val view = holder.itemView
        val ivCover = view.findViewById<ImageView>(R.id.ivCover)
        val tvBubble = view.findViewById<TextView>(R.id.tvFinished)
        ImageLoader2.loadCornerPic(
            ivCover.context,
            item.cover?.origin,
            ivCover,if(isPad) 40 else 30
        )
        // Both branches are needed because a recycled card view keeps the bubble visibility from
        // its previous item.
        if (item.readBubble) {
            tvBubble.showView()
        } else {
            tvBubble.goneView()
        }
    }

}
