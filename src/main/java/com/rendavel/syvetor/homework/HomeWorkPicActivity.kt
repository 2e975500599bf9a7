/*
 * Lets a student pick or photograph homework images, show them in a pager and upload them for one
 * of two modes: practice exercises (up to 15 images) or AI essay correction (one image per pick).
 * getContentView copies the phone or pad layout's views into shared fields, initData reads the
 * task ids from the launch extras and asks the view model for data, and registerListeners wires
 * all clicks and LiveData observers. The task response picks the visible tab, server image lists
 * are merged with local picks not yet uploaded, and the upload result switches the buttons, plays
 * the star reward and updates the AI count. Each tab keeps a selection list plus a temporary list
 * of picks to discard or restore when the tab view is rebuilt.
 */
package com.rendavel.syvetor.homework

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import app.view.goneView
import app.view.setSafeOnClickListener
import app.view.showView

import cn.rendavel.ui.widget.LottieFixView
import cn.cydevex.ui.widget.ProgressHUD

import com.mitenia.medialib.PhotoPreviewLandscapeActivity
import com.mitenia.medialib.utils.MediaPicker
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseLandActivity
import com.rendavel.base.service.model.MediaInfo
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.UrlUtils
import com.rendavel.base.widget.BaseBackTitleView
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.homework.adapter.HomeWorkPicAdapter
import com.rendavel.syvetor.homework.dialog.AnswerAnalysisDialog
import com.rendavel.syvetor.homework.model.AiEssay
import com.rendavel.syvetor.homework.model.AiHomeWorkItem
import com.rendavel.syvetor.homework.model.UploadRecord
import com.rendavel.syvetor.homework.viewmodel.HomeWorkPicViewModel

import app.classroom.binding.HomeWorkPicBinding
import app.classroom.binding.HomeWorkPicPadBinding

import org.json.JSONObject

/**
 * description: 作业拍照上传（练习 / AI作文批改）
 */
class HomeWorkPicActivity : BaseLandActivity() {

    /**
     * Inflates the pad or phone binding depending on isPad and copies its views into the lateinit
     * fields below, so every other method works on the same fields whichever layout is used. Every
     * later method reads these fields, so they must be assigned before any of them runs.
     */
    override fun getContentView(): View {
        if (isPad) {
            mActivityHomeWorkPicPadBinding = HomeWorkPicPadBinding.inflate(layoutInflater)
            mActivityHomeWorkPicPadBinding.let {
                baseBackTitle = it.backTitle
                viewPager = it.vpContent
                ivPicGallery = it.ivPicGallery
                tvContinueUpload = it.tvContinueUpload
                ivExample = it.ivExample
                ivLeftMore = it.ivLeftMore
                ivRightMore = it.ivRightMore
                tvDelete = it.tvDelete
                tvPageNum = it.tvPageNum
                llAction = it.llAction
                tvTitle = it.tvTitle
                tvSubmit = it.tvSubmit
                llBottomActions = it.btnAction
                tvModifyHomework = it.tvModifyHomework
                tvViewAnswer = it.tvViewAnswer
                ivExamplePlay = it.ivExamplePlay
                clAnimContainer = it.animLayout.root
                animLottie = it.animLayout.lavAnim
                ivCloseLottie = it.animLayout.ivCloseAnim
                tvAnimTitle = it.animLayout.tvNameDesc
                btnPractice = it.btnPractice
                btnComposition = it.btnComposition
                tvUploadTips = it.tvUploadTips
                llAiHistory = it.llAiHistory
                tvAiTime = it.tvAiTime
                aiTimeContainer = it.aiTimeContainer
                topTabs = it.topTabs
            }
            // Returning here means the phone binding is never inflated on a pad; that binding
            // field is read only inside this method.
            return mActivityHomeWorkPicPadBinding.root

        }
        mActivityHomeWorkPicBinding = HomeWorkPicBinding.inflate(layoutInflater)
        mActivityHomeWorkPicBinding.let {
            baseBackTitle = it.backTitle
            viewPager = it.vpContent
            ivPicGallery = it.ivPicGallery
            ivExample = it.ivExample
            tvContinueUpload = it.tvContinueUpload
            ivLeftMore = it.ivLeftMore
            ivRightMore = it.ivRightMore
            tvDelete = it.tvDelete
            tvPageNum = it.tvPageNum
            llAction = it.llAction
            tvTitle = it.tvTitle
            tvSubmit = it.tvSubmit
            llBottomActions = it.btnAction
            tvModifyHomework = it.tvModifyHomework
            tvViewAnswer = it.tvViewAnswer
            ivExamplePlay = it.ivExamplePlay

            // The star reward views come from an included layout whose root is shown and hidden as
            // one container.
            clAnimContainer = it.animLayout.root
            animLottie = it.animLayout.lavAnim
            ivCloseLottie = it.animLayout.ivCloseAnim
            tvAnimTitle = it.animLayout.tvNameDesc

            btnPractice = it.btnPractice
            btnComposition = it.btnComposition
            tvUploadTips = it.tvUploadTips

            llAiHistory = it.llAiHistory
            tvAiTime = it.tvAiTime
            aiTimeContainer = it.aiTimeContainer
            topTabs = it.topTabs
        }
        return mActivityHomeWorkPicBinding.root
    }

