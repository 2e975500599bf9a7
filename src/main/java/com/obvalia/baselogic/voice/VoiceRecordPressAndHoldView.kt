/*
 * Implements press-and-hold voice recording. A touch-down starts a MediaRecorder writing to a
 * temporary file. Dragging more than 50 dp up switches to a cancel-pending state, and lifting
 * either finishes or discards the recording. Every change of status rebuilds the overlay's
 * visibility and notifies the listener. While recording, a Handler polls the recorder every 20 ms,
 * averages each five amplitude samples into a volume image, and enforces the 60-second cap.
 * release() stops the recorder and the polling, and it runs on every fail path, on finish and on
 * detach.
 */
package com.obvalia.baselogic.voice

import android.app.Activity
import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.toast.ToastActivityTracker
import com.velraria.utils.AppDirManager
import com.velraria.utils.DebugLog
import com.velraria.utils.DeviceUtils
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.data.EventReporter
import com.obvalia.image.PictureCache
import com.obvalia.talk.baseui.BasePictureDrawableIds
import app.resources4.ViewIds
import com.obvalia.talk.baseui.DrawableIds
import com.obvalia.talk.baseui.MipmapIds
import com.obvalia.talk.baseui.LayoutIds
import com.obvalia.talk.baseui.StringResources
import com.obvalia.talk.baseui.utils.voice.MediaRecorderFactory
import com.obvalia.utils.permission.PermissionHelper
import java.io.File
import java.io.IOException

/**
 * 按住说话录制view
 */
class VoiceRecordPressAndHoldView constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs), View.OnTouchListener {
    companion object {

        private const val RECORD = "record"
        private const val K_MAX_RECORD_MILLS = 60 * 1000  //录制最大时间(60秒)
        private const val K_MIN_RECORD_MILLS = 500        //录制最小时间(500毫秒)
        /**
         * At the 20 ms polling interval, five samples means the volume image changes at most about
         * every 100 ms.
         */
        private const val K_CALC_VOLUME_MAX_COUNT = 5     //计算音量时的最大振幅数量
        private const val K_UPDATE_RECORD_INTERVAL = 20   //更新录制器的时间间隔(毫秒)
        /**
         * Compared against event.y after it has been converted from pixels to dp.
         */
        private const val K_MOVE_UPSHOW_CANCELDP = 50     //发送时上移取消的距离(dp)
    }

    /**
     * 录制状态
     */
    enum class Status {
        kIdle,              //空闲
        kRecording,         //正在录制
        kRecordWaitCancel,  //等待取消录制
        kRecordSucc         //录制成功
    }

    /**
     * Starts as null so that the first setStatus(kIdle) from init passes the inequality check and
     * actually hides the views.
     */
    private var mStatus: Status? = null     //当前状态
    private var mHandler: Handler? = null
    private var mRecordStartTime: Long = 0        //录制开始的时间
    /**
     * Set only on success and rounded up, so 2300 ms gives 3 and a 500 ms recording gives 1.
     */
    var durationSecs: Int = 0  //录制的时长(秒为单位, 不足1秒按1秒算)
        private set

    /**
     * Samples gathered between volume refreshes; updateVolumeView empties it.
     */
    private val mAmplitudes: ArrayList<Int> = ArrayList()   //记录振幅
    /**
     * When false, the runnable skips the 60-second cap and recording lasts until the finger lifts.
     */
    private var mEnableMaxMills = true                      //最大时间标识
    private var mContext: Context? = null                   //记录媒体上下文
    private var mRecorder: MediaRecorder? = null
    private var vgRecording: View? = null
    private var ivRecordVolume: ImageView? = null
    private var ivRecordCancelFlag: ImageView? = null
    private var tvRecordingTips: TextView? = null

    /**
     * When set, the host receives a callback and later calls it with (needRequestPermission,
     * deniedPermissions); recording starts only if the first value is false.
     */
    var showPermissionDialog: (((Boolean, String?) -> Unit) -> Unit)? = null

