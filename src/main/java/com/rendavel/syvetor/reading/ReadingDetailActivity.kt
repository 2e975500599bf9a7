/*
 * Shows a picture-book detail screen in landscape, with a chooser list of books and entry points
 * for each study step of the selected book. doGetData reads a comma-separated ID string and a task
 * ID from the launch bundle. onResume asks the view model for the book list, and its LiveData
 * fills the chooser. Picking a book sets the view model's current book and requests its detail,
 * whose LiveData rebuilds the text, cover, step entries and tags. The lateinit view fields are
 * bound only in getContentView, so every listener and observer depends on that having run first.
 * An EventBus subscription, opened in initData and closed in onDestroy, shows a star reward
 * overlay.
 */
package com.rendavel.syvetor.reading

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.binding.ActivityExtendReadingBinding
import app.classroom.binding.ExtendReadingBinding
import app.event.SceneEvent
import app.tracking.ClassAnalytics
import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView
import widget.TagItemView
import cn.cydevex.ui.widget.ProgressHUD
import cn.rendavel.ui.widget.LottieFixView
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.base.widget.RoundLottieView
import com.rendavel.syvetor.reading.adapter.BookListAdapter
import com.rendavel.syvetor.reading.viewmodel.ExtendReadingViewModel
import com.rendavel.syvetor.reading.widget.MarqueeTextView
import com.rendavel.syvetor.web.RoomWebActivity
import com.rendavel.syvetor.web.helper.WebManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class is open and several members are protected, so a subclass can replace how arguments are
 * read (doGetData) and what the step entries do (registerBottomViewClick).
 */
open class ReadingDetailActivity : BaseLandActivity() {

    /**
     * This is shared state between the observers and the click handlers: the chooser callback
     * writes curBookInfo, and each bottom entry reads it when clicked.
     */
    protected val viewModel: ExtendReadingViewModel by viewModels()
    private lateinit var mExtendReadingPadBinding: ActivityExtendReadingBinding
    private lateinit var mExtendReadingBinding: ExtendReadingBinding
    private lateinit var imgBook: RoundLottieView
    private lateinit var llroot: LinearLayout
    private lateinit var tvTitle: MarqueeTextView
    private lateinit var tvVoiceType: TextView
    private lateinit var tvLevel: TextView
    private lateinit var tvBookType: TextView
    private lateinit var tvDes: TextView
    private lateinit var tvStarCount: TextView
    protected lateinit var clExplain: ConstraintLayout
    protected lateinit var clListen: View
    protected lateinit var clRecord: View
    protected lateinit var clPractice: View
    protected lateinit var vStarBg: ConstraintLayout
    private lateinit var ivStar: View
    private lateinit var clFinish: ConstraintLayout
    private lateinit var animFinish: LottieFixView
    private lateinit var ivFinishClose: ImageView
    /**
     * Stays 0 when the bundle or the key is missing; it is passed unchanged to every WebManager
     * call.
     */
    protected var taskId = 0L
    private lateinit var bookListRV: RecyclerView
    /**
     * Created lazily on the first non-empty list and reused for later emissions.
     */
    private var adapter: BookListAdapter? = null
    private var lectureIdStr: String = ""
    private lateinit var tvFinishTitle: TextView
    /**
     * Null until doGetData finds a non-empty ID string; while it is null, onResume requests
     * nothing.
     */
    private var idsList: List<String>? = null

    private lateinit var ivVoiceType: ImageView
    private lateinit var clTagRoot: ConstraintLayout
    private lateinit var rootRight: ConstraintLayout
    private lateinit var rootLeft: ConstraintLayout
    private lateinit var backTitle: BaseBackTitleView
    private lateinit var clBottom: ConstraintLayout
    private lateinit var rlBookListContainer: View
    private lateinit var clExplainMore: View
    private lateinit var clListenMore: View
    private lateinit var clRecordMore: View
    private lateinit var tvLevelLabel: TextView

    /**
     * Example: "12,34" gives ["12", "34"]. An empty or missing value leaves idsList null. split
     * does not trim, so "12, 34" yields " 34" with its leading space.
     */
    protected open fun doGetData() {
        lectureIdStr = bundle?.getString("activity_extra_params_key") ?: ""
        taskId = bundle?.getLong("activity_extra_params_other_key") ?: 0L
        if (!TextUtils.isEmpty(lectureIdStr)) {
            idsList = lectureIdStr.split(",")
        }
    }

