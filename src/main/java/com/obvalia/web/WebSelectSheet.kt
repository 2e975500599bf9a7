/*
 * Shows a popup that lists selectable entries under an optional title and reports the chosen
 * entry's tag to a listener. The constructor registers two view holders with the base popup. The
 * first is on the outer view and reports Int.MAX_VALUE. The second is on the action container: it
 * fills in the title and inflates one row per SelectItem, in list order. Each row stores its
 * item's tag as its view tag, and a tap dismisses the sheet before the listener is called with
 * that tag.
 */
package com.obvalia.web

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.popup2.BasePopup
import java.util.ArrayList

class WebSelectSheet(activity: Activity, title: CharSequence, items: ArrayList<SelectItem>, listener: ItemSelectListener) : BasePopup(activity, LayoutIds.webview_select_sheet) {

    /**
     * Receives the tapped row's tag, or Int.MAX_VALUE when the outer view is tapped; it is always
     * called after dismiss(true).
     */
    interface ItemSelectListener {
        fun onEditItemSelected(type: Int)
    }

    /**
     * Describes one row; the two-argument constructor leaves iconResID at 0, and any value of 0 or
     * below leaves the row's icon view as the layout defines it.
     */
    class SelectItem {
        var tag = 0
        var iconResID = 0
        var text: String

        constructor(tag: Int, text: String) {
            this.tag = tag
            this.text = text
        }

        constructor(tag: Int, iconResID: Int, text: String) {
            this.tag = tag
            this.iconResID = iconResID
            this.text = text
        }
    }

    init { addViewHolder(object : BasePopup.ViewHolders.ViewHolder<View>(ViewIds.view_rendavel_select_sheet) {
            override fun onGetView(popup: BasePopup?, view: View) {
                // Tapping outside the items closes the sheet and reports Int.MAX_VALUE
                view.setOnClickListener {
                    dismiss(true)
                    listener.onEditItemSelected(Int.MAX_VALUE)
                }
            }
        });

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<LinearLayout>(ViewIds.vgActionContainer) {
            override fun onGetView(popup: BasePopup?, linearLayout: LinearLayout) {
                val tvTitle: TextView = findViewById(ViewIds.tvTitle)!!;
                // A null or empty title hides both the title text and its divider, so the first
                // row sits at the top of the container.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                    val divider: View = findViewById(ViewIds.vTitleDivider)!!;
                    divider.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(title);
                }
                val inflater = LayoutInflater.from(activity);
                for (i in 0 until items.size) {
                    val item = items.get(i);
                    val itemView: View = inflater.inflate(LayoutIds.webview_select_sheet_item, null);
                    // The tag is read back as Int in the click handler below, so items that share
                    // a tag report the same value.
                    itemView.setTag(item.tag);
                    itemView.setOnClickListener {
                        dismiss(true);
                        listener.onEditItemSelected(it.tag as Int);
                    }
                    if (item.iconResID > 0) {
                        val iv_icon: ImageView = itemView.findViewById(ViewIds.ivIcon);
                        iv_icon.setImageResource(item.iconResID);
                        iv_icon.setVisibility(View.VISIBLE);
                    }

                    val tv_item_txt: TextView = itemView.findViewById(ViewIds.tvItem);
                    tv_item_txt.setText(item.text);
                    // Only the last row hides its divider line; for example, with three items only
                    // the row at index 2 loses it.
                    if (i == items.size - 1) {
                        val divider_line: View = itemView.findViewById(ViewIds.dividerLine);
                        divider_line.setVisibility(View.GONE);
                    }
                    linearLayout.addView(itemView);
                }
            }
        });
    }


}
