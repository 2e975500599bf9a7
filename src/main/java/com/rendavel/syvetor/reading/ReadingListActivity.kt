/*
 * Shows a class's reading books as horizontally scrolling cards, filtered by a difficulty level
 * the user can change. getContentView inflates a pad or phone layout and copies its views into
 * shared fields, so the rest of the activity works the same with either binding. initData reads
 * the class level from the launch bundle, hands it to the view model and asks for the first page.
 * registerListeners then observes the view model's live data, creating the adapter on the first
 * non-empty result and appending later pages. Tapping a card records its position, so a matching
 * EventBus completion event can mark that card finished.
 */
package com.rendavel.syvetor.reading

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.binding.ReadingListBinding
import app.classroom.binding.ReadingListBinding2
import app.event.SceneEvent
import app.tracking.ClassAnalytics
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.refresh.horizontal.SmartRefreshHorizontal
import com.rendavel.base.utils.CommonUtils
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.home.model.PreReadingCheck
import com.rendavel.syvetor.reading.adapter.ReadingCardAdapter
import com.rendavel.syvetor.reading.dialog.ReadingLevelDescDialog
import com.rendavel.syvetor.reading.dialog.ReadingLevelSelectDialog
import com.rendavel.syvetor.reading.viewmodel.ReadingListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives load-more callbacks from the horizontal refresh view once registerListeners sets this
 * activity as its listener.
 */
class ReadingListActivity : BaseLandActivity(), OnLoadMoreListener {
    private val viewModel: ReadingListViewModel by viewModels()
    private var adapter: ReadingCardAdapter? = null
    private lateinit var bindingPad: ReadingListBinding
    private lateinit var bindingPhone: ReadingListBinding2
    /**
     * Uses position+1 numbering, the same way onItemSelected stores it, so dialog position 2
     * becomes 3.
     */
    private var selectIndex = 0;
    /**
     * Position of the last tapped card, or -1 until a card is tapped; the finish handler passes it
     * unchanged to updateFinishItem.
     */
    private var readIndex = -1
    private lateinit var backTitle: BaseBackTitleView
    private lateinit var refreshHorizontal: SmartRefreshHorizontal
    private lateinit var rvList: RecyclerView
    private lateinit var emptyView: View
    private var userLevel: Int = 0;
    private var classId = 0L;

    private lateinit var llLevelInfo: View
    private lateinit var llLevelSelect: View
    private lateinit var tvLevel:TextView