    /**
     * Both branches bind the same set of fields from different bindings (pad or phone layout), so
     * the rest of the class works without knowing which layout is in use.
     */
    override fun getContentView(): View {
        if (isPad) {
            mExtendReadingPadBinding = ActivityExtendReadingBinding.inflate(layoutInflater)
            backTitle = mExtendReadingPadBinding.backTitle
            rootLeft = mExtendReadingPadBinding.rootLeft
            imgBook = mExtendReadingPadBinding.imgBook
            rootRight = mExtendReadingPadBinding.rootRight
            tvTitle = mExtendReadingPadBinding.tvTitle
            clTagRoot = mExtendReadingPadBinding.clTagRoot
            tvBookType = mExtendReadingPadBinding.tvBookType
            tvVoiceType = mExtendReadingPadBinding.tvVoiceType
            ivVoiceType = mExtendReadingPadBinding.ivVoiceType
            llroot = mExtendReadingPadBinding.llroot
            tvLevelLabel = mExtendReadingPadBinding.tvLevelLabel
            tvLevel = mExtendReadingPadBinding.tvLevel
            clBottom = mExtendReadingPadBinding.clBottom
            clExplain = mExtendReadingPadBinding.clExplain
            clExplainMore = mExtendReadingPadBinding.explainMore
            clListen = mExtendReadingPadBinding.clListen
            clListenMore = mExtendReadingPadBinding.listenMore
            clRecord = mExtendReadingPadBinding.clRecord
            clRecordMore = mExtendReadingPadBinding.recordMore
            clPractice = mExtendReadingPadBinding.clPractice
            tvDes = mExtendReadingPadBinding.tvDes
            vStarBg = mExtendReadingPadBinding.vStarBg
            tvStarCount = mExtendReadingPadBinding.tvStarCount
            ivStar = mExtendReadingPadBinding.ivStar
            clFinish = mExtendReadingPadBinding.animLayout.root
            animFinish = mExtendReadingPadBinding.animLayout.lavAnim
            ivFinishClose = mExtendReadingPadBinding.animLayout.ivCloseAnim
            bookListRV = mExtendReadingPadBinding.tvBookListItem
            tvFinishTitle = mExtendReadingPadBinding.animLayout.tvNameDesc
            rlBookListContainer = mExtendReadingPadBinding.rlBookListContainer
            return mExtendReadingPadBinding.root
        }

        mExtendReadingBinding = ExtendReadingBinding.inflate(layoutInflater)
        backTitle = mExtendReadingBinding.backTitle
        rootLeft = mExtendReadingBinding.rootLeft
        imgBook = mExtendReadingBinding.imgBook
        rootRight = mExtendReadingBinding.rootRight
        tvTitle = mExtendReadingBinding.tvTitle
        clTagRoot = mExtendReadingBinding.clTagRoot
        tvBookType = mExtendReadingBinding.tvBookType
        tvVoiceType = mExtendReadingBinding.tvVoiceType
        ivVoiceType = mExtendReadingBinding.ivVoiceType
        llroot = mExtendReadingBinding.llroot
        tvLevelLabel = mExtendReadingBinding.tvLevelLabel
        tvLevel = mExtendReadingBinding.tvLevel
        clBottom = mExtendReadingBinding.clBottom
        clExplain = mExtendReadingBinding.clExplain
        clExplainMore = mExtendReadingBinding.explainMore
        clListen = mExtendReadingBinding.clListen
        clListenMore = mExtendReadingBinding.listenMore
        clRecord = mExtendReadingBinding.clRecord
        clRecordMore = mExtendReadingBinding.recordMore
        clPractice = mExtendReadingBinding.clPractice
        tvDes = mExtendReadingBinding.tvDes
        vStarBg = mExtendReadingBinding.vStarBg
        tvStarCount = mExtendReadingBinding.tvStarCount
        ivStar = mExtendReadingBinding.ivStar
        clFinish = mExtendReadingBinding.animLayout.root
        animFinish = mExtendReadingBinding.animLayout.lavAnim
        ivFinishClose = mExtendReadingBinding.animLayout.ivCloseAnim
        bookListRV = mExtendReadingBinding.tvBookListItem
        rlBookListContainer = mExtendReadingBinding.rlBookListContainer
        tvFinishTitle = mExtendReadingBinding.animLayout.tvNameDesc
        return mExtendReadingBinding.root
    }

