package com.weldalor.utils.permission

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import app.media2.BitmapUtil
import com.velraria.utils.AppDirManager
import com.weldalor.utils.AppContext
import java.io.File
import java.io.IOException

/** Saves pictures and videos under the public picture dir and adds them to the gallery. */
object MediaSaver {

    fun saveImage(bitmap: Bitmap?, fileName: String): Boolean {
        val dir = AppDirManager.instance().savePictureDir() ?: return false
        val file = File(dir + fileName)
        if (bitmap == null || !BitmapUtil.saveBitmap2file(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {
            return false
        }
        scan(file)
        return true
    }

    fun saveVideo(video: File, fileName: String): Boolean {
        val dir = AppDirManager.instance().savePictureDir() ?: return false
        val file = try {
            video.copyTo(File(dir + fileName), true)
        } catch (e: IOException) {
            return false
        }
        scan(file)
        return true
    }

    private fun scan(file: File) {
        MediaScannerConnection.scanFile(AppContext.getContext(), arrayOf(file.path), null, null)
    }
}
