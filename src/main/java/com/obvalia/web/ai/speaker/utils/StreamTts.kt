/*
 * Turns text pieces for one id into PCM speech on its own HandlerThread, which calls an HTTP TTS
 * endpoint synchronously for each piece. The returned audio is added to a cache file and passed in
 * chunks to SpeakerHelper.playPcmData. An end marker sent through speakText with isWillEnd closes
 * the file, converts it to WAV, uploads it and reports the URL through stopSpeakCallback. mute
 * sets a flag under syncObj, drops queued text and queues a destroy message that detaches the
 * helper, closes the file, quits the thread and deletes the cache files. After mute the instance
 * accepts no more text, so new speech needs a new StreamTts.
 */
package com.obvalia.web.ai.speaker.utils

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.obvalia.baselogic.base.BaseController
import com.obvalia.network.HttpEngine
import com.obvalia.network.UploadTask2
import com.velraria.utils.AppDirManager
import com.obvalia.utils.helper.AppHelper
import callback.ResultCallback2
import org.json.JSONException
import org.json.JSONObject
import wav.WavConverter as PcmWavConverter
import java.io.File
import java.io.FileOutputStream

/**
 * The destroy message sets speakerHelper to null, which also ends the chunk loop below.
 */
class StreamTts(val id: String, var speakerHelper: SpeakerHelper? = null) {
    companion object {
        private const val MSG_TEXT = 1
        private const val MSG_DESTROY = 2
        const val PCM_SCENE = "PCM_SCENE"
        const val PCM_IS_END = "PCM_IS_END"
        const val AUDIO_SAMPLE_RATE = 16000
        const val AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }

    /**
     * The directory is created if it is missing, and the id is part of the file name so each id
     * writes its own file.
     */
    private val outFile by lazy {
        val dirPath = File(AppDirManager.instance().fileCacheDir(), "tts/")
        if (!dirPath.exists()) {
            dirPath.mkdirs()
        }
        File(dirPath, "stream_tts_${id}.pcm")
    }

    /**
     * Guards isMute, which is written by callers of mute and read on the tts thread.
     */
    private val syncObj = Any()
    private var ttsHandlerThread: HandlerThread? = null
    private var ttsHandler: Handler? = null
    private var isMute = false
    private var audioTrackBufferSize = 0
    /**
     * Turns the appSrc code into a scene name, and any code not listed gets the default.
     */
    private fun getScene(appSrc: Int): String {
        return when (appSrc) {
            3 -> "palfishclass"
            12 -> "shaoerenglish"
            23 -> "singaporemath"
            34 -> "k12"
            35 -> "palfishjunior"
            else -> "ai_talk"
        }
    }

