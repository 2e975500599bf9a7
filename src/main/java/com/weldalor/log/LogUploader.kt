package com.weldalor.log

import android.content.Context
import android.text.TextUtils
import com.obvalia.data.EventReporter
import com.obvalia.network.UploadTask2
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import com.weldalor.utils.AppContext
import com.velraria.utils.DebugLog
import java.io.File
import java.util.concurrent.RejectedExecutionException
import org.json.JSONException
import org.json.JSONObject

/**
 * Log上传
 */
object LogUploader {
    /**
     * Looks up a method reportEvent(Context, String, String) on EventReporter by reflection and
     * invokes it with a null receiver, so it only works if that method is static. Any failure is
     * printed and swallowed.
     */
    fun reflectUmeng(context: Context, id: String, tag: String) {
        try {
            val kEventShare = EventReporter.kEventShare
            val method = EventReporter::class.java.getDeclaredMethod(
                "reportEvent",
                Context::class.java,
                String::class.java,
                String::class.java
            )
            method.isAccessible = true
            method.invoke(null, context, id, tag)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * 上传log文件
     *
     * @param srcFile        log文件路径
     * @param dest           文件名
     * @param maxUploadSize  上传最大限制
     * @param businessType   业务类型
     * @param contentType    content-type
     * @param uploadCallback 上传成功or失败
     */
    fun uploadLogFile(
        srcFile: String?, dest: String,
        maxUploadSize: Int, businessType: String,
        contentType: String?,
        uploadCallback: UploadCallback?
    ) {
        // Null or empty path returns silently; uploadCallback is never called.
        if (TextUtils.isEmpty(srcFile)) {
            return
        }
        val file = File(srcFile?:"")
        // Missing, empty, or over maxUploadSize files (compared in bytes) are dropped without a
        // callback.
        if (!file.exists() || file.length() == 0L || file.length() > maxUploadSize) {
            return
        }
        val params = JSONObject()
        // A JSON failure is only printed, and the upload still proceeds with whatever params were
        // set.
        try {
            params.put("busstype", businessType)
            params.put("filename", dest)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val fileParts: MutableList<HttpEngine.UploadFile?> = ArrayList()
        // Used when the caller passes no content type.
        var type: String? = "application/octet-stream"
        if (contentType != null) {
            type = contentType
        }
        fileParts.add(HttpEngine.UploadFile(file, "data", type))
        val engine: HttpEngine = HttpEngine.getHttpEngine(AppContext.getContext())
        val request = UploadTask2(
            "/upload/file", engine, fileParts, params
        ) { task: HttpTask ->
            if (task.m_result._succ) {
                DebugLog.d("upload log file success : $dest")
                uploadCallback?.onUploadSuccess()
            } else {
                DebugLog.d("upload log file failed : " + task.m_result.errMsg())
                uploadCallback?.onUploadFailed(task.m_result.errMsg())
            }
        }
        // If the executor rejects the request, the reflected event is reported and uploadCallback
        // receives a failure.
        try {
            request.execute()
        } catch (e: RejectedExecutionException) {
            //上传失败，发送内部统计
            reflectUmeng(
                AppContext.getContext(),
                "RejectedExecutionException",
                "/upload/file"
            )
            uploadCallback?.onUploadFailed(e.toString())
        }
    }

    interface UploadCallback {
        fun onUploadSuccess()
        fun onUploadFailed(error: String)
    }
}