    //viewPager
    private lateinit var viewPager: ViewPager2

    //适配器：练习图片适配器、作文图片适配器、打开本地图片选择
    private lateinit var ivPicGallery: ImageView
    /**
     * Each tab has its own adapter, created on first display, so switching tabs swaps the pager
     * adapter instead of rebuilding one list for both.
     */
    private var practiceAdapter: HomeWorkPicAdapter? = null
    private var aiCompositionAdapter: HomeWorkPicAdapter? = null

    // 继续上传
    private lateinit var tvContinueUpload: View

    //查看例子
    private lateinit var ivExample: ImageView
    private lateinit var ivExamplePlay: View

    //左移、右移
    private lateinit var ivLeftMore: View
    private lateinit var ivRightMore: View

    private lateinit var tvDelete: View//删除
    private lateinit var tvPageNum: TextView
    private lateinit var llAction: View//左右|删除

    private lateinit var tvTitle: TextView//题目描述
    private lateinit var tvSubmit: TextView//提交
    private lateinit var llBottomActions: View//修改|查看答案
    /**
     * Its text is set to "修改作业" in the practice tab and "再次提交" in the composition tab, and
     * setAiCountTime can dim it and swap its click listener.
     */
    private lateinit var tvModifyHomework: TextView//修改作业|再次提交
    private lateinit var tvViewAnswer: TextView//查看答案

    private lateinit var clAnimContainer: ConstraintLayout

    private lateinit var animLottie: LottieFixView
    private lateinit var ivCloseLottie: ImageView
    private lateinit var tvAnimTitle: TextView

    //练习、作文 Tabs
    private lateinit var btnPractice: TextView
    private lateinit var btnComposition: TextView

    //上传提示
    private lateinit var tvUploadTips: TextView

    //作文：批改记录入口、次数
    private lateinit var llAiHistory: View
    private lateinit var tvAiTime: TextView

    private lateinit var aiTimeContainer: View


    /**
     * The page callback reads view fields, so it is detached before the base class tears the
     * activity down.
     */
    override fun onDestroy() {
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    private lateinit var baseBackTitle: BaseBackTitleView

    private val viewModel: HomeWorkPicViewModel by viewModels()

    /**
     * Pager position indexes straight into this list (the delete handler relies on it), and it may
     * hold server images and local picks together.
     */
    private val practiceSelectList: ArrayList<MediaInfo> by lazy { ArrayList() }//练习
    /**
     * Holds the first batch picked in the practice tab while both tabs are visible;
     * setPracticeView removes those items from practiceSelectList and empties this list.
     */
    private val tmpPracticeCompositionSelectList: ArrayList<MediaInfo> by lazy { ArrayList() }

    /**
     * The album limit is this cap minus the current count, e.g. with 12 images selected the picker
     * allows 3 more.
     */
    private val practiceMaxCount = 15

    private val aiCompositionSelectList: ArrayList<MediaInfo> by lazy { ArrayList() }// 作文
    /**
     * Snapshot of the composition selection saved by resetCompositionView and put back by
     * setAiCompositionView; a successful upload clears it.
     */
    private val tmpAiCompositionSelectList: ArrayList<MediaInfo> by lazy { ArrayList() }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()

        // Practice is marked selected before any task data arrives, so every
        // btnPractice.isSelected check treats practice as the default tab.
        baseBackTitle.setTvTitleRes(SyveTorStrings.home_action_homework_camera)

        btnPractice.isSelected = true

    }

