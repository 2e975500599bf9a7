/*
 * Drives an avatar change from a click on a bound view: it opens a picture picker, crops the
 * chosen picture to a square, and can upload the result through the account task. Results come
 * back through the hosting activity, which must forward onActivityResult here. Request code 1000
 * marks the picker, 1001 the system cropper, and UCrop's own code its cropper. Cropped output
 * always lands in mClippedFile, a fixed cache path reused across runs, while mInputFile holds the
 * temporary copy given to the system cropper. Upload completion arrives in onTaskFinished, which
 * hides the progress HUD and notifies the listener.
 */
package com.obvalia.baselogic.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import cn.cydevex.ui.widget.EditSheet
import cn.cydevex.ui.widget.ProgressHUD
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.app.log.TKLogReporter
import com.obvalia.talk.baselogic.StringResources
import com.obvalia.talk.baseservice.picture.Picture
import com.velraria.utils.AppDirManager
import com.velraria.utils.DebugLog
import com.velraria.utils.DeviceUtils
import com.velraria.utils.FileUtils
import com.obvalia.utils.toast.ToastManager
import com.yalantis.ucrop.UCrop
import app.media2.BitmapUtil
import tasks.TaskCallback
import java.io.File

class AvatarSelector(private val activity: Activity, listener: AvatarSetListener) :
    TaskCallback, View.OnClickListener {
    private val onAvatarSetListener: AvatarSetListener = listener
    private var mAvatarView: View? = null
    private var mInputFile: File? = null
    private var mClippedFile: File? = null
    /**
     * When false, set by disableAutoUpload, a finished crop is not uploaded and can be read with
     * getSelectedImage instead.
     */
    private var mUploadPhotoAfterCrop = true
    /**
     * While false, startPhotoCrop skips the crop chooser and goes straight to UCrop.
     */
    private var mEnableSystemCrop = false

    interface AvatarSetListener {
        fun onSelectAvatar()
        fun onSetAvatarFinished(success: Boolean, msg: String?)
    }

    /**
     * Makes this selector the view's click listener; onClick reacts only to this exact view.
     */
    fun setAvatarView(view: View) {
        mAvatarView = view
        mAvatarView?.setOnClickListener(this)
    }

    private fun startPhotoCrop(srcFile: String) {
        if (mClippedFile == null) {
            mClippedFile = File(AppDirManager.instance().publicPictureCache() + ".clipped")
        }
        // Deletes the previous crop first, so a stale file cannot pass for a new result in
        // getSelectedImage or the upload.
        mClippedFile?.delete()
        val inputUri: Uri
        //图片位于应用存储目录内时直接使用文件 Uri
        if (srcFile.startsWith(AppDirManager.instance().storageDir)) {
            inputUri = Uri.fromFile(File(srcFile))
        } else {
            // A path outside the app storage directory is turned into a content Uri by BitmapUtil,
            // and a null result makes the !! throw here.
            inputUri = BitmapUtil.getImageContentUri(activity, srcFile)!!
        }
        val intent = Intent("com.android.camera.action.CROP")
        val activities = DeviceUtils.resolveActivity(activity.packageManager, intent)
        // UCrop is used when no system CROP activity exists or system crop is off; it writes a
        // square of at most 800 by 800 into mClippedFile.
        if (activities.isEmpty() || !mEnableSystemCrop) {
            UCrop.of(inputUri, Uri.fromFile(mClippedFile))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(PHOTO_MAX_SAVE_WIDTH, PHOTO_MAX_SAVE_WIDTH)
                .start(activity)
            return
        }
        // Otherwise the user picks system crop (id 1) or UCrop (id 2) from a sheet.
        val items = ArrayList<EditSheet.EditItem>()
        items.add(EditSheet.EditItem(CROP_PICTURE_SYSTEM, "Channel one"))
        items.add(EditSheet.EditItem(CROP_PICTURE_UCROP, "Channel two"))
        EditSheet.show(activity, null, items) { itemId ->
            if (CROP_PICTURE_SYSTEM == itemId) {
                // 系统裁剪：先复制到临时输入文件
                if (mInputFile == null) {
                    mInputFile = File(AppDirManager.instance().publicPictureCache() + ".input")
                }
                //图片位于应用存储目录内时直接复制文件
                if (srcFile.startsWith(AppDirManager.instance().storageDir)) {
                    val inputFile = File(srcFile)
                    // The system cropper gets a private copy instead of the source, made file to
                    // file here or from the content Uri's stream below.
                    FileUtils.copyFile(inputFile, mInputFile)
                } else {
                    FileUtils.copyStreamToFile(
                        activity.contentResolver.openInputStream(
                            inputUri
                        ), mInputFile
                    )
                }
                // The copy can fail without an exception, so the file is checked before launch,
                // and a storage permission message is shown when it is missing.
                if (mInputFile != null && mInputFile!!.exists()) {
                    val inputFileUri: Uri
                    // From Android N, file Uris can't be handed to other apps, so a FileProvider
                    // Uri under the package's .fileProvider authority is used.
                    if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.N)) {
                        inputFileUri = FileProvider.getUriForFile(
                            activity,
                            activity.packageName + ".fileProvider",
                            mInputFile!!
                        )
                    } else {
                        inputFileUri = Uri.fromFile(mInputFile)
                    }
                    intent.setDataAndType(inputFileUri, "image/*")
                    intent.putExtra("crop", "true")
                    intent.putExtra("aspectX", 1)
                    intent.putExtra("aspectY", 1)
                    intent.putExtra("scale", true)
                    // Asks for a 150 by 150 square written to mClippedFile instead of returned
                    // inside the result intent.
                    intent.putExtra("outputX", 150)
                    intent.putExtra("outputY", 150)
                    intent.putExtra("output", Uri.fromFile(mClippedFile))
                    intent.putExtra(
                        "outputFormat",
                        Bitmap.CompressFormat.JPEG
                    ) //返回格式
                    intent.putExtra("return-data", false)
                    DebugLog.e("use default avatar crop")
                    // Gives the cropper read access to the input Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivityForResult(
                        intent,
                        REQUEST_CODE_CROP_AVATAR
                    )
                } else {
                    TKLogReporter.e("ImageCrop", "Input file not exists!!!")
                    ToastManager.showLENGTH_LONG(
                        activity.getString(
                            StringResources.universal_permissions_title_storage
                        )
                    )
                }
            } else if (CROP_PICTURE_UCROP == itemId) {
                UCrop.of(inputUri, Uri.fromFile(mClippedFile))
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(PHOTO_MAX_SAVE_WIDTH, PHOTO_MAX_SAVE_WIDTH)
                    .start(activity)
            }
        }
    }

    /**
     * Opens the picker for exactly one picture, answering under request code 1000; the listener is
     * told as soon as navigation starts, not when a picture is chosen.
     */
    private fun startSelectAvatar() {
        DeviceUtils.hideSoftInput(activity)
        ARouter.getInstance().build("/image_select/activity/select/picture")
            .withInt("selectCount", 1)
            .withBoolean("needConfirmSelect", false)
            .withString(
                "permission_message",
                if (DeviceUtils.isLanguageChinese()) "用于拍照或者选择图片作为头像上传" else ""
            )
            .navigation(activity, REQUEST_CODE_SELECT_AVATAR)
        onAvatarSetListener.onSelectAvatar()
    }

    fun disableAutoUpload() {
        mUploadPhotoAfterCrop = false
    }

    /**
     * Decodes the last crop with 800 as the size bound, or returns null when no crop file exists.
     */
    fun getSelectedImage(): Bitmap? {
        if (mClippedFile != null && mClippedFile!!.exists()) {
            return BitmapUtil.loadImage(mClippedFile!!.path, PHOTO_MAX_SAVE_WIDTH)
        }
        return null
    }

    /**
     * Returns true only for successful results of this selector's requests; a cancelled or failed
     * result returns false for every code, leaving it to the caller.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (resultCode == Activity.RESULT_OK
            && REQUEST_CODE_SELECT_AVATAR == requestCode
        ) {
            // Only the first entry of the pics list is used, and only if it is a Picture; an empty
            // or missing list still counts as handled.
            val objects = data?.getSerializableExtra("pics") as ArrayList<*>?
            if (objects != null && !objects.isEmpty()) {
                val pic = objects[0]
                if (pic is Picture) {
                    startPhotoCrop(pic.path!!)
                }
            }
            return true
        }
        if (resultCode == Activity.RESULT_OK
            && com.yalantis.ucrop.UCrop.REQUEST_CROP == requestCode
        ) {
            // UCrop has already written its output to mClippedFile.
            if (mUploadPhotoAfterCrop) {
                trySubmitAvatarToServer()
            }
            return true
        }
        if (resultCode == Activity.RESULT_OK
            && REQUEST_CODE_CROP_AVATAR == requestCode
        ) {
            if (mInputFile != null) {
                // The temporary input copy is removed once the system crop succeeds.
                mInputFile!!.delete()
            }
            if (mUploadPhotoAfterCrop) {
                trySubmitAvatarToServer()
            }
            return true
        }
        return false
    }

    override fun onClick(v: View) {
        if (mAvatarView != null && mAvatarView == v) {
            // Logs an analytics event before the picker opens.
            EventReporter.reportBuriedLog(
                activity, false, 2, DataUtils.getJsonString(),
                "1.2_A512436_page.2_Default_area.2_A512438_ele"
            )
            startSelectAvatar()
        }
    }

    /**
     * Upload result from the account task: the HUD shown by trySubmitAvatarToServer is dismissed
     * before the listener hears the outcome.
     */
    override fun onTaskFinished(success: Boolean, msg: String?) {
        ProgressHUD.dismiss(activity)
        onAvatarSetListener.onSetAvatarFinished(success, msg)
    }

    /**
     * Can be called directly after disableAutoUpload; it passes an empty path when no crop file
     * has been created yet.
     */
    fun trySubmitAvatarToServer() {
        ProgressHUD.showProgressHUB(activity)
        AccountManager.accountTask.setAvatar(
            if (mClippedFile != null) mClippedFile!!.absolutePath else "",
            this
        )
    }

    companion object {
        /**
         * Used both as UCrop's maximum output size and as the decode bound in getSelectedImage.
         */
        private const val PHOTO_MAX_SAVE_WIDTH = 800
        private const val REQUEST_CODE_SELECT_AVATAR = 1000
        private const val REQUEST_CODE_CROP_AVATAR = 1001
        private const val CROP_PICTURE_SYSTEM = 1
        private const val CROP_PICTURE_UCROP = 2
    }
}
