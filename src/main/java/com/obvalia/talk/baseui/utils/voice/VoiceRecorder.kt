/*
 * Records microphone audio for the web bridge into a temporary file and, on a valid stop, renames
 * that file to the final recording path. mStatus moves between kIdle, kRecording and kRecordSucc
 * through setStatus, which notifies the listener on each change; startRecord, stopRecord, cancel
 * and the polling runnable all branch on it. While recording, a Handler polls every 20 ms and
 * stops the recording once the maximum length is reached. If the recorder fails to start, it is
 * rebuilt with the next fallback bit rate. Each step is logged through reportVoiceAction.
 */
package com.obvalia.talk.baseui.utils.voice

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.cydevex.web.IWebBridge
import cn.cydevex.web.RecordError
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.velraria.utils.AppDirManager
import com.velraria.utils.DeviceUtils
import com.obvalia.talk.baseui.StringResources
import com.obvalia.utils.permission.PermissionHelper
import java.io.File
import java.io.IOException

class VoiceRecorder(private val mContext: Context) : IWebBridge.VoiceRecorder {

    private var mStatus: IWebBridge.Status? = null
    private var mRecordStartTime: Long = 0
    /**
     * Fallback rates are taken from the front and never refilled. Once all three are used, this
     * instance gets no more retries and keeps the last rate it tried.
     */
    private val bitRates = ArrayList<Int>()
    /**
     * 64000 is the first rate tried. A failed start replaces it with the next fallback, and that
     * value stays for later recordings.
     */
    private var currentBitRate = 64000

    private var mRecorder: MediaRecorder? = null
    /**
     * Created on the thread that calls startRecord, which needs a Looper; otherwise the !! in
     * delayUpdateRecord throws.
     */
    private var mHandler: Handler? = null

    private var mEnableMaxMills = true
    private var mMaxRecordMills = K_MAX_RECORD_MILLS

    private var mOnStatusChangeListener: IWebBridge.RecordStatusListener? = null

    companion object {

        private const val TYPE_VOICE_ACTION_INIT = "ActionVoiceInit"
        private const val TYPE_VOICE_ACTION_START = "ActionVoiceStart"
        private const val TYPE_VOICE_ACTION_STOP = "ActionVoiceStop"
        private const val TYPE_VOICE_ACTION_CANCEL = "ActionVoiceCancel"

        private const val K_ERROR_CODE_CREATE_FILE_FAILED = 2
        private const val K_ERROR_CODE_INIT_MEDIA_FAILED = 3
        private const val K_ERROR_CODE_AUDIO_TOO_SHORT = 4
        const val K_ERROR_CODE_PERMISSION_DENIED = 5
        const val K_ERROR_CODE_ISRECORDING = 8
        private const val K_ERROR_CODE_NO_TRECORDING = 9
        private const val K_MIN_RECORD_MILLS = 500
        private const val K_MAX_RECORD_MILLS = 60000
        private const val K_UPDATE_RECORD_INTERVAL = 20
    }


    init {
        // fallback bit rates, tried in order when the recorder fails to start
        bitRates.add(96000)
        bitRates.add(12200)
        bitRates.add(0)
        // This runs before any listener can be set, so the first status change notifies nobody.
        setStatus(IWebBridge.Status.kIdle)
    }

    override fun startRecord(): RecordError? {
        // A second start while recording is refused, and the running recorder is left untouched.
        if (mStatus == IWebBridge.Status.kRecording) {
            reportVoiceAction(TYPE_VOICE_ACTION_START, K_ERROR_CODE_ISRECORDING)
            return RecordError(
                K_ERROR_CODE_ISRECORDING,
                mContext.getString(StringResources.web_record_is_reccrding)
            )
        }
        val tmpFile = File(tmpFilePath())

        try {
            // createNewFile returns false without error when the file already exists, so a
            // leftover temp file still passes. Only an IOException fails here.
            tmpFile.createNewFile()
            reportVoiceAction(
                TYPE_VOICE_ACTION_START,
                0,
                "CreateNewFile, tmp-path = ${tmpFilePath()}"
            )
        } catch (e: IOException) {
            e.printStackTrace()
            handleRecordFail()
            reportVoiceAction(TYPE_VOICE_ACTION_START, K_ERROR_CODE_CREATE_FILE_FAILED)
            return RecordError(
                K_ERROR_CODE_CREATE_FILE_FAILED,
                mContext.getString(StringResources.start_record_failed)
                        + ": " + mContext.getString(StringResources.universal_permissions_title_storage)
            )
        }

        // A denial returns before the recorder is built and leaves the status as it was.
        if (!PermissionHelper.instance().checkMicPhonePermission(mContext)) {
            reportVoiceAction(TYPE_VOICE_ACTION_START, K_ERROR_CODE_PERMISSION_DENIED)
            return RecordError(
                K_ERROR_CODE_PERMISSION_DENIED,
                mContext.getString(StringResources.record_failed)
            )
        }

        // An empty string means the recorder is running. Any other text is the error message.
        val resultString = initMediaRecorder(tmpFile)
        if (!TextUtils.isEmpty(resultString)) {
            handleRecordFail()
            reportVoiceAction(TYPE_VOICE_ACTION_START, K_ERROR_CODE_INIT_MEDIA_FAILED, resultString)
            return RecordError(
                K_ERROR_CODE_INIT_MEDIA_FAILED,
                mContext.getString(StringResources.start_record_failed) + " : " + resultString
            )
        }

        // The start time is taken only after the recorder runs. The minimum length, the maximum
        // length and getDurationSecs all measure from it.
        mRecordStartTime = System.currentTimeMillis()
        setStatus(IWebBridge.Status.kRecording)
        delayUpdateRecord()

        reportVoiceAction(TYPE_VOICE_ACTION_START, 0, "startRecord end")

        return null
    }

