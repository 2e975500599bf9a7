/*
 * Binds a fixed list of MediaResource2 to rows, choosing the pad or phone row layout from isPad.
 * It shows each item's name and sends taps on the action view to onOpen.
 */
package com.rendavel.syvetor.resource

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendavel.syvetor.LayoutIds
import app.view.setSafeOnClickListener
import resource.MediaResource2

class ClassResourceAdapter(
    private val isPad: Boolean,
    private var items: List<MediaResource2>,
    private val onOpen: (MediaResource2) -> Unit
) : RecyclerView.Adapter<ClassResourceViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ClassResourceViewHolder, position: Int) {
        // Each rebind replaces the action listener, so a recycled row always opens the item it
        // currently shows.
        val item = items[position]
        holder.tvName.text = item.name

        holder.tvAction.setSafeOnClickListener {
            onOpen(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassResourceViewHolder {
        // Both layouts must contain the ids that ClassResourceViewHolder looks up.
        val viewRes =
            if (isPad) LayoutIds.item_class_resource_pad else LayoutIds.item_class_resource
        val view = LayoutInflater.from(parent.context)
            .inflate(viewRes, parent, false)
        return ClassResourceViewHolder(view)
    }
}
