/*
 * Looks up each row's icon, name and action views once per inflated row; a missing id throws
 * because the properties are non-null.
 */
package com.rendavel.syvetor.resource

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendavel.syvetor.ViewIds

class ClassResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivType: ImageView = itemView.findViewById(ViewIds.ivType)
    val tvName: TextView = itemView.findViewById(ViewIds.tvName)
    val tvAction: TextView = itemView.findViewById(ViewIds.tvAction)
}
