package cn.cydevex.ui

import android.view.View

/**
 * Told which item of a header/footer list was tapped; position counts items, not header rows.
 */
interface OnItemClickListener {
    fun onItemClick(adapter: BaseHeaderFooterAdapter, view: View, position: Int)
}