    /**
     * Rebuilds the practice tab: tab styles, tips and submit text first, then drops temporary
     * picks, then shows either the existing images in view mode or only the submit button.
     */
    private fun setPracticeView() { //恢复视图 tab选中练习

        btnPractice.isSelected = true
        btnPractice.setTypeface(null, Typeface.BOLD)
        btnComposition.isSelected = false
        btnComposition.setTypeface(null, Typeface.NORMAL)
        //提示信息
        tvUploadTips.text =
            getText(SyveTorStrings.home_work_pic_top_tips_4)
        tvSubmit.text =
            getText(SyveTorStrings.home_work_pic_up_load_text)
        aiTimeContainer.goneView()
        llAiHistory.goneView()

        // Removal goes by MediaInfo equality, e.g. [A, B, C] with C in the temporary list leaves
        // [A, B].
        if (tmpPracticeCompositionSelectList.isNotEmpty()) {//移除暂存的选择 set自带高速hash优化
            practiceSelectList.removeAll(tmpPracticeCompositionSelectList.toSet())
            tmpPracticeCompositionSelectList.clear()
        }

        // Non-empty means images are already present, so the view-mode buttons show and delete
        // stays hidden. Resetting the alpha and click listener undoes the dimmed, no-op state
        // setAiCountTime may have left on the shared modify button.
        if (practiceSelectList.isNotEmpty()) {//有之前添加的图片-回显
            practiceAdapter?.let { showPager(it, practiceSelectList) }
            llBottomActions.showView()
            tvSubmit.goneView()
            tvModifyHomework.text = "修改作业"
            tvViewAnswer.text = "查看答案"
            tvModifyHomework.alpha = 1.0f
            llAction.showView()
            tvDelete.goneView()
            tvModifyHomework.setSafeOnClickListener { modifyHomework() }
        } else {
            // With no images only the submit button remains; its handler opens the album when the
            // list is empty.
            viewPager.goneView()
            llAction.goneView()
            tvDelete.goneView()
            llBottomActions.goneView()
            tvSubmit.showView()

        }

        setAiViewAnswerText()

    }

    /**
     * Rebuilds the composition tab: restores saved picks, merges in the latest server result, then
     * shows either the pager or the empty state, and refreshes count, answer text and history
     * entry.
     */
    private fun setAiCompositionView() { //恢复视图 tab选中作文

        btnPractice.isSelected = false
        btnPractice.setTypeface(null, Typeface.NORMAL)

        btnComposition.isSelected = true
        btnComposition.setTypeface(null, Typeface.BOLD)

        llAction.goneView()
        tvContinueUpload.goneView()
        tvDelete.goneView()

        //恢复之前暂存的选择
        if (tmpAiCompositionSelectList.isNotEmpty()) {
            // The saved picks replace the current selection rather than being appended to it.
            aiCompositionSelectList.clear()//先清空确保没有其他图片
            aiCompositionSelectList.addAll(tmpAiCompositionSelectList)
            tmpAiCompositionSelectList.clear()
        }

        //把服务返回结果合到selectList选中集合 本地+服务器结果
        aiCompositionMediaInfoList?.takeIf { it.isNotEmpty() }?.let {
            // Only server items not already selected are added, e.g. selection [L1] and server
            // result [S1, L1] give [L1, S1].
            if (!aiCompositionSelectList.containsAll(it)) {//避免重复添加
                aiCompositionSelectList.addAll(it.filterNot { m -> aiCompositionSelectList.contains(m) })
                //提示信息
                tvUploadTips.text = getText(SyveTorStrings.home_work_pic_top_tips_4)
            }
        }

        if (aiCompositionSelectList.isNotEmpty()) {

            // Adapter is created on first use, just as in the practice path.
            if (aiCompositionAdapter == null) {
                aiCompositionAdapter = HomeWorkPicAdapter(isPad)
            }

            aiCompositionAdapter?.let { showPager(it, aiCompositionSelectList) }

            // A server result means an upload already happened, so resubmit and view-AI-answer
            // show instead of submit.
            if (!aiCompositionMediaInfoList.isNullOrEmpty()) {//有结果说明可以查看答案了
                tvSubmit.goneView()
                tvModifyHomework.text = "再次提交"
                tvViewAnswer.text = "查看AI答案"
                llBottomActions.showView()
            } else {
                llBottomActions.goneView()
                tvSubmit.showView()
                tvSubmit.text =
                    getText(SyveTorStrings.home_work_pic_up_load_text)
            }

        } else {

            // An empty selection goes through resetCompositionView, which also snapshots the
            // (empty) selection into the temporary list.
            resetCompositionView()

        }

        //作文-次数与记录
        setAiCountTime(aiHistoryCount)
        // The count and history entry are refreshed on every entry because their observers update
        // the views only while this tab is selected.
        setAiViewAnswerText()
        setAiHistoryVisible()

    }

