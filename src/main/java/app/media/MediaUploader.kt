/*
 * Uploads local image, video and voice files through ServerApi.upload and reports back through
 * UploadListener. Each upload is a single "data" part with a JSON body of busstype and
 * storagetype. A successful response carries uri and url fields, which are copied into a
 * MediaInfo. A video needs two rounds when no cover URL is set: a frame bitmap is saved and
 * uploaded as the cover, and then uploadVideo calls itself to send the video file. Every request
 * is tagged with the context or activity passed in.
 */
package app.media

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.utils.TextUtils
import com.alvevel.business.server.ServerApi
import com.obvalia.network.HttpEngine
import com.velraria.utils.AppDirManager
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.service.model.MediaInfo
import com.rendavel.base.utils.ImageUtils
import cn.cydevex.ui.widget.ProgressHUD
import org.json.JSONException
import org.json.JSONObject
import java.io.File

object MediaUploader {

    /**
     * image Upload
     */
    @JvmStatic
    fun imageUpload(activity: Context, url: String, listener: UploadListener) {
        // An empty path returns without calling the listener, so the caller gets no callback.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val param = JSONObject()
        try {
            // A JSONException from these puts is ignored, and the request goes out with whatever
            // fields were set.
            param.put("busstype", "readcamp_tmp")
            param.put("storagetype", 1)
        } catch (e: JSONException) {
        }
        val fileParts = ArrayList<HttpEngine.UploadFile>()
        // The part is labelled image/jpeg whatever the file's real format.
        fileParts.add(HttpEngine.UploadFile(File(url), "data", "image/jpeg"))
        ServerApi.upload("/upload/once/noauth", fileParts, param, { task ->
            if (task.m_result._succ) {
                val uriStr = task.m_result._data.optString("uri")
                val urlStr = task.m_result._data.optString("url")
                val info = MediaInfo()
                info.pathUri = uriStr
                info.pathUrl = urlStr
                listener.onUploadSuccess(info)
            } else {
                // On failure, the server's error message is passed to onUploadError.
                val errorMsg = task.m_result.errMsg()
                listener.onUploadError(errorMsg)
            }
        }, null).setTag(activity)
    }

    /**
     * upload Video
     */
    @JvmStatic
    fun uploadVideo(activity: Activity, curResource: MediaInfo, listener: UploadListener) {
        val fileParts = ArrayList<HttpEngine.UploadFile>()
        // An empty pathUrl does nothing and gives no callback.
        if (!TextUtils.isEmpty(curResource.pathUrl)) {
            // A null videoCoverUrl means the cover has not been uploaded yet; an empty string
            // counts as uploaded and goes straight to the video upload.
            if (curResource.videoCoverUrl == null) {
                //封面未上传
                val bitmap = ImageUtils.getVideoUrlBitmap(curResource.pathUrl)
                if (bitmap != null) {
                    try {
                        // The cover is written to a fixed uploadtmp.jpg in the file cache, so each
                        // new cover replaces the previous one.
                        val tmpVideoCover = File(AppDirManager.instance().fileCacheDir() + "uploadtmp.jpg")
                        tmpVideoCover.createNewFile()
                        if (!MediaFileHelper.saveToFile(bitmap, tmpVideoCover)) {
                            listener.onUploadError("Inner Error.")
                            return
                        }
                        fileParts.add(HttpEngine.UploadFile(tmpVideoCover, "data", "image/jpeg"))
                        val param = JSONObject()

                        param.put("busstype", "readcamp_comment")
                        param.put("storagetype", 1)
                        ServerApi.upload("/upload/once/noauth", fileParts, param, { task ->
                            if (task.m_result._succ) {
                                val uriStr = task.m_result._data.optString("uri")
                                val urlStr = task.m_result._data.optString("url")
                                if (uriStr == null || uriStr.isEmpty()) {
                                    listener.onUploadError("Inner Error.")
                                } else {
                                    // Setting videoCoverUrl before the recursive call is what
                                    // makes the next pass take the video branch instead of
                                    // uploading the cover again.
                                    curResource.videoCoverUrl = urlStr
                                    curResource.videoCoverUri = uriStr
                                    //重新尝试上传视频
                                    uploadVideo(activity, curResource, listener)
                                }
                            } else {
                                val errorMsg = task.m_result.errMsg()
                                listener.onUploadError(errorMsg)
                            }
                        }, null).setTag(activity)
                    } catch (e: Exception) {
                        // An exception while preparing the cover is printed and reported to the
                        // listener.
                        e.printStackTrace()
                        listener.onUploadError("Inner Error.")
                    }
                } else {
                    // When no frame can be read, only the progress HUD is dismissed and a toast
                    // shown; the listener gets no callback.
                    activity.runOnUiThread {
                        ProgressHUD.dismiss(activity)
                        ToastManager.showLENGTH_SHORT("上传失败，请稍后重试")
                    }
                }
            } else {
                // pathUrl is still the local file path here; on success it is overwritten with the
                // server url.
                fileParts.add(HttpEngine.UploadFile(File(curResource.pathUrl), "data", "video/mp4"))
                val param = JSONObject()
                try {
                    param.put("busstype", "readcamp_comment")
                    param.put("storagetype", 1)
                    ServerApi.upload("/upload/once/noauth", fileParts, param, { task ->
                        if (task.m_result._succ) {
                            val uriStr = task.m_result._data.optString("uri")
                            val urlStr = task.m_result._data.optString("url")
                            if (uriStr == null || uriStr.isEmpty()) {
                                listener.onUploadError("Inner Error.")
                            } else {
                                curResource.pathUrl = urlStr
                                // The same MediaInfo, now holding the server uri and url plus the
                                // cover fields, is handed to onUploadSuccess.
                                curResource.pathUri = uriStr
                                listener.onUploadSuccess(curResource)
                            }
                        } else {
                            val errorMsg = task.m_result.errMsg()
                            listener.onUploadError(errorMsg)
                        }
                    }, { f ->
                        val percent = (f * 100).toInt()
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {
                                ProgressHUD.updateMessage(activity, "正在上传 $percent% ")
                            }

                        })
                    }).setTag(activity)
                } catch (_: Exception) {
                }
            }
        }

    }


    /**
     *  voiceUpload
     */
    @JvmStatic
    fun voiceUpload(context: Context?, url: String, listener: UploadListener) {
        // Defaults the MIME type to audio/amr.
        voiceUpload(context, url, "audio/amr", listener)
    }

    /**
     * voice Upload
     */
    @JvmStatic
    fun voiceUpload(context: Context?, url: String, mime: String?, listener: UploadListener) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val param = JSONObject()
        try {
            param.put("busstype", "readcamp_recording")
            param.put("storagetype", 1)
        } catch (e: JSONException) {
        }
        val fileParts = ArrayList<HttpEngine.UploadFile>()
        // A null or empty mime also falls back to audio/amr.
        fileParts.add(HttpEngine.UploadFile(File(url), "data", if (TextUtils.isEmpty(mime)) "audio/amr" else mime))
        // Voice files go to a separate /upload/onceaudio endpoint with busstype
        // readcamp_recording.
        ServerApi.upload("/upload/onceaudio", fileParts, param, { task ->
            if (task.m_result._succ) {
                val uriStr = task.m_result._data.optString("uri")
                val urlStr = task.m_result._data.optString("url")
                val info = MediaInfo()
                info.pathUri = uriStr
                info.pathUrl = urlStr
                listener.onUploadSuccess(info)
            } else {
                val errorMsg = task.m_result.errMsg()
                listener.onUploadError(errorMsg)
            }
        }, null).setTag(context)
    }

}
