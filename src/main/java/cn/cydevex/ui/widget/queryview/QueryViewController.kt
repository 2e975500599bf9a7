/*
 * Connects a QueryableList and a header/footer adapter to a PullRefreshLayout. Pull-down gestures
 * call refresh on the list and pull-up gestures call queryMore. Query-finish callbacks then stop
 * the spinners and turn load-more on or off from hasMore(). init must run before gestures do
 * anything, and clear() detaches both the list and the adapter. The widgets that own the
 * controller call it only through their own thin wrapper methods.
 */
package cn.cydevex.ui.widget.queryview

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import cn.cydevex.data.list.ListDataSource
import cn.cydevex.data.list.QueryableList
import cn.cydevex.ui.BaseHeaderFooterAdapter
import com.obvalia.utils.toast.ToastManager
import widget.refresh.PullRefreshLayout

class QueryViewController(
    private val context: Context,
    private val baseRefresh: PullRefreshLayout
) : QueryableList.OnQueryFinishListener,
    QueryableList.OnClearListener,
    ListDataSource.ListUpdateListener {

    private var queryList: QueryableList? = null
    private var adapter: BaseHeaderFooterAdapter? = null
    /**
     * Created lazily by getNoContentTextView and dropped in clear(), so each new adapter gets its
     * own empty view.
     */
    private var tvNoContent: TextView? = null

    /**
     * Cancels any running query before unregistering, so a late result cannot reach this
     * controller through a list it no longer holds.
     */
    private fun clearQueryList() {
        if (queryList != null) {
            queryList!!.cancelQuery()
            queryList!!.unregisterOnQueryFinishedListener(this)
            queryList!!.unregisterOnClearListener(this)
            queryList!!.unregisterOnListUpdateListener(this)
            queryList = null
        }
    }

    /**
     * The empty view is attached to the adapter only on first creation. If the adapter is null
     * then, the view exists but is never set as an empty view until clear() resets it.
     */
    private fun getNoContentTextView(): TextView? {
        if (tvNoContent == null) {
            tvNoContent = TextView(context)
            tvNoContent!!.gravity = Gravity.CENTER
            tvNoContent!!.textSize = 15f
            adapter?.setEmptyView(tvNoContent!!)
        }
        return tvNoContent
    }

    private fun setQueryList(queryList: QueryableList?) {
        // Passing the same list again is a no-op, which avoids a needless unregister and
        // re-register cycle.
        if (this.queryList === queryList) return
        clearQueryList()
        this.queryList = queryList
        this.queryList?.registerOnQueryFinishListener(this)
        this.queryList?.registerOnClearListener(this)
        // Stops any spinner left running by the previous list, whose finish callback can no longer
        // arrive.
        baseRefresh.refreshView.finishRefresh()
        baseRefresh.refreshView.finishLoadMore()
    }

    fun clear() {
        clearQueryList()
        if (adapter != null) {
            adapter!!.clear()
            adapter!!.unregisterOnListUpdateListener(this)
            adapter = null
            tvNoContent = null
        }
    }

    fun disablePullDownRefresh() {
        // Load-more is switched off together with pull-down, so this disables both gestures.
        baseRefresh.refreshView.setEnableLoadMore(false)
        baseRefresh.refreshView.setEnableRefresh(false)
    }

    fun enablePullDownRefresh() {
        baseRefresh.refreshView.setEnableLoadMore(true)
        baseRefresh.refreshView.setEnableRefresh(true)
    }

    fun init(queryList: QueryableList?, adapter: BaseHeaderFooterAdapter?) {
        // The gesture listener reads the queryList field on every gesture. Installing it before
        // the list is set is therefore safe, and the listener follows later list swaps.
        setListener()
        setQueryList(queryList)
        this.adapter = adapter
        baseRefresh.setAdapter(this.adapter)
        this.adapter?.registerOnListUpdateListener(this)
    }

    override fun onListUpdate() {
    }

    override fun onQueryFinish(success: Boolean, isRefresh: Boolean, message: String?) {
        baseRefresh.refreshView.finishRefresh()
        baseRefresh.refreshView.finishLoadMore()
        // With no list, load-more stays enabled. Otherwise hasMore() false hides pull-up, for
        // example once the last page has arrived.
        baseRefresh.refreshView.setEnableLoadMore(if (queryList == null) true else queryList!!.hasMore())
        // Only failures that carry a non-empty message produce a toast. Silent failures just stop
        // the spinners.
        if (!success && !message.isNullOrEmpty()) ToastManager.showLENGTH_SHORT(message)
    }

    override fun onQueryListClear() {
        baseRefresh.refreshView.finishRefresh()
    }

    fun onRefreshComplete() {
        baseRefresh.refreshView.finishRefresh()
        baseRefresh.refreshView.finishLoadMore()
    }

    fun refresh() {
        baseRefresh.refreshView.autoRefresh()
    }

    fun setListener() {
        baseRefresh.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onPullDownToRefresh(layout: PullRefreshLayout) {
                // The safe call makes gestures do nothing after clear() has set the list to null.
                queryList?.refresh()
            }

            override fun onPullUpToRefresh(layout: PullRefreshLayout) {
                queryList?.queryMore()
            }
        })
    }

    fun setLoadMoreOnLastItemVisible(loadMore: Boolean) {
        baseRefresh.refreshView.setEnableAutoLoadMore(loadMore)
    }

    fun setNoContentText(text: String?, textColor: Int) {
        // Both lines go through the lazy getter, so the first call creates the view and the second
        // reuses it.
        getNoContentTextView()?.text = text
        getNoContentTextView()?.setTextColor(textColor)
    }
}
