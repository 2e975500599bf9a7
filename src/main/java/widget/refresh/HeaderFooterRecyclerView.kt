/*
 * RecyclerView that forwards header, footer, pull-up footer, empty view and item click listeners
 * to an attached BaseHeaderFooterAdapter. Otherwise it holds the views until setAdapter. Each add
 * method tries the adapter first and falls back to local storage only when baseAdapter is null,
 * and the remove methods clear both places. setAdapter calls the base implementation first, so
 * baseAdapter already returns the new adapter, then replays every stored view onto it.
 */
package widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.cydevex.ui.BaseHeaderFooterAdapter
import cn.cydevex.ui.ItemMarker
import cn.cydevex.ui.OnItemClickListener

@Suppress("MemberVisibilityCanBePrivate")
/**
 * 用于增加RecyclerView.Adapter头部，尾部布局，添加数据空显示视图，设置item点击事件
 * @see [androidx.recyclerview.widget.RecyclerView]
 */
open class HeaderFooterRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * Views added while no BaseHeaderFooterAdapter is attached wait here, and setAdapter replays them
     * onto the next adapter.
     */
    private val headerViews = ArrayList<View>(2)
    private val footerViews = ArrayList<View>(1)
    private var emptyView: View? = null
    private var pullUpFooterView: View? = null

    open fun addFooterView(footer: View?) {
        footer ?: return
        // The fallback runs only when baseAdapter is null, so views added while an adapter is
        // present are never stored and are not replayed on a later setAdapter.
        baseAdapter?.addFooterView(footer) ?: footerViews.add(footer)
    }

    open fun addHeaderView(header: View?) {
        header ?: return
        baseAdapter?.addHeaderView(header) ?: headerViews.add(header)
    }

    open fun addPullUpFooterView(footer: View?) {
        footer ?: return
        baseAdapter?.addPullUpFooterView(footer) ?: run {
            pullUpFooterView = footer
        }
    }

    /**
     * Null whenever the adapter is not a BaseHeaderFooterAdapter, including for plain adapters.
     */
    val baseAdapter: BaseHeaderFooterAdapter?
        get() = adapter as? BaseHeaderFooterAdapter

    fun removeEmptyView() {
        baseAdapter?.removeEmptyView()
        emptyView = null
    }

    open fun removeFooterView(footer: View?) {
        footer ?: return
        baseAdapter?.removeFooterView(footer)
        // Also dropped from the stored list so a later setAdapter does not add it back.
        footerViews.remove(footer)
        if (footer == pullUpFooterView) {
            pullUpFooterView = null
        }
    }

    open fun removeHeaderView(header: View?) {
        header ?: return
        baseAdapter?.removeHeaderView(header)
        headerViews.remove(header)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        headerViews.forEach {
            baseAdapter?.addHeaderView(it)
        }
        footerViews.forEach {
            baseAdapter?.addFooterView(it)
        }
        pullUpFooterView?.let {
            baseAdapter?.addPullUpFooterView(it)
        }
        // The stored empty view is kept after the replay, so each later setAdapter hands it to the
        // new adapter again until removeEmptyView clears it.
        emptyView?.let {
            setEmptyView(it)
        }
    }

    fun setEmptyView(emptyView: View?) {
        emptyView ?: return
        this.baseAdapter?.setEmptyView(emptyView) ?: run {
            this.emptyView = emptyView
        }
    }

    /**
     * Without a BaseHeaderFooterAdapter the listener is dropped, not buffered, so call this after
     * setAdapter.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        listener ?: return
        baseAdapter?.onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: ItemMarker?) {
        listener ?: return
        baseAdapter?.onItemLongClickListener = listener
    }
}
