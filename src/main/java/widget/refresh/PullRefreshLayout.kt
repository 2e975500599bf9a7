/*
 * Wraps a header/footer list inside a SmartRefreshLayout and turns its pull-down refresh and
 * load-more callbacks into calls on registered OnRefreshListener objects. Subclasses choose the
 * list type through createRefreshableView. The adapter, click and scroll setters forward to that
 * list.
 */
package widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.cydevex.ui.OnItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    OnRefreshLoadMoreListener {
    var refreshView: SmartRefreshLayout
    var refreshableView: HeaderFooterRecyclerView
    private val listeners: MutableList<OnRefreshListener> = ArrayList()

    init {
        refreshView = SmartRefreshLayout(context)
        // createRefreshableView runs here in the base init block, before any subclass property
        // initializers.
        refreshableView = createRefreshableView(context)
        addView(refreshView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        refreshView.addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        refreshView.setRefreshFooter(com.scwang.smartrefresh.layout.footer.ClassicsFooter(context))
        // Registers this layout itself, so the library's callbacks arrive at onRefresh and
        // onLoadMore below.
        refreshView.setOnRefreshLoadMoreListener(this)
    }

    abstract fun createRefreshableView(context: Context): HeaderFooterRecyclerView

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Each registered listener is notified in the order it was added. Listeners are never
        // removed, and one added twice is called twice.
        listeners.forEach {
            it.onPullUpToRefresh(this)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        listeners.forEach {
            it.onPullDownToRefresh(this)
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        refreshableView.adapter = adapter
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        refreshableView.setOnItemClickListener(listener)
    }

    /**
     * listener一定不为空
     */
    fun setOnRefreshListener(listener: OnRefreshListener) {
        listeners.add(listener)
    }

    fun setOnScrollListener(listener: RecyclerView.OnScrollListener) {
        refreshableView.addOnScrollListener(listener)
    }

    interface OnRefreshListener {
        fun onPullDownToRefresh(refreshView: PullRefreshLayout)
        fun onPullUpToRefresh(refreshView: PullRefreshLayout)
    }
}
