/*
 * A pull-to-refresh grid widget that passes every list operation to a QueryViewController built
 * over itself. Its only logic of its own is scrolling back to the top before a refresh.
 */
package cn.cydevex.ui.widget.queryview

import android.content.Context
import android.util.AttributeSet
import annotation.PublicApi
import cn.cydevex.data.list.QueryableList
import cn.cydevex.ui.BaseHeaderFooterAdapter
import cn.cydevex.ui.Clearable
import widget.refresh.GridRecyclerView
import widget.refresh.PullRefreshLayout

class QueryGridView2 @PublicApi @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PullRefreshLayout(context, attrs), Clearable {

    private val controller = QueryViewController(context, this)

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
        // The cast holds because createRefreshableView returns a GridRecyclerView. Jumping to
        // position 0 before autoRefresh shows the reloaded data from its first item. The jump is
        // skipped when no layout manager is set.
        val rv = refreshableView as GridRecyclerView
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
     * Provides the grid that refresh() later casts refreshableView back to.
     */
    override fun createRefreshableView(context: Context): GridRecyclerView {
        return GridRecyclerView(context)
    }
}