    override fun initData(): Boolean {
        // Registration here is paired with unregister in onDestroy; onMessageEvent only receives
        // events between the two.
        EventBus.getDefault().register(this)
        doGetData()
        // The progress HUD is dismissed by whichever of the two LiveData observers fires next.
        ProgressHUD.showProgressHUB(this)
        return super.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The MAIN thread mode lets the handler touch views directly. Only the "picturebook_done"
     * topic is handled, and events with other topics are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(sceneEvent: SceneEvent) {
        if (sceneEvent.topic == "picturebook_done") {
            // A zero-star result shows no overlay at all.
            if (sceneEvent.starCount == 0) {
                return
            }
            clFinish.showView()
            animFinish.setAnimation("star.json")
            animFinish.playAnimation()
            // The title is the fixed prefix followed by the count, so 3 stars appends "3".
            tvFinishTitle.text = "获得星星+" + sceneEvent.starCount
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is requested again after returning
        // from an opened web page.
        idsList?.let { viewModel.getExtendBookList(it) }
    }

    /**
     * Each handler reads curBookInfo at click time. If no book has been picked yet, the bookId
     * argument is null. The callback passes whatever WebManager hands back to
     * RoomWebActivity.openLandWebView.
     */
    protected open fun registerBottomViewClick() {
        clExplain.setSafeOnClickListener {
            WebManager.openBookExplain(this, viewModel.curBookInfo?.bookId, taskId) {
                RoomWebActivity.openLandWebView(this, it)
            }
            ClassAnalytics.clickExtendReading()
        }
        clListen.setSafeOnClickListener {
            WebManager.openBookListen(this, viewModel.curBookInfo?.bookId, taskId) {
                RoomWebActivity.openLandWebView(this, it)
            }
            ClassAnalytics.clickExtendReading()
        }
        clRecord.setSafeOnClickListener {
            WebManager.openBookRecord(this, viewModel.curBookInfo?.bookId, taskId) {
                RoomWebActivity.openLandWebView(this, it)
            }
            ClassAnalytics.clickExtendReading()
        }
        clPractice.setSafeOnClickListener {
            WebManager.openBookPractice(this, viewModel.curBookInfo?.bookId, taskId) {
                RoomWebActivity.openLandWebView(this, it)
            }
            ClassAnalytics.clickExtendReading()
        }
    }

    override fun registerListeners() {
        registerBottomViewClick()
        // Pausing before hiding stops the Lottie animation rather than leaving it running in a
        // gone view.
        ivFinishClose.setSafeOnClickListener {
            animFinish.pauseAnimation()
            clFinish.goneView()
        }
        // The star area opens the book chooser, and tapping the chooser container closes it again.
        vStarBg.setSafeOnClickListener {
            rlBookListContainer.showView()
        }
        rlBookListContainer.setSafeOnClickListener {
            rlBookListContainer.goneView()
        }

        // A null or empty items list only shows a toast and leaves any existing adapter contents
        // untouched.
        viewModel.bookInfoListLiveData.observe(this) {
            ProgressHUD.dismiss(this)
            if (it.items == null || it.items?.isEmpty() == true) {
                ToastManager.showLENGTH_SHORT("暂无绘本，请联系助教老师")
            } else {
                if (adapter == null) {
                    // The first non-empty emission builds the adapter from a mutable copy of the
                    // items. The selection callback stores the book, requests its detail and
                    // closes the chooser.
                    adapter = BookListAdapter(it.items?.toMutableList()!!, isPad) {
                        viewModel.curBookInfo = it
                        viewModel.getExtendReadingDetail(it.bookId)
                        rlBookListContainer.goneView()
                    }
                    bookListRV.layoutManager = LinearLayoutManager(this)
                    bookListRV.adapter = adapter
                } else {
                    // Later emissions replace the adapter's data instead of creating a new
                    // adapter, so the selection callback registered above stays in place.
                    adapter?.setAdapterData(it.items!!)
                }
            }
        }

        // Fires after a book is picked in the chooser. The whole detail panel is rewritten on each
        // emission.
        viewModel.bookInfoItemLiveData.observe(this) {
            ProgressHUD.dismiss(this)
            tvTitle.setTextExt(it.title)
            tvDes.text = "绘本简介：${it.introduction}"
            tvLevel.text = it.difficultyName
            val coverUrl = it.cover?.tiny
            ImageLoader2.loadImg(
                imgBook.context,
                coverUrl,
                imgBook,
            )
            tvBookType.text = "英文绘本"
            // voiceType 1 selects one label; every other value, including 0, selects the other.
            tvVoiceType.text = if (it.voiceType == 1) "美音" else "英音"

            // 按学习环节依次显示入口：1 讲解，2 听，3 录音，4 练习
            var hasExplain = false
            var hasListen = false
            var hasRecord = false
            // All step entries and connectors are hidden first, so entries from a previously shown
            // book cannot remain visible.
            clExplain.goneView()
            clExplainMore.goneView()
            clListen.goneView()
            clListenMore.goneView()
            clRecord.goneView()
            clRecordMore.goneView()
            clPractice.goneView()
            // The connector after a step appears only when an earlier step was already shown, so
            // the result depends on list order. Example: [1, 3] shows explain, then the listen
            // connector and record, while listen itself stays hidden. [3, 1] shows record and
            // explain with no connector. Values other than 1 to 4 are ignored.
            it.learnLink?.forEach {
                when (it) {
                    1 -> {
                        hasExplain = true
                        clExplain.showView()
                    }
                    2 -> {
                        if (hasExplain) clExplainMore.showView()
                        clListen.showView()
                        hasListen = true
                    }
                    3 -> {
                        if (hasListen || hasExplain) clListenMore.showView()
                        clRecord.showView()
                        hasRecord = true
                    }
                    4 -> {
                        if (hasRecord || hasListen || hasExplain) clRecordMore.showView()
                        clPractice.showView()
                    }
                }
            }

            val tagList = it.tags
            // Old tag views are removed before adding new ones, so repeated detail emissions do
            // not stack tags. Each tag also receives its position index.
            llroot.removeAllViews()
            tagList?.forEachIndexed { index, item ->
                val tagView = TagItemView(llroot.context)
                tagView.setText(item, index)
                llroot.addView(tagView)
            }
        }
    }
}
