/*
 * Can mark an Activity window secure, and watches the external image store for new screenshots.
 * attach sets FLAG_SECURE when asked, then builds a ScreenshotObserver on the application context
 * and starts it. The observer registers a ContentObserver whose callbacks run on a main-thread
 * Handler. On each change it queries the newest image and accepts it only if it was added in the
 * last five seconds and does not repeat the last handled timestamp. It then fires the callback if
 * the image's album name or path names a screenshot folder. The caller keeps the returned observer
 * and calls stop to unregister it.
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
import java.util.Locale

object ScreenshotHelper {

    fun setWindowSecure(window: Window?, enable: Boolean) {
        window?.run {
            if (enable) {
                addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    fun attach(activity: Activity, enableWindowSecure: Boolean = false): ScreenshotObserver {
        // 1) 禁止截屏录屏
        if (enableWindowSecure) setWindowSecure(activity.window, true)

        // 2) 轻量监听截屏
        val appCtx = activity.applicationContext

        // The toast appears only in secure mode; otherwise detection still runs but shows nothing.
        val onShot: () -> Unit = {
            if (enableWindowSecure) {
                Toast.makeText(appCtx, "暂不支持截屏", Toast.LENGTH_SHORT).show()
            }
        }

        // Each call registers a new observer with the content resolver, and it is already started
        // when returned.
        return ScreenshotObserver(appCtx, onShot).apply { start() }
    }

    class ScreenshotObserver(context: Context, private val onScreenshot: () -> Unit
    ) {
        /**
         * Holding the application context rather than the Activity keeps a registered observer
         * from holding a finished Activity.
         */
        private val appContext = context.applicationContext
        private val resolver: ContentResolver = appContext.contentResolver
        private val handler = Handler(Looper.getMainLooper())
        private var observer: ContentObserver? = null
        /**
         * DATE_ADDED value, in seconds, of the last image that fired the callback. A later
         * notification whose newest image has the same timestamp is ignored.
         */
        private var lastHandledTsSec: Long = 0L

        fun start() {
            // A second start call does nothing, and after stop a new start registers a fresh
            // observer. The true flag also delivers changes to URIs below the images collection.
            if (observer != null) return
            observer = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    handleChange()
                }
            }
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer!!)
        }

        fun stop() {
            observer?.let { resolver.unregisterContentObserver(it) }
            observer = null
        }

        /**
         * RELATIVE_PATH exists only from Android Q, and DATA is used on older versions.
         * isFromScreenshots reads the column chosen by the same version check, so both places must
         * change together.
         */
        private fun buildProjection(): Array<String> {
            val base = mutableListOf(
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME // 目录/相册名，最稳定的“截屏”线索
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                base += MediaStore.Images.Media.RELATIVE_PATH
            } else {
                base += MediaStore.Images.Media.DATA
            }
            return base.toTypedArray()
        }

        private fun handleChange() {
            try {
                // DATE_ADDED is in seconds, so nowSec is in seconds too. Example: an image added
                // at second 1000 is accepted while nowSec is at most 1005 and rejected from 1006.
                val nowSec = System.currentTimeMillis() / 1000
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = buildProjection()
                val order = "${MediaStore.Images.Media.DATE_ADDED} DESC"

                // Sorting by DATE_ADDED descending puts the newest image first, so only that row
                // is inspected. An empty result returns early.
                resolver.query(uri, projection, null, null, order)?.use { c ->
                    if (!c.moveToFirst()) return

                    val added = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                    if (added == lastHandledTsSec) return // 防抖：同一秒重复
                    if (nowSec - added > 5) return        // 只看最近5秒内的新增

                    // 只在命中“截屏”来源时才触发，避免普通拍照/保存图触发
                    if (c.isFromScreenshots()) {
                        // The timestamp is recorded only for a matched screenshot. So an ordinary
                        // image from the same second does not suppress a screenshot that follows
                        // it.
                        lastHandledTsSec = added
                        onScreenshot()
                    }
                }
            } catch (_: Throwable) {
                // 查询异常时忽略
            }
        }

        /**
         * Checks the album name first, then the path, both lowercased with the device locale.
         * Either one containing "screenshot" or one of the two Chinese terms counts as a match. A
         * null column becomes empty and matches nothing.
         */
        private fun Cursor.isFromScreenshots(): Boolean {
            // 1) 目录名/相册名（最命中“截屏”目录）
            val bucket = getString(getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                .orEmpty().lowercase(Locale.getDefault())
            if (bucket.contains("screenshot") || bucket.contains("screenshots") ||
                bucket.contains("截屏") || bucket.contains("截图")
            ) return true

            // 2) 路径（Q+ 用 RELATIVE_PATH，老版本用 DATA）
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getString(getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH)) ?: ""
            } else {
                getString(getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: ""
            }.lowercase(Locale.getDefault())
            if (path.contains("screenshot") || path.contains("screenshots") ||
                path.contains("截屏") || path.contains("截图")
            ) return true

            return false
        }

    }
}
