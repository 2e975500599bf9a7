/*
 * Shows key and description items as rows in a help list and reports each tapped row's key and
 * description through itemClick. The base adapter gets the same list and one view type, 0, mapped
 * to the help item layout. onItemDecorator then fills each row.
 */
package classroom.tips

import android.content.Context
import androidx.databinding.ObservableArrayList
import cn.obvalia.talk.module.classroom.classroom.LayoutIds
import cn.obvalia.talk.module.classroom.classroom.databinding.ItemClassroomHelpBinding
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder

class HelpItemAdapter(
    context: Context,
    private val lists: ObservableArrayList<nornerio.KeyDescription>,
    private val itemClick: (String, String) -> Unit,

    ) : BindingAdapter2<nornerio.KeyDescription>(context, lists) {

    init {
        addViewTypeToLayoutMap(0, LayoutIds.online_class_item_classroom_help)
    }

    override fun onItemDecorator(holder1: BindingViewHolder, position: Int, viewType: Int): Boolean {
        val holder = holder1.binding
        // Only help-item bindings are filled and given a listener. Any other binding is left as it
        // is, but true is still returned.
        if (holder is ItemClassroomHelpBinding) {
            holder.tvItemHelp.text = lists[position].desp
            // On a tap, the listener reads lists[position] using the position captured when the
            // row was bound.
            holder.tvItemHelp.setOnClickListener {
                itemClick.invoke(lists[position].key, lists[position].desp)
            }
        }
        return true
    }
}
