/*
 * Uploads a recorded audio file and then has the server transcribe it by its uploaded URL.
 * audioAsr uploads the file and, on success, passes the returned URL to audioUrlAsr. If either
 * stage fails, the same callback gets false, an empty URL and the server's error message. On
 * success it gets true, the URL and the recognised text.
 */
package web.audio

import com.obvalia.network.HttpEngine
import com.obvalia.network.UploadTask2
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import callback.ClickCallback
import org.json.JSONObject
import java.io.File

object AudioAsrClient {

    /**
     * 进行音频转文字识别
     * @param url 音频 URL
     * @param callback 识别结果回调，参数包括是否成功、返回的URL、相关消息
     */
    private fun audioUrlAsr(url: String, callback: ClickCallback) {
        HttpRequestBuilder("/aichatapi/aichat/ai/robot/asr").addParam("cdnUrl", url)
            .setListener { task ->
                val result = task.m_result
                if (result._succ) {
                    // A missing "ent" object or "text" field still counts as success, with empty
                    // text.
                    val ent = result._data?.optJSONObject("ent")
                    val text = ent?.optString("text") ?: ""
                    callback.invoke(true, url, text)
                } else {
                    val errMsg = result.errMsg()
                    callback.invoke(false, "", errMsg)
                }
            }.build()
    }


    /**
     * 上传音频文件并进行识别
     * @param path 音频文件路径
     * @param callback 识别结果回调，参数包括是否成功、返回的URL、相关消息
     */
    fun audioAsr(path: String?, callback: ClickCallback) {
        // A null or empty path fails at once, with no network call. Whether the file exists is not
        // checked here.
        if (path.isNullOrEmpty()) {
            callback.invoke(false, "", "找不到录音文件")
            return
        }
        val inputStream = mutableListOf<HttpEngine.UploadFile>()
        val file = File(path)
        // The file goes under the form field "data", labelled as AMR audio.
        inputStream.add(HttpEngine.UploadFile(file, "data", "audio/amr"))
        val json = JSONObject().apply {
            put("busstype", "rendavel_im_audio")
        }
        UploadTask2("/upload/onceaudio/notrans", null, inputStream, json) { task ->
            val result = task.m_result
            if (result._succ) {
                // optString gives an empty string if "url" is absent, and that empty URL is still
                // sent for recognition.
                val url = result._data.optString("url")
                audioUrlAsr(url, callback)
            } else {
                val errMsg = result.errMsg()
                callback.invoke(false, "", errMsg)
            }
        }.execute()
    }

}
