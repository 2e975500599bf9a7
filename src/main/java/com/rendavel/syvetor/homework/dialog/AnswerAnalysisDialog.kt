/*
 * Shows a side panel with a title, an optional description and a swipeable pager of images and
 * videos, with left and right arrows and an "n/total" counter. Callers set the title, description
 * and media through the chainable setters before the dialog builds its views, because initViews
 * reads them only once, in applyInitialData. A page-change callback keeps the counter and arrow
 * selection states in step with the pager, and the arrows move one page at a time within bounds.
 * Media can be given as MediaInfo items or as upload records, which are converted to MediaInfo.
 */
package com.rendavel.syvetor.homework.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.view.invisibleView
import app.view.setSafeOnClickListener
import app.view.showView
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.base.service.model.MediaInfo
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.homework.adapter.HomeWorkPicAdapter
import com.rendavel.syvetor.homework.model.UploadRecord

class AnswerAnalysisDialog : BaseDialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var viewPager: ViewPager2
    private lateinit var llAction: View
    private lateinit var ivLeftMore: View
    private lateinit var ivRightMore: View
    private lateinit var tvPageNum: TextView

    private var titleText: String? = null
    private var descText: String? = null
    private var mediaList = ArrayList<MediaInfo>()

    private var adapter: HomeWorkPicAdapter? = null

    /**
     * Runs on every page change to refresh the counter and arrow states. It is registered in
     * initViews and removed in onDialogDestroy.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val itemCount = viewPager.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                tvPageNum.text = "${position + 1}/$itemCount"
            }

            // Selection states by position, for example with 3 items: page 0 selects left and not
            // right, page 2 (the last) selects right and not left, and page 1 clears both. With a
            // single item, page 0 clears both, since itemCount != 1 is false.
            if (position == 0) {
                ivRightMore.isSelected = false
                ivLeftMore.isSelected = itemCount != 1
            } else if (position == itemCount - 1) {
                ivRightMore.isSelected = true
                ivLeftMore.isSelected = false
            } else {
                ivRightMore.isSelected = false
                ivLeftMore.isSelected = false
            }
        }
    }

    override fun getDialogId(): String {
        return "AnswerAnalysisDialog"
    }

    override fun onDialogCreate(savedInstanceState: Bundle?) {
        super.onDialogCreate(savedInstanceState)
        gravity = Gravity.END
        dialogHeight = WindowManager.LayoutParams.MATCH_PARENT
        // Docks the panel at the end edge at full height and two fifths of the screen width, so a
        // screen 1080 px wide gives 432 px.
        dialogWidth = (resources.displayMetrics.widthPixels * 2f / 5).toInt()
    }

    override fun getLayoutResourceId(): Int {
        return if (isPad) {
            LayoutIds.widget_answer_analysis_pad
        } else {
            LayoutIds.widget_answer_analysis
        }
    }

    override fun initViews(rootView: View) {
        tvTitle = rootView.findViewById(ViewIds.tv_title)
        tvDesc = rootView.findViewById(ViewIds.tv_desc)
        viewPager = rootView.findViewById(ViewIds.vp_content)
        llAction = rootView.findViewById(ViewIds.ll_action)
        ivLeftMore = rootView.findViewById(ViewIds.iv_left_more)
        ivRightMore = rootView.findViewById(ViewIds.iv_right_more)
        tvPageNum = rootView.findViewById(ViewIds.tv_page_num)

        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        ivLeftMore.setSafeOnClickListener {
            val currentItem = viewPager.currentItem
            // Moves back one page only when not already on the first page.
            if (currentItem > 0 && (viewPager.adapter?.itemCount ?: 0) > 0) {
                viewPager.setCurrentItem(currentItem - 1, true)
            }
        }

        ivRightMore.setSafeOnClickListener {
            val currentItem = viewPager.currentItem
            val itemCount = viewPager.adapter?.itemCount ?: 0
            // Moves forward one page only when not on the last page. With no adapter, itemCount is
            // 0 and nothing happens.
            if (itemCount > 0 && currentItem < itemCount - 1) {
                viewPager.setCurrentItem(currentItem + 1, true)
            }
        }

        applyInitialData()
    }

    override fun onDialogDestroy() {
        super.onDialogDestroy()
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    fun setTitleText(title: String?): AnswerAnalysisDialog {
        titleText = title
        return this
    }

    fun setDescriptionText(desc: String?): AnswerAnalysisDialog {
        descText = desc
        return this
    }

    /**
     * Replaces the held media with data's items. Calling it after the views are built does not
     * update the pager, because only applyInitialData pushes the list to the adapter.
     */
    fun setMediaList(data: ArrayList<MediaInfo>): AnswerAnalysisDialog {
        mediaList.clear()
        mediaList.addAll(data)
        return this
    }

    /**
     * Converts each record into a MediaInfo. A null record, or a type other than image or video,
     * still adds an empty entry. A failure partway through is swallowed by runCatching, leaving
     * the entries added so far.
     */
    fun setMediaList(data: List<UploadRecord?>?): AnswerAnalysisDialog {
        runCatching {
            mediaList.clear()
            data?.forEach {
                val mediaInfo = MediaInfo()
                when (it?.type) {
                    "image" -> {
                        mediaInfo.isVideo = false
                        mediaInfo.pathUrl = it.image?.url
                    }

                    "video" -> {
                        mediaInfo.isVideo = true
                        mediaInfo.pathUrl = it.video?.url
                        mediaInfo.videoCoverUrl = it.video?.coverUrl
                        // A missing video duration becomes 0.
                        mediaInfo.mediaLength = it.video?.durationSec ?: 0
                    }
                }
                mediaList.add(mediaInfo)
            }
        }
        return this
    }

    private fun applyInitialData() {
        titleText?.let {
            tvTitle.text = it
        }

        // The description view is shown only when a description was set.
        descText?.let {
            tvDesc.text = it
            tvDesc.showView()
        }

        if (mediaList.isNotEmpty()) {
            // The adapter is created once and receives a copy of mediaList, so later edits to
            // mediaList do not reach it.
            if (adapter == null) {
                adapter = HomeWorkPicAdapter(isPad)
                viewPager.adapter = adapter
            }
            adapter?.setData(ArrayList(mediaList))
            viewPager.showView()
            llAction.showView()
            // Sets the counter for the first page directly, for example "1/4" for four items.
            tvPageNum.text = "1/${mediaList.size}"
        } else {
            viewPager.invisibleView()
            llAction.invisibleView()
        }
    }
}
