/*
 * Shows one page of a paged lecture playlist for a single course, loading pages through
 * MrdFragmentViewModel and drawing them with MrdPlaylistAdapter. onResume resets paging and clears
 * the adapter, then requests the first page. The LiveData observer builds the adapter on the first
 * non-empty response, appends later pages and posts the new item count on EventBus, and shows an
 * empty view when nothing is available. More pages load on a swipe-up or when a click event lands
 * near the end of the list. MrdClickEvent carries the previous and current page index, so each
 * page refreshes only its own playing highlight and scrolls the selection into view.
 */
package com.rendavel.syvetor.mrd.view

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.binding.RecentCourseBinding
import app.view.goneView
import app.view.removeFromParent
import app.view.showView
import com.rendavel.base.base.BaseLoadingFragment
import com.rendavel.syvetor.ColorResourceIds
import com.rendavel.syvetor.DrawableResources
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.mrd.adapter.MrdPlaylistAdapter
import com.rendavel.syvetor.mrd.module.MrdLectureResponse
import com.rendavel.syvetor.mrd.viewmodel.MrdFragmentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import mrd.MrdClickEvent
import mrd.MrdItemCount
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MrdPlayFragment : BaseLoadingFragment(), OnLoadMoreListener {

    /**
     * Holds the paging state: offset is reset in onResume and hasMore gates getMoreData.
     */
    private val viewModel: MrdFragmentViewModel by viewModels()
    /**
     * Stays null until the first non-empty response, and the observer uses that to tell first load
     * from append.
     */
    private var mAdapter: MrdPlaylistAdapter? = null
    private var emptyView: View? = null
    private var courseId: Long? = null
    /**
     * Page index matched against the indices carried by MrdClickEvent.
     */
    private var fragmentIndex: Int = 0

    private lateinit var llEmptyView: LinearLayout
    private lateinit var playListView: RecyclerView
    private lateinit var refreshView: SmartRefreshLayout
    private lateinit var viewBinding: RecentCourseBinding

    override fun initData() {
        arguments?.let { bundle ->
            courseId = bundle.getLong("fragment_extra_params_key")
            fragmentIndex = bundle.getInt("index")
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getMoreData()
        // The footer closes as soon as the request is issued, not when the data arrives.
        refreshLayout.finishLoadMore()
    }

    /**
     * 事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MrdClickEvent) {
        // The previous selection may sit on this page even when the new one is elsewhere, so its
        // row is refreshed here.
        if (msg.preFragmentIndex == fragmentIndex) {
            mAdapter?.notifyPlayingStatus(msg.preClickIndex)
        }
        if (msg.fragmentIndex == fragmentIndex) {
            if (msg.clickPreButton || msg.clickNextButton) {
                // Only prev/next button presses pass the new index to the view model.
                viewModel.notifyNextIndex(msg.clickIndex)
            }
            // Deferred until after pending layout so height is known; isAdded guards against a
            // detached fragment.
            playListView.post {
                if (!isAdded) return@post
                mAdapter?.notifyPlayingStatus(msg.preClickIndex)
                mAdapter?.notifyPlayingStatus(msg.clickIndex)
                if (playListView.layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = playListView.layoutManager as LinearLayoutManager?
                    linearLayoutManager?.scrollToPositionWithOffset(msg.clickIndex,
                        playListView.height / 2)
                }
            }
            // 滑到倒数第二个开始加载更多
            if (msg.itemCount - msg.clickIndex <= 2) {
                getMoreData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (courseId != null) {
            // Every resume reloads from the first page instead of appending onto the old list.
            viewModel.offset = 0;
            mAdapter?.clear()
            viewModel.getMrdCourseList(courseId!!)
        }
    }

    override fun createContentView(): View {
        viewBinding = RecentCourseBinding.inflate(layoutInflater)
        refreshView = viewBinding.refreshView
        refreshView.setEnableRefresh(false)
        refreshView.setEnableLoadMore(true)
        refreshView.setOnLoadMoreListener(this)
        playListView = viewBinding.rvList
        llEmptyView = viewBinding.llEmptyView
        return viewBinding.root
    }

    override fun registerListeners() {
        EventBus.getDefault().register(this)
        viewModel.mrdLectureResponseLiveData.observe(this) { response: MrdLectureResponse? ->
            if (response != null) {
                if (mAdapter == null) {
                    if (response.ent.items.isNotEmpty()) {
                        mAdapter = MrdPlaylistAdapter(fragmentIndex, courseId)
                        playListView.layoutManager = LinearLayoutManager(context)
                        playListView.adapter = mAdapter
                        mAdapter!!.setData(response)
                        refreshView.showView()
                        llEmptyView.goneView()
                    } else {
                        showEmptyView()
                    }
                } else {
                    if (response.ent.items.isNotEmpty()) {
                        llEmptyView.goneView()
                        refreshView.showView()
                        mAdapter!!.addData(response)
                        // Reattaches the adapter if the RecyclerView shows another one or none.
                        if (playListView.adapter !== mAdapter) {
                            playListView.layoutManager = LinearLayoutManager(context)
                            playListView.adapter = mAdapter
                        }
                        // 发送当前列表是数据
                        val msg = MrdItemCount(mAdapter!!.getItemCount())
                        EventBus.getDefault().post(msg)
                    } else if (mAdapter!!.getItemCount() == 0) {
                        showEmptyView()
                    }
                }
            } else {
                showEmptyView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in registerListeners.
        EventBus.getDefault().unregister(this)
    }

    private fun getMoreData() {
        if (viewModel.hasMore) {
            if (courseId != null) {
                viewModel.getMrdCourseList(courseId!!)
            }
        }
    }


    private fun showEmptyView() {
        refreshView.goneView()
        // Inflated once and reused on later calls.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(if (isPad) LayoutIds.include_empty_layout_pad else LayoutIds.include_empty_layout,
                llEmptyView, false)
            val ivEmpty = emptyView!!.findViewById<ImageView>(ViewIds.iv_empty)
            ivEmpty.setImageResource(DrawableResources.gray_empty_icon)
            val tvEmpty = emptyView!!.findViewById<TextView>(ViewIds.tv_empty)
            tvEmpty.setTextColor(requireContext().getColor(ColorResourceIds.bg_99))
        }
        emptyView?.visibility = View.VISIBLE
        // Detached first because addView throws if the view already has a parent.
        emptyView?.let { it.removeFromParent() }
        llEmptyView.addView(emptyView)
        llEmptyView.visibility = View.VISIBLE
    }
}
