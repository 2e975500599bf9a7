/*
 * Loads the resource list for one class and opens PDF resources in a viewer after downloading
 * them. parseParams must run first, because getClassResource sends the room, course and lecture
 * ids it fills in to the loader and publishes the result on resourceListLiveData. handleClickItem
 * shows a progress HUD that is always dismissed: right away when the item is not a PDF or has no
 * URL, and otherwise in PdfDownloadCallback when the download succeeds or fails.
 */
package com.rendavel.syvetor.resource.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.cydevex.ui.widget.ProgressHUD
import cn.rendavel.webview.WebResourceManager
import com.rendavel.base.service.HttpCallback
import com.rendavel.syvetor.resource.PdfViewerActivity
import course.resource.CourseResourceLoader
import org.json.JSONObject
import resource.MediaResource2
import resource.PageListState

class ClassResourceViewModel : ViewModel() {
    private var roomId = 0L
    private var courseId = 0L
    private var lectureId = 0L
    var roomName = ""

    val resourceListLiveData: MutableLiveData<List<MediaResource2>> = MutableLiveData()

    /**
     * Uses the ids set by parseParams, which are all 0 until then. A null response, or one
     * without a list, is published as an empty list.
     */
    fun getClassResource() {
        CourseResourceLoader.INSTANCE.getClassResource(
            roomId, courseId, lectureId,
            object : HttpCallback.SimpleHttpCallback<PageListState>() {
                override fun onResponse(data: PageListState?) {
                    super.onResponse(data)
                    resourceListLiveData.value = data?.list ?: emptyList()
                }
            })
    }

    fun handleClickItem(activity: Activity, classResourceItem: MediaResource2) {
        ProgressHUD.showProgressHUB(activity)
        val content = classResourceItem.content
        // The type must equal "pdf" exactly. Any other type, or a null content, only dismisses the
        // HUD and opens nothing.
        if (content != null && content.type == "pdf") {
            val pdfResourceUrl = content.pdf?.url ?: run {
                ProgressHUD.dismiss(activity)
                return
            }
            WebResourceManager.instance().downloadResource(
                pdfResourceUrl,
                PdfDownloadCallback(activity)
            )
        } else {
            ProgressHUD.dismiss(activity)
        }
    }

    /**
     * Each outcome dismisses the HUD that handleClickItem showed before the download began.
     */
    class PdfDownloadCallback(private val activity: Activity) : WebResourceManager.DownloadCallback {
        override fun onSuccess(cached: Boolean, path: String?, params: String?) {
            ProgressHUD.dismiss(activity)
            val bundle = Bundle()
            // The viewer gets the local path of the downloaded file, wrapped in a
            // nested Bundle under "activity_extra".
            bundle.putString("activity_extra_params_key", path)
            activity.startActivity(Intent(activity, PdfViewerActivity::class.java).apply {
                putExtra("activity_extra", bundle)
            })
        }

        override fun onFail(url: String?, code: Int, msg: String?) {
            ProgressHUD.dismiss(activity)
            // A null message shows no toast, so the failure is silent.
            msg?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
        }

    }

    /**
     * A null params leaves every field unchanged. JSONObject throws on malformed text, and each
     * get throws on a missing key. The fields are set in order, so if "room_id" is missing,
     * courseId and lectureId are updated but roomId and roomName keep their old values.
     */
    fun parseParams(params: String?) {
        params?.let {
            val jsonObject = JSONObject(it)
            courseId = jsonObject.getLong("course_id")
            lectureId = jsonObject.getLong("lecutre_id")
            roomId = jsonObject.getLong("room_id")
            roomName = jsonObject.getString("room_name")
        }
    }
}
