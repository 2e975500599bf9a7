/*
 * A pull-to-refresh list widget that passes list operations to a QueryViewController, the same way
 * the grid variant does. setOrientation can rebuild its view tree to scroll horizontally, changing
 * both the list and the refresh container.
 */
package cn.cydevex.ui.widget.queryview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import annotation.PublicApi
import cn.cydevex.data.list.QueryableList
import cn.cydevex.ui.BaseHeaderFooterAdapter
import cn.cydevex.ui.Clearable
import com.rendavel.base.refresh.horizontal.SmartRefreshHorizontal
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import widget.refresh.LinearRecyclerView
import widget.refresh.PullRefreshLayout

class QueryListView2 @PublicApi @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PullRefreshLayout(context, attrs), Clearable {

    private val controller: QueryViewController = QueryViewController(context, this)

    override fun clear() {
        controller.clear()
    }

    fun disablePullDownRefresh() {
        controller.disablePullDownRefresh()
    }

    fun enablePullDownRefresh() {
        controller.enablePullDownRefresh()
    }

    fun init(queryList: QueryableList?, adapter: BaseHeaderFooterAdapter?) {
        controller.init(queryList, adapter)
    }

    fun onRefreshComplete() {
        controller.onRefreshComplete()
    }

    fun refresh() {
        // The cast holds for every view this class installs: createRefreshableView and both
        // branches of setOrientation create a LinearRecyclerView.
        val rv = refreshableView as LinearRecyclerView
        rv.layoutManager?.scrollToPosition(0)
        controller.refresh()
    }

    fun setLoadMoreOnLastItemVisible(loadMore: Boolean) {
        controller.setLoadMoreOnLastItemVisible(loadMore)
    }

    fun setNoContentText(text: String?, textColor: Int) {
        controller.setNoContentText(text, textColor)
    }

    /**
     * Only LinearLayoutManager.HORIZONTAL gives a horizontal list inside a SmartRefreshHorizontal.
     * Any other value, including VERTICAL, creates a fresh default list inside a
     * SmartRefreshLayout, so earlier views are replaced, not reused.
     */
    public fun setOrientation(mode: Int) {
        if (mode == LinearLayoutManager.HORIZONTAL) {
            val rv = LinearRecyclerView(context)
            rv.setOrientation(mode)
            refreshableView = rv
            refreshView = SmartRefreshHorizontal(context)
        } else {
            refreshableView = LinearRecyclerView(context)
            refreshView = SmartRefreshLayout(context)
        }
        // Old children are dropped before the new pair is attached. The -1 sizes are MATCH_PARENT,
        // so the refresh container fills this layout and the list fills the container.
        removeAllViews()
        addView(refreshView, -1, -1)
        refreshView.addView(refreshableView, -1, -1)
        // The refresh view is a new instance, so the refresh and load-more listener must be
        // attached to it again.
        refreshView.setOnRefreshLoadMoreListener(this)
    }

    override fun createRefreshableView(context: Context): LinearRecyclerView = LinearRecyclerView(context)

}
