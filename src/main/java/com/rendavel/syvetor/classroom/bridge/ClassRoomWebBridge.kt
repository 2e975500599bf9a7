/*
 * Connects a BaseWebView's JavaScript bridge to native features of the class-room screen: EventBus
 * notices for scenes and star rewards, file uploads, sharing through WeiXinShare, and a bottom
 * sheet for taking a photo or picking one from the album. registerWebBridge installs every
 * handler, and each handler answers the page through the JsCallback it is given. The photo flow
 * keeps state between calls: openSelectSheet stores photoCallback, showSheet stores the dialog,
 * and takePhoto stores imageFile. The album result goes to ClassRoomViewModel together with this
 * bridge. Several share paths use the launcher icon when a thumbnail cannot be loaded.
 */
package com.rendavel.syvetor.classroom.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.FileProvider
import app.event.SceneEvent
import app.media.MediaFileHelper
import cn.rendavel.web.WebBridge
import cn.rendavel.webview.BaseWebView
import com.mitenia.medialib.utils.MediaPicker as MediaSelector
import com.obvalia.utils.toast.ToastManager
import com.alvevel.business.share.MiniProgramObjectFactory
import com.alvevel.business.share.WeiXinShare
import com.app.log.JsonMap as LogParams
import com.obvalia.utils.dialog.DialogDismissEvent as CommonDialog
import com.obvalia.utils.dialog.DialogBuilder
import com.obvalia.utils.permission.PermissionHelper
import com.rendavel.base.permission.StoragePermissionTips
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.ImageUtils
import com.rendavel.syvetor.ClassRoomStyles
import com.rendavel.syvetor.DrawableIds
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.classroom.viewmodel.ClassRoomViewModel
import com.rendavel.syvetor.web.helper.UploadPicsTask
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ClassRoomWebBridge(val classRoomViewModel: ClassRoomViewModel) {

    /**
     * Passed to startActivityForResult for the camera, so the host activity gets this code back
     * together with the capture result.
     */
    val REQUEST_TAKE_PHOTO_CODE = 2001
    val REQUEST_GOTO_ALBUM_CODE = 2002
    /**
     * Set by takePhoto to the file the camera is told to write to. With EXTRA_OUTPUT the image
     * goes to that URI rather than into the result Intent, so this field is where the photo can be
     * found afterwards.
     */
    var imageFile: File? = null
    /**
     * Stored by the openSelectSheet handler; a later call replaces the earlier callback. The
     * cancel button answers through it.
     */
    var photoCallback: WebBridge.JsCallback? = null
    /**
     * Assigned when the sheet's view is built, so the album listener can close the sheet once a
     * picture has been chosen.
     */
    var dialog: CommonDialog? = null

    /**
     * Opens the media picker for one item without a camera entry. When it returns, the sheet is
     * closed and the first item's pathUrl, or null if nothing was picked, is passed to the view
     * model along with this bridge.
     */
    private fun openAlbum(activity: Activity) {
        MediaSelector.get(activity)
            .showCamera(false)
            .setMaxCount(1)
            .setCanPreview(true)
            .setSelectMode(1)
            .setMediaType(1)
            .setListener { data ->
                if (dialog != null) {
                    dialog?.dismiss()
                }
                // data!! throws if the picker reports a null list; only an empty list leads to the
                // null branch.
                if (data!!.isNotEmpty()) {
                    val mediaInfo = data[0]
                    classRoomViewModel.handleAlbumCallback(
                        activity,
                        this@ClassRoomWebBridge,
                        mediaInfo.pathUrl
                    )
                } else {
                    classRoomViewModel.handleAlbumCallback(
                        activity,
                        this@ClassRoomWebBridge,
                        null
                    )
                }
            }
            .jump()
    }

    /**
     * Answers the page with only the channel it asked for. Every share method calls this right
     * after starting the share, without waiting for any image download.
     */
    private fun shareCallBack(
        channel: Int,
        callback: WebBridge.JsCallback
    ) {
        val logParams = LogParams()
        logParams.set("channel", channel)
        callback.success(logParams)
    }

    private fun shareImageToWx(
        channel: Int,
        params: LogParams,
        activity: Activity,
        callback: WebBridge.JsCallback
    ) {
        // The base64 "image_data" takes priority; "image_url" is read only when image_data is
        // empty.
        val imageUrl = params.getString("image_url")
        var imageData = params.getString("image_data")
        //参数中是base64
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(imageData)) {
            WeiXinShare.instance()
                .shareImage(channel == 1, ImageUtils.stringToBitmap(imageData))
        } else {
            if (!activity.isDestroyed) {
                ImageLoader2.getBitMapFromUrl(activity, imageUrl) { bitmap ->
                    if (bitmap != null && !bitmap.isRecycled) {
                        WeiXinShare.instance()
                            .shareImage(channel == 1, bitmap)
                    } else {
                        // This branch runs when the download gives a null or recycled bitmap, so
                        // the launcher icon is shared in place of the requested image.
                        val bitmap = BitmapFactory.decodeResource(
                            activity.resources,
                            DrawableIds.ic_launcher
                        )
                        WeiXinShare.instance()
                            .shareImage(channel == 1, bitmap)
                    }
                }
            }
        }
        shareCallBack(channel, callback)
    }


    /**
     * Handles media types 3 and 4. Type 3 shares music and any other value shares video; url is
     * passed twice and "image_data" is decoded from base64 for the thumbnail.
     */
    private fun shareMediaToWx(
        channel: Int,
        type: Int,
        params: LogParams,
        callback: WebBridge.JsCallback
    ) {
        val url = params.getString("url")
        val title = params.getString("title")
        val description = params.getString("description")
        var imageData = params.getString("image_data")

        if (type == 3) {//music
            WeiXinShare.instance().shareMusic(
                channel == 1, title, description, url,
                url, ImageUtils.stringToBitmap(imageData)
            )
        } else {
            //video
            WeiXinShare.instance().shareVideo(
                channel == 1, title, description, url,
                url, ImageUtils.stringToBitmap(imageData)
            )
        }
        shareCallBack(channel, callback)
    }

    /**
     * MiniProgramObjectFactory builds the target from the same params. Unlike the other share
     * methods, channel is passed on as an Int.
     */
    private fun shareMiniProgramToWX(
        channel: Int,
        params: LogParams,
        activity: Activity,
        callback: WebBridge.JsCallback
    ) {
        val miniProgram = MiniProgramObjectFactory.fromParam(params)
        val imageUrl = params.getString("image_url")
        val title = params.getString("title")
        val description = params.getString("description")
        if (!activity.isDestroyed) {
            val bitmap: Bitmap
            // With an image_url, the share happens only if the download yields a usable bitmap and
            // there is no icon fallback. Without an image_url, the launcher icon is used.
            if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(imageUrl)) {
                ImageLoader2.getBitMapFromUrl(activity, imageUrl) { bitmap ->
                    if (bitmap != null && !bitmap.isRecycled) {
                        WeiXinShare.instance().shareMiniProgram(
                            channel,
                            title,
                            description,
                            bitmap,
                            miniProgram,//小程序对象
                            null
                        )
                    }
                }
            } else {
                bitmap = BitmapFactory.decodeResource(
                    activity.resources,
                    DrawableIds.ic_launcher
                )
                WeiXinShare.instance().shareMiniProgram(
                    channel,
                    title,
                    description,
                    bitmap,
                    miniProgram,//小程序对象
                    null
                )
            }

            // This call sits inside the isDestroyed check, so a destroyed activity leaves the
            // page's callback unanswered.
            shareCallBack(channel, callback)

        }
    }

    private fun shareTextToWx(
        channel: Int,
        params: LogParams,
        callback: WebBridge.JsCallback
    ) {
        // The text comes from "description"; there is no separate text key.
        var text = params.getString("description")
        WeiXinShare.instance().shareText(channel == 1, text)
        //回传回去
        shareCallBack(channel, callback)
    }

    private fun shareWebToWx(
        channel: Int,
        params: LogParams,
        activity: Activity,
        callback: WebBridge.JsCallback
    ) {
        val url = params.getString("url")
        val title = params.getString("title")
        val description = params.getString("description")
        val imageUrl = params.getString("avatar")
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(imageUrl) && !activity.isDestroyed) {
            ImageLoader2.getBitMapFromUrl(activity, imageUrl) { bitmap ->
                if (bitmap != null && !bitmap.isRecycled) {
                    WeiXinShare.instance().shareWebPage(
                        channel == 1, title, description, url,
                        bitmap, true
                    )
                } else {
                    val bitmap =
                        BitmapFactory.decodeResource(activity.resources, DrawableIds.ic_launcher)
                    WeiXinShare.instance().shareWebPage(
                        channel == 1,
                        title, description, url, bitmap, true
                    )
                }
            }
        } else {
            WeiXinShare.instance().shareWebPage(
                channel == 1,
                title, description, url, null, true
            )
        }
        shareCallBack(channel, callback)
    }

    /**
     * Reuses the fold-comment dialog layout and relabels its three rows as take photo, choose from
     * album, and cancel. The sheet cannot be closed by back or outside taps, so it closes only
     * through these buttons or the results of their flows.
     */
    private fun showSheet(context: Context) {
        DialogBuilder.Builder(context)
            .setDialogView(LayoutIds.growup_dialog_fold_comment)
            .setScreenWidthP(1f)
            .setPadLandscapeWidthP(0.8f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(false)
            .setAnimStyle(ClassRoomStyles.dialogAnim)
            .setCancelableOutSide(false)
            .needBlurBackGround(false)
            .setBuildChildListener { inDialog, contentView, _ ->
                dialog = inDialog
                val tvReport = contentView.findViewById<TextView>(ViewIds.tvReport)
                val tvAlbum = contentView.findViewById<TextView>(ViewIds.tvFold)
                val tvCancel = contentView.findViewById<TextView>(ViewIds.tvCancel)
                tvReport.text = "拍照"
                tvAlbum.text = "从手机相册选择"
                tvCancel.text = "取消"
                tvCancel.setOnClickListener {
                    // When no photoCallback is stored, this returns before dismiss, so the sheet
                    // stays open.
                    val callback = photoCallback ?: return@setOnClickListener
                    val logParams = LogParams()
                    // Cancel is reported as type 0 with empty data.
                    logParams.set("type", 0)
                    logParams.set("data", "")
                    callback.success(logParams)
                    inDialog.dismiss()
                }

                tvReport.setOnClickListener {
                    // Casting context to Activity throws ClassCastException if the web view was
                    // created with a non-Activity context.
                    val activity = context as Activity
                    // Storage permission is requested first. takePhoto then asks for camera
                    // permission as well, so a photo needs both grants.
                    PermissionHelper.instance().requestStoragePermission(
                        activity,
                        { granted ->
                            if (granted) {
                                takePhoto(activity, inDialog)
                            } else {
                                inDialog.dismiss()
                            }
                        },
                        StoragePermissionTips()
                    )
                }

                tvAlbum.setOnClickListener {
                    val activity = context as Activity
                    PermissionHelper.instance().requestStoragePermission(
                        activity,
                        { granted ->
                            if (granted) {
                                openAlbum(activity)
                            } else {
                                inDialog.dismiss()
                            }
                        },
                        StoragePermissionTips()
                    )
                }
            }
            .show()
    }

    /**
     * On a denied camera permission, or when no app can handle ACTION_IMAGE_CAPTURE, only the
     * sheet is dismissed and photoCallback is not answered.
     */
    private fun takePhoto(activity: Activity, dialog: CommonDialog?) {
        PermissionHelper.instance().requestCameraPermission(activity) {
            if (it) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                    // 保存路径
                    val outFile =
                        MediaFileHelper.getOutPutPicFile(activity)
                    // Stored before the camera starts, because the result comes back later in the
                    // activity and not through this method.
                    imageFile = outFile
                    // 告知7.0以上的手机，使用FileProvider访问手机磁盘
                    val imageUri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".provider",
                        outFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    activity.startActivityForResult(
                        takePictureIntent,
                        REQUEST_TAKE_PHOTO_CODE
                    )
                } else {
                    dialog?.dismiss()
                    ToastManager.showLENGTH_SHORT("需要照相权限")
                }
            } else {
                dialog?.dismiss()
            }

        }
    }

    /**
     * Each handler returns true. Every registration is skipped when baseWebView is null.
     */
    fun registerWebBridge(baseWebView: BaseWebView?) {
        // 注册页面通知handler
        baseWebView?.registerHandler("camp", "notify") { data, callback ->
            val topic = data.getString("topic")
            val userInfo = data.getString("user_info")
            // user_info arrives as a JSON string. If it is missing, or lacks "scene" or
            // "reward_star_count", the JSONObject calls throw, and the event is not posted.
            val jsonObj = JSONObject(userInfo)
            val scene = jsonObj.getString("scene")
            val count = jsonObj.getInt("reward_star_count")
            EventBus.getDefault().post(SceneEvent(scene, topic, count))
            callback.success(null)
            true
        }

        // 注册页面通知handler
        baseWebView?.registerHandler("camp", "reward_stars") { data, callback ->
            val count = data.getInt("star_count")
            // Star rewards reuse SceneEvent with empty scene and topic, so subscribers can tell
            // them apart only by those empty strings.
            EventBus.getDefault().post(SceneEvent("", "", count))
            callback.success(null)
            true
        }

        baseWebView?.registerHandler("http", "uploadFile", UploadFileHandler(baseWebView))

        baseWebView?.registerHandler(
            "social",
            "share"
        ) { params, callback ->
            val channel = if (params != null) {
                params.getInt("channel")
            } else {
                0
            }
            val isTarget = (channel == 1 || channel == 2)
            val miniProgramId =
                if (params != null) params.getString("miniprogram_id") else null
            val activity = baseWebView.context as Activity
            // A non-empty miniprogram_id takes this path before media_type is read, and it skips
            // the isTarget check.
            if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(miniProgramId)) {
                shareMiniProgramToWX(channel, params, activity, callback)
            } else {
                var type =
                    if (params != null) params.getInt("media_type") else null
                // A media_type outside 0 to 4 matches no branch, so nothing is shared and the page
                // gets no reply. For example, channel 1 with media_type 5 returns true silently.
                when (type) {
                    0 -> {//url
                        if (isTarget)
                            shareWebToWx(channel, params, activity, callback)
                    }
                    1 -> {
                        if (isTarget)
                            shareImageToWx(channel, params, activity, callback)
                    }
                    2 -> {//text
                        if (isTarget)
                            shareTextToWx(channel, params, callback)
                    }
                    3, 4 -> {
                        if (isTarget)
                            shareMediaToWx(channel, type, params, callback)
                    }
                }
            }
            true
        }

        // Stores the page's callback before showing the sheet; the photo or album result is later
        // reported through it.
        baseWebView?.registerHandler("utils", "openSelectSheet") { _, callback ->
            photoCallback = callback
            val context = baseWebView.context
            showSheet(context)
            true
        }
    }

    /**
     * Uploads either base64 content sent by the page or an existing local file, then relays the
     * server's JSON back to the page.
     */
    class UploadFileHandler(private val baseWebView: BaseWebView) : WebBridge.JsHandler {
        override fun handle(params: LogParams, callback: WebBridge.JsCallback?): Boolean {
            var localPath = params.getString("localPath")
            // "url" is the upload path and is given a leading slash; for example "upload/img"
            // becomes "/upload/img".
            var time = params.getString("url")
            if (!TextUtils.isEmpty(time)) {
                if (!time!!.startsWith("/")) {
                    time = "/$time"
                }
            }
            var mimeType = params.getString("mimeType")
            var json = params.getString("json")
            val base64 = params.getString("data")
            // Inline base64 data takes priority over localPath, which is overwritten with the path
            // of the file written here.
            if (!TextUtils.isEmpty(base64)) {
                //base64字符串
                val context = baseWebView.context
                if (context == null) {
                    callback?.failure(WebBridge.BridgeError("http", "activity is null", -1))
                    return true
                }
                try {
                    // JPEG data goes to the picture output file. Any other type goes to the cache
                    // directory, named "temp_" plus the current millis.
                    if ("image/jpeg" == mimeType) {
                        val file = MediaFileHelper.getOutPutPicFile(context)
                        localPath = file.absolutePath
                        file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
                    } else {
                        val file = File(context.cacheDir, "temp_" + System.currentTimeMillis())
                        localPath = file.absolutePath
                        file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.failure(WebBridge.BridgeError("http", e.message, -1))
                    return true
                }
            } else if (!TextUtils.isEmpty(localPath)) {
                if (localPath!!.startsWith("file://")) {
                    localPath = localPath!!.substring(7)
                }
            }
            // Runs even when neither data nor localPath was given, so a null path reaches
            // UploadPicsTask. The path and json are passed to execute as its arguments.
            UploadPicsTask(
                localPath,
                mimeType,
                UploadFileCallback(callback)
            ).execute(time, json)
            return true
        }

        class UploadFileCallback(private val callback: WebBridge.JsCallback?) :
            UploadPicsTask.UploadPicsListener {
            /**
             * Reports the failure to the page with error code -1 and the task's message. Nothing
             * is reported when callback is null.
             */
            override fun onnPicsUploadFailure(msg: String?) {
                if (callback != null) {
                    //上传信息
                    callback.failure(WebBridge.BridgeError("http", msg, -1))
                }
            }

            override fun onPicsUploadSuccess(jsonObject: JSONObject) {
                if (callback != null) {
                    val logParams = LogParams()
                    //上传信息
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        logParams.set(next, jsonObject.opt(next))
                    }
                    callback.success(logParams)
                }
            }
        }
    }
}
