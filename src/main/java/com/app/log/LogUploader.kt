/*
 * Uploads one local log file to /upload/file as a multipart part named data, with a JSON object
 * holding the business type and destination name. uploadLogFile checks the path and size, builds
 * the part and the metadata, and hands them to UploadTask2. It then reports the server outcome, or
 * an executor rejection, through the optional UploadCallback.
 */
package com.app.log

import android.text.TextUtils
import com.velraria.utils.AppContextHolder
import com.velraria.utils.DebugLog
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import com.obvalia.network.UploadTask2
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.RejectedExecutionException

/**
 * 日志上传类，主要用做日志上传的逻辑处理
 */
object LogUploader {

    private const val UPLOAD_FILE_PATH = "/upload/file"
    private const val UPLOAD_FILE_PARAM_NAME = "data"
    private const val PARAM_BUSSTYPE = "busstype"
    private const val PARAM_FILENAME = "filename"
    private const val UPLOAD_LOG_SUCCESS_MESSAGE = "upload log file success : "
    private const val UPLOAD_LOG_FAILED_MESSAGE = "upload log file failed : "
    private const val REJECTED_EXECUTION_MESSAGE = "RejectedExecutionException on task $UPLOAD_FILE_PATH"

    fun uploadLogFile(
            filePath: String?, dest: String, sizeMax: Int, businessType: String, mineType: String?, callback:
            UploadCallback?) {
        // A null or empty path, a missing or empty file, or a file larger than sizeMax returns
        // without calling callback. For example, with sizeMax 1048576 a 2,000,000-byte file stops
        // here.
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath!!)
        if (!file.exists() || file.length() == 0L || file.length() > sizeMax) {
            return
        }
        val info = JSONObject()
        // If a put fails, the upload still goes ahead with whatever keys were stored.
        try {
            info.put(PARAM_BUSSTYPE, businessType)
            info.put(PARAM_FILENAME, dest)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val files: MutableList<HttpEngine.UploadFile> = ArrayList<HttpEngine.UploadFile>()
        files.add(HttpEngine.UploadFile(file, UPLOAD_FILE_PARAM_NAME, mineType ?: "application/octet-stream"))
        val engine = HttpEngine.getHttpEngine(AppContextHolder.getContext())
        val uploadTask: HttpTask = UploadTask2(UPLOAD_FILE_PATH, engine, files, info) { task ->
            if (task.m_result._succ) {
                DebugLog.d(UPLOAD_LOG_SUCCESS_MESSAGE + dest)
                // The URI comes from data.ent.uploadRes.uri. A missing ent or uploadRes gives
                // null, and a missing uri gives an empty string from optString.
                callback?.onUploadSuccess(
                        task.m_result?._data?.optJSONObject("ent")?.optJSONObject("uploadRes")?.optString("uri"))
            } else {
                DebugLog.d(UPLOAD_LOG_FAILED_MESSAGE + task.m_result.errMsg())
                callback?.onUploadFailed(task.m_result.errMsg())
            }
        }
        // execute can throw when the executor refuses the task; the caller then gets this fixed
        // message in place of a server error.
        try {
            uploadTask.execute()
        } catch (e: RejectedExecutionException) {
            callback?.onUploadFailed(REJECTED_EXECUTION_MESSAGE)
        }
    }

    interface UploadCallback {
        fun onUploadSuccess(uri: String?)
        fun onUploadFailed(msg: String)
    }
}
