/*
 * Connects a web page's start, stop and cancel calls to a recorder and to upload-and-transcribe.
 * registerAudioHandler registers three bridge handlers. Start checks the params, the activity and
 * microphone permission before it starts the recorder. Stop stores its callback and stops the
 * recorder. The recorder then calls onRecordSuccess, which passes the file to AudioAsrClient and
 * answers that stored callback. All state lives in this singleton, so only one pending callback
 * and one set of request params exist at a time. A page pause fails and drops the pending
 * callback.
 */
package web.audio

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.cydevex.util.ActivityUtil
import cn.cydevex.web.IWebBridge
import com.app.log.JsonMap
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.web.ai.recorder.utils.RecordManager
import audio.RecordListener
import org.json.JSONObject

/**
 * 音频识别处理器
 * 1.开始录音（返回text）
 * 2.取消录音
 * 3.结束录音
 */
object AudioRecordHandler : RecordListener, LifecycleEventObserver {

    private var mVoiceRecorderHelper: RecordManager? = null//录音工具类
    private var recorderContext: Context? = null
    /**
     * Replaced on every start call, even one that then fails; a null param stores an empty map.
     */
    private var audioRequestParams = JsonMap()
    private var webBridge: IWebBridge? = null
    /**
     * The pending request. It is set to null after each final result, so later recorder events are
     * ignored.
     */
    private var audioRecordCallBack: IWebBridge.ResultCallback? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Leaving the page fails the pending request with code 7 and drops the callback, so
            // any later result is discarded; the recorder itself is cancelled here as well.
            audioRecordCallBack?.failure(IWebBridge.BridgeError(audio, "录音被取消", 7))
            audioRecordCallBack = null
            mVoiceRecorderHelper?.cancelRecord()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Cancels any recording left running when the page comes back.
            mVoiceRecorderHelper?.cancelRecord()
        }
    }

    override fun onRecordFailed(errorCode: Int, msg: String) {
        // Recorder errors reach the page with code 4 and the recorder's message.
        audioRecordCallBack?.failure(IWebBridge.BridgeError(audio, msg, 4))
        audioRecordCallBack = null

    }

    override fun onRecordStart() {

    }

    override fun onRecordSuccess(filePath: String, duration: Long) {
        // Empty params, for example after a start with a null param, or no pending callback, means
        // the recording is dropped.
        if (audioRequestParams.map.isNotEmpty() && audioRecordCallBack != null) {
            // With onlyAsr 1 the file is uploaded and transcribed. Any other value, or a missing
            // one, fails with code 1212.
            val onlyAsr = audioRequestParams.getInt("onlyAsr")
            if (onlyAsr == 1) { // 目前仅支持 onlyAsr = 1 直接上传音频并转文字
                AudioAsrClient.audioAsr(filePath) { succ, url, text ->
                    if (succ == true) {
                        audioRecordCallBack?.let {
                            val map = JsonMap()
                            val data = JSONObject()
                            data.put("cdnUrl",url)
                            data.put("text",text)
                            // The result is one "params" entry holding a JSON string with cdnUrl
                            // and text.
                            map.set("params",data.toString())
                            it.success(map)
                        }
                    } else {
                        // On failure the third callback argument holds the error message.
                        audioRecordCallBack?.failure(IWebBridge.BridgeError(audio, text as String?, 1212))
                    }
                    audioRecordCallBack = null
                }
            } else {
                audioRecordCallBack?.failure(
                    IWebBridge.BridgeError(
                        audio,
                        "参数错误，需要 onlyAsr = 1",
                        1212
                    )
                )
            }
        }
    }

    /**
     * 注册收音和识别的处理器
     */
    fun registerAudioHandler(context: Context, webBridge: IWebBridge) {
        this.webBridge = webBridge
        /**
         * 开启录音识别
         */
        webBridge.registerHandler(audio, "startRecord_audioToText") { param, callback ->
            val activity = ActivityUtil.getActivityFromContext(context)
            // This is assigned before validation, so a rejected call still overwrites the previous
            // params.
            audioRequestParams = param ?: JsonMap()
            if (param == null) {
                callback.failure(IWebBridge.BridgeError(audio, "Param err", 0))
                false
            } else if (activity == null) {
                callback.failure(IWebBridge.BridgeError(audio, "Activity err", 0))
                false
            } else {
                PermissionManager.requestPermission(
                    activity,
                    arrayOf(PermissionManager.K_PERMISSION_RECORD_AUDIO),
                    emptyMap()
                ) { check: Boolean ->
                    if (check) {
                        if (mVoiceRecorderHelper == null || recorderContext !== context) {
                            // Created for the context of the handler in use and reused while it stays the same.
                            mVoiceRecorderHelper?.cancelRecord()
                            mVoiceRecorderHelper = RecordManager(context, this)
                            recorderContext = context
                        }
                        mVoiceRecorderHelper?.startRecorder()
                        // Start replies at once, which only confirms that recording began; the
                        // transcript is delivered to the stop call's callback.
                        audioRecordCallBack = callback
                        callback.success(JsonMap())
                    } else {
                        // When permission is denied, code 5 is returned and no recorder is
                        // started.
                        callback.failure(IWebBridge.BridgeError(audio, "麦克风权限未开启，请在手机设置开启", 5))
                    }
                }
                true
            }
        }
        /**
         * 停止录音（开始录音识别后必须调用，否则无法停止录音）
         */
        webBridge.registerHandler(audio, "stopRecord_audioToText") { param, callback ->
            audioRecordCallBack = callback
            // There is no reply here. The stored callback is answered later by onRecordSuccess or
            // onRecordFailed, and if no recorder exists nothing answers it.
            mVoiceRecorderHelper?.stopRecord()
            true
        }
        /**
         * 取消录音识别（开始录音识别后不想识别时必须调用，否则录音一直在进行）
         */
        webBridge.registerHandler(audio, "cancelRecord_audioToText") { param, callback ->
            audioRecordCallBack = null
            mVoiceRecorderHelper?.cancelRecord()
            callback.success(JsonMap())
            true
        }
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?) {
        // A null owner is ignored. Each call adds this object as an observer.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Module name used for every handler and every error in this object.
     */
    private const val audio = "audio"
}