    interface OnStatusChangeListener {
        fun onRecordStatusChange(status: Status?)
    }

    private var mOnStatusChangeListener: OnStatusChangeListener? = null

    /**
     * Index 0 holds 0, which means "show no image"; indices 1 to 10 map to the volume0 to volume9
     * images.
     */
    private val mVolumeResId = intArrayOf(
            0,
            MipmapIds.voice_record_volume0, MipmapIds.voice_record_volume1, MipmapIds.voice_record_volume2,
            MipmapIds.voice_record_volume3, MipmapIds.voice_record_volume4, MipmapIds.voice_record_volume5,
            MipmapIds.voice_record_volume6, MipmapIds.voice_record_volume7, MipmapIds.voice_record_volume8,
            MipmapIds.voice_record_volume9
    )

    init {
        init(context)
    }

    /**
     * 开始录制之后, 需要定时抓取音量用于显示
     */
    private fun delayUpdateRecord() {
        // Created lazily on the calling thread's looper. release() nulls it, so each recording
        // gets a fresh Handler; the !! throws if the thread has no looper.
        if (mHandler == null) {
            mHandler = Handler(Looper.myLooper()!!, null)
        }
        mHandler?.postDelayed(mUpdateRecordRunnable, K_UPDATE_RECORD_INTERVAL.toLong())
    }

    /**
     * 录制失败的状态处理
     * @param errMsg 错误提示字符串, 可为null
     */
    private fun handleRecordFail(errMsg: String?) {
        ToastActivityTracker.showLENGTH_SHORT(errMsg)
        // release comes before the status change so that polling has stopped before listeners see
        // kIdle.
        release()
        setStatus(Status.kIdle)
    }

    /**
     * 处理录制完成
     */
    private fun handleRecordFinish() {
        // The recorder is stopped first so the file is complete before its length is checked.
        release()
        val recordFinishTime = System.currentTimeMillis()

        // Example: a start at 1000 and a finish at 1400 gives 1500 > 1400, so the recording is
        // rejected as too short.
        if (mRecordStartTime + K_MIN_RECORD_MILLS > recordFinishTime) {
            handleRecordFail(mContext?.getString(StringResources.record_time_too_short))
            return
        }

        //临时语音文件
        val tmpFile = File(tmpFilePath())
        if (0L == tmpFile.length()) {
            handleRecordFail(mContext?.getString(StringResources.record_failed))
            return
        }


        // 临时文件转换为正式文件
        val recordFile = File(recordFilePath())
        // The final path is fixed, so the previous recording is removed and each new one replaces
        // it.
        recordFile.delete()

        if (!tmpFile.renameTo(recordFile)) {
            handleRecordFail(mContext?.getString(StringResources.rename_file_failed))
            return
        }

        durationSecs = Math.ceil((System.currentTimeMillis() - mRecordStartTime) / 1000.0).toInt()
        // The status stays kRecordSucc until a later recording changes it; nothing resets it to
        // kIdle here.
        setStatus(Status.kRecordSucc)
    }

    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(LayoutIds.view_voice_record_hold, this)
        vgRecording = findViewById(ViewIds.vgRecording)
        ivRecordVolume = findViewById<View>(ViewIds.ivRecordVolume) as ImageView
        ivRecordCancelFlag = findViewById<View>(ViewIds.ivRecordCancelFlag) as ImageView
        tvRecordingTips = findViewById<View>(ViewIds.tvRecordingTips) as TextView