    //绑定适配器并显示
    private fun showPager(adapter: HomeWorkPicAdapter, data: ArrayList<MediaInfo>) {
        // Setting the adapter again would rebuild the pager, so it is assigned only when it
        // differs; setData then refreshes the items.
        if (viewPager.adapter != adapter) viewPager.adapter = adapter
        adapter.setData(data)
        viewPager.showView()
    }

    //重置作文视图，已选图片暂存到tmp
    private fun resetCompositionView() {
        //先放掉之前缓存
        tmpAiCompositionSelectList.clear()
        // The selection is copied to the temporary list before being cleared, so re-entering the
        // composition tab through setAiCompositionView brings it back.
        tmpAiCompositionSelectList.addAll(aiCompositionSelectList)

        aiCompositionSelectList.clear()//选中的集合
        viewPager.goneView()
        tvDelete.goneView()
        tvSubmit.text =
            getText(SyveTorStrings.home_work_ai_correct)
        llBottomActions.goneView()
        tvSubmit.showView()
        //隐藏次数
        aiTimeContainer.goneView()

    }

    /**
     * In the practice tab this switches to edit mode, keeping the images but exposing delete,
     * continue-upload (below the cap) and a submit button. In the composition tab it clears the
     * selection so a new image can be picked.
     */
    private fun modifyHomework() {

        if (btnPractice.isSelected) {// 练习

            tvSubmit.text = "提交作业"

            tvDelete.showView()
            // At 15 images continue-upload stays hidden because the picker would allow zero more.
            if (practiceSelectList.size < practiceMaxCount) tvContinueUpload.showView()
            llBottomActions.goneView()
            tvSubmit.showView()

        } else {// 作文

            resetCompositionView()//重置作文

        }

    }

    //服务器返回的列表 + 本地尚未上传（非网络地址）的图片
    private fun mergeServerAndPendingLocal(
        serverList: List<MediaInfo>,
        currentList: List<MediaInfo>
    ): ArrayList<MediaInfo> {
        // Server items come first, followed by local items whose path is non-empty and not an http
        // address and which are not already present by equality. E.g. server [S1, S2] and current
        // [S1 (http), /x.jpg, empty path] give [S1, S2, /x.jpg].
        val out = ArrayList<MediaInfo>(serverList.size + currentList.size)
        out.addAll(serverList)
        for (info in currentList) {
            val url = info.pathUrl
            // Entries with no path and entries already on the server are skipped.
            if (url.isNullOrEmpty() || UrlUtils.isHttpHead(url)) continue
            if (!out.contains(info)) out.add(info)
        }
        return out
    }

    private fun openPicAlbum() {
        // The tab is captured when the picker opens, so results go to that tab's list when the
        // listener fires.
        val isPractice = btnPractice.isSelected
        //打开相册，练习可多张，作文一张
        MediaPicker.get(this)
            .showCamera(true)
            .setMaxCount(if (isPractice) practiceMaxCount - practiceSelectList.size else 1)
            .setCanPreview(true)
            .setSelectMode(1)
            .setMediaType(if (isPractice) 3 else 1)
            .setListener { mediaInfos ->
                if (mediaInfos.isNotEmpty()) {
                    if (isPractice) {//练习

                        // The temporary list is filled only when empty, so only the first batch
                        // since the last practice view rebuild is recorded.
                        if (topTabs.visibility == View.VISIBLE) {
                            //两个tab都可见时暂存本次选择，切回练习tab时移除
                            if (tmpPracticeCompositionSelectList.isEmpty()) {
                                tmpPracticeCompositionSelectList.addAll(mediaInfos)
                            }
                        }

                        practiceSelectList.addAll(mediaInfos)

                        if (practiceAdapter == null) practiceAdapter = HomeWorkPicAdapter(isPad)
                        practiceAdapter?.let { showPager(it, practiceSelectList) }


                        // Continue-upload is hidden once the list reaches the cap and shown
                        // otherwise.
                        if (practiceSelectList.size >= practiceMaxCount) {
                            tvContinueUpload.goneView()
                        } else tvContinueUpload.showView()

                        tvDelete.showView()
                        llAction.showView()
                        // The label resets to page 1; the page callback keeps it current after
                        // that.
                        tvPageNum.text = "1/${practiceSelectList.size}"

                    } else {//作文

                        // Each pick is appended, so earlier composition picks stay in the list.
                        aiCompositionSelectList.addAll(mediaInfos)

                        if (aiCompositionAdapter == null)
                            aiCompositionAdapter = HomeWorkPicAdapter(isPad)

                        aiCompositionAdapter?.let { showPager(it, aiCompositionSelectList) }
                        tvContinueUpload.goneView()
                        tvDelete.showView()
                        tvSubmit.text =
                            getText(SyveTorStrings.home_work_pic_up_load_text)

                    }
                }
            }
            .jump()
    }

