/*
 * Feeds a list view with one text row per KeyDescription, showing its desp, and reuses recycled
 * rows through a ViewHolder kept in each view's tag.
 */
package classroom.problemtype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.jalroria.classroom.LayoutIds
import com.jalroria.classroom.ViewIds
import com.jalroria.classroom.old.model.KeyDescription
import java.util.ArrayList

class ProblemTypeAdapter() : BaseAdapter() {
    private var types = ArrayList<KeyDescription>()
    /**
     * Set only by the two-argument constructor; getView needs it to inflate new rows, so the
     * adapter must be built that way before any row is created.
     */
    private lateinit var context: Context

    constructor(
        context: Context,
        types: ArrayList<KeyDescription>
    ) : this() {
        this.types = types
        this.context = context
    }

    override fun getCount(): Int {
        return types.size
    }

    override fun getItem(position: Int): Any {
        return types[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        var holder: ViewHolder?
        if (view == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(LayoutIds.view_item_problem_type, null)
            holder.textView = view.findViewById<TextView>(ViewIds.tvType)!!
            view.tag = holder
        } else {
            // A recycled view carries the holder stored when it was inflated, so the text view is
            // not looked up again.
            holder = convertView!!.tag as ViewHolder?
        }
        val keyDescription: KeyDescription = getItem(position) as KeyDescription
        holder!!.textView.text = keyDescription.desp
        return view!!
    }

    private class ViewHolder {
        lateinit var textView: TextView
    }
}
