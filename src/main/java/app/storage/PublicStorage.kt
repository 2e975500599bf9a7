/*
 * Keeps two cached paths. mPublicDir is a "sampleapp/" folder under the external storage root.
 * mConfigAblePublicDir holds either that folder or PrivateStorage's directory, depending on
 * forcePrivate at the first call that gets a path. Null results are never cached, so later calls
 * try again.
 */
package app.storage

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.res.StringResources
import java.io.File

object PublicStorage {
    private var mConfigAblePublicDir: String? = null

    private fun initConfigPublicDir(context: Context, forcePrivate: Boolean): String? {
        // With forcePrivate true, this never touches external storage and uses PrivateStorage,
        // which has its own fallback to internal storage.
        mConfigAblePublicDir = if (forcePrivate) {
            PrivateStorage.getStorageDir(context)
        } else {
            initPublicDir(context)
        }
        return mConfigAblePublicDir
    }

    private var mPublicDir: String? = null
    private fun initPublicDir(context: Context): String? {
        if (mPublicDir == null) {
            mPublicDir =
                Environment.getExternalStorageDirectory().let {
                    if (it == null) {
                        null
                    } else {
                        var dir: String = it.path
                        dir = if (dir.endsWith("/")) {
                            dir
                        } else {
                            dir + "/"
                        }
                        dir += "sampleapp/"
                        val dirFile = File(dir)
                        // The path ends in "/" and is kept only if the folder exists or mkdirs
                        // creates it; otherwise mPublicDir stays null.
                        if (dirFile.exists() || dirFile.mkdirs()) {
                            dir
                        } else {
                            null
                        }
                    }
                }
        }

        // Every call that still has no public directory posts the storage toast again, because the
        // failed result is never cached.
        if (mPublicDir == null) {
            mPublicDir.let { toastMessage(context, context.getString(StringResources.permission_storage_take_photo)) }
        }
        return mPublicDir
    }

    private fun toastMessage(context: Context, msg: String) {
        Handler(
            Looper.getMainLooper()
        ).post {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun getConfigPublicDir(context: Context, forcePrivate: Boolean): String? {
        // Only a non-null path is cached, and forcePrivate is ignored after that; a later call
        // asking for the other kind gets the first path back.
        return mConfigAblePublicDir ?: initConfigPublicDir(context, forcePrivate)
    }

    fun getPublicDir(context: Context): String? {
        // Goes through initPublicDir every time, but that builds the folder only while mPublicDir
        // is null.
        return initPublicDir(context)
    }
}