    /**
     * Runs once, on the first accepted speakText call.
     */
    private fun initTTSHandler() {
        if (ttsHandlerThread != null) {
            return
        }
        // The platform's minimum buffer size for this format; the play loop below uses it as the
        // largest chunk size.
        audioTrackBufferSize = AudioTrack.getMinBufferSize(AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO, AUDIO_ENCODING) * 1
        ttsHandlerThread = HandlerThread("tts handler " + System.currentTimeMillis())
        ttsHandlerThread!!.start()
        ttsHandler = object : Handler(ttsHandlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                try {
                    when (msg.what) {
                        MSG_TEXT -> {
                            val bundle = msg.data
                            // The end marker only uploads if some audio was written; if no request
                            // succeeded, fileOutputStream is null, so nothing is uploaded and
                            // stopSpeakCallback is not called.
                            if (bundle.getBoolean(PCM_IS_END)) {
                                fileOutputStream?.run {
                                    flush()
                                    close()
                                    fileOutputStream = null
                                    uploadFile()
                                }
                                return
                            }
                            // Checked before the network call so that text queued just before mute
                            // is not synthesized.
                            if (isTTSMute()) {
                                return
                            }
                            val start: Long = System.currentTimeMillis()
                            val streamTTSData = msg.obj as String
                            val scene = bundle.getString(PCM_SCENE)
                            // Blocks this thread until the request returns, so later text waits
                            // and the pieces play in order.
                            val pcmData = text2TTS(streamTTSData, scene)
                            Log.i("zl", "==time====" + (System.currentTimeMillis() - start));
                            val playStart: Long = System.currentTimeMillis()
                            pcmData?.run {
                                // Feed the PCM data to the player in chunks of at most audioTrackBufferSize bytes
                                var offset = 0
                                // For example, a 10000-byte result with a 3000-byte buffer is sent
                                // as 3000, 3000, 3000 and 1000 bytes; after the last chunk len
                                // becomes 0 and the loop ends.
                                var len = if (size > audioTrackBufferSize) audioTrackBufferSize else size
                                while (len > 0 && speakerHelper != null) {
                                    val data = ByteArray(len)
                                    System.arraycopy(this, offset, data, 0, len)
                                    offset += len
                                    len = size - offset
                                    if (len > audioTrackBufferSize) {
                                        len = audioTrackBufferSize
                                    }
                                    // Checked between chunks so that, after mute, the rest of a
                                    // long result is not queued.
                                    if (isTTSMute()) {
                                        return
                                    }
                                    speakerHelper?.playPcmData(data)
                                }
                                Log.i("zl", "==time2====" + (System.currentTimeMillis() - playStart));
                            }
                        }
                        MSG_DESTROY -> {
                            speakerHelper = null
                            fileOutputStream?.run {
                                flush()
                                close()
                                fileOutputStream = null
                            }
                            ttsHandlerThread?.quitSafely()
                            if (outFile.exists()) {
                                outFile.delete()
                            }
                            // Uses the same path replacement as uploadFile, so the WAV made for
                            // the upload is also deleted.
                            val outWavFile = File(outFile.absolutePath.replace("pcm", "wav"))
                            if (outWavFile.exists()) {
                                outWavFile.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun isTTSMute(): Boolean {
        synchronized(syncObj) {
            return isMute
        }
    }

    /**
     * The request body holds Text and MetaInfo, where MetaInfo has the scene from getScene and the
     * raw appSrc. The method returns the body bytes only when the request succeeds and the body is
     * not empty; otherwise it returns null and nothing is played. The output file is opened on the
     * first successful response.
     */
    private fun text2TTS(streamTTSData: String, scene: String?): ByteArray? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("Text", streamTTSData)
            val jsonMetaInfo = JSONObject()
            jsonMetaInfo.put(
                "Scene",
                getScene(AppHelper.getInstance(BaseController.instance()).appSrc)
            )
            jsonMetaInfo.put("Src", AppHelper.getInstance(BaseController.instance()).appSrc)
            jsonObject.put("MetaInfo", jsonMetaInfo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            val resultNetwork = HttpEngine.getInstance().httpPost("/aiagentapi/base/aiagent/stream/tts", jsonObject, 60, null, false)
            if (resultNetwork._succ) {
                if (fileOutputStream == null) {
                    fileOutputStream = FileOutputStream(outFile)
                }
                val bodyBytes = resultNetwork.bodyBytes
                if (bodyBytes != null && bodyBytes.isNotEmpty()) {
                    fileOutputStream?.write(bodyBytes)
                    return resultNetwork.bodyBytes
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds a WAV from the recorded PCM and uploads it as the multipart field "data" of type
     * audio/wav. The callback is called only when the upload succeeds, but mute runs in every
     * case, and only after the upload finishes, so the files are deleted after they have been
     * sent.
     */
    private fun uploadFile() {
        val outWaveFile = outFile.absolutePath.replace("pcm", "wav")
        val wavConverter = PcmWavConverter(AUDIO_SAMPLE_RATE, 16, 2)
        wavConverter.pcmToWav(outFile.absolutePath, outWaveFile)
        val alUploadFiles = ArrayList<HttpEngine.UploadFile>()
        alUploadFiles.add(
            HttpEngine.UploadFile(
                File(outWaveFile),
                "data",
                "audio/wav"
            )
        )
        val jsonParam = JSONObject()
        jsonParam.put("busstype", "rendavel_im_audio")
        UploadTask2("/upload/onceaudio", null, alUploadFiles, jsonParam) { task ->
            if (task.m_result._succ) {
                stopSpeakCallback?.invoke(id, task.m_result._data.optString("url"))
            }
            mute()
        }.execute()
    }

    /**
     * Only used on the tts thread; opened by text2TTS and closed by the end marker or by destroy.
     */
    private var fileOutputStream: FileOutputStream? = null
    /**
     * Set by SpeakerHelper.stopSpeaker just before it queues the end marker.
     */
    var stopSpeakCallback: ResultCallback2<Any?, Any?>? = null

    fun mute() {
        try {
            // The flag is set first so the tts thread sees it in the middle of the chunk loop.
            // removeMessages also drops an end marker that is still queued. If the handler was
            // never created, only the flag changes.
            synchronized(syncObj) { isMute = true }
            ttsHandler?.removeMessages(MSG_TEXT)
            ttsHandler?.sendEmptyMessage(MSG_DESTROY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun speakText(text: String, scene: String, isWillEnd: Boolean = false) {
        // Empty text is ignored unless it is the end marker, and anything sent after mute is
        // dropped; the scene and the end flag are passed in the message bundle.
        if ((isWillEnd || !TextUtils.isEmpty(text)) && !isTTSMute()) {
            initTTSHandler()
            val msg = Message.obtain()
            msg.what = MSG_TEXT
            msg.obj = text
            val bundle = Bundle()
            bundle.putString(PCM_SCENE, scene)
            bundle.putBoolean(PCM_IS_END, isWillEnd)
            msg.data = bundle
            ttsHandler?.sendMessage(msg)
        }
    }
}
