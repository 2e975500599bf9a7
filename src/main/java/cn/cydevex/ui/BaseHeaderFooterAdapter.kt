/*
 * Turns a ListDataSource into a RecyclerView adapter that shows an optional header row, the data
 * rows and an optional footer row. When the list is empty and an empty view is set, it shows a
 * short run of header, empty and footer rows instead. Each header and footer is a single
 * LinearLayout holding every added view, so the row count only changes when a layout goes from
 * zero to one child or back. getItemCount, getItemViewType and the position getters all derive
 * from hasHeaderLayout, hasFooterLayout and hasEmptyView. Subclasses supply data rows through
 * getItemView and the two-argument onBindViewHolder, with positions already shifted past the
 * header. The adapter registers itself on the data source when constructed, passes each list
 * update on to its own listeners, and unregisters in clear.
 */
package cn.cydevex.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cydevex.data.list.ListDataSource

/**
 * 列表 adapter，支持 header、footer 和 empty view
 *
 */
abstract class BaseHeaderFooterAdapter(@JvmField val mContext: Context, @JvmField val mList: ListDataSource) :
    RecyclerView.Adapter<BaseHeaderFooterAdapter.AdapterViewHolder>(), ListDataSource.ListUpdateListener, Clearable {

    /**
     * View type ids for the three fixed rows; isFixedViewType tests for them, so a subclass's
     * getDefItemViewType must avoid these values or its data rows are created and bound as fixed
     * rows.
     */
    companion object {
        const val EMPTY_VIEW = 0x10000333

        const val HEADER_VIEW = 0x10000111

        const val FOOTER_VIEW = 0x10000222
    }

    /**
     * When true and the layout manager is a GridLayoutManager, the header row takes one span
     * instead of the full width; footerViewAsFlow does the same for the footer.
     */
    var headerViewAsFlow = false

    var footerViewAsFlow = false

    /**
     * header layout
     */
    private lateinit var mHeaderLayout: LinearLayout

    /**
     * footer layout
     */
    private lateinit var mFooterLayout: LinearLayout

    /**
     * empty layout
     */
    private lateinit var mEmptyLayout: FrameLayout

    /**
     * item click listener
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * long click listener is not supported: always null, assignments are ignored
     */
    var onItemLongClickListener: ItemMarker?
        get() = null
        set(value) {}

    /**
     * 上拉加载更多
     */
    private var pullUpFooterView: View? = null

    /**
     * Set together with mUMAnalyticsTag by setUMAnalytics; this class only stores them for
     * subclasses.
     */
    @JvmField
    protected var mUMAnalyticsKey: String = ""

    @JvmField
    protected var mUMAnalyticsTag: String = ""

    /**
     * Each entry is cleared and the set emptied when the adapter is cleared.
     */
    private val mClearableItems = HashSet<Clearable>()

    /**
     * A set, so registering the same listener twice notifies it once, in no fixed order.
     */
    private val onListUpdateListeners = HashSet<ListDataSource.ListUpdateListener>()

    /**
     * While the empty row shows, decides whether the header row stays in front of it;
     * footerWithEmptyEnable does the same for the footer behind it.
     */
    var headerWithEmptyEnable = true

    var footerWithEmptyEnable = true

    /**
     * Setting this false hides the empty row even for an empty list, without notifying the
     * RecyclerView; setEmptyView sets it back to true.
     */
    var isUseEmpty: Boolean = true

    /**
     * The data source holds this adapter from construction until clear unregisters it.
     */
    init {
        mList.registerOnListUpdateListener(this)
    }

    /**
     * item click
     *
     * @param position
     */
    protected open fun setOnItemClick(v: View, position: Int) {
        // position is already a data index, with the header row subtracted.
        onItemClickListener?.onItemClick(this, v, position)
    }

    /**
     * item long click
     *
     * @param position
     */
    protected open fun setOnItemLongClick(v: View, position: Int): Boolean {
        return false
    }

    /**
     * bind click listener
     *
     * @param adapterViewHolder
     */
    private fun bindViewClickListener(adapterViewHolder: AdapterViewHolder?) {
        // The click handler is attached only at holder creation, so a listener set after holders
        // exist reaches only holders created later.
        if (onItemClickListener == null || adapterViewHolder == null) {
            return
        }
        adapterViewHolder.itemView.setOnClickListener { v ->
            val position = adapterViewHolder.adapterPosition
            // A holder that is being removed or not yet laid out has no adapter position; the
            // click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            // Converts to a data index, e.g. with a header, adapter position 3 becomes item 2.
            setOnItemClick(v, position - headerLayoutCount)
        }
    }

    private fun handleViewLongClick(viewHolder: AdapterViewHolder, view: View): Boolean {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return false
        }

        return setOnItemLongClick(view, position - headerLayoutCount)
    }

    /**
     * footer layout count
     *
     */
    private val footerLayoutCount: Int
        get() = if (hasFooterLayout()) 1 else 0

    /**
     * get footer view position
     *
     */
    private val footerViewPosition: Int
        get() {
            // In the empty state the rows are [header?, empty, footer?], so the footer sits at 2
            // with a header kept and at 1 without; with footerWithEmptyEnable false there is no
            // footer row.
            if (hasEmptyView()) {
                var position = 1

                if (headerWithEmptyEnable && hasHeaderLayout()) {
                    position++
                }
                if (footerWithEmptyEnable) {
                    return position
                }

                return RecyclerView.NO_POSITION
            }

            // Otherwise the footer follows the header and every item, e.g. header plus 5 items
            // puts it at 6.
            return headerLayoutCount + mList.itemCount()
        }

    /**
     * header layout count
     *
     */
    private val headerLayoutCount: Int
        get() = if (hasHeaderLayout()) 1 else 0

    /**
     * get header view position
     *
     */
    private val headerViewPosition: Int
        get() {
            // The header is always row 0, except that it has no row while the empty view shows
            // with headerWithEmptyEnable false.
            if (hasEmptyView()) {
                if (headerWithEmptyEnable) {
                    return 0
                }

                return RecyclerView.NO_POSITION
            }
            return 0
        }

    private val hasPullUpFooterView: Boolean
        get() = pullUpFooterView != null

    /**
     * default item count
     *
     * @return
     */
    protected open fun getDefItemCount(): Int {
        // Used by getItemCount for the number of data rows.
        return mList.itemCount()
    }

    /**
     * default item view type
     *
     * @param position
     * @return
     */
    protected open fun getDefItemViewType(position: Int): Int {
        // RecyclerView.Adapter's default returns 0 for every position.
        return super.getItemViewType(position)
    }

    /**
     * is fixed view type
     *
     * @param type
     * @return
     */
    private fun isFixedViewType(type: Int): Boolean =
        type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW

    /**
     * Takes a data index, not an adapter position; callers must subtract the header row first.
     */
    fun getItem(position: Int): Any? {
        return mList.itemAt(position)
    }

    override fun getItemCount(): Int {
        // Empty state: one empty row plus enabled, present header and footer, e.g. both gives 3.
        if (hasEmptyView()) {
            var count = 1

            if (headerWithEmptyEnable && hasHeaderLayout()) {
                count++
            }
            if (footerWithEmptyEnable && hasFooterLayout()) {
                count++
            }

            return count
        }

        // E.g. header, 4 items and footer give 6 rows.
        return headerLayoutCount + getDefItemCount() + footerLayoutCount
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) {
            // Shadows the property and also requires the header layout to have children.
            val headerWithEmptyEnable = headerWithEmptyEnable && hasHeaderLayout()

            // With a header: 0 header, 1 empty, 2 footer; without: 0 empty, 1 footer.
            when (position) {
                0 -> return if (headerWithEmptyEnable) {
                    HEADER_VIEW
                } else {
                    EMPTY_VIEW
                }
                1 -> return if (headerWithEmptyEnable) {
                    EMPTY_VIEW
                } else {
                    FOOTER_VIEW
                }
                2 -> return FOOTER_VIEW
                else -> return EMPTY_VIEW
            }
        }
        // Row 0 is the header; later rows shift down by one into data indexes.
        val pos = if (hasHeaderLayout()) {
            if (position == 0) {
                return HEADER_VIEW
            }
            position - 1
        } else {
            position
        }

        // Any index past the data is the footer, e.g. header plus 3 items: position 4 gives pos 3,
        // FOOTER_VIEW.
        return if (pos < mList.itemCount()) {
            getDefItemViewType(pos)
        } else {
            FOOTER_VIEW
        }
    }

    open fun getViewTypeCount(): Int {
        return 0
    }

    fun hasEmptyView(): Boolean {
        // All four must hold: the layout exists, it has a child, isUseEmpty is on and the list is
        // empty.
        return ::mEmptyLayout.isInitialized && mEmptyLayout.childCount != 0 && isUseEmpty && mList.itemCount() == 0
    }

    fun hasFooterLayout(): Boolean {
        return ::mFooterLayout.isInitialized && mFooterLayout.childCount > 0
    }

    fun hasHeaderLayout(): Boolean {
        return ::mHeaderLayout.isInitialized && mHeaderLayout.childCount > 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {

            // The previous lookup is kept so data rows keep their spans; only the manager present
            // at attach time is changed.
            val defSpanSizeLookup = manager.spanSizeLookup
            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == HEADER_VIEW && headerViewAsFlow) {
                        return 1
                    }
                    if (type == FOOTER_VIEW && footerViewAsFlow) {
                        return 1
                    }
                    // Fixed rows span the full width unless the flow flags above apply.
                    return if (isFixedViewType(type)) {
                        manager.spanCount
                    } else defSpanSizeLookup.getSpanSize(position)

                }
            })
        }
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // Uses the type the holder was created with rather than recomputing it.
        val viewType = holder.itemViewType
        if (isFixedViewType(viewType)) {
            return
        }
        // Fixed rows show their layouts as they are; data rows get the shifted index and the
        // object stored on the holder at creation.
        onBindViewHolder(position - headerLayoutCount, holder.viewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        if (viewType == HEADER_VIEW) {
            // Every header holder reuses this single layout, so it is detached from any earlier
            // parent first, since a View can have only one parent.
            val headerLayout = mHeaderLayout
            val parent = headerLayout.parent
            if (parent is ViewGroup) {
                parent.removeView(headerLayout)
            }
            return AdapterViewHolder(headerLayout, null)
        } else if (viewType == FOOTER_VIEW) {
            val footerLayout = mFooterLayout
            (footerLayout.parent as? ViewGroup)?.removeView(footerLayout)
            return AdapterViewHolder(footerLayout, null)
        } else if (viewType == EMPTY_VIEW) {
            val emptyLayout = mEmptyLayout
            val parent = emptyLayout.parent
            if (parent is ViewGroup) {
                parent.removeView(emptyLayout)
            }
            return AdapterViewHolder(emptyLayout, null)
        }

        val itemView = getItemView(viewType, parent)

        // itemView.tag is captured here, so getItemView must set the tag before returning for it
        // to reach the bind call.
        val holder = AdapterViewHolder(itemView, itemView.tag)
        bindViewClickListener(holder)

        return holder
    }

    /**
     * create view
     *
     * @param viewType
     * @param parent
     * @return
     */
    protected abstract fun getItemView(viewType: Int, parent: ViewGroup): View

    /**
     * bind view
     *
     * @param position
     * @param viewHolder
     */
    protected abstract fun onBindViewHolder(position: Int, viewHolder: Any?)

    /**
     * The RecyclerView is refreshed before this adapter's own listeners hear of the update.
     */
    override fun onListUpdate() {
        notifyDataSetChanged()
        notifyListUpdate()
    }

    fun registerOnListUpdateListener(listener: ListDataSource.ListUpdateListener) {
        onListUpdateListeners.add(listener)
    }

    private fun notifyListUpdate() {
        for (listener in onListUpdateListeners) {
            listener.onListUpdate()
        }
    }

    override fun clear() {
        for (item in mClearableItems) {
            item.clear()
        }
        mClearableItems.clear()

        // After this, list updates no longer reach the adapter or its listeners.
        mList.unregisterOnListUpdateListener(this)
    }

    /**
     * empty view
     *
     * @param emptyView
     */
    fun setEmptyView(emptyView: View) {
        // Row count before any change, compared below to tell whether a row was added.
        val itemCount = itemCount
        var insert = !hasEmptyView()

        // The first call creates the layout and copies the empty view's size, or fills the parent
        // if it has none.
        if (!::mEmptyLayout.isInitialized) {
            mEmptyLayout = FrameLayout(emptyView.context)
            insert = true
            val lp = emptyView.layoutParams
            if (lp != null) {
                mEmptyLayout.layoutParams = ViewGroup.LayoutParams(lp.width, lp.height)
            } else {
                //default match parent
                mEmptyLayout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } else {
            // Later calls copy only width and height onto the existing layout params.
            val lp = emptyView.layoutParams
            if (lp != null) {
                val layoutParams = mEmptyLayout.layoutParams
                layoutParams.width = lp.width
                layoutParams.height = lp.height
                mEmptyLayout.layoutParams = layoutParams
            }
        }

        mEmptyLayout.removeAllViews()
        mEmptyLayout.addView(emptyView)
        isUseEmpty = true
        // A row is added only when the empty view was not shown before. Otherwise the call swaps
        // the child inside the same FrameLayout, and the existing holder already shows it.
        if (insert) {
            // No notification when the row still does not show, e.g. the list has items.
            if (hasEmptyView()) {
                // The empty row goes after the header when the header is kept.
                var position = 0
                if (headerWithEmptyEnable && hasHeaderLayout()) {
                    position++
                }
                // The count may not grow: with header and footer present and footerWithEmptyEnable
                // false, there are 2 rows before and after, as the footer row gives way to the
                // empty row, so the whole set is refreshed.
                if (getItemCount() > itemCount) {
                    notifyItemInserted(position)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Emptying the layout makes hasEmptyView false; this method sends no adapter notification.
     */
    fun removeEmptyView() {
        if (::mEmptyLayout.isInitialized) {
            mEmptyLayout.removeAllViews()
        }
    }

    /**
     * add header view
     *
     * @param view
     * @param orientation
     * @return
     */
    @JvmOverloads
    fun addHeaderView(view: View, orientation: Int = LinearLayout.VERTICAL): Int {
        // orientation only takes effect when the layout is first created; later calls ignore it.
        if (!::mHeaderLayout.isInitialized) {
            mHeaderLayout = LinearLayout(view.context)
            mHeaderLayout.orientation = orientation
            val lp: RecyclerView.LayoutParams
            if (orientation == LinearLayout.VERTICAL) {
                lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            mHeaderLayout.layoutParams = lp
        }
        val index = mHeaderLayout.childCount
        mHeaderLayout.addView(view, index)
        // Only the first child adds a row; later views go into the existing header row.
        if (mHeaderLayout.childCount == 1) {
            val position = headerViewPosition
            if (position != RecyclerView.NO_POSITION) {
                notifyItemInserted(position)
            }
        }
        // The returned index is the view's place inside the header layout.
        return index
    }

    /**
     * add footer view
     *
     * @param view
     * @param orientation
     * @return
     */
    @JvmOverloads
    fun addFooterView(view: View, orientation: Int = LinearLayout.VERTICAL): Int {
        if (!::mFooterLayout.isInitialized) {
            mFooterLayout = LinearLayout(view.context)
            mFooterLayout.orientation = orientation
            val lp: RecyclerView.LayoutParams
            if (orientation == LinearLayout.VERTICAL) {
                lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            mFooterLayout.layoutParams = lp
        }
        var index = mFooterLayout.childCount

        // keep the pull-up footer as the last child
        if (hasPullUpFooterView) {
            // Puts the new view just before the pull-up footer, so that one stays last.
            index--
        }

        mFooterLayout.addView(view, index)
        // Only the first child adds a footer row.
        if (mFooterLayout.childCount == 1) {
            val position = footerViewPosition
            if (position != RecyclerView.NO_POSITION) {
                notifyItemInserted(position)
            }
        }

        return index
    }

    fun addPullUpFooterView(view: View) {
        // A second pull-up footer is placed before the first one, and then becomes the one
        // tracked.
        addFooterView(view)
        this.pullUpFooterView = view
    }

    fun removeFooterView(footer: View) {
        if (!hasFooterLayout()) {
            return
        }

        mFooterLayout.removeView(footer)
        if (footer == pullUpFooterView) {
            // Later footers are then appended at the end again.
            pullUpFooterView = null
        }
        // footerViewPosition is read after the removal, when the footer no longer counts, so in
        // the non-empty state it gives header plus items, the row the footer held.
        if (mFooterLayout.childCount == 0) {
            val position = footerViewPosition
            if (position != RecyclerView.NO_POSITION) {
                notifyItemRemoved(position)
            }
        }
    }

    fun removeHeaderView(header: View) {
        if (!hasHeaderLayout()) {
            return
        }

        mHeaderLayout.removeView(header)
        // The header row, always 0 outside the empty state, is removed when its last view goes.
        if (mHeaderLayout.childCount == 0) {
            val position = headerViewPosition
            if (position != RecyclerView.NO_POSITION) {
                notifyItemRemoved(position)
            }
        }
    }

    fun unregisterOnListUpdateListener(listener: ListDataSource.ListUpdateListener) {
        onListUpdateListeners.remove(listener)
    }

    fun setUMAnalytics(uMAnalyticsKey: String, uMAnalyticsTag: String) {
        mUMAnalyticsKey = uMAnalyticsKey
        mUMAnalyticsTag = uMAnalyticsTag
    }

    /**
     * viewHolder is null for header, footer and empty rows, and the item view's tag for data rows.
     */
    class AdapterViewHolder(view: View, val viewHolder: Any?) : RecyclerView.ViewHolder(view)
}