        setStatus(Status.kIdle)
    }

    /**
     * Returns false if the factory gives null or if setOutputFile, prepare or start throws; a
     * recorder that failed partway stays in mRecorder for release() to clean up.
     */
    private fun initMediaRecorder(tmpFile: File): Boolean {
        try {
            mRecorder = MediaRecorderFactory.getRecorder(true, false)
            if (mRecorder == null) {
                return false
            }
            mRecorder?.setOutputFile(tmpFile.path)
            mRecorder?.prepare()
            mRecorder?.start()
            return true;
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * stop and release sit in separate try blocks so that a throwing stop (for example, when no
     * data was captured) still lets release run.
     */
    private fun release() {
        try {
            mRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mRecorder?.release()
            mRecorder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mHandler?.removeCallbacks(mUpdateRecordRunnable)
        mHandler = null
    }

    /**
     * 设置状态
     */
    private fun setStatus(status: Status) {
        // Repeated MOVE events with the same result are ignored, so the views are not rebuilt and
        // the listener is not called again.
        if (mStatus != status) {
            mStatus = status
            updateViewsByStatus()
            mOnStatusChangeListener?.onRecordStatusChange(mStatus)
        }
    }

    /**
     * On failure, handleRecordFail has already reset the status to kIdle before false is returned.
     */
    private fun startRecord(): Boolean {
        // 本地临时文件
        val tmpFile = File(tmpFilePath())
        DebugLog.i("tmpFile: " + tmpFile.path)
        try {
            tmpFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            handleRecordFail(mContext?.getString(StringResources.start_record_failed) + ": " + e.localizedMessage)
            EventReporter.reportEvent(mContext, RECORD, e.javaClass.name)
            return false
        }

        if (!initMediaRecorder(tmpFile)) {
            handleRecordFail(mContext?.getString(StringResources.start_record_failed))
            EventReporter.reportEvent(mContext, RECORD, "initMediaRecorder failed")
            return false
        }

        // The start time is taken after the recorder has started, so setup time counts neither
        // toward the minimum length nor toward the duration.
        mRecordStartTime = System.currentTimeMillis()
        setStatus(Status.kRecording)
        delayUpdateRecord()

        return true
    }

    fun recordFilePath(): String {
        return AppDirManager.instance().voiceDir() + "record.amr"
    }

    private fun tmpFilePath(): String {
        return recordFilePath() + ".tmp"
    }

    /**
     * Everything is hidden first and then re-shown for the current status; kIdle and kRecordSucc
     * leave the whole view GONE.
     */
    private fun updateViewsByStatus() {
        this.visibility = View.GONE
        vgRecording?.visibility = View.GONE
        ivRecordCancelFlag?.visibility = View.GONE

        when (mStatus) {
            VoiceRecordPressAndHoldView.Status.kRecording -> {
                this.visibility = View.VISIBLE
                vgRecording?.visibility = View.VISIBLE
                tvRecordingTips?.text = mContext?.getString(StringResources.record_view_slide_up_to_cancel)
                tvRecordingTips?.setBackgroundResource(BasePictureDrawableIds.transparent)
            }
            // In this state vgRecording stays hidden and only the cancel flag is shown.
            VoiceRecordPressAndHoldView.Status.kRecordWaitCancel -> {
                this.visibility = View.VISIBLE
                ivRecordCancelFlag?.visibility = View.VISIBLE
                tvRecordingTips?.text = mContext?.getString(StringResources.record_view_release_to_cancel)
                tvRecordingTips?.setBackgroundResource(DrawableIds.bg_red)
            }
            else -> {
            }
        }

    }

    fun enableMaxRecordMills(enable: Boolean) {
        mEnableMaxMills = enable
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // There are three paths: the host callback, a direct microphone permission check,
                // or starting at once when the context is not an Activity.
                if (mContext != null && (mContext is Activity) && showPermissionDialog != null) {
                    // Returns true at once and starts recording later, when the callback reports
                    // that no request is needed. If a request is made, recording does not start
                    // even when it is granted, so the user must press again.
                    showPermissionDialog!!.invoke { needRequestPermission, deniedPermissions ->
                        if (needRequestPermission) {
                            val daMaps = HashMap<String, String>()
                            if (!TextUtils.isEmpty(deniedPermissions)) {
                                daMaps.put("audio", deniedPermissions!!)
                            }
                            PermissionManager.requestPermission(mContext as Activity,
                                    arrayOf<String>(PermissionManager.K_PERMISSION_RECORD_AUDIO), daMaps) {
                                if (!it) {
                                    ToastActivityTracker.showLENGTH_LONG(StringResources.call_audio_permission_prompt)
                                }
                            }
                        } else {
                            startRecord()
                        }
                    }
                    return true
                } else if (mContext != null && (mContext is Activity)) {
                    if (PermissionHelper.instance().checkMicPhonePermission(mContext)) {
                        // Returning false on failure means the later MOVE and UP events of this
                        // gesture may not be delivered.
                        return startRecord()
                    } else {
                        PermissionHelper.instance().requestMicPhonePermission(mContext as Activity) {
                            if (!it) {
                                ToastActivityTracker.showLENGTH_LONG(StringResources.call_audio_permission_prompt)
                            }
                        }

                        return true
                    }
                } else
                    return startRecord()
            }
            MotionEvent.ACTION_MOVE -> {
                // event.y is relative to the touched view, so dragging above its top makes it
                // negative. Example: y = -60 dp gives 0 - (-60) = 60 > 50, which switches to
                // wait-cancel.
                val y = DeviceUtils.pxToDp(event.y, mContext)
                // Moves are ignored when no recording is running, for example after a permission
                // prompt.
                if ((Status.kRecording != mStatus
                                && Status.kRecordWaitCancel != mStatus)) {
                    return false
                }
                if (0 - y > K_MOVE_UPSHOW_CANCELDP) {
                    setStatus(Status.kRecordWaitCancel)
                } else {
                    setStatus(Status.kRecording)
                }
                return true
            }
            // ACTION_CANCEL is handled like a lift, so an interrupted gesture while recording
            // still saves the file.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //抬起时完成录制, 处于等待取消状态时取消录制
                if (Status.kRecording == mStatus) {
                    handleRecordFinish()
                } else if (Status.kRecordWaitCancel == mStatus) {
                    handleRecordFail(null)
                }
                return false
            }
        }
        return false
    }

    /**
     * 更新振幅
     */
    private val mUpdateRecordRunnable: Runnable = Runnable {
        //是否达到录制时长上限
        if (mEnableMaxMills && mRecordStartTime + K_MAX_RECORD_MILLS <= System.currentTimeMillis()) {
            // Hitting the cap finishes the recording as a success. The later UP then finds
            // kRecordSucc and does nothing.
            handleRecordFinish()
            return@Runnable
        }
        if (Status.kRecording != mStatus
                && Status.kRecordWaitCancel != mStatus) {
            return@Runnable
        }
        try {
            // Any exception while reading the amplitude is caught, and that sample is skipped.
            mAmplitudes.add(mRecorder!!.maxAmplitude)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mAmplitudes.size >= K_CALC_VOLUME_MAX_COUNT) {
            updateVolumeView()
        }
        // The runnable reschedules itself; the chain ends when release removes the callback or
        // when the status check above returns.
        delayUpdateRecord()
    }

    /**
     * 更新录音音量
     */
    private fun updateVolumeView() {
        var sum = 0
        for (tmp in mAmplitudes) {
            sum += tmp
        }
        // 取平均值
        val amplitude = sum / mAmplitudes.size
        mAmplitudes.clear()
        // 按振幅的0.4次方映射到各个音量档位
        val maxValue = Math.pow(32768.0, 0.4).toInt()
        // Example: an average of 1024 gives 1024^0.4 = 16, then 16 * 10 / 64 = 2, which selects
        // volume1. An average of 0 gives index 0 and clears the image.
        val index = 0.coerceAtLeast(Math.pow(amplitude.toDouble(), 0.4).toInt() * 10 / maxValue).coerceAtMost(mVolumeResId.size - 1)
        val volumeImageResId: Int = mVolumeResId[index]
        ivRecordVolume?.setImageBitmap(if (volumeImageResId > 0) PictureCache.instance().getResBitmap(context, volumeImageResId) else null)
    }

    fun setOnStatusChangeListener(listener: OnStatusChangeListener?) {
        mOnStatusChangeListener = listener
    }
}
