/*
 * Produces timestamp-named output files inside the AppDirectories picture and video folders and
 * writes bitmaps to disk as PNG. The context-taking saveToFile also registers the saved image
 * through ImageUtils.insertMediaPic.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import com.rendavel.base.utils.ImageUtils
import java.io.File
import java.io.FileOutputStream

object MediaFileHelper {

    /**
     * get Out Put Pic File
     */
    fun getOutPutPicFile(context: Context?): File {
        // Names come from the current millisecond, so two calls within the same millisecond return
        // the same file.
        val fileName = "${System.currentTimeMillis()}.png"
        val picdir = File(AppDirectories.pictureDir(context))
        if (!picdir.exists()) {
            picdir.mkdirs()
        }
        // Only the path is built here; the file itself is not created.
        return File(picdir, fileName)
    }

    /**
     * get Out Put Video File
     */
    fun getOutPutVideoFile(context: Context?): File {
        val fileName = "${System.currentTimeMillis()}.mp4"
        val videodir = File(AppDirectories.videoDir(context))
        if (!videodir.exists()) {
            videodir.mkdirs()
        }
        return File(videodir, fileName)
    }

    /**
     * get Out Put Video Path
     */
    fun getOutPutVideoPath(context: Context?): String {
        val file = getOutPutVideoFile(context)
        return file.absolutePath
    }

    /**
     * save ToFile
     */
    fun saveToFile(bitmap: Bitmap?, context: Context?): Boolean {
        val dir = File(AppDirectories.pictureDir(context))
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "${System.currentTimeMillis()}.png"
        val file = File(dir, fileName)

        try {
            FileOutputStream(file).use { fos ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            }
            //刷新相册
            ImageUtils.insertMediaPic(context, file.absolutePath)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * save ToFile
     */
    fun saveToFile(bitmap: Bitmap?, file: File): Boolean {
        // Writes to the given file as it is, with no gallery registration.
        try {
            FileOutputStream(file).use { fos ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
