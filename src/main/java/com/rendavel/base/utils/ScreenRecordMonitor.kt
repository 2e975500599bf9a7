/*
 * Blocks screen capture of an activity window with FLAG_SECURE and watches the MediaStore video
 * collection for new screen recordings. attach sets the flag, builds a detector whose callback can
 * show a toast, starts it and returns it, so the caller can stop it later. The detector registers
 * a ContentObserver on a main-thread handler. On each change it queries the newest video, skips it
 * if it was already reported or was added more than 10 seconds ago, and checks its bucket name and
 * path for recording keywords before invoking the callback. The observer stays registered until
 * stop is called, and the secure flag stays set until setWindowSecure(window, false) is called.
 */
package com.rendavel.base.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import callback.VoidCallback
import java.util.Locale

object ScreenRecordMonitor {
    fun attach(
        activity: Activity,
        notifyOnRecord: Boolean = true
    ): ScreenRecordDetector {
        // The flag is set before detection starts and works on its own: it keeps the window
        // content out of screenshots and recordings whether or not anything is detected.
        setWindowSecure(activity.window, true)
        val appContext = activity.applicationContext
        // The lambda captures only appContext and notifyOnRecord, and the detector keeps only the
        // application context, so the returned detector does not hold the activity.
        val d = ScreenRecordDetector(appContext, {
            if (notifyOnRecord) {
                Toast.makeText(appContext, "暂不支持录屏", Toast.LENGTH_SHORT).show()
            }
        })
        d.start()
        return d
    }

    fun setWindowSecure(window: Window?, secure: Boolean) {
        if (window == null) return
        if (secure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /* ================= 录屏检测 ================= */
    class ScreenRecordDetector(
        context: Context,
        private val onScreenRecordDetected: VoidCallback
    ) {
        private val appContext = context.applicationContext
        private val resolver: ContentResolver = appContext.contentResolver
        /**
         * The handler is on the main looper, so onChange, the query and the callback all run on
         * the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var observer: ContentObserver? = null
        /**
         * DATE_ADDED, in seconds, of the last video reported as a recording; it is 0 until the
         * first detection.
         */
        private var lastHandledTsSec: Long = 0

        fun start() {
            // Calling start again while registered does nothing, so the observer is never
            // registered twice.
            if (observer != null) return
            observer = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    handleChange()
                }
            }
            // notifyForDescendants is true, so changes to single item URIs under the collection
            // also trigger onChange.
            resolver.registerContentObserver(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                true,
                observer!!
            )
        }

        fun stop() {
            observer?.let { resolver.unregisterContentObserver(it) }
            // After stop, start registers a new observer; lastHandledTsSec is kept, so the last
            // reported video is not reported again.
            observer = null
        }

        private fun handleChange() {
            // runCatching swallows any failure from the query or the column lookups, so a failed
            // check simply reports nothing.
            runCatching {
                // DATE_ADDED is stored in seconds, so the current time is converted to seconds to
                // compare with it.
                val now = System.currentTimeMillis() / 1000
                val projection = buildProjection()
                resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    "${MediaStore.Video.Media.DATE_ADDED} DESC"
                )?.use { c ->
                    if (c.moveToFirst()) {
                        val dateAdded =
                            c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
                        // Several changes can fire for one video; once dateAdded 1000 has been
                        // reported, later changes whose newest row still has 1000 are skipped.
                        if (dateAdded == lastHandledTsSec) return
                        // Example: now 1012 and dateAdded 1000 gives 12, which is over 10, so the
                        // video is treated as old and ignored.
                        if (now - dateAdded > 10) return

                        if (isFromScreenRecord(c)) {
                            // The timestamp is updated only on a match, so a newest video that is
                            // not a recording is checked again on later changes until it is 10
                            // seconds old.
                            lastHandledTsSec = dateAdded
                            onScreenRecordDetected.invoke()
                        }
                    }
                }
            }
        }

        private fun buildProjection(): Array<String> {
            val base = mutableListOf(
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
            )
            // Q and later project RELATIVE_PATH and older versions project DATA.
            // isFromScreenRecord reads the same column for each version, so the two must change
            // together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                base += MediaStore.Video.Media.RELATIVE_PATH
            } else {
                @Suppress("DEPRECATION")
                base += MediaStore.Video.Media.DATA
            }
            return base.toTypedArray()
        }

        private fun isFromScreenRecord(c: Cursor): Boolean {
            val bucket = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                .orEmpty().lowercase(Locale.getDefault())
            // Matches when the lowercased bucket contains both "screen" and "record" anywhere, or
            // contains "screenrecord" or one of the two Chinese terms for screen recording.
            if ((bucket.contains("screen") && bucket.contains("record")) ||
                bucket.contains("screenrecord") ||
                bucket.contains("录屏") ||
                bucket.contains("屏幕录制")
            ) return true

            // When the bucket does not match, the same keywords are tested against the path column
            // chosen for this SDK version.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val path = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH))
                    .orEmpty().lowercase(Locale.getDefault())
                (path.contains("screen") && path.contains("record")) ||
                        path.contains("screenrecord") ||
                        path.contains("录屏") ||
                        path.contains("屏幕录制")
            } else {
                @Suppress("DEPRECATION")
                val data = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    .orEmpty().lowercase(Locale.getDefault())
                (data.contains("screen") && data.contains("record")) ||
                        data.contains("screenrecord") ||
                        data.contains("录屏") ||
                        data.contains("屏幕录制")
            }
        }
    }
}