    /**
     * Reads a JSON string from the launch bundle. Each field is parsed in its own runCatching, so
     * a missing or mistyped field keeps its default of 0 without stopping the others.
     */
    override fun initData(): Boolean {

        bundle?.let {

            it.getString("activity_extra_params_key")?.let { params ->

                val jsonObj = JSONObject(params)

                runCatching {
                    if (jsonObj.has("exam_paper_id")) {
                        examPaperId = jsonObj.getLong("exam_paper_id")
                    }
                }

                runCatching {
                    if (jsonObj.has("task_id")) {
                        taskId = jsonObj.getLong("task_id")
                    }
                }

                runCatching {
                    if (jsonObj.has("star_count")) {
                        starCount = jsonObj.getInt("star_count")
                    }
                }

                // examPaperId starts at 0 rather than null, so this request runs whenever the
                // params string exists; the progress HUD is dismissed by the observers below.
                examPaperId?.let {
                    ProgressHUD.showProgressHUB(this)
                    viewModel.getHomeWorkPic(it)
                }
            }
        }

        return super.initData()
    }

    @SuppressLint("SetTextI18n")
    override fun registerListeners() {

        // Paired with the unregister in onDestroy.
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        //打开相册
        ivPicGallery.setSafeOnClickListener { openPicAlbum() }

        //继续上传
        tvContinueUpload.setSafeOnClickListener {
            openPicAlbum()
        }

        btnPractice.setSafeOnClickListener { setPracticeView() }

        btnComposition.setSafeOnClickListener { setAiCompositionView() }

        //作文批改记录
        llAiHistory.setSafeOnClickListener {
            aiHomeWorkHistoryItems?.let { items ->
                val bundle = Bundle()
                // The history screen receives the items and the exam paper id (0 when null) under
                // the shared extra keys inside one bundle.
                bundle.putParcelableArrayList("activity_extra_params_key", ArrayList(items))
                bundle.putLong("activity_extra_params_other_key", examPaperId ?: 0L)
                val historyIntent = Intent(this, AiHomeWorkHistoryActivity::class.java)
                historyIntent.putExtra("activity_extra", bundle)
                startActivity(historyIntent)
            }
        }

        //左右切换 更多按钮
        ivLeftMore.setSafeOnClickListener {

            // Moves back only when not already on the first page.
            val currentItem = viewPager.currentItem

            if (currentItem > 0) {
                viewPager.adapter?.let {
                    if (it.itemCount > 0) viewPager.setCurrentItem(currentItem - 1, true)
                }
            }

        }
        ivRightMore.setSafeOnClickListener {

            val currentItem = viewPager.currentItem
            val size = viewPager.adapter?.itemCount ?: 0

            // Moves forward only when a next page exists, e.g. with 3 items only from positions 0
            // and 1.
            if (size > 0 && currentItem < size - 1) {
                viewPager.setCurrentItem(currentItem + 1, true)
            }

        }

        //删除
        tvDelete.setSafeOnClickListener {
            if (btnPractice.isSelected) {//练习
                var currentItem = viewPager.currentItem
                // Guards against a pager position that no longer matches the list.
                if (currentItem < 0 || currentItem >= practiceSelectList.size) return@setSafeOnClickListener

                practiceSelectList.removeAt(currentItem)
                if (practiceSelectList.isEmpty()) {

                    //隐藏viewpager 所有提示信息与按钮
                    viewPager.goneView()
                    tvDelete.goneView()
                    tvContinueUpload.goneView()
                    llAction.goneView()

                } else {
                    practiceAdapter?.removeAt(currentItem)
                    // Keeps the position in range after removal, e.g. deleting index 2 of 3 leaves
                    // 2 items and moves to index 1, shown as "2/2"; deleting index 0 stays at 0,
                    // shown as "1/2".
                    val coerceAtMost = currentItem.coerceAtLeast(0).coerceAtMost(practiceSelectList.size - 1)
                    if (coerceAtMost >= 0) {
                        viewPager.setCurrentItem(coerceAtMost, false)
                        tvPageNum.text = "${coerceAtMost + 1}/${practiceSelectList.size}"
                    }
                    //重新显示继续上传
                    if (practiceSelectList.size < practiceMaxCount) tvContinueUpload.showView()
                    //禁止左移右移
                    if (practiceSelectList.size <= 1) {
                        // The selected state marks the arrows as at the end, matching how the page
                        // callback uses it, so with one image left both are marked.
                        ivRightMore.setSelected(true)
                        ivLeftMore.setSelected(true)
                    }
                }

            } else {//作文
                // In the composition tab delete clears the whole selection rather than one page.
                resetCompositionView()
            }
        }

        //提交识别
        tvSubmit.setSafeOnClickListener {
            if (btnPractice.isSelected) {//练习
                if (practiceSelectList.isNotEmpty()) {
                    ProgressHUD.showProgressHUB(this)
                    // The whole list goes up in one call; the last flag is true for practice and
                    // false for composition, and the result arrives through homeWorkUploadLivData.
                    viewModel.uploadHomeWorkPicToServer(
                        this,
                        examPaperId,
                        taskId,
                        practiceSelectList,
                        true
                    )
                } else {
                    // An empty selection turns submit into a shortcut to the album.
                    openPicAlbum()
                }
            } else {//作文
                if (aiCompositionSelectList.isNotEmpty()) {
                    ProgressHUD.showProgressHUB(this)
                    viewModel.uploadHomeWorkPicToServer(
                        this,
                        examPaperId,
                        taskId,
                        aiCompositionSelectList,
                        false
                    )
                } else {
                    openPicAlbum()
                }
            }
        }

        //修改作业 再次提交
        tvModifyHomework.setSafeOnClickListener { modifyHomework() }

        //查看答案
        tvViewAnswer.setSafeOnClickListener {

            if (btnPractice.isSelected) {// 练习界面
                AnswerAnalysisDialog().apply {
                    setTitleText("答案解析")
                    // The practice answer list comes from the task's afterUploadDisplay set in the
                    // task observer.
                    setMediaList(practiceAfterUploadDisplay)
                }.showSafely(this)
            } else {// 作文信息界面
                if (aiEssay != null) {
                    val bundle = Bundle()
                    // The detail screen opens only after an AI result has arrived; examPaperId is
                    // only ever assigned non-null values here.
                    bundle.putLong("activity_extra_params_key", examPaperId!!)
                    val detailIntent = Intent(this, AiHomeWorkDetailActivity::class.java)
                    detailIntent.putExtra("activity_extra", bundle)
                    startActivity(detailIntent)
                }
            }

        }

        //关闭星星动画
        ivCloseLottie.setSafeOnClickListener { clAnimContainer.goneView() }


        //观察-练习上传记录
        viewModel.practiceUploadRecordLivData.observe(this, Observer { list ->
            practiceUploadRecord = list
        })

        //观察-练习图片列表
        viewModel.practicePicModelLivData.observe(this, Observer { list ->

            ProgressHUD.dismiss(this)

            // An empty server list leaves the current practice view untouched.
            if (!list.isNullOrEmpty()) {

                val merged =
                    mergeServerAndPendingLocal(list, practiceSelectList)
                // The list is replaced in place so the adapter and the other handlers keep using
                // the same list object.
                practiceSelectList.clear()
                practiceSelectList.addAll(merged)
                //回显
                if (practiceAdapter == null) practiceAdapter = HomeWorkPicAdapter(isPad)
                practiceAdapter?.let { showPager(it, practiceSelectList) }

                // The submit text is changed but the button is hidden right after, so only the
                // bottom actions show.
                tvSubmit.text = "修改作业"
                tvPageNum.text = "1/${practiceSelectList.size}"
                llAction.showView()
                tvSubmit.goneView()
                llBottomActions.showView()
            }

        })

        //作文批改配置
        viewModel.aiHomeWorkPicModelExtLivData.observe(this, Observer { ext ->
            maxAiTime = ext?.maxAiEssay ?: 0
            setAiCountTime(aiHistoryCount)
        })

        //观察-作文批改结果
        viewModel.aiEssayLivData.observe(
            this,
            Observer { aiE ->
                aiEssay = aiE
                setAiViewAnswerText()
            }
        )

        //观察-作文批改记录与次数
        viewModel.aiHomeWorkItemLivData.observe(
            this,
            Observer { aiHis ->

                aiHistoryCount = aiHis?.total ?: 0

                // The history items are kept for the history entry click even when the practice
                // tab is shown.
                aiHomeWorkHistoryItems = aiHis?.items
                // 只有在作文 tab 选中态才刷新按钮可见性
                if (btnComposition.isSelected) {//根据条数更新作文次数等
                    setAiHistoryVisible()
                    setAiCountTime(aiHistoryCount)
                }
            }
        )

        //观察-作文上传记录
        viewModel.aiCompositionUploadRecordLivData.observe(this, Observer { list ->
            aiCompositionUploadRecord = list
        })

        //观察-作文精批上传后返回的list<图片>
        viewModel.aiCompositionPicModelLivData.observe(
            this,
            Observer { list ->
                ProgressHUD.dismiss(this)
                // The merged list is not shown here; setAiCompositionView reads it the next time
                // the composition tab is built. A null result clears it.
                aiCompositionMediaInfoList =
                    list?.let {
                        mergeServerAndPendingLocal(it, aiCompositionSelectList)
                    }
            }
        )

        viewModel.uploadTaskLivData.observe(this, Observer { task ->

            ProgressHUD.dismiss(this)

            // The task types decide the tab: both types show the tab bar, essay-only opens the
            // composition tab, anything else or an empty list opens practice.
            val taskTypeList = task.taskType

            // 根据 taskTypeList 决定刷哪个 tab
            if (!taskTypeList.isNullOrEmpty()) {

                // With both types only the tab bar is shown and history fetched; no tab view is
                // rebuilt here, so practice stays the selected tab from initViews.
                if (taskTypeList.contains("ai_essay") && taskTypeList.contains("after_class_exercises")) {//两个都有
                    topTabs.showView()
                    //获取作文批改记录
                    viewModel.getAiHomeWorkHistory(examPaperId)

                } else if (taskTypeList.contains("ai_essay")) { //作文
                    // Essay-only tasks open the composition tab and fetch its history, which
                    // drives count and history entry.
                    setAiCompositionView()
                    //获取作文批改记录
                    viewModel.getAiHomeWorkHistory(examPaperId)

                } else setPracticeView() //其他类型进入练习tab

            } else {
                // 列表为空：进入练习tab
                setPracticeView()
            }

            //题干更新
            task.description?.takeIf { !TextUtils.isEmpty(it) }
                ?.let {
                    tvTitle.text = it
                }
            // 答案解析
            practiceAfterUploadDisplay = task.afterUploadDisplay

            // Without an example resource the example image is hidden; an unknown type hides it
            // too.
            val mediaResource = task.mediaResource
            if (mediaResource == null) {

                ivExample.goneView()

            } else {
                //图片圆角
                val corner = if (isPad) 25 else 20
                // Pad uses a corner radius of 25 and phone 20. Images preview with type 1 and
                // videos with type 2, and videos also show the play overlay.
                when (mediaResource.type) {
                    "image" -> {
                        mediaResource.image?.url?.let {
                            ImageLoader2.loadCornerPic(
                                this, it, ivExample,
                                corner
                            )
                        }
                        // 预览类型 1：图片
                        ivExample.setSafeOnClickListener {
                            mediaResource.image?.url
                                ?.let { url -> PhotoPreviewLandscapeActivity.startPhotoPreviewActivity(this, url, 1) }
                        }
                    }

                    "video" -> {
                        ivExamplePlay.showView()
                        mediaResource.video?.coverUrl?.let {
                            ImageLoader2.loadCornerPic(
                                this,
                                it,
                                ivExample,
                                corner
                            )
                        }
                        // 预览类型 2：视频
                        ivExample.setSafeOnClickListener {
                            mediaResource.video?.url?.let { url ->
                                PhotoPreviewLandscapeActivity.startPhotoPreviewActivity(this, url, 2)
                            }
                        }
                    }

                    else -> ivExample.goneView()
                }
            }
        })

        //观察-提交
        viewModel.homeWorkUploadLivData.observe(this, Observer { give ->
            if (give == true) {
                // Clearing both temporary lists keeps the picks just uploaded from being dropped
                // or restored on the next tab switch.
                tmpPracticeCompositionSelectList.clear()
                tmpAiCompositionSelectList.clear()
                ToastManager.showLENGTH_SHORT("提交成功")
                tvContinueUpload.goneView()
                tvDelete.goneView()
                tvSubmit.goneView()
                llBottomActions.showView()
                // 当前tab尚无上传记录且有星星奖励时播放动画
                val uploadRecord = if (btnPractice.isSelected) practiceUploadRecord else aiCompositionUploadRecord
                // The star reward plays only when the current tab had no earlier upload record and
                // stars are available; zeroing starCount makes it play at most once per activity.
                if (uploadRecord == null && starCount > 0) {
                    clAnimContainer.showView()
                    animLottie.setAnimation("star.json")
                    animLottie.playAnimation()
                    tvAnimTitle.text = "获得星星+$starCount"
                    starCount = 0
                }
                if (btnComposition.isSelected) {
                    // The count is incremented locally before the new history arrives; clearing
                    // aiEssay returns the answer button to "AI 生成中..." until a fresh result is
                    // observed.
                    setAiCountTime(++aiHistoryCount)
                    tvViewAnswer.text = "AI 生成中..."
                    aiEssay = null
                    viewModel.getAiHomeWorkHistory(examPaperId)
                }
            } else ToastManager.showLENGTH_SHORT("提交失败,请重试")
        })

    }

