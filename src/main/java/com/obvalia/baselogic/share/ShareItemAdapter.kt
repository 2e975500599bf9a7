/*
 * Binds share items into data-binding rows for BindingAdapter2, with one view type mapped to the
 * item layout. For each row the base adapter calls onItemDecorator. That fills the title and icon
 * and routes clicks to itemPresenter. On large devices it also widens the margins, and in
 * landscape it sets each row's width to a share of the screen height. That share is computed once,
 * at construction.
 */
package com.obvalia.baselogic.share

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import com.obvalia.talk.baselogic.LayoutIds
import com.obvalia.talk.baselogic.databinding.ItemShareBinding
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import com.velraria.utils.DeviceUtils

internal class ShareItemAdapter(context: Context, list: ObservableArrayList<ViewModuleShare.ShareItem?>) : BindingAdapter2<ViewModuleShare.ShareItem?>(context, list) {
    // Item width used on large landscape screens: the screen height shared out among the items
    private val mScreenHeight: Int

    /**
     * Each item is cast to non-null, so a null entry in the list throws here. The click handler
     * reads getItem with the position captured at bind time.
     */
    private fun onBindItemViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ItemShareBinding
        binding.tvShareTitle.text = (getItem(position) as ViewModuleShare.ShareItem).text
        binding.ivShareIcon.setImageResource((getItem(position) as ViewModuleShare.ShareItem).iconResID)
        binding.root.setOnClickListener { itemPresenter?.onItemClick(binding.root, getItem(position) as ViewModuleShare.ShareItem) }
        // On large devices the icon gets an 18dp top margin, and the title gets 20dp above and
        // 18dp below.
        if (DeviceUtils.isOver7d5InchDevice(context)) {
            val ivShareIconParams: ViewGroup.MarginLayoutParams = binding.ivShareIcon.getLayoutParams() as ViewGroup.MarginLayoutParams
            ivShareIconParams.topMargin = DeviceUtils.dpToPx(18f, context)
            val tvShareTitleParams: ViewGroup.MarginLayoutParams = binding.tvShareTitle.getLayoutParams() as ViewGroup.MarginLayoutParams
            tvShareTitleParams.topMargin = DeviceUtils.dpToPx(20f, context)
            tvShareTitleParams.bottomMargin = DeviceUtils.dpToPx(18f, context)
            if (!DeviceUtils.isPortrait(context)) {
                val rootParams: ViewGroup.MarginLayoutParams = binding.root.getLayoutParams() as ViewGroup.MarginLayoutParams
                // For example, a 1600px screen height and 8 items give rows 200px wide.
                rootParams.width = mScreenHeight
            }
        }
    }

    override fun onItemDecorator(holder: BindingViewHolder, position: Int, viewType: Int): Boolean {
        onBindItemViewHolder(holder, position)
        return true
    }

    init {
        // An empty list divides by 1 to avoid dividing by zero. The size is read only once, so
        // items added later do not change the width.
        mScreenHeight = DeviceUtils.getDeviceScreenHeight(context) / if (list.size == 0) 1 else list.size
        addViewTypeToLayoutMap(0, LayoutIds.item_share)
    }
}
