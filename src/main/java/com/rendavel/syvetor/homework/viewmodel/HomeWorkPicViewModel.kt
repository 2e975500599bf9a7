/*
 * Loads a homework's saved submission from HomeWorkService into LiveData fields and uploads new
 * pictures and videos for it. getHomeWorkPic turns the practice and essay upload records into
 * MediaInfo lists and publishes the upload task, AI essay and extension data.
 * uploadHomeWorkPicToServer keeps items that are already online, compresses local videos
 * (videoCompress) and images, and uploads them through MediaUploader. A shared counter lets
 * whichever item finishes last pass the collected set to uploadHomWorkPic, which submits it and
 * posts the result. Upload errors go through reportUploadFailure instead, and the ProgressHUD on
 * the caller's activity is shown or dismissed along the way.
 */
package com.rendavel.syvetor.homework.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.homework.HomeWorkService
import app.media.MediaFileHelper
import app.media.MediaUploader
import app.media.UploadListener
import app.paging.StudentSubmitResult
import cn.cydevex.ui.widget.ProgressHUD
import com.mitenia.medialib.videocompressor.VideoCompressor
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.service.model.MediaInfo
import com.rendavel.base.utils.ImageUtils
import com.rendavel.base.utils.UrlUtils
import com.rendavel.syvetor.homework.model.AIHomeWorkHistory
import com.rendavel.syvetor.homework.model.AiEssay
import com.rendavel.syvetor.homework.model.HomeWorkPicModel
import com.rendavel.syvetor.homework.model.HomeWorkPicModelExt
import com.rendavel.syvetor.homework.model.UploadRecord
import com.rendavel.syvetor.homework.model.UploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Only request callbacks in this class write these LiveData fields. The class reads back just the
 * two upload-record fields, in getHomeWorkPic, right after it sets them.
 */
class HomeWorkPicViewModel(application: Application) : AndroidViewModel(application) {
    //提交过得视频或者图片
    val practicePicModelLivData = MutableLiveData<List<MediaInfo>?>()
    /**
     * Non-null practice upload records taken from the detail response. getHomeWorkPic converts
     * them into practicePicModelLivData.
     */
    val practiceUploadRecordLivData = MutableLiveData<List<UploadRecord>?>()

    val aiHomeWorkPicModelExtLivData = MutableLiveData<HomeWorkPicModelExt?>()

    //提交过得视频或者图片
    val aiCompositionPicModelLivData = MutableLiveData<List<MediaInfo>?>()
    /**
     * Non-null essay upload records, converted into aiCompositionPicModelLivData in the same way.
     */
    val aiCompositionUploadRecordLivData = MutableLiveData<List<UploadRecord>?>()
    //上传视频或图片结果
    val homeWorkUploadLivData = MutableLiveData<Boolean?>()

    /**
     * Declared non-null, so getHomeWorkPic sets it only when the response carries an upload task;
     * otherwise it keeps its last value.
     */
    val uploadTaskLivData = MutableLiveData<UploadTask>()

    /**
     * Set by getAiHomeWorkHistory on a successful response, possibly to null.
     */
    val aiHomeWorkItemLivData = MutableLiveData<AIHomeWorkHistory?>()

    val aiEssayLivData = MutableLiveData<AiEssay?>()

