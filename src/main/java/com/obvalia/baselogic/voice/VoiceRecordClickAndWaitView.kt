/*
 * A FrameLayout that records audio with a tap to start and a second tap to stop. A tap in the idle
 * or success state runs a permission step. startRecord then creates a temp file, starts a
 * MediaRecorder and schedules a runnable every 20 ms on the current thread's looper. That runnable
 * samples the amplitude, redraws the volume image and the elapsed-seconds text every five samples,
 * and ends the take after 60 seconds when the limit is enabled. Finishing releases the recorder,
 * rejects takes under 500 ms or with empty files, and renames the temp file to the final path;
 * each state change goes through setStatus.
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
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.toast.ToastActivityTracker
import callback.ResultCallback2
import com.velraria.utils.AppDirManager
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.image.PictureCache
import app.resources4.ViewIds
import com.obvalia.talk.baseui.MipmapIds
import com.obvalia.talk.baseui.LayoutIds
import com.obvalia.talk.baseui.StringResources
import com.obvalia.talk.baseui.utils.voice.MediaRecorderFactory
import com.obvalia.utils.permission.PermissionHelper
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale

/**
 * Click once to start recording, click again to finish it.
 */
class VoiceRecordClickAndWaitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {

    private var mContext: Context? = null
    /**
     * Starts as null, so the setStatus(kIdle) call in init is not skipped by setStatus's equality
     * check.
     */
    private var mStatus: Status? = null
    /**
     * Non-null from initMediaRecorder until release.
     */
    private var mRecorder: MediaRecorder? = null

    private var vgRecording: View? = null
    private var ivRecordVolume: ImageView? = null
    private var ivRecordCancelFlag: ImageView? = null
    private var tvRecordingTips: TextView? = null

    /**
     * Amplitude samples collected since the last volume redraw; updateVolumeView clears it.
     */
    private val mAmplitudes = ArrayList<Int>()

    /**
     * Set only once the recorder has started; used for the minimum-length check, the
     * maximum-length check and getDurationSecs.
     */
    private var mRecordStartTime: Long = 0
    /**
     * Created lazily on the calling thread's looper; release nulls it, so the next recording
     * creates a new one.
     */
    private var mHandler: Handler? = null

    /**
     * When false, the runnable skips the K_MAX_RECORD_MILLS cut-off.
     */
    private var mEnableMaxMills: Boolean = true

    /**
     * Holds the click timestamp when recording starts, and is overwritten with the elapsed
     * milliseconds when the stopping tap is handled.
     */
    private var recordTime:Long = 0L

    init {
        init(context)
    }

    /**
     * The caller's thread must have a Looper, or the !! throws.
     */
    private fun delayUpdateRecord() {
        if (null == mHandler) {
            val looper = Looper.myLooper()
            mHandler = Handler(looper!!, null)
        }

        mHandler?.postDelayed(mUpdateRecordRunnable, K_UPDATE_RECORD_INTERVAL.toLong())
    }

    /**
     * handleRecordFinish calls release before this, so release runs twice here; the second call
     * finds recorder and handler already null.
     */
    private fun handleRecordFail(errMsg: String?) {
        ToastActivityTracker.showLENGTH_SHORT(errMsg)

        release()
        setStatus(Status.kIdle)
    }

    private fun handleRecordFinish() {
        // Stopping first closes the output, so the file length checked below reflects the finished
        // recording.
        release()

        // Example: started at 1000 ms and finished at 1400 ms gives 1000 + 500 > 1400, so the take
        // is rejected as too short.
        if (mRecordStartTime + K_MIN_RECORD_MILLS > System.currentTimeMillis()) {
            handleRecordFail(mContext?.getString(StringResources.record_time_too_short))
            return
        }

        val tmpFile = File(tmpFilePath())
        if (0L == tmpFile.length()) {
            handleRecordFail(mContext?.getString(StringResources.record_failed) + ": tmpFile length is zero.")
            return
        }

        val recordFile = File(recordFilePath())
        // Any earlier recording at the final path is removed, and renameTo's result is the only
        // success signal.
        recordFile.delete()

        val flag = tmpFile.renameTo(recordFile)
        if (!flag) {
            handleRecordFail(mContext?.getString(StringResources.rename_file_failed))
            return
        }

        setStatus(Status.kRecordSucc)
    }

    private fun init(context: Context) {
        mContext = context

        LayoutInflater.from(context).inflate(LayoutIds.view_voice_record_click, this)
        vgRecording = findViewById(ViewIds.vgRecording)
        ivRecordVolume = findViewById(ViewIds.ivRecordVolume)

        ivRecordCancelFlag = findViewById(ViewIds.ivRecordCancelFlag)

        tvRecordingTips = findViewById(ViewIds.tvRecordingTips)

        setStatus(Status.kIdle)
    }

