/*
 * Helpers for images: they write bitmaps or image files into the app cache directory as JPEG, draw
 * views into bitmaps, decode Base64 into files or bitmaps, take a frame from a video, and register
 * image files with the media store. Both compress methods follow the same path: clamp the quality,
 * make sure the cache directory exists, write a file named from the current time, and return its
 * absolute path, or null on any failure. saveViewBitmapToFile first requests storage permission,
 * then draws the view with createBitmapFromView, hands the bitmap to MediaFileHelper.saveToFile
 * and reports the result in a toast. getVideoUrlBitmap uses UrlUtils.isHttpHead to choose how the
 * video source is opened.
 */
package com.rendavel.base.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Toast
import app.media.AppDirectories
import app.media.MediaFileHelper
import app.resources4.DrawableIds
import cn.rendavel.util.AppContextHolder
import com.obvalia.utils.permission.PermissionHelper
import java.io.File
import java.io.FileOutputStream

/** 图片相关的工具类  */
object ImageUtils {
    /**
     * Bitmap转换为File缓存存储到本地
     */
    fun compressBitmapToFile(context: Context?, bitmap: Bitmap?, quality: Int): String? {
        // A null bitmap returns null before anything touches the disk.
        if(bitmap == null) return null
        try {
            var quality = quality
            var savePath: String? = null
            // Keeps quality within 1..100, so 0 becomes 1 and 150 becomes 100.
            if (quality < 1){
                quality = 1
            }else if (quality > 100){
                quality = 100
            }
            val path = AppDirectories.cacheDir(context)
            val hfile = File(path)
            // The result of mkdirs is not checked; if the directory cannot be created, opening the
            // stream throws and the catch returns null.
            if (!hfile.exists()) {
                hfile.mkdirs()
            }
            // The name comes from the current milliseconds, so two calls in the same millisecond
            // get the same name and the second overwrites the first.
            val file = File(hfile, System.currentTimeMillis().toString() + "_compressed.jpg")
            // use closes the stream even when compress throws.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                fos.flush()
            }
            savePath = file.absolutePath
            return savePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 本地图片路径压缩存储到本地
     */
    fun compressImageToFile(context: Context?, imageFilePath: String?, quality: Int): String? {
        if (imageFilePath==null || imageFilePath.isEmpty())return null
        try {
            var quality = quality
            if (quality < 1){
                quality = 1
            }else if (quality > 100){
                quality = 100
            }
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // decodeFile returns null for a missing or undecodable file, and then no output file
            // is written.
            val bitmap = BitmapFactory.decodeFile(imageFilePath, options) ?: return null
            val path = AppDirectories.cacheDir(context)
            val hfile = File(path)
            if (!hfile.exists()) {
                hfile.mkdirs()
            }
            val file = File(hfile, System.currentTimeMillis().toString() + "_compressed.jpg")
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                fos.flush()
            }
            // The decoded bitmap exists only inside this method, so it is recycled here; errors
            // are ignored so that the already written path is still returned.
            try {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }catch (t:Throwable){}
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun createBitmapFromView(view: View): Bitmap {
        // The bitmap takes the view's current measured size, so the view must already be laid out;
        // a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills with white first, so transparent parts of the view come out white rather than
        // transparent.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    fun createBitmapFromView2(view: View, scale: Float): Bitmap {
        val bitmapAvatar =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapAvatar)
        // There is no background fill here, so transparent parts of the view stay transparent.
        view.draw(canvas)
        return bitmapAvatar
    }

    fun decoderBase64File(base64Code: String?, targetPath: String?) {
        try {
            // Bad Base64 makes decode throw; the exception is caught and nothing is written. An
            // existing file at targetPath is overwritten.
            val buffer = Base64.decode(base64Code, Base64.DEFAULT)
            FileOutputStream(targetPath).use { out ->
                out.write(buffer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVideoUrlBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            // Remote http/https URLs go through the overload that takes headers, passing an empty
            // map; any other string is treated as a local path.
            if (UrlUtils.isHttpHead(url)) {
                retriever.setDataSource(url, HashMap())
            } else {
                retriever.setDataSource(url)
            }
            val frameAtTime = retriever.frameAtTime

            // When no frame can be extracted, the bundled error drawable is returned instead of
            // null.
            if (frameAtTime == null) {
                bitmap = BitmapFactory.decodeResource(
                    AppContextHolder.getContext().getResources(),
                    DrawableIds.default_loading_error_pic
                )
            } else {
                bitmap = Bitmap.createBitmap(frameAtTime)
            }
        } catch (e: Exception) {
            // On an exception, bitmap stays null and null is returned.
            e.printStackTrace()
        } finally {
            try {
                // Release runs in finally, so the retriever is freed on both success and failure.
                retriever?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    fun insertMediaPic(context: Context?, path: String?): Boolean {
        // A null or empty path returns false.
        if (TextUtils.isEmpty(path)) return false
        val file = File(path)
        var inserted = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //说明是高版本
            //得判断文件到底存不存在
            if (!file.exists()) {
                return false
            }
            try {
                // On Q and later, the result is true only when insertImage returns a non-null uri;
                // an exception leaves it false.
                val uri = MediaStore.Images.Media.insertImage(
                    context?.getContentResolver(),
                    file.absolutePath, file.name, null
                )
                inserted = uri != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //说明是低版本
            val values = ContentValues()
            // On older versions, this branch adds a row that points at the file by its DATA path
            // as image/jpeg, then asks the media scanner to scan it. It does not check that the
            // file exists.
            values.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, "" + System.currentTimeMillis())

            context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            context?.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.absolutePath)
                )
            )
            // This branch returns true whatever the insert returned, and also when context is
            // null.
            inserted = true
        }

        return inserted
    }

    fun saveViewBitmapToFile(activity: Activity, view: View): Boolean {
        // Uses the default success message.
        return saveViewBitmapToFile(activity, view, "保存成功")
    }

    fun saveViewBitmapToFile(activity: Activity, view: View, succStr: String): Boolean {
        var succ = false
        //权限检测
        PermissionHelper.instance().requestStoragePermission(
            activity,
            { permissionGranted ->
                if (permissionGranted) {
                    // Runs only when permission is granted; nothing is shown when it is denied.
                    val bmp = createBitmapFromView(view)
                    if(MediaFileHelper.saveToFile(bmp, activity)){
                        succ = true
                        Toast.makeText(activity, succStr, Toast.LENGTH_LONG).show()
                    }else{
                        succ = false
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show()
                    }
                }
            },
            StoragePermissionTips()
        )

        return succ
    }


    fun stringToBitmap(string: String): Bitmap?{
        try {
            // Expects input of the form "prefix,payload", as in a data URI. Input with no comma
            // throws IndexOutOfBounds, which is caught and gives null; decodeByteArray returns
            // null for bytes it cannot decode.
            val data = string.split(",")[1]
            val buffer = Base64.decode(data, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(buffer, 0, buffer.size)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Passed to requestStoragePermission; getTips supplies the text explaining why storage access
     * is requested.
     */
    internal class StoragePermissionTips :
        com.rendavel.base.permission.BasePermissionTips() {
        override fun getTips(): String {
            return "为实现图片保存功能，需要开启存储权限哦~"
        }
    }
}
