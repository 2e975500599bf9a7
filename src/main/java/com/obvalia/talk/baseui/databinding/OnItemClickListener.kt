package com.obvalia.talk.baseui.databinding

import android.view.View

/**
 * Presenter a binding row calls when its item is tapped.
 */
interface OnItemClickListener<T> {
    fun onItemClick(v: View, item: T)
}