    /**
     * 上传结束，将视频或者图片存入后台
     */
    private fun uploadHomWorkPic(
        activity: Activity,
        examPaperId: Long,
        taskId: Long,
        resultList: Set<MediaInfo>,
        isPractice: Boolean
    ) {
        // Submits the collected media set (items kept as already online plus each upload result)
        // for the given paper and task. Both callbacks dismiss the ProgressHUD before posting the
        // outcome.
        HomeWorkService.uploadHomeWorkPic(
            examPaperId,
            taskId,
            resultList,
            isPractice,
            object : HttpCallback.SimpleHttpCallback<StudentSubmitResult>() {

                override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                    super.onFailure(errorCode, errorMsg, t)
                    ProgressHUD.dismiss(activity)
                    // false here, false on a failed item upload and true in onResponse are the
                    // only values this class posts to homeWorkUploadLivData.
                    homeWorkUploadLivData.value = false

                }

                override fun onResponse(result: StudentSubmitResult?) {
                    super.onResponse(result)
                    ProgressHUD.dismiss(activity)
                    homeWorkUploadLivData.value = true
                }
            })
    }

    /**
     * Error listeners call this, possibly off the main thread, so the HUD is dismissed via
     * runOnUiThread and the result goes through postValue, which LiveData accepts from any thread.
     */
    private fun reportUploadFailure(activity: Activity) {
        activity.runOnUiThread {
            ProgressHUD.dismiss(activity)
        }
        homeWorkUploadLivData.postValue(false)
    }

    /**
     * Compresses info's local video into a new output file, showing progress in the HUD. It calls
     * callback on success and on failure alike, so the caller's upload goes ahead either way.
     */
    private fun videoCompress(activity: Activity, info: MediaInfo, callback: (String) -> Unit) {
        // The output path is fixed before compression starts, so both outcomes hand the same path
        // to callback.
        val newVideoPath: String = MediaFileHelper.getOutPutVideoPath(activity.baseContext)
        activity.runOnUiThread {
            ProgressHUD.dismiss(activity)
            ProgressHUD.showProgressHUB(activity, "正在压缩")
        }
        VideoCompressor.compressVideoLow(
            info.pathUrl,
            newVideoPath,
            object : VideoCompressor.VideoCompressListener {
            override fun onStart() {}
            override fun onSuccess() {
                // The caller uploads this same MediaInfo object, so rewriting pathUrl here makes
                // the upload send the compressed file.
                info.pathUrl = newVideoPath
                callback.invoke(newVideoPath)
            }

            // pathUrl is left as the original file here, so the following upload sends the
            // uncompressed video.
            override fun onFail() {
                activity.runOnUiThread {
                    ProgressHUD.dismiss(activity)
                }
                callback.invoke(newVideoPath)
            }

            override fun onProgress(percent: Float) {
                activity.runOnUiThread {
                    // The percentage is truncated, e.g. 42.7f shows as "正在压缩 42%".
                    ProgressHUD.updateMessage(activity, "正在压缩 ${percent.toInt()}%")
                }
            }
        })
    }

    /**
     * 获取Ai作业详情
     */
    fun getAiHomeWorkHistory(aiHomeWorkId: Long?) {
        // A null id sends no request. Failures are not overridden, so aiHomeWorkItemLivData keeps
        // its previous value in both cases.
        aiHomeWorkId?.let {
            HomeWorkService.getAiHomeWorkHistory(it, object :
                HttpCallback.SimpleHttpCallback<AIHomeWorkHistory>() {
                override fun onResponse(result: AIHomeWorkHistory?) {
                    super.onResponse(result)
                    aiHomeWorkItemLivData.value = result
                }
            })
        }
    }

    /**
     * 获取已上传的图片
     */
    fun getHomeWorkPic(homeWorkId: Long) {
        HomeWorkService.getHomeWorkDetail(
            homeWorkId,
            null,
            object : HttpCallback.SimpleHttpCallback<HomeWorkPicModel>() {
                override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                    super.onFailure(errorCode, errorMsg, t)
                    // Only the practice list is cleared on failure; every other field keeps its
                    // previous value.
                    practicePicModelLivData.value = null
                }

                override fun onResponse(result: HomeWorkPicModel?) {
                    super.onResponse(result)
                    // If the response has no record list, this becomes null and the let below is
                    // skipped, so practicePicModelLivData keeps its old value rather than being
                    // emptied.
                    practiceUploadRecordLivData.value =
                        result?.homeWorkPicModelEnt?.uploadRecord?.filterNotNull()
                    practiceUploadRecordLivData.value?.let { list ->
                        val mediaInfoList = mutableListOf<MediaInfo>()
                        list.forEach { item ->
                            when (item?.type) {
                                "video" -> {
                                    val video = item.video
                                    video?.let {
                                        mediaInfoList.add(
                                            MediaInfo(
                                                it.url,
                                                it.uri,
                                                it.coverUri,
                                                it.coverUrl,
                                                it.durationSec
                                            )
                                        )
                                    }
                                }
                                "image" -> {
                                    val image = item.image
                                    image?.let {
                                        mediaInfoList.add(
                                            MediaInfo(
                                                it.url,
                                                it.uri
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        practicePicModelLivData.value = mediaInfoList
                    }

                    aiCompositionUploadRecordLivData.value =
                        result?.homeWorkPicModelEnt?.uploadRecordEssay?.filterNotNull()
                    // Same conversion as for practice records, applied to the essay records.
                    aiCompositionUploadRecordLivData.value?.let { list ->
                        val mediaInfoList = mutableListOf<MediaInfo>()
                        list.forEach { item ->
                            when (item?.type) {
                                "video" -> {
                                    val video = item.video
                                    video?.let {
                                        mediaInfoList.add(
                                            MediaInfo(
                                                it.url,
                                                it.uri,
                                                it.coverUri,
                                                it.coverUrl,
                                                it.durationSec
                                            )
                                        )
                                    }
                                }
                                "image" -> {
                                    val image = item.image
                                    image?.let {
                                        mediaInfoList.add(
                                            MediaInfo(
                                                it.url,
                                                it.uri
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        aiCompositionPicModelLivData.value = mediaInfoList
                    }

                    result?.homeWorkPicModelEnt?.uploadTask?.let {
                        uploadTaskLivData.value = it
                    }
                    // Unlike uploadTaskLivData, these two fields are overwritten even when the
                    // response lacks them, becoming null.
                    aiEssayLivData.value = result?.homeWorkPicModelEnt?.aiEssay

                    aiHomeWorkPicModelExtLivData.value = result?.homeWorkPicModelExt
                }
            })
    }

    /**
     * 上传图片或视频
     * 每一项都上传成功（或本已在线）后将链接回传后台
     */
    fun uploadHomeWorkPicToServer(
        activity: Activity,
        examPaperId: Long?,
        taskId: Long?,
        homeWorkList: List<MediaInfo>,
        isPractice: Boolean
    ) {
        // With a null id the method returns before launching, so no result is posted and the HUD
        // is left as it is.
        examPaperId ?: return
        taskId ?: return
        // The loop, including the direct compressImageToFile calls, runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // Upload results are added as they complete, so the set's order follows completion
            // order, not list order. Items equal to one another collapse into one.
            val resultList = LinkedHashSet<MediaInfo>()
            // Items still to upload or keep; whichever comes back last submits them all.
            val left = AtomicInteger(homeWorkList.count { !it.pathUrl.isNullOrEmpty() })
            for (item in homeWorkList) {
                if (item.pathUrl.isNullOrEmpty()) {
                    continue
                }

                // An item whose path already has an HTTP head is kept as it is and counted done
                // without uploading.
                val isHttps = UrlUtils.isHttpHead(item.pathUrl)
                if (isHttps) {
                    resultList.add(item)
                    if (left.decrementAndGet() == 0) {
                        uploadHomWorkPic(activity, examPaperId, taskId, resultList, isPractice)
                    }
                } else {
                    if (item.isVideo) {
                        // The lambda ignores the path argument, because uploadVideo reads item,
                        // whose pathUrl videoCompress already replaced on success.
                        videoCompress(activity, item) {
                            MediaUploader.uploadVideo(
                                activity,
                                item,
                                object : UploadListener {
                                    override fun onUploadSuccess(mediaInfo: MediaInfo) {
                                        resultList.add(mediaInfo)
                                        if (left.decrementAndGet() == 0) {
                                            uploadHomWorkPic(
                                                activity,
                                                examPaperId,
                                                taskId,
                                                resultList,
                                                isPractice
                                            )
                                        }
                                    }

                                    override fun onUploadError(message: String) {
                                        // The first error swaps the counter to -1 and reports
                                        // once. Later successes decrement it to -2 and below,
                                        // never 0, so nothing is submitted, and later errors see a
                                        // negative value and stay silent. Example: with 3 items,
                                        // one online (3→2) and one image success (2→1), a video
                                        // error returns 1 and reports.
                                        if (left.getAndSet(-1) > 0) {
                                            reportUploadFailure(activity)
                                        }
                                    }
                                })
                        }
                    } else {
                        // Compression of local images happens synchronously inside the loop; only
                        // the upload is asynchronous.
                        val compressImagePath = ImageUtils.compressImageToFile(
                            activity,
                            item.pathUrl,
                            70
                        )
                        // When compression yields no file, the item is counted done but left out
                        // of resultList. Because && short-circuits, the counter is decremented
                        // only in that case, and if this was the last item the set is submitted
                        // without it.
                        if (compressImagePath == null && left.decrementAndGet() == 0) {
                            uploadHomWorkPic(activity, examPaperId, taskId, resultList, isPractice)
                        }
                        compressImagePath?.let { path ->
                            MediaUploader.imageUpload(
                                activity,
                                path,
                                object : UploadListener {
                                    override fun onUploadSuccess(mediaInfo: MediaInfo) {
                                        resultList.add(mediaInfo)
                                        if (left.decrementAndGet() == 0) {
                                            uploadHomWorkPic(
                                                activity,
                                                examPaperId,
                                                taskId,
                                                resultList,
                                                isPractice
                                            )
                                        }
                                    }

                                    override fun onUploadError(message: String) {
                                        // Uses the same -1 marker as the video path, so a failure
                                        // from any item blocks the final submission and reports
                                        // only once.
                                        if (left.getAndSet(-1) > 0) {
                                            reportUploadFailure(activity)
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        }
    }
}
