/*
 * Runs a paged preview: each picture from a PreviewDetailList is one page of a ViewPager, followed
 * by one extra end page. When the list's query finishes, the first page is shown and its audio
 * starts; each page change stops the old audio and auto-plays the new page's Chinese or English
 * track. After a track completes, the pager turns one page after a delay. Reaching the end page
 * marks the preview as finished, and that flag decides in onDestroy whether the repository is told
 * the preview was completed. Layout rules, the download button and the screen-adapt base are
 * switched between portrait and landscape.
 */
package com.obvalia.preview

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import annotation.Injected
import cn.cydevex.data.list.QueryableList
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.AppDirManager
import com.velraria.utils.FileUtils
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.preview.model.PreviewDetailList
import com.obvalia.preview.model.PreviewItem
import com.obvalia.preview.model.PreviewRepository
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.baseui.widgets.AudioPlayButton
import com.obvalia.talk.baseui.widgets.NavigationBar
import app.toast.ToastActivityTracker
import app.support.FragmentPagerSource
import v2.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.utils.AutoSizeUtils
import com.obvalia.data.EventReporter
import java.io.File

/**
 * 预习播放页面
 */
@Route(path = "/preview/activtiy/play", name = "预习")
open class PreviewPlayActivity : BaseBindingActivity<LifecycleViewModel, ViewDataBinding>(),
    QueryableList.OnQueryFinishListener, PlaybackCallback,
    CustomAdapt {
    /**
     * Filled by ARouter.inject in initData from the "preview_id" extra; 0 means no id was passed,
     * and initData then returns false.
     */
    @Autowired(name = "preview_id")
    @JvmField
    @Injected
    var mPreviewId: Long = 0

    private lateinit var previewDetailList: PreviewDetailList
    private lateinit var viewPager: ViewPager
    private lateinit var tvPageCount: TextView
    private lateinit var btnAudioPlay: AudioPlayButton

    private lateinit var mAdapter: FragmentPagerAdapter

    /**
     * Item on the current content page, used by updateAudioPlayButton to pick the audio URL; null
     * until the first query succeeds.
     */
    private var currentPreviewDetail: PreviewItem? = null

    private lateinit var llLanguageSwitchContainer: LinearLayout
    private lateinit var textPlayChinese: TextView
    private lateinit var textPlayEnglish: TextView

    /**
     * Chosen audio language; checkLanguageSwitch forces it to false when the first item has no
     * Chinese audio.
     */
    private var playChinese = true
    /**
     * Set once the end page is selected and never reset, so leaving after reaching the end counts
     * as finished even if the user pages back.
     */
    private var mPreviewFinished = false

    // 音频播放完成后自动翻到下一页
    private val autoScrollTask = Runnable {
        // The task runs 1000 ms after playback ends, so the activity may already be gone.
        if (isDestroy()) {
            return@Runnable
        }
        val next = viewPager.currentItem
        // Page indexes run 0..itemCount, the last one being the end page; with 3 items a finish on
        // page 2 moves to page 3, while on page 3 the check fails and nothing moves.
        if (next < previewDetailList.itemCount()) {
            viewPager.currentItem = next + 1
        }
    }
    override lateinit var navBar: NavigationBar
    private lateinit var ivFullScreenBack: ImageView
    private lateinit var ivFullScreenDownload: ImageView

    override val layoutResId: Int get() = LayoutIds.preview_activity_play

    override fun supportDataBinding(): Boolean = false

    override fun getViews() {
        viewPager = findViewById(ViewIds.viewPager)
        tvPageCount = findViewById(ViewIds.tvPageCount)
        btnAudioPlay = findViewById(ViewIds.btnAudioPlay)
        llLanguageSwitchContainer = findViewById(ViewIds.ll_language_switch_container)
        textPlayChinese = findViewById(ViewIds.text_play_chinese)
        textPlayEnglish = findViewById(ViewIds.text_play_english)
        navBar = findViewById(ViewIds.navBar)
        ivFullScreenBack = findViewById(ViewIds.ivFullScreenBack)
        ivFullScreenDownload = findViewById(ViewIds.ivFullScreenDownload)
        setUIStrategy()
    }

    /**
     * Rearranges the audio button and page counter for the current orientation, and is called
     * again from onConfigurationChanged so rotation reapplies the rules. Landscape hides the nav
     * bar, shows the back icon and pins both views to the right; portrait restores the nav bar and
     * centers them.
     */
    private fun setUIStrategy() {
        val lpAudioBtn: RelativeLayout.LayoutParams =
            btnAudioPlay.layoutParams as RelativeLayout.LayoutParams
        val lpPageCount: RelativeLayout.LayoutParams =
            tvPageCount.layoutParams as RelativeLayout.LayoutParams

        setDownloadBtnVisibility()

        if (isScreenLandscape()) {
            ivFullScreenBack.visibility = View.VISIBLE
            if (UiStyle.isSingaporeMathStyle()) {
                setDownloadBtnVisibility()
            }
            navBar.visibility = View.GONE
            lpAudioBtn.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            lpAudioBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lpAudioBtn.rightMargin = AutoSizeUtils.dp2px(this, 30.0f)
            lpPageCount.removeRule(RelativeLayout.BELOW)
            lpPageCount.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            lpPageCount.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            lpPageCount.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lpPageCount.rightMargin = AutoSizeUtils.dp2px(this, 120.0f)
            lpPageCount.bottomMargin = AutoSizeUtils.dp2px(this, 30.0f)
            // -1 is assigned to the unused margin in each branch, and the opposite rule is
            // removed, so the previous orientation's settings do not stay in effect.
            lpPageCount.topMargin = -1
        } else {
            ivFullScreenBack.visibility = View.GONE
            if (UiStyle.isSingaporeMathStyle()) {
                ivFullScreenDownload.visibility = View.GONE
            }
            navBar.visibility = View.VISIBLE
            lpAudioBtn.addRule(RelativeLayout.CENTER_HORIZONTAL)
            lpAudioBtn.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lpAudioBtn.rightMargin = AutoSizeUtils.dp2px(this, 0f)
            lpPageCount.addRule(RelativeLayout.BELOW, navBar.id)
            lpPageCount.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            lpPageCount.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            lpPageCount.addRule(RelativeLayout.CENTER_HORIZONTAL)
            lpPageCount.topMargin = AutoSizeUtils.dp2px(this, 400.0f)
            lpPageCount.bottomMargin = -1
            lpPageCount.rightMargin = -1
        }
    }

    /**
     * The download icon is shown only in Singapore math style, in landscape, and on a content
     * page; in every other case it is hidden and the nav bar's right image is cleared with
     * resource 0.
     */
    private fun setDownloadBtnVisibility() {
        val isEndPage =
            UiStyle.isSingaporeMathStyle() && isScreenLandscape() && viewPager.currentItem >= previewDetailList.itemCount()

        val isVisible =
            UiStyle.isSingaporeMathStyle() && isScreenLandscape() && !isEndPage

        if (isVisible) {
            ivFullScreenDownload.visibility = View.VISIBLE
            navBar.setRightImageResource(R.drawable.ic_nav_download)
        } else{
            ivFullScreenDownload.visibility = View.GONE
            navBar.setRightImageResource(0)
        }
    }

    override fun initData(): Boolean {
        ARouter.getInstance().inject(this)
        if (mPreviewId == 0L) {
            return false
        }
        previewDetailList = PreviewDetailList(mPreviewId)
        return true
    }

    override fun initViews() {
        btnAudioPlay.setAnimateDrawableResources(
            intArrayOf(
                R.drawable.btn_preview_play_1,
                R.drawable.btn_preview_play_2,
                R.drawable.btn_preview_play_3
            ), R.drawable.btn_preview_play_3
        )
        btnAudioPlay.enablePause()

        mAdapter = getFragmentAdapter(object : FragmentPagerSource {
            // 有内容时最后多一页结束页
            override fun getCount(): Int {
                // An empty list yields no pages at all, not a lone end page.
                return if (previewDetailList.itemCount() == 0) {
                    0
                } else previewDetailList.itemCount() + 1
            }

            override fun getItem(position: Int): Fragment {
                // Positions below itemCount map to picture pages; the single extra position maps
                // to the end fragment for this preview id.
                return if (position < previewDetailList.itemCount()) {
                    ImagePreviewFragment.instance((previewDetailList.itemAt(position) as PreviewItem).picture)
                } else PreviewPlayEndFragment.instance(mPreviewId)
            }
        })

        // This listener only refreshes download visibility; the audio and counter handling lives
        // in the second listener added in registerListeners.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int){
                setDownloadBtnVisibility()
            }
        })

        viewPager.adapter = mAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun registerListeners() {
        previewDetailList.registerOnQueryFinishListener(this)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // A pending auto-scroll from the previous page is cancelled, so a manual swipe is
                // not followed by an extra turn.
                btnAudioPlay.removeCallbacks(autoScrollTask)
                if (btnAudioPlay.isStarted) {
                    stopPlayAudio()
                }
                // The counter is 1-based; position 0 of 5 items shows "1 / 5".
                if (position < previewDetailList.itemCount()) {
                    tvPageCount.text = "${position + 1} / ${previewDetailList.itemCount()}"
                    currentPreviewDetail = previewDetailList.itemAt(position) as PreviewItem
                    updateAudioPlayButton(true)
                    tvPageCount.visibility = View.VISIBLE
                } else {
                    mPreviewFinished = true
                    btnAudioPlay.visibility = View.GONE
                    tvPageCount.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        btnAudioPlay.setAudioStatusListener(object : AudioPlayButton.AudioButtonListener {
            override fun onAudioButtonClick(started: Boolean): Boolean {
                return true
            }

            override fun onPlayComplete(button: AudioPlayButton) {
                // Auto-scroll is posted on the button so that removeCallbacks on the same view can
                // cancel it.
                btnAudioPlay.postDelayed(autoScrollTask, 1000)
            }
        })
        textPlayEnglish.setOnClickListener {
            playChinese = false
            updateLanguageButton()
        }
        textPlayChinese.setOnClickListener {
            playChinese = true
            updateLanguageButton()
        }

        ivFullScreenBack.setOnClickListener {
            finish()
        }

        ivFullScreenDownload.setOnClickListener{
            startDownload()
        }

        navBar.setOnRightViewClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The nav bar's download icon reuses the full-screen download handler.
                ivFullScreenDownload.performClick()
            }
        })
    }

    private fun startDownload() {
        // Nothing is downloaded on the end page, which has no item.
        if (previewDetailList.itemCount() <= viewPager.currentItem) {
            return
        }
        val curPreviewItem = previewDetailList.itemAt(viewPager.currentItem) as PreviewItem
        // The file is named by the item id inside the app picture directory, so downloading the
        // same item again targets the same path.
        val downloadImagePath = AppDirManager.instance().pictureDir() + curPreviewItem.id + ".jpg"
        HttpRequestBuilder(curPreviewItem.picture)
            .setMethod("download")
            .setFilePath(downloadImagePath)
            .setListener {
                if (it.m_result._succ) {
                    // Saving to the gallery runs on the IO dispatcher, and the toast is switched
                    // back to the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        FileUtils.saveImageToGallery(this@PreviewPlayActivity, File(downloadImagePath))
                        withContext(Dispatchers.Main){
                            ToastActivityTracker.showLENGTH_LONG(
                                this@PreviewPlayActivity.getString(
                                    R.string.save_to_gallery
                                )
                            )
                        }
                    }
                } else {
                    ToastActivityTracker.showLENGTH_LONG(it.m_result.errMsg())
                }
            }
            .build()
    }

    private fun stopPlayAudio() {
        btnAudioPlay.stop(true)
    }

    /**
     * Chooses the audio track by language; when that URL is empty the button is hidden and nothing
     * plays. With playImmediately, a tap on the button is simulated after 200 ms.
     */
    private fun updateAudioPlayButton(playImmediately: Boolean) {
        val audio: String? = if (playChinese) currentPreviewDetail?.audio else currentPreviewDetail?.audioEnglish
        if (!TextUtils.isEmpty(audio)) {
            btnAudioPlay.visibility = View.VISIBLE
            btnAudioPlay.setAudioUrl(audio)
            if (playImmediately) {
                btnAudioPlay.postDelayed(object : Runnable {
                    override fun run() {
                        btnAudioPlay.performClick()
                        btnAudioPlay.removeCallbacks(this)
                    }
                }, 200)
            }
        } else {
            btnAudioPlay.visibility = View.GONE
        }
    }

    private fun updateLanguageButton() {
        if (playChinese) {
            textPlayChinese.setTextColor(ResourceUtils.getColor(this, R.color.white))
            textPlayChinese.setBackgroundResource(R.drawable.bg_corner_yellow_13)
            textPlayEnglish.setTextColor(ResourceUtils.getColor(this, R.color.text_color_92))
            textPlayEnglish.setBackgroundResource(R.drawable.bg_corner_white_15)
        } else {
            textPlayEnglish.setTextColor(ResourceUtils.getColor(this, R.color.white))
            textPlayEnglish.setBackgroundResource(R.drawable.bg_corner_yellow_13)
            textPlayChinese.setTextColor(ResourceUtils.getColor(this, R.color.text_color_92))
            textPlayChinese.setBackgroundResource(R.drawable.bg_corner_white_15)
        }
        // After a language change the current track is stopped and, on a content page only, the
        // newly chosen track is loaded and played from the start.
        btnAudioPlay.removeCallbacks(autoScrollTask)
        if (btnAudioPlay.isStarted) {
            stopPlayAudio()
        }
        if (viewPager.currentItem < previewDetailList.itemCount()) {
            updateAudioPlayButton(true)
        }
    }

    /**
     * Stops audio before a smooth scroll back to page 0; that page change then starts the first
     * page's audio through the page listener.
     */
    override fun goToFirstPage() {
        stopPlayAudio()
        viewPager.setCurrentItem(0, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReporter.reportEvent(this, "Preview_Page", "页面进入")
        // The list exists only if initData succeeded; refresh starts the query whose result
        // arrives in onQueryFinish.
        if (::previewDetailList.isInitialized) {
            previewDetailList.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repository is informed only when the end page was reached; otherwise an early-exit
        // event is reported instead.
        if (mPreviewFinished) {
            PreviewRepository.setPreviewPlayFinished(this, mPreviewId, PreviewAudioCallback())
        } else {
            EventReporter.reportEvent(this, "Preview_Page", "没有预习完退出")
        }
        if (::previewDetailList.isInitialized) {
            previewDetailList.unregisterOnQueryFinishedListener(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept on only while the activity is resumed, and playback stops when it
        // leaves the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopPlayAudio()
    }

    @SuppressLint("SetTextI18n")
    override fun onQueryFinish(
        res: Boolean,
        isRefresh: Boolean,
        errorMsg: String?
    ) {
        // A failed query or an empty list leaves the pager with no pages and shows no error.
        if (res) {
            if (previewDetailList.itemCount() > 0) {
                mAdapter.notifyDataSetChanged()
                // The counter, current item and audio are set here directly rather than through
                // onPageSelected, since the pager is typically already at page 0 after the data
                // arrives.
                viewPager.setCurrentItem(0, true)
                tvPageCount.text = "1 / ${previewDetailList.itemCount()}"
                currentPreviewDetail = previewDetailList.itemAt(0) as PreviewItem
                // Language availability is judged from the first item only and is not rechecked on
                // later pages.
                checkLanguageSwitch(currentPreviewDetail)
                updateAudioPlayButton(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * For the screen-adapt base, portrait scales against a 375 dp width and landscape against 375
     * dp of height.
     */
    override fun checkIsBaseOnWidth(): Boolean {
        return isBaseOnWidth
    }

    override fun getBaseSizeInDP(): Float {
        return sizeInDp
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
       return !isScreenLandscape()
    }

    override fun finishPlay() {
        finish()
    }

    override fun onScreenShot(path: String?, generateSuffix: String, qrCodeUrl: String) {
    }

    /**
     * The switcher is shown only when both tracks exist and differ. Example: audio empty and
     * audioEnglish set hides the switcher and switches to English; both set to the same URL hides
     * it and keeps the current language.
     */
    private fun checkLanguageSwitch(previewDetailItem: PreviewItem?) {
        if (UiStyle.isSingaporeMathStyle()) {
            return
        }
        if (!TextUtils.isEmpty(previewDetailItem?.audio) && !TextUtils.isEmpty(previewDetailItem?.audioEnglish) && previewDetailItem?.audio != previewDetailItem?.audioEnglish) {
            llLanguageSwitchContainer.visibility = View.VISIBLE
        } else {
            llLanguageSwitchContainer.visibility = View.GONE
            if (TextUtils.isEmpty(previewDetailItem?.audio)){
                playChinese = false
            }
        }
    }

    companion object {
        private const val PREVIEW_ID = "preview_id"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setUIStrategy()
    }
}
