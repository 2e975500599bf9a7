/*
 * Shows warnings as rows of one view type, bound to the warning item layout. Each warning is a
 * JSONObject holding title and desc strings. onItemDecorator passes every row to
 * onBindItemViewHolder, which writes the title and content texts.
 */
package classroom.tips

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableArrayList
import cn.obvalia.talk.module.classroom.classroom.LayoutIds
import cn.obvalia.talk.module.classroom.classroom.databinding.ItemClassroomWarningBinding
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import org.json.JSONObject

class WarningItemAdapter(context: Context, private val lists: ObservableArrayList<JSONObject>) :
    BindingAdapter2<JSONObject>(context, lists) {

    init {
        addViewTypeToLayoutMap(0, LayoutIds.online_class_item_classroom_warning)
    }

    /**
     * Stops lint from flagging the concatenated string passed to the text setter below.
     */
    @SuppressLint("SetTextI18n")
    private fun onBindItemViewHolder(holder1: BindingViewHolder, position: Int) {
        (holder1.binding as? ItemClassroomWarningBinding)?.let {
            // getString throws JSONException when title is missing. A title of "Fire Drill" is
            // shown as "·Fire Drill".
            it.tvWarningTitle.text = "·" + lists[position].getString("title")
            it.tvWarningContent.text = lists[position].getString("desc")
        }
    }

    override fun onItemDecorator(holder: BindingViewHolder, position: Int, viewType: Int): Boolean {
        onBindItemViewHolder(holder, position)
        return true
    }


}
