/*
 * Drives the player bar of the audio screen. It binds the views and registers completion, progress
 * and loading listeners on the shared MrdMediaPlayHelper singleton. It then turns clicks into
 * play, pause, seek, speed, loop-mode and stop-timer changes. Track changes are not played here
 * directly: the controller edits the shared MrdClickEvent's indexes and flags and posts it on
 * EventBus, and a later updateUI call with the chosen lecture starts playback and refreshes cover
 * and title. Loop mode index and repeat count persist in PreferenceUtils and are restored in init.
 * setMrdClickEvent and updateUI must run before paths that read lecture, and destroy detaches
 * every listener from the singleton.
 */
package com.rendavel.syvetor.mrd.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mrd.player.MrdMediaPlayHelper
import app.tracking.ClassAnalytics
import app.view.goneView
import app.view.showView
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus
import com.obvalia.utils.toast.ToastManager
import com.alvevel.base.utils.CountDownUtils
import com.alvevel.business.recycler.RecyclerItem
import com.rendavel.base.anim.AnimClickListener
import com.rendavel.base.anim.RotateAnimator
import com.rendavel.base.play.ExoMediaPlayer
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.TimeUtils
import com.rendavel.syvetor.DrawableResources
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.mrd.adapter.MrdEmptyAdapter
import com.rendavel.syvetor.mrd.adapter.MrdMenuItemBinder
import com.rendavel.syvetor.mrd.module.LoopMode
import com.obvalia.data.EventReporter
import com.weldalor.utils.PreferenceUtils
import lecture.MrdLecture
import looptime.LoopTimeDialog
import mrd.MrdClickEvent
import mrd.MrdItemCount
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class MrdPlayController(private val activity: Activity?, rootView: View) : AnimClickListener() {
    private lateinit var ivPlayCover: ImageView
    private lateinit var tvPlayName: TextView
    private lateinit var ivPlayBtn: ImageView
    private lateinit var ivPlayMode: ImageView
    private lateinit var ivTimeMode: ImageView
    private lateinit var tvSpeedMode: TextView
    private lateinit var tvTimeMode: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var tvTimeStart: TextView
    private lateinit var tvTimeEnd: TextView
    private lateinit var timeRecycler: RecyclerView
    private lateinit var timeMenuRoot: ConstraintLayout
    private lateinit var speedRecycler: RecyclerView
    private lateinit var singleLoopCountView: TextView
    private lateinit var speedMenuRoot: ConstraintLayout
    private val TAG = "MrdPlayCtr"
    /**
     * Set by viewAnim when a fade starts and cleared by FadeAnimListener when it ends; while it is
     * true, viewAnim ignores further menu toggles.
     */
    var isAnimRunning = false
    /**
     * Endless cover rotation, created on the first coverAnim call and afterwards only paused or
     * resumed.
     */
    private var loadingAnim: ObjectAnimator? = null
    private var playBtnLoadingAnim: RotateAnimator? = null
    /**
     * Items left before playback stops while timeModePos is 1..5; set by initTimeMode and
     * decremented by setAfterNumData.
     */
    private var afterNum = 0
    private lateinit var tvOnePlayTime: TextView
    private lateinit var tvOnePlayTitle: TextView
    private lateinit var loopModelContainer: LinearLayout // 播放循环模式
    private lateinit var randomLoopModel: View //随机
    private lateinit var orderLoopModel: View //顺序
    private lateinit var oneLoopModel: View //单曲
    private lateinit var setTimeModel: View //自定义
    /**
     * Position in mLoopModeArray and the value persisted under mrd_play_mode; 3 means looping with
     * a repeat count taken from curSingLoopCount.
     */
    private var mLoopModeIndex = 0
    /**
     * Repeat count from the loop-time dialog, persisted under mrd_set_loop_time_v1; only values of
     * 2 or more turn on the counted mode.
     */
    private var curSingLoopCount = 0
    /**
     * Indexes 0 and 3 both map to LOOP_ALL; they differ only in whether curSingLoopCount is
     * applied as the helper's loopTimesThreshold.
     */
    private val mLoopModeArray =
            arrayOf(LoopMode.LOOP_ALL, LoopMode.LOOP_RANDOM, LoopMode.LOOP_ONCE, LoopMode.LOOP_ALL)
    /**
     * Toast texts parallel to mLoopModeArray; the last one takes the repeat count through
     * String.format.
     */
    private val mLoopModeTips = arrayListOf("已切换为顺序播放", "已切换为随机播放", "已切换为单曲循环", "已切换为循环播放%1\$d次")
    private var mLoopMode: LoopMode = LoopMode.LOOP_ALL // 循环模式

    /**
     * 预点击的循环播放 model ，一旦点击 更新该值
     */
    private var preClickModel = 0

    /**
     * Shared with MrdMediaPlayHelper through setMrdClickEvent; the navigation code mutates and
     * reposts this same object rather than creating new events.
     */
    private var mrdClickEvent: MrdClickEvent? = null
    /**
     * Assigned in updateUI; the replays in setPlayButtonIcon and onCompletion read it, so they
     * throw if no lecture has been set yet.
     */
    private lateinit var lecture: MrdLecture

    /**
     * 到时停播的模式index：
     * 0 不设置停播，
     * 1..5 播放若干本后停播，
     * 6及以上 定时倒计时停播
     */
    private var timeModePos = 0

    /**
     * The speed adapter is created once and reused; the time adapter is rebuilt on every
     * showTimeMenu because its rows depend on the loop mode.
     */
    private var speedRecyclerAdapter: MrdEmptyAdapter? = null
    private var timeRecyclerAdapter: MrdEmptyAdapter? = null

    // 是否点击拖动seekbar
    private var isStartTouch = false

    // 到时停播，倒计时还剩多少秒
    private var timeCountDownLeft: Long = 0

    /**
     * initView must run first because setLoopMode writes to singleLoopCountView and ivPlayMode,
     * which are lateinit. The stored mode index is used directly as an array position, so it has
     * to lie within 0..3.
     */
    init {
        initView(rootView)
        mLoopModeIndex = PreferenceUtils.getInt("mrd_play_mode", 0)
        mLoopMode = mLoopModeArray[mLoopModeIndex]
        curSingLoopCount = PreferenceUtils.getInt("mrd_set_loop_time_v1", 0)
        setLoopMode(mLoopMode)
    }

    // 改变播放速率 返回的index
    private fun findSpeedIndex(): Int {
        // Looks up the saved playback rate in MrdMediaPlayHelper.speedArr and returns its
        // position. A rate of zero or below is read as 1x. When no entry is within 0.01, it falls
        // back to position 2, the position setSpeedText shows as the generic speed label.
        var value = PreferenceUtils.getFloat("mrd_audio_rate_key")
        if (value <= 0) {
            value = 1f
        }
        val speedPos = 2

        val speedArr = MrdMediaPlayHelper.speedArr
        speedArr.forEachIndexed { index, fl ->
            // 浮点数比较，误差小于0.01即视为相等
            if (abs((value - fl)) < 0.01) {
                return index
            }
        }

        return speedPos
    }

    /**
     * Binds every view and registers this controller as click listener for the buttons and
     * loop-mode rows. It then installs the completion, progress and loading listeners on the
     * singleton helper; they replace any earlier ones and stay until destroy clears them.
     */
    private fun initView(view: View) {
        ivPlayCover = view.findViewById(ViewIds.ivPlayCover)
        tvPlayName = view.findViewById(ViewIds.tvPlayName)
        ivPlayBtn = view.findViewById(ViewIds.ivPlayBtn)
        val ivPlayPre: View = view.findViewById(ViewIds.ivPlayPre)
        val ivPlayNext: View = view.findViewById(ViewIds.ivPlayNext)
        ivPlayMode = view.findViewById(ViewIds.ivPlayMode)
        val bgTimeMode: View = view.findViewById(ViewIds.bgTimeMode)
        ivTimeMode = view.findViewById(ViewIds.ivTimeMode)
        tvSpeedMode = view.findViewById(ViewIds.tvSpeedMode)
        seekBar = view.findViewById(ViewIds.seekBar)
        tvTimeStart = view.findViewById(ViewIds.tvTimeStart)
        tvTimeEnd = view.findViewById(ViewIds.tvTimeEnd)

        speedMenuRoot = view.findViewById(ViewIds.speedMenuRoot)
        speedRecycler = view.findViewById(ViewIds.speedRecycler)

        timeMenuRoot = view.findViewById(ViewIds.timeMenuRoot)
        timeRecycler = view.findViewById(ViewIds.timeRecycler)

        tvTimeMode = view.findViewById(ViewIds.tvTimeMode)
        tvOnePlayTime = view.findViewById(ViewIds.tv_one_play_time)
        tvOnePlayTitle = view.findViewById(ViewIds.iv_one_playTips)
        // While the play button spins during buffering it shows the loading icon; rotation is
        // reset to 0 on stop so the next icon is drawn upright.
        playBtnLoadingAnim = RotateAnimator(ivPlayBtn)
        playBtnLoadingAnim?.setAnimListener(object : RotateAnimator.RotateAnimListener {
            override fun onAnimationStart() {
                ivPlayBtn.setImageResource(DrawableResources.mrd_icon_play_loading)
            }

            override fun onAnimationEnd() {
                ivPlayBtn.rotation = 0f
            }
        })
        loopModelContainer = view.findViewById(ViewIds.ll_model_container)
        randomLoopModel = view.findViewById(ViewIds.ll_random_play)
        orderLoopModel = view.findViewById(ViewIds.ll_loop_play)
        oneLoopModel = view.findViewById(ViewIds.ll_one_play)
        setTimeModel = view.findViewById(ViewIds.ll_set_time)

        singleLoopCountView = view.findViewById(ViewIds.tvLoopPlayTime)

        loopModelContainer.setOnClickListener(this)
        randomLoopModel.setOnClickListener(this)
        orderLoopModel.setOnClickListener(this)
        oneLoopModel.setOnClickListener(this)
        setTimeModel.setOnClickListener(this)

        ivPlayBtn.setOnClickListener(this)
        ivPlayPre.setOnClickListener(this)
        ivPlayNext.setOnClickListener(this)
        ivPlayMode.setOnClickListener(this)
        bgTimeMode.setOnClickListener(this)
        tvSpeedMode.setOnClickListener(this)

        // Decides what follows a finished item. LOOP_ONCE replays the current lecture unless
        // timeModePos is 1, which pauses instead. LOOP_ALL replays while curCount is below the
        // curSingLoopCount parameter, the helper's value, which shadows the field. After that,
        // unless the after-N counter stops playback, it advances clickIndex with wrap and posts
        // the event. Other modes post the event without touching the indexes, leaving the next
        // pick to the receiver.
        MrdMediaPlayHelper.getInstance().setOnCompletionListener(
                object : MrdMediaPlayHelper.OnCompletionListener {
                    override fun onCompletion(
                            loopMode: LoopMode,
                            curCount: Int,
                            curSingLoopCount: Int
                    ) {
                        try {
                            coverAnim(false)
                            if (loopMode == LoopMode.LOOP_ONCE) {
                                if (timeModePos == 1) {
                                    setPlayButtonIcon(false)
                                } else {
                                    MrdMediaPlayHelper.getInstance().play(lecture)
                                }
                            } else if (loopMode == LoopMode.LOOP_ALL) {
                                if (curCount < curSingLoopCount) { //循环模式下，没有循环到预期的次数
                                    MrdMediaPlayHelper.getInstance().play(lecture)
                                } else { //循环模式下，该条目已经循环完毕，需要做后续处理
                                    // setAfterNumData(true) returns true only when the after-N
                                    // counter has just reached zero and playback was paused, in
                                    // which case no next item is requested.
                                    if (setAfterNumData(true).not()) {
                                        mrdClickEvent?.apply {
                                            val curIndex = clickIndex
                                            val itemCount = itemCount
                                            // Wraps past the end: with clickIndex 4 and itemCount
                                            // 5 the next index is 0.
                                            if (curIndex < itemCount - 1) {
                                                preClickIndex = curIndex
                                                clickIndex++
                                            } else {
                                                preClickIndex = curIndex
                                                clickIndex = 0
                                            }
                                            clickNextButton = true //这里使用next 事件 来替代
                                            EventBus.getDefault().post(this)
                                        }
                                    }
                                }
                            } else {
                                if (setAfterNumData(true).not()) {
                                    mrdClickEvent?.apply {
                                        clickNextButton = true
                                        // Copies the controller's mode into the event so the
                                        // receiver knows which mode the next pick is for.
                                        mLoopMode = this@MrdPlayController.mLoopMode
                                        EventBus.getDefault().post(this)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            EventReporter.reportEvent(activity, TAG, "onCompletion ${e.message}")
                        }
                    }
                })

        MrdMediaPlayHelper.getInstance().setPlayProgressListener(
                object : ExoMediaPlayer.PlayProgressListener {
                    override fun onPlayProgress(currentTime: Long, totalTime: Long) {
                        tvTimeStart.text = TimeUtils.millionsToNormalTime(currentTime)
                        tvTimeEnd.text = TimeUtils.millionsToNormalTime(totalTime)
                        // Converts to a 0..100 percentage: 30000 of 120000 gives 25. With
                        // totalTime 0 the float division yields NaN or infinity, which toInt turns
                        // into 0 or Int.MAX_VALUE before the clamps bound it.
                        var progress = (currentTime * 100f / totalTime).toInt()
                        if (progress > 100) {
                            progress = 100
                        }
                        if (progress < 0) {
                            progress = 0
                        }
                        // While the user is dragging, progress updates are dropped so the thumb
                        // does not jump back under the finger.
                        if (!isStartTouch) {
                            seekBar.progress = progress
                        }
                    }
                })

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isStartTouch = true
            }

            // The seek is issued only when the drag ends, on the same 0..100 scale the progress
            // listener writes.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isStartTouch = false
                val current = seekBar.progress
                MrdMediaPlayHelper.getInstance().seekToProgress(current)
            }
        })
        MrdMediaPlayHelper.getInstance().setLoadingChangedListener(object : ExoMediaPlayer.LoadingChangedListener {
            override fun onLoadingChanged(status: VoicePlayerStatus, isLoading: Boolean) {
                // When buffering ends, the button switches to the pause icon and is marked
                // selected, which clickView treats as playing. A paused stop-timer countdown then
                // resumes from timeCountDownLeft.
                if (isLoading) { // 开始播放加载中， 显示转动图片
                    ivPlayBtn.setImageResource(DrawableResources.mrd_icon_play_loading)
                    playBtnLoadingAnim?.rotate()
                } else { // 播放开始 ， 取消转动图片， 更换对应icon
                    ivPlayBtn.setImageResource(DrawableResources.mrd_icon_pause)
                    ivPlayBtn.isSelected = true
                    playBtnLoadingAnim?.stop()
                    if (timeCountDownLeft != 0L) {
                        startCountDown(timeCountDownLeft)
                    }
                }
            // The cover spins only while not loading.
            coverAnim(!isLoading)
            }

        })

    }

    /**
     * 改变切换播放器后， 播放btn 的状态
     */
    fun setPlayButtonIcon(shouldPlay: Boolean) {
        // An event with canPlay false means the lecture was loaded without playing. The first
        // press then plays lecture from the start instead of resuming, and this path calls
        // coverAnim(false).
        if (mrdClickEvent != null) {
            if (!mrdClickEvent!!.canPlay) {
                mrdClickEvent!!.canPlay = true
                ivPlayBtn.setImageResource(DrawableResources.mrd_icon_pause)
                MrdMediaPlayHelper.getInstance().play(lecture)
                coverAnim(false)
                if (timeCountDownLeft != 0L) {
                    startCountDown(timeCountDownLeft)
                }
                return
            }
        }
        // Otherwise shouldPlay resumes or pauses the current item. Pausing releases the timer but
        // keeps timeCountDownLeft, so the next start continues from the last tick.
        // ivPlayBtn.isSelected mirrors the result and is what the play button toggles on.
        mrdClickEvent?.canPlay = true
        if (shouldPlay) {
            ivPlayBtn.setImageResource(DrawableResources.mrd_icon_pause)
            MrdMediaPlayHelper.getInstance().start()
            if (timeCountDownLeft != 0L) {
                startCountDown(timeCountDownLeft)
            }
        } else {
            ivPlayBtn.setImageResource(DrawableResources.mrd_icon_play)
            MrdMediaPlayHelper.getInstance().pause()
            CountDownUtils.releaseCountTimer(TIME_COUNTDOWN_TAG)
        }
        coverAnim(shouldPlay)
        ivPlayBtn.isSelected = shouldPlay
    }

    /**
     * Restarts the stop timer under TIME_COUNTDOWN_TAG, releasing any earlier one first so only
     * one countdown runs for this tag. Each tick stores tick / 1000 in timeCountDownLeft, which
     * later restarts use as the starting value.
     */
    private fun startCountDown(time: Long) {
        CountDownUtils.releaseCountTimer(TIME_COUNTDOWN_TAG)
        CountDownUtils.countDownTime(TIME_COUNTDOWN_TAG, time,
                object : CountDownUtils.CountDownListener {
                    override fun onTick(tick: Long) {
                        timeCountDownLeft = tick / 1000
                        // Minutes and seconds are not zero-padded: 125 shows as 2:5.
                        tvTimeMode.text = "${timeCountDownLeft / 60}:${timeCountDownLeft % 60}"
                    }

                    // On expiry the stop-timer mode is cleared, playback is paused and the time
                    // menu selection returns to row 0.
                    override fun onFinish() {
                        timeCountDownLeft = 0
                        timeModePos = 0
                        CountDownUtils.releaseCountTimer(TIME_COUNTDOWN_TAG)
                        tvTimeMode.goneView()
                        ivTimeMode.showView()
                        setPlayButtonIcon(false)
                        setTimeSelPos(0)
                    }
                })
    }

    /**
     * Applies a stop-timer choice. Every call first releases the running countdown and zeroes
     * timeCountDownLeft, so switching options leaves no old timer running. pos 0 clears the mode,
     * 1..5 load an item count from timeValueArray[pos], and 6 or more start a countdown from
     * timeValueArray[pos], shown as minutes:seconds.
     */
    private fun initTimeMode(pos: Int) {
        timeModePos = pos
        CountDownUtils.releaseCountTimer(TIME_COUNTDOWN_TAG)
        timeCountDownLeft = 0
        if (pos == 0) {
            // 不设置停播
            tvTimeMode.visibility = View.GONE
            ivTimeMode.visibility = View.VISIBLE
            afterNum = 0
        } else if (pos < 6) {
            // 按本停
            afterNum = MrdMediaPlayHelper.timeValueArray[pos].toInt()
            tvTimeMode.visibility = View.VISIBLE
            ivTimeMode.visibility = View.GONE

            tvTimeMode.text = "${MrdMediaPlayHelper.timeValueArray[pos]}本后"
        } else {
            afterNum = 0
            // 定时关闭， 开启倒计时
            tvTimeMode.visibility = View.VISIBLE
            ivTimeMode.visibility = View.GONE
            tvTimeMode.text =
                    "${MrdMediaPlayHelper.timeValueArray[pos] / 60}:${MrdMediaPlayHelper.timeValueArray[pos] % 60}"
            // The value is kept so the pause, loading and navigation paths can restart the
            // countdown from it.
            timeCountDownLeft = MrdMediaPlayHelper.timeValueArray[pos]
            startCountDown(timeCountDownLeft)
        }
    }

    /**
     * True only for the count-based stop modes 1..5.
     */
    private fun isAfterNumPause(): Boolean {
        return timeModePos in 1..5
    }

    /**
     * A null activity counts as destroyed, so updateUI skips its view work.
     */
    private fun isDestroy(): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     *
     * @param playNext 是否播放下一条，
     */
    private fun setAfterNumData(playNext: Boolean): Boolean {
        // Counts one finished or skipped item against the after-N stop. With afterNum 2, the first
        // call shows 1本后 and returns false, and the second reaches 0. On completion (playNext
        // true) that clears the mode, pauses and returns true so the caller does not advance. On a
        // manual skip (playNext false) the mode is only cleared and playback goes on. Outside
        // modes 1..5 it does nothing and returns false.
        if (isAfterNumPause()) {
            afterNum--
            // 节数为0
            if (afterNum <= 0) {
                if (playNext) { //只停止播放
                    timeModePos = 0
                    tvTimeMode.visibility = View.GONE
                    ivTimeMode.visibility = View.VISIBLE
                    setPlayButtonIcon(false)
                    return true //完全停止，没后续啦
                } else {
                    tvTimeMode.visibility = View.GONE
                    ivTimeMode.visibility = View.VISIBLE
                    timeModePos = 0
                }
            } else {
                tvTimeMode.text = "${afterNum}本后"
            }
        }
        return false
    }

    /**
     * 设置播放模式， 0 顺序， 1 随机 ，2 单曲， 3 循环播放
     */
    private fun setLoopMode(loopMode: LoopMode) {
        // Pushes a mode to the helper. The repeat threshold is set only for the counted variant:
        // LOOP_ALL, index 3 and a count of 2 or more. Any other choice resets it to 0 and hides
        // the count badge.
        this.mLoopMode = loopMode
        if (this.mLoopMode == LoopMode.LOOP_ALL && curSingLoopCount >= 2 && mLoopModeIndex == 3) {
            singleLoopCountView.visibility = View.VISIBLE
            MrdMediaPlayHelper.getInstance().loopTimesThreshold = curSingLoopCount
            singleLoopCountView.text = curSingLoopCount.toString()
        } else {
            MrdMediaPlayHelper.getInstance().loopTimesThreshold = 0
            singleLoopCountView.visibility = View.GONE
        }
        MrdMediaPlayHelper.getInstance().setLoopMode(loopMode)
        ivPlayMode.setImageResource(getLoopModeDrawable(mLoopMode))
        // Entering single-item loop clears any active stop-timer choice; showTimeMenu then offers
        // the loopOnceTimeStrArray rows for this mode.
        if (mLoopMode == LoopMode.LOOP_ONCE) {
            if (timeModePos != 0) {
                initTimeMode(0)
            }
        }
    }

    private fun closeSpeedMode() {
        speedMenuRoot.goneView()
    }

    private fun closeTimeMode() {
        timeMenuRoot.goneView()
    }

    // 隐藏掉所有的菜单
    fun closeAllPop() {
        closeLoopMode()
        closeTimeMode()
        closeSpeedMode()
    }

    private fun closeLoopMode() {
        loopModelContainer.goneView() //播放模式
    }

    /**
     * Position 2 shows a fixed label instead of its speedStrArr entry; every other position shows
     * its own text.
     */
    private fun setSpeedText(pos: Int) {
        if (pos == 2) {
            tvSpeedMode.text = "倍速"
        } else {
            tvSpeedMode.text = MrdMediaPlayHelper.speedStrArr[pos]
        }
    }

    /**
     * The first call builds one row per speedStrArr entry, with the saved speed selected; later
     * calls only move the selection to the current saved speed. A row click reads its position
     * from the view tag, fades the menu out, updates the label and sets the helper's speed.
     * activity must be non-null here.
     */
    private fun showSpeedMenu() {
        if (speedRecyclerAdapter == null) {
            speedRecyclerAdapter = MrdEmptyAdapter()
            speedRecycler.adapter = speedRecyclerAdapter
            val manager = LinearLayoutManager(activity!!.baseContext)
            speedRecycler.layoutManager = manager
            val len = MrdMediaPlayHelper.speedStrArr.size

            val list = ArrayList<RecyclerItem>()
            val clickCallback = View.OnClickListener { v ->
                val pos = v.getTag() as Int

                viewAnim(speedMenuRoot, false)

                setSpeedText(pos)

                MrdMediaPlayHelper.getInstance().setSpeed(MrdMediaPlayHelper.speedArr[pos])
            }

            val curPos = findSpeedIndex()
            for (i in 0 until len) {
                list.add(
                        MrdMenuItemBinder(
                                MrdMediaPlayHelper.speedStrArr[i], curPos, clickCallback
                        )
                )
            }

            speedRecyclerAdapter?.setDataList(list, true)
        } else {
            val curPos = findSpeedIndex()
            val len = speedRecyclerAdapter?.itemCount ?: 0
            for (i in 0 until len) {
                val item = speedRecyclerAdapter?.getItem(i) as MrdMenuItemBinder?
                item?.setSelIndex(curPos)
            }
            speedRecyclerAdapter?.notifyDataSetChanged()
        }

        // Acts as a toggle: a visible menu is hidden, a hidden one fades in.
        viewAnim(speedMenuRoot, speedMenuRoot.visibility != View.VISIBLE)
    }

    /**
     * 展示菜单， （菜单固定表格性质）
     */
    private fun showTimeMenu() {
        // Rebuilt on every open because the rows depend on the mode: LOOP_ONCE uses
        // loopOnceTimeStrArray, other modes use timeStrArray.
        timeRecyclerAdapter = MrdEmptyAdapter()
        timeRecycler.adapter = timeRecyclerAdapter
        val manager = LinearLayoutManager(activity!!.baseContext)
        timeRecycler.layoutManager = manager
        val len = if (mLoopMode == LoopMode.LOOP_ONCE) MrdMediaPlayHelper.loopOnceTimeStrArray.size
        else MrdMediaPlayHelper.timeStrArray.size

        val list = ArrayList<RecyclerItem>()
        val clickCallback = View.OnClickListener { v ->
            var pos = v.getTag() as Int

            // In LOOP_ONCE, rows 0 and 1 keep their index and later rows shift by 4 into the
            // countdown range, so row 2 becomes timeModePos 6. The selection highlight uses the
            // unshifted tag.
            if (mLoopMode == LoopMode.LOOP_ONCE && pos != 0 && pos != 1) {
                // 针对单曲循环，转换index
                pos += 4
            }
            viewAnim(timeMenuRoot, false)

            initTimeMode(pos)

            setTimeSelPos(v.getTag() as Int)
        }
        for (i in 0 until len) {
            val value = if (mLoopMode == LoopMode.LOOP_ONCE) MrdMediaPlayHelper.loopOnceTimeStrArray[i]
            else MrdMediaPlayHelper.timeStrArray[i]
            // Reverse of the click mapping: timeModePos 7 in LOOP_ONCE highlights row 3.
            val selPos = if (mLoopMode == LoopMode.LOOP_ONCE && timeModePos > 1) timeModePos - 4 else timeModePos
            list.add(MrdMenuItemBinder(value, selPos, clickCallback))
        }

        timeRecyclerAdapter!!.setDataList(list, true)
        viewAnim(timeMenuRoot, timeMenuRoot.visibility != View.VISIBLE)

    }

    /**
     * Marks row pos as selected in every time-menu item; does nothing until the menu has been
     * opened once.
     */
    private fun setTimeSelPos(pos: Int) {
        if (timeRecyclerAdapter != null) {
            val len = timeRecyclerAdapter!!.itemCount
            for (i in 0 until len) {
                val item = timeRecyclerAdapter!!.getItem(i) as MrdMenuItemBinder?
                item?.setSelIndex(pos)
            }
            timeRecyclerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fades a menu in or out over 200 ms. A call during a running fade is ignored. A view that is
     * already visible is hidden at once without animation, so the fade runs only for hidden views.
     * FadeAnimListener shows the view on start and resets isAnimRunning on end.
     */
    private fun viewAnim(view: View, show: Boolean) {
        if (isAnimRunning) {
            return
        }
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            return
        }
        val animator = ObjectAnimator.ofFloat(view, "alpha", if (show) 0f else 1f, if (!show) 0f else 1f)
        animator.duration = 200
        animator.addListener(FadeAnimListener(show, view, this))
        animator.start()
        isAnimRunning = true
    }

    /**
     * Dispatches clicks from the buttons and loop-mode rows bound in initView; opening one menu
     * closes the other menus first.
     */
    override fun clickView(v: View) {
        when (v.id) {
            ViewIds.ivPlayBtn -> {
                closeAllPop()
                // isSelected is true while playing, so each press toggles between pause and play.
                setPlayButtonIcon(!ivPlayBtn.isSelected)
                ClassAnalytics.clickMrdPauseOrStart()
            }

            ViewIds.ivPlayMode -> {
                ClassAnalytics.clickMrdPlayOrder()
                closeTimeMode()
                closeSpeedMode()
                if (loopModelContainer.visibility == View.VISIBLE) {
                    loopModelContainer.visibility = View.GONE

                } else {
                    loopModelContainer.visibility = View.VISIBLE

                    // Index 3 shares the single-loop row with index 2, so both highlight child 2.
                    // preClickModel remembers the previously highlighted row so its background is
                    // cleared first.
                    val index = if (mLoopModeIndex == 3) 2 else mLoopModeIndex
                    loopModelContainer.getChildAt(preClickModel)
                            .setBackgroundResource(DrawableResources.translate)
                    loopModelContainer.getChildAt(index)
                            .setBackgroundResource(DrawableResources.bg_radius_12_solid_f2f2f2)
                    preClickModel = index
                    setLoopOneTitle()
                }
            } // 切换播放模式 菜单 顺序 乱序 单曲
            ViewIds.bgTimeMode -> {
                closeLoopMode()
                closeSpeedMode()
                if (speedMenuRoot.visibility == View.VISIBLE) {
                    speedMenuRoot.visibility = View.GONE
                }
                showTimeMenu()
                ClassAnalytics.clickMrdCountDownClose()
            } //打开到时停播  菜单
            ViewIds.tvSpeedMode -> {
                closeLoopMode()
                closeTimeMode()
                showSpeedMenu()
                ClassAnalytics.clickMrdSpeed()
            } //打开速度菜单
            ViewIds.ivPlayPre -> {
                closeAllPop()
                // Previous track: outside random mode, clickIndex steps back and wraps, so index 0
                // of 5 items becomes 4. In random mode only the flags change and the receiver
                // chooses. A manual step also counts against the after-N stop without pausing, and
                // a running countdown restarts from its remaining value.
                if (MrdMediaPlayHelper.getInstance().curLecture != null) {
                    mrdClickEvent?.apply {
                        if (this@MrdPlayController.mLoopMode != LoopMode.LOOP_RANDOM) {
                            val curIndex = clickIndex
                            preClickIndex = curIndex
                            if (curIndex > 0) {
                                clickIndex = curIndex - 1
                            } else {
                                clickIndex = itemCount - 1
                            }
                        }
                        mLoopMode = this@MrdPlayController.mLoopMode
                        clickPreButton = true
                        clickNextButton = false
                        EventBus.getDefault().post(this)
                        setAfterNumData(false)
                        if (timeCountDownLeft != 0L) {
                            startCountDown(timeCountDownLeft)
                        }
                    }
                    ClassAnalytics.clickMrdPreOrNext()
                }
            }

            ViewIds.ivPlayNext -> {
                clickNext()
                closeAllPop()
                if (timeCountDownLeft != 0L) {
                    startCountDown(timeCountDownLeft)
                }
                ClassAnalytics.clickMrdPreOrNext()
            }


            ViewIds.ll_loop_play -> { // 点击顺序播放
                closeLoopMode()
                mLoopModeIndex = 0
                setLoopModel()
            }
            ViewIds.ll_random_play -> {// 随机播放
                closeLoopMode()
                mLoopModeIndex = 1
                setLoopModel()
            }
            ViewIds.ll_one_play -> {//循环
                closeLoopMode()
                // Single-item loop becomes the counted LOOP_ALL variant when a repeat count of 2
                // or more was set, otherwise plain LOOP_ONCE.
                mLoopModeIndex = if (curSingLoopCount >= 2) 3 else 2
                setLoopModel()
            }
            ViewIds.ll_set_time -> {
                closeLoopMode()
                // The dialog result replaces the repeat count, becomes the helper threshold and is
                // persisted. It then reselects the loop mode the same way the single-loop row
                // does.
                LoopTimeDialog(setTimeModel.context, curSingLoopCount) { time ->
                    curSingLoopCount = time as Int
                    MrdMediaPlayHelper.getInstance().loopTimesThreshold = curSingLoopCount
                    PreferenceUtils.putInt(
                            "mrd_set_loop_time_v1",
                            curSingLoopCount
                    )
                    mLoopModeIndex = if (curSingLoopCount >= 2) 3 else 2
                    setLoopModel()
                    setLoopOneTitle()
                }.show()
            }
        }
    }

    /**
     * Mirrors the previous-track branch going forward: clickIndex 4 of 5 wraps to 0, and the event
     * is flagged as a next press.
     */
    private fun clickNext() {
        if (MrdMediaPlayHelper.getInstance().curLecture != null) {
            mrdClickEvent?.apply {
                if (this@MrdPlayController.mLoopMode != LoopMode.LOOP_RANDOM) {
                    val curIndex = clickIndex
                    preClickIndex = curIndex
                    val itemCount = itemCount
                    if (curIndex < itemCount - 1) {
                        clickIndex = clickIndex + 1
                    } else {
                        clickIndex = 0
                    }
                }
                mLoopMode = this@MrdPlayController.mLoopMode
                clickNextButton = true //这里使用next 事件 来替代
                clickPreButton = false
                EventBus.getDefault().post(this)
                setAfterNumData(false)
            }
        }
    }

    /**
     * 更改选中的播放模式，并根据if  （loopModeIndex==3） mLoopMode==循环 ，来决定显示多少次 单曲
     */
    private fun setLoopModel() {
        // Applies mLoopModeIndex, persists it under mrd_play_mode and toasts the matching tip;
        // index 3 with a count below 2 falls back to the first tip.
        mLoopMode = mLoopModeArray[mLoopModeIndex]
        setLoopMode(mLoopMode)
        PreferenceUtils.putInt("mrd_play_mode", mLoopModeIndex)
        if (mLoopModeIndex == 3) { //循环
            if (curSingLoopCount >= 2) {
                val tips = String.format(mLoopModeTips[mLoopModeIndex], curSingLoopCount)
                ToastManager.showLENGTH_LONG(tips)
            } else {
                ToastManager.showLENGTH_LONG(mLoopModeTips[0])
            }
        } else { // 其他三种模式
            ToastManager.showLENGTH_LONG(mLoopModeTips[mLoopModeIndex])
        }
    }

    /**
     * Updates the single-loop row: a count of 2 or more shows the count and the formatted repeat
     * text, anything lower shows 1 and the plain single-loop text.
     */
    private fun setLoopOneTitle() {
        if (curSingLoopCount >= 2) {
            tvOnePlayTime.text = curSingLoopCount.toString()
            val leftTips =
                    activity!!.getText(SyveTorStrings.mrd_set_loop_time).toString()
            tvOnePlayTitle.text = String.format(leftTips, curSingLoopCount)
        } else {
            tvOnePlayTime.text = "1"
            tvOnePlayTitle.text = activity!!.getText(SyveTorStrings.mrd_play_one)
        }
    }

    /**
     * 获取到对应的icon
     * @param mLoopMode 模式
     */
    fun getLoopModeDrawable(mLoopMode: LoopMode): Int {
        // LOOP_ALL falls into the else branch, so indexes 0 and 3 show the same icon.
        return when (mLoopMode) {
            LoopMode.LOOP_ONCE -> {
                DrawableResources.mrd_icon_loop_one_play
            }
            LoopMode.LOOP_RANDOM -> {
                DrawableResources.mrd_icon_random_play
            }
            else -> {
                DrawableResources.mrd_icon_loop_play
            }

        }
    }

    /**
     * 停止动画，释放倒计时，释放 播放监听器，以及播放器
     */
    fun destroy() {
        // Stops the cover animation and the timer, and clears every listener and the event
        // reference on the singleton helper so it keeps no callbacks into these views. It then
        // stops playback and clears the loop time.
        loadingAnim?.cancel()
        CountDownUtils.releaseCountTimer(TIME_COUNTDOWN_TAG)
        MrdMediaPlayHelper.getInstance().setOnCompletionListener(null)
        MrdMediaPlayHelper.getInstance().setPlayProgressListener(null)
        MrdMediaPlayHelper.getInstance().setLoadingChangedListener(null)
        MrdMediaPlayHelper.getInstance().setMrdClickEvent(null)

        MrdMediaPlayHelper.getInstance().stop()
        MrdMediaPlayHelper.getInstance().clearLoopTime()
    }

    private fun coverAnim(start: Boolean) {
        // The first call creates and starts the endless 10-second rotation whatever start is;
        // later calls only pause or resume it, so the angle is kept across pauses.
        if (loadingAnim == null) {
            loadingAnim = ObjectAnimator.ofFloat(ivPlayCover, "rotation", 0.0f, 360.0f)
            loadingAnim?.duration = 10 * 1000
            loadingAnim?.repeatCount = ObjectAnimator.INFINITE
            loadingAnim?.interpolator = LinearInterpolator()
            loadingAnim?.start()
        } else {
            if (!start) {
                loadingAnim?.pause()
            } else {
                loadingAnim?.resume()
            }
        }
    }

    fun setMrdClickEvent(mrdClickEvent: MrdClickEvent) {
        // The helper receives the same event object, so index and flag changes made in this class
        // are visible to it.
        this.mrdClickEvent = mrdClickEvent
        MrdMediaPlayHelper.getInstance().setMrdClickEvent(mrdClickEvent)
    }

    fun onMrdItemCountChange(mrdItemCount: MrdItemCount) {
        // Keeps the event's itemCount current, because next and previous wrap around it.
        mrdClickEvent?.apply {
            itemCount = mrdItemCount.itemCount
        }
    }

    fun updateUI(lecture: MrdLecture) {
        // The counted-loop threshold is reapplied first so it holds for the new item. The lecture
        // then plays at once only when the event allows it, and is stored for later replays. View
        // updates are skipped if the activity is gone.
        if (mLoopMode == LoopMode.LOOP_ALL && curSingLoopCount >= 2 && mLoopModeIndex == 3) {
            MrdMediaPlayHelper.getInstance().loopTimesThreshold = curSingLoopCount
        }
        if (mrdClickEvent != null) {
            if (mrdClickEvent!!.canPlay) {
                MrdMediaPlayHelper.getInstance().play(lecture)
            }
        }
        this.lecture = lecture
        if (isDestroy()) {
            return
        }
        tvPlayName.text = lecture.mediaResource?.name
        val picUrl = lecture.lectureDetail?.frontPicture?.url
        // Without a cover URL the default picture is set directly.
        if (!TextUtils.isEmpty(picUrl)) {
            // 支持圆角图片背景
            ImageLoader2.loadRoundPic(
                    activity,
                    lecture.lectureDetail?.frontPicture?.url,
                    ivPlayCover,
                    DrawableResources.mrd_default_playing_pic,
                    DrawableResources.mrd_default_playing_pic
            )
        } else {
            ivPlayCover.setImageResource(DrawableResources.mrd_default_playing_pic)
        }
        // Refreshes the speed label from the saved rate and closes any open menu.
        setSpeedText(findSpeedIndex())
        closeAllPop()
    }

    companion object {
        /**
         * Single key for the stop-timer countdown in CountDownUtils; releasing by this key cancels
         * the running timer.
         */
        private const val TIME_COUNTDOWN_TAG = "TIME_COUNTDOWN_TAG"
    }
}
