/*
 * Uploads a recorded audio file and reports the outcome through a ResultCallback. It checks the
 * recording, copies it to a time-named .aac file beside it, and posts that copy as multipart
 * "data" with filename and business-type parameters. It then deletes the copy and passes on either
 * the returned url or an error. Failures found before the request use tag "classroom" and code -1,
 * while server-side failures carry the task's error code.
 */
package com.rendavel.classroom.base.helper

import android.text.TextUtils

import com.app.log.JsonMap
import com.obvalia.network.HttpEngine
import com.obvalia.network.UploadTask2
import com.velraria.utils.FileUtils

import java.io.File
import java.io.FileWriter

import org.json.JSONException
import org.json.JSONObject

import wd.ResultCallback

object AudioUploader {

    fun upload(callback: ResultCallback?, path: String) {
        // With no callback nothing can be reported, so the call returns without doing anything.
        if (callback == null) {
            return
        }

        val recordedFile = File(path)
        if (!recordedFile.exists()) {
            callback.failure("classroom", "audio file not exit", -1)
            return
        }

        val recordedFileLength = recordedFile.length()
        if (recordedFileLength == 0L) {
            callback.failure("classroom", "audio file size is zero", -1)
            return
        }
        // The upload works on a copy named by the current time in milliseconds plus .aac in the
        // same folder, so the recording itself is never sent or deleted here.
        val backedUp = File(
            recordedFile.parentFile,
            "${System.currentTimeMillis()}.aac"
        )
        try {
            if (!FileUtils.copyFile(recordedFile, backedUp)) {
                callback.failure("classroom", "back file failure", -1)
                return
            }
        } catch (t: Throwable) {
            callback.failure("classroom", "backup file failure: $t", -1)
            return
        }

        // The copy is checked again, because a successful copy call alone is not taken as proof
        // that a non-empty file exists.
        if (!backedUp.exists()) {
            callback.failure("classroom", "audio file not exits", -1)
            return
        }

        if (backedUp.length() == 0L) {
            callback.failure("classroom", "audio file length is zero", -1)
            return
        }
        val fs = ArrayList<HttpEngine.UploadFile>()
        fs.add(HttpEngine.UploadFile(backedUp, "data", "audio/amr"))
        val jsonParam = JSONObject()
        try {
            jsonParam.put("filename", backedUp.name)
            jsonParam.put("busstype", "rendavel_im_audio")
        } catch (e: JSONException) {
            callback.failure("classroom", "error occurred : $e", -1)
            return
        }

        UploadTask2("/upload/multiroom/audio", null, fs, jsonParam) { task ->
            if (!backedUp.delete()) {
                try {
                    val fileWriter = FileWriter(backedUp, false)
                    fileWriter.write("")
                    fileWriter.flush()
                    fileWriter.close()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            val httpTaskResult = task.m_result
            if (httpTaskResult._succ) {
                val uploadedUrl = httpTaskResult._data.optString("url")
                // A successful response without a url still counts as a failure and reports the
                // raw response text.
                if (TextUtils.isEmpty(uploadedUrl)) {
                    val errorMsg = "url is empty: " + task.m_result._respondStr
                    callback.failure("classroom", errorMsg, task.m_result._errorCode)
                } else {
                    val name = JsonMap()
                    name.set("audioUrl", uploadedUrl)
                    callback.success(name)
                }
            } else {
                val errorMsg = ("response invalid:" + httpTaskResult._respondStr
                        + ", err: " + httpTaskResult.getError())
                callback.failure("classroom", errorMsg, task.m_result._errorCode)
            }
        }.execute()
    }

}
