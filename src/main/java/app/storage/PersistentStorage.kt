/*
 * Finds one directory path for persistent files, always ending in "/", and caches it. With
 * forcePrivate it reuses PrivateStorage's app-specific directory; otherwise it creates
 * ".com.example/" under the external storage root. A null result is not cached, so the next call
 * tries again.
 */
package app.storage

import android.content.Context
import android.os.Environment
import com.velraria.utils.DebugLog
import java.io.File

object PersistentStorage {
    private var mPersistentDir: String? = null
    private fun initPersistentDir(context: Context, forcePrivate: Boolean): String? {
        if (forcePrivate) {
            mPersistentDir = PrivateStorage.getStorageDir(context)
            return mPersistentDir
        }
        mPersistentDir =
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
                    dir += ".com.example/"
                    val dirFile = File(dir)
                    // The folder is returned only if it already exists or can be created;
                    // otherwise the result is null.
                    if (dirFile.exists() || dirFile.mkdirs()) {
                        dir
                    } else {
                        null
                    }
                }
            }
        if (mPersistentDir == null) {
            DebugLog.d("init persistant dir fail")
        }
        return mPersistentDir
    }

    fun getPersistentDir(context: Context, forcePrivate: Boolean): String? {
        // Once a path is cached, forcePrivate is ignored: if the first call passes true and gets
        // the private directory, a later call with false still returns that same private
        // directory.
        return mPersistentDir ?: initPersistentDir(context, forcePrivate)
    }
}
