/*
 * Uploads a local file to the server's one-shot upload endpoint and reports the outcome through a
 * listener. uploadLogFile builds an options JSON and a one-file upload list, then hands both to
 * ServerApi.upload. The upload callback reads the task result and calls either onUploadSuccess
 * with the returned "url" field or onUploadError with the result's error message.
 */
package logupload

import android.text.TextUtils
import com.alibaba.android.arouter.utils.TextUtils as ARouterTextUtils
import com.alvevel.business.server.ServerApi
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import java.io.File
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

object LogUploader {

    interface UploadListener{
        fun onUploadSuccess(url: String)
        fun onUploadError(msg: String)
    }

    fun uploadLogFile(url: String, mimeType: String, listener: UploadListener) {
        // An empty path skips the upload entirely, so neither listener method is called.
        if (!ARouterTextUtils.isEmpty(url)) {
            val optionsJson = JSONObject()
            try {
                optionsJson.put("busstype", "readcamp_comment")
                optionsJson.put("storagetype", 1)
            } catch (exp: JSONException) {
            }
            val list: ArrayList<HttpEngine.UploadFile> = ArrayList()
            list.add(
                HttpEngine.UploadFile(
                    File(url),
                    "data",
                    if (TextUtils.isEmpty(mimeType)) "audio/amr" else mimeType
                )
            )
            ServerApi.upload(
                "/upload/once/noauth",
                list,
                optionsJson,
                { networkTask: HttpTask ->
                    if (networkTask.m_result._succ) {
                        networkTask.m_result._data.optString("uri")
                        val uploadedUrl = networkTask.m_result._data.optString("url")
                        listener.onUploadSuccess(uploadedUrl!!)
                    } else {
                        listener.onUploadError(networkTask.m_result.errMsg())
                    }
                },
                null
            )
        }
    }
}