    /**
     * Both branches must assign every lateinit view field, or later access throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentView(): View {
        if (isPad) {
            bindingPad = ReadingListBinding.inflate(layoutInflater)
            backTitle = bindingPad.backTitle
            refreshHorizontal = bindingPad.horiRefreshView
            rvList = bindingPad.rvList
            emptyView = bindingPad.iEmptyView.root
            llLevelInfo=bindingPad.llLevelInfo
            llLevelSelect=bindingPad.llLevelSelect
            tvLevel=bindingPad.tvLevel
            return bindingPad.root
        } else {
            bindingPhone = ReadingListBinding2.inflate(layoutInflater)
            backTitle = bindingPhone.backTitle
            refreshHorizontal = bindingPhone.horiRefreshView
            rvList = bindingPhone.rvList
            emptyView = bindingPhone.iEmptyView.root
            llLevelInfo=bindingPhone.llLevelInfo
            llLevelSelect=bindingPhone.llLevelSelect
            tvLevel=bindingPhone.tvLevel
            return bindingPhone.root
        }
    }

    override fun initData(): Boolean {
        // Paired with the unregister in onDestroy, so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        val prePreReadingCheck=bundle?.getParcelable<PreReadingCheck>("activity_extra_params_key");
        // A missing bundle or class info falls back to level 1 and class id 0.
        userLevel = prePreReadingCheck?.classInfo?.level ?: 1
        classId = prePreReadingCheck?.classInfo?.classId ?: 0L
        selectIndex=userLevel;
        viewModel.userLevel = userLevel

        // The first load starts before registerListeners attaches the observer; LiveData still
        // delivers its latest value once the observer becomes active.
        viewModel.loadData();
        return super.initData()
    }

    override fun initViews() {
        super.initViews()
        backTitle.setTvTitle("原版阅读")
        if (isPad) {
            // On a pad the cards form two rows that scroll sideways; on a phone they form a single
            // row.
            rvList.layoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        } else {
            rvList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The footer is finished at once, without waiting for the request; new items arrive later
        // through the observer.
        viewModel.loadMoreData();
        refreshHorizontal.finishLoadMore()
    }

    // Marks the item as finished once a picture book has been completed with at least one star
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(sceneEvent: SceneEvent) {
        // Only a picture book finished in the listen or explain scene with at least one star
        // counts; other scenes or zero stars are ignored.
        if (sceneEvent.topic.equals("picturebook_done") && (sceneEvent.scene.equals("listen") || sceneEvent.scene.equals(
                "explain"
            )) && sceneEvent.starCount > 0
        ) {
            adapter?.updateFinishItem(readIndex);
        }
    }

    override fun onResume() {
        super.onResume()
        ClassAnalytics.showOriginReading();
    }

    override fun registerListeners() {
        // The label names the difficulty page 1 was asked with; difficulty 1 gives indexToLetter(0).
        tvLevel.text=CommonUtils.indexToLetter(viewModel.difficulty-1)+"级"
        // Pull-to-refresh is off, so paging forward is the only gesture this view handles.
        refreshHorizontal.setEnableRefresh(false)
        refreshHorizontal.setEnableLoadMore(true)
        refreshHorizontal.setOnLoadMoreListener(this)

        llLevelInfo.setSafeOnClickListener {
            ReadingLevelDescDialog().showSafely(this);
            ClassAnalytics.clickOriginReadingLevelInfo();
        }

        llLevelSelect.setSafeOnClickListener {
            ClassAnalytics.clickOriginReadingLevel();
            val bookLevelInfo=viewModel.bookLevelListLiveData.value
            // Difficulties are sorted in ascending order; before any level data has loaded, the
            // dialog gets an empty list.
            val level=bookLevelInfo?.ext?.difficultyInfos?.sortedBy { difficultyInfo -> difficultyInfo.difficulty } ?: emptyList()
            val dialog=ReadingLevelSelectDialog().setData(level,selectIndex);
            // On selection the adapter is cleared so the next result fills an empty list, then
            // data is reloaded for the chosen difficulty and the label changes; for example,
            // difficulty 2 gives indexToLetter(1)+"级".
            dialog.onItemSelected = { difficultyInfo, position ->
                selectIndex=position+1;
                adapter?.clear()
                viewModel.refreshData(difficultyInfo.difficulty);
                tvLevel.text=CommonUtils.indexToLetter(difficultyInfo.difficulty-1)+"级"
            }
            dialog.showSafely(this);
        }
        viewModel.bookLevelListLiveData.observe(this) {
            // A non-empty result creates the adapter the first time and is appended to it after
            // that.
            if (it?.ent?.items.isNullOrEmpty().not()) {
                val list = it?.ent?.items
                if (adapter == null) {
                    adapter = ReadingCardAdapter(isPad)
                    adapter?.setItems(list)
                    rvList.adapter = adapter
                    adapter?.setOnItemClick { _, position, book ->
                        readIndex = position
                        val bundle = Bundle();
                        // The book id goes into an inner bundle under the same key this screen
                        // reads, and that bundle is sent under "activity_extra".
                        bundle.putLong("activity_extra_params_key",book.bookId);
                        val intent = Intent(this, LevelReadingDetailActivity::class.java)
                        intent.putExtra("activity_extra", bundle)
                        startActivity(intent)
                        ClassAnalytics.clickOriginReading();
                    }
                    rvList.showView()
                    emptyView.goneView()
                } else {
                    // list is non-empty here because of the check above, and each later page is
                    // added after the existing cards.
                    adapter?.addAll(list!!)
                }
            } else if (adapter == null) {
                emptyView.showView()
                rvList.goneView()
            }
        }

    }
}
