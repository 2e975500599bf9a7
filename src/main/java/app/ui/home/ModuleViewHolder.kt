/*
 * Holds a module row's title view and the container that receives its task and feedback cards.
 */
package app.ui.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendavel.syvetor.ViewIds

class ModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById<TextView>(ViewIds.tv_title)!!
    val llContainer: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.ll_container)!!
}