    override fun stopRecord(): RecordError? {
        try {
            // The recorder is released before any status check, so it is freed even when stop
            // returns an error. An exception from stop() is logged and discards the temp file.
            mRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            File(tmpFilePath()).delete()
        }
        mRecorder?.release()
        mRecorder = null
        mHandler?.removeCallbacks(mUpdateRecordRunnable)
        mHandler = null

        // In idle there is nothing to stop; the release above has no effect when no recorder
        // exists.
        if (mStatus == IWebBridge.Status.kIdle) {
            reportVoiceAction(TYPE_VOICE_ACTION_STOP, K_ERROR_CODE_NO_TRECORDING)
            return RecordError(
                K_ERROR_CODE_NO_TRECORDING,
                mContext.getString(StringResources.record_has_not_start)
            )
        }

        // Already finished, for example by the maximum length check: nothing is recording, and
        // the finished recording keeps its status.
        if (mStatus == IWebBridge.Status.kRecordSucc) {
            reportVoiceAction(TYPE_VOICE_ACTION_STOP, K_ERROR_CODE_NO_TRECORDING)
            return RecordError(
                K_ERROR_CODE_NO_TRECORDING,
                mContext.getString(StringResources.record_has_not_start)
            )
        }

        // For example, stopping 300 ms after the start gives start + 500 > now, so the recording
        // is dropped and the status returns to idle.
        if (mRecordStartTime + K_MIN_RECORD_MILLS > System.currentTimeMillis()) {
            handleRecordFail()
            reportVoiceAction(TYPE_VOICE_ACTION_STOP, K_ERROR_CODE_AUDIO_TOO_SHORT)
            return RecordError(
                K_ERROR_CODE_AUDIO_TOO_SHORT,
                mContext.getString(StringResources.record_time_too_short)
            )
        }

        val tmpFile = File(tmpFilePath())
        // An empty file after a long enough recording is taken as missing microphone access and
        // reported with the permission code.
        if (0L == tmpFile.length()) {
            handleRecordFail()
            reportVoiceAction(TYPE_VOICE_ACTION_STOP, K_ERROR_CODE_PERMISSION_DENIED)
            return RecordError(
                K_ERROR_CODE_PERMISSION_DENIED,
                mContext.getString(StringResources.record_failed)
            )
        }

        val resultFile = File(recordFilePath())
        // Any previous recording is removed first so the rename target is free.
        resultFile.delete()

        if (!tmpFile.renameTo(resultFile)) {
            handleRecordFail()
            reportVoiceAction(TYPE_VOICE_ACTION_STOP, K_ERROR_CODE_CREATE_FILE_FAILED)
            return RecordError(
                K_ERROR_CODE_CREATE_FILE_FAILED,
                mContext.getString(StringResources.rename_file_failed)
            )
        }
        setStatus(IWebBridge.Status.kRecordSucc)
        reportVoiceAction(TYPE_VOICE_ACTION_STOP, 0, "stopRecord, tmp-path = ${tmpFilePath()}")

        return null
    }


