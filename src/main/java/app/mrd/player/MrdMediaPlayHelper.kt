/*
 * Drives one shared player for lectures and keeps a timed study-time upload running only while
 * playback is active. Callers get the single instance from getInstance, pass it a lecture through
 * play, and register listeners that receive the player callbacks it forwards. On completion it
 * reports the loop mode, the play count of the current URL and the threshold, so the caller can
 * choose what plays next. The playback rate is read from preferences when the instance is created,
 * saved on every change and applied again each time the player is prepared. Every pause, stop,
 * error, end of progress and new lecture cancels the upload timer, while play and start restart
 * it.
 */
package app.mrd.player

import android.text.TextUtils

import cn.cydevex.util.JuniorHelper
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus

import com.alvevel.base.utils.CountDownUtils
import com.weldalor.utils.PreferenceUtils
import com.rendavel.base.play.ExoMediaPlayer
import com.rendavel.syvetor.mrd.module.LoopMode
import com.obvalia.data.EventReporter
import com.velraria.utils.AppContextHolder

import lecture.MrdLecture
import mrd.MrdClickEvent
import voice.VoicePlayer

import org.greenrobot.eventbus.EventBus

class MrdMediaPlayHelper private constructor() : VoicePlayer.OnCompletionListener, VoicePlayer.OnPreparedListener,
    ExoMediaPlayer.PlayProgressListener, ExoMediaPlayer.LoadingChangedListener, VoicePlayer.OnErrorListener {

    private val TAG = "MrdMediaPlayHelper"
    private val voicePlayer = ExoMediaPlayer()
    /**
     * This tag is shared by startUploadMediaStudyTime and releaseMediaStudyTime, so cancelling it
     * stops exactly the repeating upload started here.
     */
    private val uploadMediaStudyTimeTAG = "MrdActivityViewModel"
    /**
     * Guards against starting a second upload while one is running. releaseMediaStudyTime clears
     * it.
     */
    private var uploadStudyInfo: Boolean = false
    var curLecture: MrdLecture? = null
    /**
     * Assigning a new threshold also resets the loop counter to 1, so counting starts over under
     * the new limit.
     */
    var loopTimesThreshold = 1
        set(value) {
            curLoopTime = 1
            field = value
        }
    /**
     * Counts consecutive plays of curPlayUrl, starting at 1. Replaying the same URL or completing
     * it increments the count.
     */
    private var curLoopTime = 1
    private var curPlayUrl: String? = null
    private var curRate = 1.0f
    private var iLoadingChangedListener: ExoMediaPlayer.LoadingChangedListener? = null
    private var playProgressListener: ExoMediaPlayer.PlayProgressListener? = null
    private var onCompletionListener: OnCompletionListener? = null
    private var mrdClickEvent: MrdClickEvent? = null
    private var mLoopMode = LoopMode.LOOP_ALL

    companion object {
        /**
         * speedArr and speedStrArr are index-aligned. For example, index 3 pairs 1.25f with
         * "1.25X".
         */
        val speedArr = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
        val speedStrArr = arrayOf("0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "2.0X")

        /**
         * Index-aligned with timeValueArray. The first six entries are item counts (0 meaning
         * off), and the rest are durations in seconds, for example "3小时" with 10800 = 3 × 3600 and
         * "15分钟" with 900.
         */
        val timeStrArray =
            arrayOf("不开启", "播完当前", "播完2本", "播完3本", "播完5本", "播完10本", "3小时", "90分钟", "60分钟", "30分钟", "15分钟")
        /**
         * The same labels without the multi-item counts; it has 7 entries, while timeValueArray
         * has 11.
         */
        val loopOnceTimeStrArray =
            arrayOf("不开启", "播完当前", "3小时", "90分钟", "60分钟", "30分钟", "15分钟")
        val timeValueArray = longArrayOf(
            0,
            1,
            2,
            3,
            5,
            10,
            10800,
            5400,
            3600,
            1800,
            900
        )

        @Volatile
        private var instance: MrdMediaPlayHelper? = null

        /**
         * The first call creates the instance under the class lock and loads the saved rate. Later
         * calls return the same object.
         */
        @JvmStatic
        fun getInstance(): MrdMediaPlayHelper {
            if (instance == null) {
                synchronized(MrdMediaPlayHelper::class.java) {
                    if (instance == null) {
                        instance = MrdMediaPlayHelper()
                        instance!!.initFirst()
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * The helper registers itself for all five player callbacks so that it can forward them or
     * react to them.
     */
    init {
        voicePlayer.setOnCompletionListener(this)
        voicePlayer.setOnPlayProgressListener(this)
        voicePlayer.setOnPreparedListener(this)
        voicePlayer.setLoadingChangedListener(this)
        voicePlayer.setOnErrorListener(this)
    }

    /**
     * After this call, the next play of any URL counts as the first loop.
     */
    fun clearLoopTime() {
        curLoopTime = 1
        curPlayUrl = null
    }

    fun getLectureName(): String {
        return curLecture?.mediaResource?.name ?: ""
    }

    fun getResourceId(): String? {
        return curLecture?.mediaResource?.resourceId
    }

    fun initFirst() {
        // Reads the key that setSpeed writes, and falls back to normal speed.
        curRate = PreferenceUtils.getFloat("mrd_audio_rate_key", 1.0f)
    }

    /**
     * Only compares the id with the current lecture, so it returns true even while that lecture is
     * paused.
     */
    fun isPlaying(mediaResourceId: String): Boolean {
        return mediaResourceId == getResourceId()
    }

    override fun onCompletion(player: VoicePlayer?) {
        releaseMediaStudyTime()
        umPlayComplete()
        // The count grows only if the finished source is still the current URL. For example, with
        // threshold 3, the first completion makes curLoopTime 2.
        if (TextUtils.equals(player?.dataSource, curPlayUrl)) {
            curLoopTime++
        }
        onCompletionListener?.onCompletion(mLoopMode, curLoopTime, loopTimesThreshold)
    }

    /**
     * Returning true marks the error as handled. Beyond the report, it only stops the upload
     * timer.
     */
    override fun onError(player: VoicePlayer?, what: Int, extra: Int): Boolean {
        EventReporter.reportEvent(
            JuniorHelper.getContext(),
            TAG,
            "onError what:$what extra:$extra"
        )
        releaseMediaStudyTime()
        return true
    }

    override fun onLoadingChanged(status: VoicePlayerStatus, loading: Boolean) {
        iLoadingChangedListener?.onLoadingChanged(status, loading)
    }

    override fun onPlayProgress(position: Long, duration: Long) {
        playProgressListener?.onPlayProgress(position, duration)
        // Stops uploading as soon as progress reaches the duration, without waiting for
        // onCompletion.
        if (position >= duration) {
            releaseMediaStudyTime()
        }

    }

    override fun onPrepared(player: VoicePlayer?) {
        // Each newly prepared source starts at the default speed, so the stored rate is applied
        // again here.
        setSpeed(curRate)
    }

    private fun releaseMediaStudyTime() {
        uploadStudyInfo = false
        CountDownUtils.releaseHandler(uploadMediaStudyTimeTAG)
    }

    /**
     * 开始定时上传当前课程的学习时长，已在上传时不重复开始
     */
    private fun startUploadMediaStudyTime() {

        if (!uploadStudyInfo) {
            uploadStudyInfo = true
            curLecture?.let {
                // The position is passed as a lambda, so the upload can read it when it runs
                // instead of at scheduling time.
                StudyTimeUploader.uploadMediaStudyTime(
                    it.courseId,
                    it.mediaResource?.resourceId,
                    it.lectureDetail?.id,
                    { voicePlayer.getCurrentPositionSeconds() },
                    uploadMediaStudyTimeTAG
                )
            }
        }
    }

    private fun umPlayComplete() {
        if (curLecture == null) {
            EventReporter.reportEvent(
                JuniorHelper.getContext(),
                TAG,
                "umPlayComplete lecture is null, onCompletionListener : $onCompletionListener"
            )
            return
        }
        // Reporting failures are swallowed so that they cannot interrupt the completion flow.
        try {
            val map = hashMapOf<String, Any?>()
            map.put("lectureid", curLecture?.lectureDetail?.id)
            map.put("name", curLecture?.lectureDetail?.name)
            EventReporter.reportEvent(AppContextHolder.getContext(), "磨耳朵", "播放完成", map)
        } catch (ignored: Throwable) {

        }
    }

    fun pause() {
        releaseMediaStudyTime()
        voicePlayer.pause()
    }

    fun play(curLecture: MrdLecture?) {
        if (curLecture == null) {
            EventReporter.reportEvent(JuniorHelper.getContext(), TAG, "play lecture is null")
            return
        }
        EventReporter.reportEvent(JuniorHelper.getContext(), TAG, "play lecture: " + curLecture)
        // Cancels the previous lecture's upload before switching. The audio URL is preferred, with
        // the video URL as a fallback.
        releaseMediaStudyTime()
        this.curLecture = curLecture
        var url = curLecture.mediaResource?.content?.audio?.url
        if (TextUtils.isEmpty(url)) {
            url = curLecture.mediaResource?.content?.video?.url
        }
        if (!TextUtils.isEmpty(url)) {
            play(url!!)
            return
        }
        // 没有可播放的url时切到下一条
        mrdClickEvent?.let {
            // With no URL, it moves the shared click event one item forward and posts it. For
            // example, index 3 of 5 becomes clickIndex 4 with preClickIndex 3. On the last item
            // nothing is posted.
            val index = it.clickIndex
            val count = it.itemCount
            if (index < count - 1) {
                it.preClickIndex = index
                it.clickIndex = index + 1
                it.clickPreButton = false
                it.clickNextButton = true
                EventBus.getDefault().post(it)
            }
        }
        try {
            val map = hashMapOf<String, Any?>()
            map["lectureid"] = curLecture.lectureDetail?.id
            map["name"] = curLecture.lectureDetail?.name
            EventReporter.reportEvent(
                AppContextHolder.getContext(),
                "磨耳朵",
                "没有可播放的url",
                map
            )
        } catch (ignored: Throwable) {

        }
    }

    private fun play(curPlayUrl: String) {
        // Replaying the same URL increments the loop count. A different URL is stored and the
        // count restarts at 1.
        curLoopTime = if (TextUtils.equals(curPlayUrl, this.curPlayUrl)) {
            curLoopTime + 1
        } else {
            this.curPlayUrl = curPlayUrl
            1
        }
        // Listeners are registered again before every play, in addition to the registration in
        // init.
        voicePlayer.setOnCompletionListener(this)
        voicePlayer.setOnPlayProgressListener(this)
        voicePlayer.setOnPreparedListener(this)
        voicePlayer.setLoadingChangedListener(this)
        voicePlayer.setOnErrorListener(this)
        voicePlayer.play(AppContextHolder.getContext(), curPlayUrl)
        startUploadMediaStudyTime()
    }

    fun seekToProgress(progress: Int) {
        try {
            // progress is a percentage of the duration: 25 on a 200000 ms track seeks to 50000 ms.
            // start then resumes playback even if it was paused, but it does not restart the
            // upload timer.
            val position = (voicePlayer.getDurationMills() * progress / 100.0f).toInt()
            voicePlayer.seekToWithMills(position)
            voicePlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setLoadingChangedListener(iLoadingChangedListener: ExoMediaPlayer.LoadingChangedListener?) {
        this.iLoadingChangedListener = iLoadingChangedListener
    }

    fun setLoopMode(mLoopMode: LoopMode) {
        this.mLoopMode = mLoopMode
    }

    fun setMrdClickEvent(mrdClickEvent: MrdClickEvent?) {
        this.mrdClickEvent = mrdClickEvent
    }

    fun setOnCompletionListener(onCompletionListener: OnCompletionListener?) {
        this.onCompletionListener = onCompletionListener
    }

    fun setPlayProgressListener(playProgressListener: ExoMediaPlayer.PlayProgressListener?) {
        this.playProgressListener = playProgressListener
    }

    /**
     * The rate is always stored, but it is applied only if a player exists. Otherwise onPrepared
     * applies it later.
     */
    fun setSpeed(rate: Float) {
        try {
            this.curRate = rate
            voicePlayer.player?.let {
                voicePlayer.setSpeed(rate)
            }
            PreferenceUtils.putFloat("mrd_audio_rate_key", rate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts the upload timer, which pause had cancelled, and resumes playback.
     */
    fun start() {
        startUploadMediaStudyTime()
        voicePlayer.start()
    }

    fun stop() {
        releaseMediaStudyTime()
        voicePlayer.forceStop()
    }

    /**
     * loopTime and loopTimesThreshold let the receiver decide whether to replay the URL or move on
     * according to loopMode.
     */
    interface OnCompletionListener {
        fun onCompletion(loopMode: LoopMode, loopTime: Int, loopTimesThreshold: Int)
    }

    /**
     * Unlike isPlaying(id), this reflects the player's actual playback state.
     */
    fun isPlaying(): Boolean {
        return voicePlayer.isMediaPlaying()
    }
}