    private fun setAiCountTime(leftAiCount: Int) {
        // Nothing is shown until both the limit and the count are above zero, so the count appears
        // only after the first correction.
        if (maxAiTime == 0 || leftAiCount == 0) return
        if (btnComposition.isSelected) {
            // The text shows count over limit, e.g. limit 3 and count 2 give "2/3 次"; at count 3
            // the modify button is dimmed and its click does nothing instead.
            if (leftAiCount < maxAiTime) {//可以提交
                tvAiTime.text = "${leftAiCount}/${maxAiTime} 次"
                aiTimeContainer.showView()
            } else {
                // This dimmed, no-op state stays until setPracticeView resets alpha and listener.
                tvModifyHomework.alpha = 0.3f
                tvModifyHomework.setSafeOnClickListener {}//次数用完，点击无响应
            }
        }

    }

    private fun setAiViewAnswerText() {
        // The practice tab always shows the plain answer text whatever the AI state.
        if (btnPractice.isSelected) {
            tvViewAnswer.text = "查看答案"
            return
        }
        // No AI result yet, so the text shows correction is still running.
        if (aiEssay == null) {
            tvViewAnswer.text = "AI生成中..."
        } else {
            tvViewAnswer.text = "查看AI答案"
        }
    }


    private fun setAiHistoryVisible() {
        // The history entry shows only after at least one correction.
        if (aiHistoryCount > 0) {
            llAiHistory.showView()
        } else {
            llAiHistory.goneView()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the star animation when the screen leaves the foreground.
        animLottie.cancelAnimation()
    }

    // 练习上传记录
    private var practiceUploadRecord: List<UploadRecord>? = null
    /**
     * Both ids default to 0 rather than null; initData overwrites them only when the JSON has the
     * key.
     */
    private var taskId: Long? = 0
    private var examPaperId: Long? = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            //更新页码与左右按钮状态
            val itemCount = viewPager.adapter?.itemCount ?: 0

            // The label updates only when there are items, e.g. position 1 of 3 shows "2/3".
            if (itemCount > 0) tvPageNum.text = "${position + 1}/$itemCount"
            // Selected marks an arrow as at its end: position 0 marks left, and marks right too
            // when there is only one item; the last position marks right; middle positions mark
            // neither.
            if (position == 0) {
                ivRightMore.isSelected = itemCount == 1
                ivLeftMore.isSelected = true
            } else if (position == itemCount - 1) {
                ivRightMore.isSelected = true
                ivLeftMore.isSelected = false
            } else {
                ivRightMore.isSelected = false
                ivLeftMore.isSelected = false
            }
        }
    }

    /**
     * Only one of the two bindings is inflated, chosen by isPad in getContentView.
     */
    private lateinit var mActivityHomeWorkPicBinding: HomeWorkPicBinding

    private lateinit var mActivityHomeWorkPicPadBinding: HomeWorkPicPadBinding

    //提交后奖励的星星数
    private var starCount = 0

    //作文 AI批改次数上限
    private var maxAiTime: Int = 0

    //作文：历史批改次数
    private var aiHistoryCount: Int = 0
    /**
     * Set from the history observer and passed as-is to the history screen; the entry click does
     * nothing while it is null.
     */
    private var aiHomeWorkHistoryItems: List<AiHomeWorkItem>? = null

    //作文-服务器返回的图片集合（合并本地未上传的）
    private var aiCompositionMediaInfoList: List<MediaInfo>? = null

    //作文-上传记录
    private var aiCompositionUploadRecord: List<UploadRecord>? = null

    //作文 AI批改结果
    private var aiEssay: AiEssay? = null

    //tab
    private lateinit var topTabs: View

    //查看答案的结果
    private var practiceAfterUploadDisplay: List<UploadRecord?>? = null

}