    /**
     * Only a running recording is torn down here, and its temp file is deleted without being
     * renamed. In any other state cancel only logs.
     */
    override fun cancel() {
        reportVoiceAction(TYPE_VOICE_ACTION_CANCEL, 0, "cancel start")
        if (mStatus == IWebBridge.Status.kRecording) {
            try {
                mRecorder?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mRecorder?.release()
            mRecorder = null
            mHandler?.removeCallbacks(mUpdateRecordRunnable)
            mHandler = null
            setStatus(IWebBridge.Status.kIdle)
            val tmpFile = File(tmpFilePath())
            if (tmpFile.exists()) {
                tmpFile.delete()
            }
        }
        reportVoiceAction(TYPE_VOICE_ACTION_CANCEL, 0, "cancel end")
    }

    override fun recordFilePath(): String {
        // Both the final file and the temp file use one fixed name in the voice directory, so each
        // recording overwrites the previous one.
        return AppDirManager.instance().voiceDir() + "record.amr"
    }

    private fun tmpFilePath(): String {
        return recordFilePath() + ".tmp"
    }

    override fun getDurationSecs(): Double {
        // Measured against the current time and not frozen at stop. For example, 2500 ms after the
        // start gives 2.5.
        return ((System.currentTimeMillis() - mRecordStartTime) / 1000.0)
    }

    override fun enableMaxRecordMills(enabled: Boolean) {
        mEnableMaxMills = enabled
    }

    override fun setMaxRecordMills(maxMills: Int) {
        mMaxRecordMills = maxMills
    }

    override fun setOnStatusChangeListener(onRecordStatusListener: IWebBridge.RecordStatusListener) {
        mOnStatusChangeListener = onRecordStatusListener
    }

    private fun delayUpdateRecord() {
        // The handler is reused while recording. stopRecord, cancel and handleRecordFail clear it,
        // so the next start makes a new one.
        if (mHandler == null) {
            mHandler = Handler(Looper.myLooper()!!, null)
        }
        mHandler?.postDelayed(
            mUpdateRecordRunnable,
            K_UPDATE_RECORD_INTERVAL.toLong()
        )
    }

    private val mUpdateRecordRunnable = Runnable {
        // With the check enabled, the recording ends through stopRecord on the first poll at or
        // after start + max. For example, with the default 60000 ms it stops on the first poll at
        // 60000 ms or later. Otherwise the runnable reposts only while still recording, so the
        // loop ends by itself after a stop.
        if (mEnableMaxMills && ((mRecordStartTime + mMaxRecordMills) <= System.currentTimeMillis())
        ) {
            stopRecord()
        } else {
            if (IWebBridge.Status.kRecording == mStatus) {
                delayUpdateRecord()
            }
        }
    }

    private fun initMediaRecorder(tmpFile: File): String {
        try {
            mRecorder = MediaRecorderFactory.getRecorder(true, false, currentBitRate)
            mRecorder?.let {

                if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.O_MR1)) {
                    // The File overload is used from O_MR1 on; older builds get the path string.
                    it.setOutputFile(tmpFile)
                } else {
                    it.setOutputFile(tmpFile.path)
                }
                it.prepare()
                it.start()
            } ?: run {
                return "初始化失败"
            }
        } catch (e: Exception) {
            // On any exception, the half-built recorder is released and the next fallback rate is
            // tried recursively. With every rate used up, the exception message is returned
            // instead.
            if (bitRates.isNotEmpty()) {
                handleRecordFail()
                currentBitRate = bitRates[0]
                bitRates.removeAt(0)
                return initMediaRecorder(tmpFile)
            }
            return "录音异常 - ${e.message}"
        }
        reportVoiceAction(TYPE_VOICE_ACTION_INIT, 0)
        return ""
    }

    private fun handleRecordFail() {
        try {
            // stop() can throw when nothing was recorded. Release, handler removal and the switch
            // to idle run anyway, so the recorder is freed and polling stops.
            mRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRecorder?.release()
        mRecorder = null
        mHandler?.removeCallbacks(mUpdateRecordRunnable)
        mHandler = null
        setStatus(IWebBridge.Status.kIdle)
    }

    private fun reportVoiceAction(
        action: String,
        code: Int,
        msg: String = ""
    ) {

        // Logging failures are caught here, so reporting never changes the result of a recording
        // call.
        try {
            JsonMap().apply {
                set("action", action)
                set("code", code)
                set("msg", msg)
                set("mStatus", mStatus?.name ?: "null")
                set("currentBitRate", currentBitRate)
            }.run {
                TKLogReporter.behavior("WebAudio", this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setStatus(status: IWebBridge.Status?) {
        // The listener is called only on a real change and never for a null status.
        if (mStatus != status) {
            mStatus = status
            status?.run {
                mOnStatusChangeListener?.onRecordStatusChange(this)
            }
        }
    }
}
