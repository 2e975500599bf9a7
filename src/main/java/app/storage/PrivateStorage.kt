/*
 * Picks an app-specific storage directory, caches it in mStorageDir and puts a .nomedia file in
 * it. getStorageDir builds the directory only while nothing is cached. The external files
 * directory comes first, then internal filesDir. If both fail, a toast is posted and null is
 * returned, so each later call retries and may show the toast again.
 */
package app.storage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.res.StringResources
import java.io.File
import java.io.IOException

object PrivateStorage {
    private var mStorageDir: String? = null
    fun getStorageDir(context: Context): String? {
        if (!checkStorageDir(context)) {
            return null
        }
        return mStorageDir
    }

    private fun checkFilePathValidate(externalFilesdir: File?): String? {
        if (externalFilesdir == null) {
            return null
        }
        var path: String = externalFilesdir.path
        // Adding the trailing slash lets callers add file names directly, for example "/x/files"
        // becomes "/x/files/".
        if (!path.endsWith("/")) {
            path += "/"
        }
        val dir = File(path)
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        return path
    }

    private fun checkStorageDir(context: Context): Boolean {
        return if (mStorageDir != null) {
            true
        } else {
            initStorageDir(context)
        }
    }

    private fun forbidScanMediaInDir(dir: String) {
        var path: String = dir
        if (!path.endsWith("/")) {
            path += "/"
        }
        // A .nomedia file tells the Android media scanner to skip this folder. If it can't be
        // created, the error is ignored and the directory is still used.
        val noMediaFile = File("$path.nomedia")
        if (!noMediaFile.exists()) {
            try {
                noMediaFile.createNewFile()
            } catch (ignored: IOException) {
            }
        }
    }

    private fun initStorageDir(context: Context): Boolean {
        // getExternalFilesDir(null) can return null when external storage is not available;
        // checkFilePathValidate then returns null and the internal directory is tried next.
        mStorageDir = checkFilePathValidate(context.getExternalFilesDir(null))
        if (mStorageDir == null) {
            mStorageDir = checkFilePathValidate(context.filesDir)
        }
        return if (mStorageDir != null) {
            forbidScanMediaInDir(mStorageDir!!)
            true
        } else {
            toastMessage(context, context.getString(StringResources.permission_storage_take_photo))
            false
        }
    }

    private fun toastMessage(context: Context, msg: String) {
        // Posting to the main looper lets the toast show even when storage is first asked for from
        // a background thread.
        Handler(
            Looper.getMainLooper()
        ).post {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
