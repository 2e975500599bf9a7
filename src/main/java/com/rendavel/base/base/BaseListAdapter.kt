/*
 * A RecyclerView adapter that holds a mutable item list. Each mutator updates the list and then
 * sends the matching change notification. Rows are inflated from the constructor's layout id
 * unless a subclass overrides onCreateViewHolder. Binding attaches a click listener that reports
 * the row's current position, then calls onBind for the subclass.
 */
package com.rendavel.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.view.setSafeOnClickListener

/**
 * 通用 Adapter：
 * 1. 统一管理列表数据（add/set/remove/clear）
 * 2. 默认提供点击事件回调
 * 3. 子类只需要传 layout 或重写 onCreateViewHolder，并在 onBind 里绑定 UI
 */
open class BaseListAdapter<T>(
    private val itemLayoutId: Int? = null
) : RecyclerView.Adapter<BaseListAdapter.ItemViewHolder>() {

    // 内部数据源
    protected val items = mutableListOf<T>()

    // 统一点击回调
    @JvmField
    protected var onItemClick: ((View, Int, T) -> Unit)? = null

    /**
     * Passing null removes the callback; clicks then do nothing.
     */
    fun setOnItemClick(listener: ((View, Int, T) -> Unit)?) {
        onItemClick = listener
    }

    // 简单的 ViewHolder
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // 修改 items
    fun setItems(newItems: List<T>?) {
        items.clear()
        /**
         * A null or empty list leaves the adapter empty, and a full refresh is always sent.
         */
        newItems?.takeIf { it.isNotEmpty() }?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun submit(newItems: List<T>?) = setItems(newItems)

    fun add(item: T) {
        items.add(item)
        notifyItemInserted(items.lastIndex)
    }

    fun addAll(newItems: List<T>?) {
        if (newItems.isNullOrEmpty()) return
        // The old size is the first new index. Example: 3 items plus 2 new ones notifies positions
        // 3 and 4.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun update(position: Int, item: T) {
        // An out-of-range position is ignored silently.
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }

    fun removeAt(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns null for any index outside the list instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Throws when no layout id was given and onCreateViewHolder is not overridden.
        val layoutId = itemLayoutId
            ?: throw IllegalStateException("Provide itemLayoutId or override onCreateViewHolder")
        val view = inflater.inflate(layoutId, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        bindClicks(holder, position, item)
        onBind(holder, position, item)
    }

    /**
     * 绑定点击事件（默认用 setSafeOnClickListener），有其他需求可重写
     */
    protected open fun bindClicks(holder: ItemViewHolder, position: Int, item: T) {
        holder.itemView.setSafeOnClickListener {
            // The position is read at click time, so moves made without a rebind are reflected. If
            // the holder is detached (NO_POSITION), the position from bind time is used; the item
            // is always the one captured at bind time.
            onItemClick?.invoke(holder.itemView, holder.bindingAdapterPosition.takeIf { pos -> pos != RecyclerView.NO_POSITION } ?: position, item)
        }
    }

    /**
     * 子类在此处绑定 item 的 UI
     */
    open fun onBind(holder: ItemViewHolder, position: Int, item: T) {}
}
