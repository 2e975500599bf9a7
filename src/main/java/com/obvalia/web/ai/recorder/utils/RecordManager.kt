/*
 * Wraps AudioRecorder with a microphone permission check and tracks whether a recording is in
 * progress. It registers itself as the recorder's listener, clears mIsRecording on success or
 * failure, and forwards those results to the outer listener.
 */
package com.obvalia.web.ai.recorder.utils

import android.app.Activity
import android.content.Context
import cn.cydevex.util.ActivityUtil
import com.obvalia.utils.permission.PermissionHelper
import com.obvalia.web.StringResourceIds
import audio.RecordListener

class RecordManager(val context: Context, val listener: RecordListener) : RecordListener {

    private var mIsRecording: Boolean = false;
    private val mAudioRecorder: AudioRecorder = AudioRecorder(context, this)

    private fun realStartRecorder() {
        mAudioRecorder.startRecorder();
        listener.onRecordStart();
        mIsRecording = true;
    }

    fun cancelRecord() {
        // The data is abandoned, so no success follows; if nothing is recording, the recorder
        // still reports a not-started failure.
        mAudioRecorder.stopRecorder(true)
    }

    override fun onRecordFailed(code: Int, msg: String) {
        mIsRecording = false;
        listener.onRecordFailed(code, msg);
    }

    /**
     * Left empty; realStartRecorder calls the outer listener's onRecordStart itself.
     */
    override fun onRecordStart() {
    }

    override fun onRecordSuccess(filePath: String, totalTime: Long) {
        mIsRecording = false;
        listener.onRecordSuccess(filePath, totalTime);
    }
    
    fun startRecorder() {
        // Without permission, the request callback either starts recording or reports
        // CODE_PERMISSION. If no Activity can be found from the context, nothing starts and
        // nothing is reported.
        if (!PermissionHelper.instance().checkMicPhonePermission(context)) {
            val activity: Activity? = ActivityUtil.getActivityFromContext(context);
            if (activity != null) {
                PermissionHelper.instance().requestMicPhonePermission(activity) { isAllow: Boolean ->
                    if (isAllow) {
                        realStartRecorder();
                    } else {
                        val msg: String = context.getString(StringResourceIds.record_failed);
                        listener.onRecordFailed(CODE_PERMISSION, msg);
                    }
                }
            }
            return;
        }
        realStartRecorder();
    }

    companion object {
        const val CODE_PERMISSION: Int = 1001;
    }

    fun stopRecord() {
        mAudioRecorder?.stopRecorder(false);
    }
}