    /**
     * Returns an empty string on success and error text otherwise; startRecord tells them apart
     * with TextUtils.isEmpty. If prepare or start throws, mRecorder stays set until
     * handleRecordFail calls release.
     */
    private fun initMediaRecorder(tmpFile: File): String {
        return try {
            val recorder: MediaRecorder? = MediaRecorderFactory.getRecorder(true, false)
            mRecorder = recorder
            if (recorder != null) {
                recorder.setOutputFile(tmpFile.path)
                recorder.prepare()
                recorder.start()
                ""
            } else {
                "create recorder failed."
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "start recorder exception. "
        }

    }

    /**
     * stop can throw, for example when nothing was recorded. The finally block still frees the
     * recorder. Removing the runnable ends the polling loop.
     */
    private fun release() {
        try {
            mRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mRecorder?.release()
            mRecorder = null
        }

        mHandler?.removeCallbacks(mUpdateRecordRunnable)
        mHandler = null
    }

    /**
     * Repeating the current status does nothing, so views and the listener are touched only on
     * real changes.
     */
    private fun setStatus(status: Status) {
        if (this.mStatus == status) {
            return
        }

        this.mStatus = status
        updateViewsByStatus()
        mOnStatusChangeListener?.onRecordStatusChange(mStatus)
    }

    private fun startRecord() {
        val tmpFile = File(tmpFilePath())
        try {
            tmpFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            handleRecordFail(mContext?.getString(StringResources.start_record_failed) + ": " + e.localizedMessage)
            EventReporter.reportEvent(mContext, "record", e.javaClass.name)
            return
        }

        // The temp file must exist before this call because its path becomes the recorder's
        // output.
        val errMsg = initMediaRecorder(tmpFile)
        if (!TextUtils.isEmpty(errMsg)) {
            handleRecordFail(mContext?.getString(StringResources.start_record_failed) + ":" + errMsg)
            EventReporter.reportEvent(mContext, "record", "initMediaRecorder failed")
            return
        }

        // The start time is set before the status change and the first poll, so both the runnable
        // and getDurationSecs measure from here.
        mRecordStartTime = System.currentTimeMillis()
        setStatus(Status.kRecording)
        delayUpdateRecord()
    }

    private fun tmpFilePath(): String {
        return recordFilePath() + ".tmp"
    }

    /**
     * Everything is hidden first, so kIdle and kRecordSucc leave the whole view GONE.
     */
    private fun updateViewsByStatus() {
        visibility = View.GONE
        vgRecording?.visibility = View.GONE
        ivRecordCancelFlag?.visibility = View.GONE

        when (mStatus) {
            Status.kRecording -> {
                visibility = View.VISIBLE
                vgRecording?.visibility = View.VISIBLE
            }
            Status.kRecordWaitCancel -> {
                visibility = View.VISIBLE
                ivRecordCancelFlag?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun updateVolumeView() {
        var sum = 0
        for (amp in mAmplitudes) {
            sum += amp
        }

        // The runnable calls this only once at least five samples are collected, so the size is
        // never zero here.
        val avg = sum / mAmplitudes.size
        mAmplitudes.clear()

        // maps the average amplitude onto the volume levels (amplitude^0.4 scale)
        val maxPow = Math.pow(32768.0, 0.4).toInt()

        // The 0.4 power compresses loud input. maxPow is about 64. Example: an average of 1024
        // gives 1024^0.4 = 16, and 16 * 10 / 64 = 2, which selects voice_record_volume1.
        var volumeIndex = Math.pow(avg.toDouble(), 0.4).toInt() * 10 / maxPow
        volumeIndex = Math.max(0, volumeIndex)
        // Clamped to 0..10 because the table holds 11 entries.
        volumeIndex = Math.min(volumeIndex, mVolumeResId.size - 1)

        val volumeResId = mVolumeResId[volumeIndex]
        // Entry 0 is the value 0, which clears the image instead of loading a bitmap.
        ivRecordVolume?.setImageBitmap(if (volumeResId > 0) PictureCache.instance().getResBitmap(context, volumeResId) else null)
    }

    fun enableMaxRecordMills(enable: Boolean) {
        mEnableMaxMills = enable
    }

    /**
     * Truncated to whole seconds since mRecordStartTime, so it is meaningful only after a
     * recording has started.
     */
    fun getDurationSecs(): Int {
        return ((System.currentTimeMillis() - mRecordStartTime) / 1000).toInt()
    }

    interface OnRecordStatusChangeListener {
        fun onRecordStatusChange(status: Status?)
    }

    private var mOnStatusChangeListener: OnRecordStatusChangeListener? = null

    fun setOnStatusChangeListener(listener: OnRecordStatusChangeListener?) {
        mOnStatusChangeListener = listener
    }

    /**
     * Taps in kRecordWaitCancel fall to else and are ignored.
     */
    override fun onClick(v: View) {
        when (mStatus) {
            Status.kIdle,
            Status.kRecordSucc -> {
                mContext?.run {
                    // Nothing happens unless the view's context is an Activity.
                    if (this is Activity) {
                        // The host hook receives a callback. A true first argument requests
                        // RECORD_AUDIO, with the optional second argument passed under the key
                        // "audio". A false first argument starts recording without a request.
                        if (showPermissionDialog != null) {
                            showPermissionDialog?.let {
                                it.invoke(ResultCallback2 { given0, given1 ->
                                    if (given0) {
                                        val map = HashMap<String, String>()
                                        if (!TextUtils.isEmpty(given1)) {
                                            map["audio"] = given1!!
                                        }
                                        PermissionManager.requestPermission(this, arrayOf(PermissionManager.K_PERMISSION_RECORD_AUDIO), map) {
                                            if (!it) {
                                                ToastActivityTracker.showLENGTH_LONG(StringResources.call_audio_permission_prompt)
                                            } else {
                                                recordTime = System.currentTimeMillis()
                                                startRecord()
                                            }
                                        }
                                    } else {
                                        recordTime = System.currentTimeMillis()
                                        startRecord()
                                    }
                                })
                            }
                        } else {
                            // Without a host hook, PermissionHelper asks for the microphone, and
                            // recording starts only when it is granted.
                            PermissionHelper.instance().requestMicPhonePermission(this) {
                                if (!it) {
                                    ToastActivityTracker.showLENGTH_LONG(StringResources.call_audio_permission_prompt)
                                } else {
                                    recordTime = System.currentTimeMillis()
                                    startRecord()
                                }
                            }
                        }
                    }
                }
            }
            Status.kRecording -> {
                // Turns the stored click timestamp into the time the take lasted, which is
                // reported as client_ts.
                recordTime = System.currentTimeMillis() - recordTime;
                EventReporter.reportBuriedLog(context, false, 2,
                    DataUtils.getJsonString("client_ts", recordTime),
                    "1.2_A608482_page.2_Default_area.2_A608484_ele");
                handleRecordFinish()
            }
            else -> {}
        }
    }

    /**
     * Frees the recorder and stops polling, but the status is left unchanged.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * One fixed file name, so each successful recording replaces the previous one.
     */
    fun recordFilePath(): String {
        return AppDirManager.instance().voiceDir() + "record.amr"
    }

    fun status(): Status? {
        return mStatus
    }

    enum class Status(
    ) {

        // 空闲状态
        kIdle,
        // 录音中
        kRecording,
        // 录音中准备取消
        kRecordWaitCancel,
        // 录音成功
        kRecordSucc

    }

    /**
     * Index 0 means "no image"; indexes 1 to 10 are the volume levels in ascending order.
     */
    private val mVolumeResId = intArrayOf(
        0,
        MipmapIds.voice_record_volume0,
        MipmapIds.voice_record_volume1,
        MipmapIds.voice_record_volume2,
        MipmapIds.voice_record_volume3,
        MipmapIds.voice_record_volume4,
        MipmapIds.voice_record_volume5,
        MipmapIds.voice_record_volume6,
        MipmapIds.voice_record_volume7,
        MipmapIds.voice_record_volume8,
        MipmapIds.voice_record_volume9
    )

    private val mUpdateRecordRunnable = Runnable {
        // The time limit is checked before the status, so a take past 60 s is finished on the next
        // poll.
        if (mEnableMaxMills && mRecordStartTime + K_MAX_RECORD_MILLS <= System.currentTimeMillis()) {
            handleRecordFinish()
            return@Runnable
        }

        // A status outside the two recording states ends the loop because no new post is made.
        if (Status.kRecording != mStatus && Status.kRecordWaitCancel != mStatus) {
            return@Runnable
        }

        try {
            // maxAmplitude returns the peak since the previous call, so each sample covers about
            // one 20 ms interval.
            mRecorder?.maxAmplitude?.let { mAmplitudes.add(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Five samples at 20 ms intervals redraw the volume and the seconds text roughly every 100
        // ms.
        if (mAmplitudes.size >= K_CALC_VOLUME_MAX_COUNT) {
            updateVolumeView()

            tvRecordingTips?.run {
                text = String.format(Locale.getDefault(), "%ds", getDurationSecs())
            }
        }

        delayUpdateRecord()
    }

    /**
     * A host-supplied hook that shows its own prompt and reports the result through the callback
     * it is given.
     */
    var showPermissionDialog : (((Boolean, String?) -> Unit) -> Unit)? = null

    companion object {
        /**
         * Takes shorter than this many milliseconds are rejected in handleRecordFinish.
         */
        private const val K_MIN_RECORD_MILLS = 500

        /**
         * Sixty seconds, enforced only while mEnableMaxMills is true.
         */
        private const val K_MAX_RECORD_MILLS = 60 * 1000

        /**
         * The number of amplitude samples averaged per volume redraw.
         */
        private const val K_CALC_VOLUME_MAX_COUNT = 5

        /**
         * The polling period in milliseconds for the update runnable.
         */
        private const val K_UPDATE_RECORD_INTERVAL = 20
    }



}
