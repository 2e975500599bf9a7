/*
 * Adapts an ObservableArrayList to a RecyclerView using data-binding layouts, with an optional
 * header, footer and empty-state view around the data rows. A list-change callback keeps a
 * per-item cache of view types aligned with the list. It also turns each change into RecyclerView
 * notifications shifted past the header row. When an empty view is set and the list is empty, the
 * data rows give way to at most three rows: header, empty view and footer. Subclasses supply types
 * via getViewType, register a layout for each with addViewTypeToLayoutMap, and fill bindings in
 * setVariable.
 */
package com.obvalia.talk.baseui.databinding

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvalia.talk.baseui.LayoutIds

abstract class BindingAdapter2<T>(
        @field:SuppressLint("StaticFieldLeak") val context: Context?, val list: ObservableArrayList<T>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    companion object {
        /**
         * Reserved view types for the wrapper rows; getViewType must not return these, or data
         * rows would be handled as header, footer or empty rows.
         */
        const val HEADER_VIEW = 0x10000111
        const val FOOTER_VIEW = 0x10000222
        const val EMPTY_VIEW = 0x10000333
    }

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * View type to layout resource; getLayoutRes fails for any type missing here.
     */
    private val mItemTypeToLayoutMap: ArrayMap<Int?, Int?> = ArrayMap()
    /**
     * Accessors renamed on the JVM so they don't clash with the explicit getItemPresenter and
     * setItemPresenter functions below.
     */
    @get:JvmName("itemPresenter")
    @set:JvmName("itemPresenter")
    var itemPresenter: OnItemClickListener<T>? = null
    /**
     * When true, the header takes one grid span instead of a full row; footerViewAsFlow does the
     * same for the footer.
     */
    var headerViewAsFlow = false
    private var mHeaderView: View? = null
    var footerViewAsFlow = false
    private var mFooterView: View? = null
    /**
     * Whether the header, or the footer below, still shows while the empty view stands in for the
     * data.
     */
    var headerWithEmptyEnable = true
    var footerWithEmptyEnable = true
    private var mEmptyView: View? = null
    /**
     * Cached getViewType result for each list item, index-aligned with list; getItemViewType reads
     * it instead of calling getViewType.
     */
    protected var mCollectionViewType: MutableList<Int> = ArrayList()

    init {
        list.addOnListChangedCallback(
            object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
                override fun onChanged(sender: ObservableList<T>?) {
                    notifyDataSetChanged()
                }

                override fun onItemRangeChanged(
                    sender: ObservableList<T>?,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    if (sender != null) {
                        // Refreshes cached types in place for the changed range, e.g. start 2,
                        // count 3 recomputes indices 2 to 4.
                        for (index in positionStart until positionStart + itemCount) {
                            mCollectionViewType[index] = getViewType(sender.get(index))
                        }
                    }
                    notifyItemRangeChanged(positionStart + headerCount, itemCount)
                }

                override fun onItemRangeInserted(
                    sender: ObservableList<T>?,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    if (sender != null){
                        for (index in positionStart until positionStart + itemCount){
                            mCollectionViewType.add(index, getViewType(sender.get(index)))
                        }

                        // A fill that covers the whole list, such as the first load into an empty
                        // list, also removes the empty-view slot. That changes rows outside the
                        // inserted range, so it needs a full refresh.
                        if (positionStart == 0 && itemCount == list.size){
                            notifyDataSetChanged()
                        }else{
                            notifyItemRangeInserted(positionStart + headerCount, itemCount)
                        }
                    }
                }

                override fun onItemRangeMoved(
                    sender: ObservableList<T>?,
                    fromPosition: Int,
                    toPosition: Int,
                    itemCount: Int
                ) {
                    notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
                }

                override fun onItemRangeRemoved(
                    sender: ObservableList<T>?,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    // drop the cached view types from the end of the range backwards
                    if (positionStart <= positionStart + itemCount - 1) {
                        // Walks from the last removed index down to positionStart so earlier
                        // indices stay valid while removing. For example, start 2 and count 3
                        // removes indices 4, 3, then 2. The size check skips indices the cache no
                        // longer holds. The outer if skips a non-positive count.
                        var i: Int = positionStart + itemCount - 1
                        while (true) {
                            if (mCollectionViewType.size > i) {
                                mCollectionViewType.removeAt(i)
                            }
                            if (i == positionStart) {
                                break
                            }
                            i--
                        }
                    }
                    // An emptied list may now show the empty view, which reshapes every row, so a
                    // full refresh is used.
                    if (sender == null || sender.isEmpty()) {
                        notifyDataSetChanged()
                    } else {
                        notifyItemRangeRemoved(positionStart + headerCount, itemCount)
                    }
                }
            })

        // Seeds the type cache for items already in the list before the callback sees any change.
        for (item in list){
            mCollectionViewType.add(getViewType(item))
        }

    }

    private val headerCount: Int
        get() = if (hasHeaderView()) 1 else 0

    private val footerCount: Int
        get() = if (hasFooterView()) 1 else 0

    /**
     * Where the footer sits, or -1 when it is hidden. With the empty view showing, it follows the
     * empty row: 2 behind a visible header, else 1. Otherwise it comes after the header and all
     * items, e.g. a header plus 4 items gives 5.
     */
    private val footerViewPosition: Int
        private get() {
            return if (hasEmptyView()) {
                var position = if (headerWithEmptyEnable && hasHeaderView()) 2 else 1
                if (footerWithEmptyEnable) {
                    position
                } else -1
            } else {
                headerCount + list.size
            }
        }

    /**
     * Returns -1 when the empty view is showing and headers are suppressed with it; callers then
     * send no notification.
     */
    private fun getHeaderViewPosition(): Int {
        return if (hasEmptyView()) {
            if (headerWithEmptyEnable) 0 else -1
        } else {
            0
        }
    }

    private fun isFixedViewType(type: Int?): Boolean {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW
    }

    /**
     * Notifies an insert only when the row count actually grew. With an empty list and no header
     * or footer, the count goes from 0 to 1, so it inserts at 0. With items present the empty view
     * stays hidden and the count is unchanged, so it falls back to a full refresh.
     */
    fun addEmptyView(view: View) {
        val insert = mEmptyView == null
        val oldCount = itemCount
        mEmptyView = view
        addViewTypeToLayoutMap(EMPTY_VIEW, LayoutIds.view_list_empty)
        if (insert) {
            val position = if (headerWithEmptyEnable && hasHeaderView()) 1 else 0
            if (itemCount > oldCount) {
                notifyItemInserted(position)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Only the first footer set triggers an insert; replacing it just swaps the view for the next
     * holder created.
     */
    fun addFooterView(view: View) {
        val insert = mFooterView == null
        mFooterView = view
        addViewTypeToLayoutMap(FOOTER_VIEW, LayoutIds.view_list_footer)
        if (insert) {
            val position = footerViewPosition
            if (position != -1) {
                notifyItemInserted(position)
            }
        }
    }

    fun addHeaderView(view: View) {
        val insert = mHeaderView == null
        mHeaderView = view
        addViewTypeToLayoutMap(HEADER_VIEW, LayoutIds.view_list_header)
        if (insert) {
            val position = getHeaderViewPosition()
            if (position != -1) {
                notifyItemInserted(position)
            }
        }
    }

    fun addViewTypeToLayoutMap(itemType: Int?, layoutRes: Int?) {
        mItemTypeToLayoutMap[itemType] = layoutRes
    }

    /**
     * Data row count used by getItemCount when the empty view isn't showing; subclasses may
     * override it.
     */
    protected open fun getDefItemCount(): Int {
        return list.size
    }

    fun getItemPresenter(): OnItemClickListener<T>? {
        return itemPresenter
    }

    fun setItemPresenter(presenter: OnItemClickListener<T>?) {
        itemPresenter = presenter
    }

    fun getItem(position: Int): T? {
        return list[position]
    }

    /**
     * With the empty view showing, the count is 1 plus one each for an enabled header and footer,
     * e.g. 3 with both. Otherwise it is data rows plus wrapper rows, e.g. 5 items with header and
     * footer give 7.
     */
    override fun getItemCount(): Int {
        return if (hasEmptyView()) {
            if (headerWithEmptyEnable && hasHeaderView()) {
                if (footerWithEmptyEnable && hasFooterView()) 3 else 2
            } else {
                if (footerWithEmptyEnable && hasFooterView()) 2 else 1
            }
        } else {
            getDefItemCount() + headerCount + footerCount
        }
    }

    /**
     * Maps adapter positions to types. With the empty view showing, a visible header shifts the
     * empty row to 1 and the footer to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasEmptyView()) {
            val hasHeader = headerWithEmptyEnable && hasHeaderView()
            if (position == 0) {
                return if (hasHeader) HEADER_VIEW else EMPTY_VIEW
            } else if (position == 1) {
                return if (hasHeader) EMPTY_VIEW else FOOTER_VIEW
            } else if (position == 2) {
                return FOOTER_VIEW
            }
            EMPTY_VIEW
        } else {
            val realItemPos: Int
            if (hasHeaderView()) {
                if (position == 0) {
                    return HEADER_VIEW
                } else {
                    realItemPos = position - 1
                    // With a header, position 3 reads cached type 2. Past the last item, e.g.
                    // position 6 with 5 items, the row is the footer.
                    if (realItemPos < list.size) {
                        return mCollectionViewType[realItemPos]
                    }
                }
            } else {
                if (position < list.size) {
                    return mCollectionViewType[position]
                }
            }
            FOOTER_VIEW
        }
    }

    /**
     * Throws Resources.NotFoundException for a type never registered through
     * addViewTypeToLayoutMap.
     */
    @LayoutRes
    protected fun getLayoutRes(viewType: Int): Int {
        return mItemTypeToLayoutMap[viewType]
                ?: throw Resources.NotFoundException("$viewType has not registered")
    }

    /**
     * Default puts every item under type 0, so a layout must be registered for 0 unless this is
     * overridden.
     */
    open fun getViewType(item: T): Int {
        return 0;
    }

    /**
     * The empty view counts only while the list is empty, so adding items hides it without
     * removing it.
     */
    fun hasEmptyView(): Boolean {
        return mEmptyView != null && list.isEmpty()
    }

    fun hasFooterView(): Boolean {
        return mFooterView != null
    }

    fun hasHeaderView(): Boolean {
        return mHeaderView != null
    }

    /**
     * The layout manager is read at attach time, so a GridLayoutManager set after attaching gets
     * no span lookup.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            // Wraps the lookup already installed: wrapper rows span the full row unless their flow
            // flag is set, and data rows keep the original span size.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == HEADER_VIEW && headerViewAsFlow) return 1
                    if (type == FOOTER_VIEW && footerViewAsFlow) return 1
                    return if (isFixedViewType(type)) layoutManager.spanCount else spanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    /**
     * Hook run after each data row is bound; position is the list index, not the adapter position.
     */
    open fun onItemDecorator(holder: BindingViewHolder, position: Int, viewType: Int): Boolean{
        return false
    }

    /**
     * The footer position is computed after the view is cleared, from the header, empty-view and
     * list state at that moment.
     */
    fun removeAllFooterView() {
        val remove = mFooterView != null
        mFooterView = null
        if (remove) {
            val footerPosition = footerViewPosition
            if (footerPosition != -1) {
                notifyItemRemoved(footerPosition)
            }
        }
    }

    fun removeAllHeaderView() {
        val remove = mHeaderView != null
        mHeaderView = null
        if (remove) {
            val headerPosition = getHeaderViewPosition()
            if (headerPosition != -1) {
                notifyItemRemoved(headerPosition)
            }
        }
    }

    fun removeEmptyView() {
        mEmptyView = null
    }

    /**
     * Subclasses put the item into the holder's binding here.
     */
    open fun setVariable(holder: BindingViewHolder, item: T?) {

    }

    /**
     * Wrapper rows carry their view from creation and have no list item to bind. Data rows are
     * indexed by subtracting the header row. executePendingBindings applies the binding now,
     * before the decorator hook runs.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val type: Int = holder.getItemViewType()
        if (isFixedViewType(type)) return
        setVariable(holder, list.get(position - headerCount))
        holder.binding.executePendingBindings()
        onItemDecorator(holder, position - headerCount, getItemViewType(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        when (viewType) {
            HEADER_VIEW -> {
                val binding: ViewListHeaderBinding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false)
                // A View can have only one parent, so the view is detached from any earlier
                // container before addView; the same applies to the empty and footer views below.
                if (mHeaderView?.parent is ViewGroup) {
                    (mHeaderView?.parent as ViewGroup).removeView(mHeaderView)
                }
                binding.viewHeaderContainer.addView(mHeaderView)
                return BindingViewHolder(binding)
            }
            EMPTY_VIEW -> {
                val binding: ViewListEmptyBinding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false)
                if (mEmptyView?.parent is ViewGroup) {
                    (mEmptyView?.parent as ViewGroup).removeView(mEmptyView)
                }
                binding.viewEmptyContainer.addView(mEmptyView)
                return BindingViewHolder(binding)
            }
            FOOTER_VIEW -> {
                val binding: ViewListFooterBinding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false)
                if (mFooterView?.parent is ViewGroup) {
                    (mFooterView?.parent as ViewGroup).removeView(mFooterView)
                }
                binding.viewFooterContainer.addView(mFooterView)
                return BindingViewHolder(binding)
            }
        }
        // Every non-wrapper type inflates its registered layout through a generic binding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false)
        return BindingViewHolder(binding)
    }
}
