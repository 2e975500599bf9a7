/*
 * Watches the MediaStore image tables for a newly added image whose path looks like a screenshot
 * and that was added within the last moment. Once a QR-code image URL is known and that image has
 * loaded, it notifies one ScreenShotListener on a background HandlerThread and asks the media
 * scanner to rescan the file. startObserve lazily builds one shared instance from the application
 * context, swaps in the listener, and re-registers the ContentObserver. stopObserve clears the
 * listener and unregisters. qrCodeUrl is set in parseUri or in a poster callback and is read later
 * when the handler message runs.
 */
package com.obvalia.baselogic.screenshot

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import app.image.ImageLoaderFactory
import com.obvalia.baselogic.constants.AppPreferences
import com.obvalia.baselogic.utils.MarketPosterLoader
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import lifecycle.ActivityStack
import java.io.File
import java.util.Locale

class ScreenshotObserver private constructor(private val context: Context) {
    @SuppressLint("StaticFieldLeak")
    companion object {
        /**
         * Prefix check in parseUri: only external-image URIs pass, so changes reported under
         * INTERNAL_CONTENT_URI are dropped there.
         */
        private val EXTERNAL_CONTENT_URI_MATCHER =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )
        /**
         * Newest row first, so moveToFirst in parseUri reads the most recently added image for the
         * changed URI.
         */
        private const val SORT_ORDER = "date_added DESC"
        /**
         * Paths containing this marker are rejected by matchPath, and the marker is also passed to
         * the listener as the second argument.
         */
        private const val RENDAVEL_GENERATE_SUFFIX = "rendavel_generate"

        private var instance: ScreenshotObserver? = null
        fun startObserve(context: Context, observe: ScreenShotListener) {
            if (instance == null) {
                synchronized(ScreenshotObserver::class.java) {
                    if (instance == null) {
                        instance = ScreenshotObserver(context.applicationContext)
                    }
                }
            }
            // Each call replaces the listener, so only the latest caller is notified.
            instance?.observer = observe
            // The old observer must be unregistered before register() overwrites contentObserver;
            // otherwise it would stay registered and deliver duplicate changes.
            instance!!.unregister()
            instance!!.register()
        }

        /**
         * The instance and its handler thread stay alive, so a later startObserve reuses them.
         */
        fun stopObserve() {
            instance?.observer = null
            instance?.unregister()
        }
    }

    private var observer: ScreenShotListener? = null
    private var contentResolver: ContentResolver? = null
    private var contentObserver: ContentObserver? = null
    /**
     * DATE_ADDED value, in seconds, of the last accepted screenshot; it starts at 0, so the first
     * match is limited only by the age check.
     */
    private var lastSnapshotAddTime: Long = 0
    private var qrCodeUrl: String? = null

    private val handlerThread: HandlerThread
    private var handler: Handler? = null

    init {
        handlerThread = HandlerThread("content_observer")
        handlerThread.start()
        // msg.obj carries the screenshot's file path; the listener runs first, then the scanner
        // broadcast for that file.
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                observer?.onScreenShot(
                    msg.obj.toString(),
                    ScreenshotObserver.RENDAVEL_GENERATE_SUFFIX,
                    qrCodeUrl ?: ""
                )

                val file = File(msg.obj.toString())
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun matchPath(path: String): Boolean {
        return if (path.contains(ScreenshotObserver.RENDAVEL_GENERATE_SUFFIX)
            || path.contains(".pending")
        )
            false
        else path.lowercase(Locale.getDefault()).contains("screenshot")
    }

    /**
     * addTime is in seconds, so it is scaled to milliseconds for the age test. With last=1000,
     * addTime=1001 is rejected (difference 1 is not > 1). addTime=1002 at now=1002400 passes (400
     * < 1500), and last becomes 1002, which drops repeat onChange calls for the same row.
     */
    private fun matchAddTime(addTime: Long): Boolean {
        val now = System.currentTimeMillis()
        val ret = addTime - lastSnapshotAddTime > 1 && now - addTime * 1000 < 1500
        if (ret) {
            lastSnapshotAddTime = addTime
        }
        return ret
    }

    private fun parseUri(uri: Uri?) {
        if (uri != null && uri.toString().startsWith(ScreenshotObserver.EXTERNAL_CONTENT_URI_MATCHER)) {
            val cursor = contentResolver?.query(
                uri,
                ScreenshotObserver.PROJECTION,
                null,
                null,
                SORT_ORDER
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    val pathIndex =
                        it.getColumnIndex(MediaStore.Images.Media.DATA)
                    // A missing DATA column yields "", which matchPath rejects.
                    val data = if (pathIndex >= 0) it.getString(pathIndex) else ""

                    val dataIndex =
                        it.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    // A missing DATE_ADDED yields 0, which fails the age check.
                    val addTime = if (dataIndex >= 0) it.getLong(dataIndex) else 0L

                    if (!matchPath(data) || !matchAddTime(addTime)) {
                        // Non-local return out of parseUri; the inline use block still closes the
                        // cursor.
                        return
                    }

                    val oldUrl = AppPreferences.qrCodeUrl
                    // With a cached URL, the listener is notified as soon as the cached image
                    // loads. A fresh poster URL is then fetched only to replace the cache for next
                    // time, without sending a second message.
                    if (!TextUtils.isEmpty(oldUrl)) { // 如果保存过上次保存的二维码
                        qrCodeUrl = oldUrl
                        ImageLoaderFactory.getInstance().loadImage(oldUrl) { _, _, _ ->
                            val msg = Message.obtain()
                            msg.obj = data
                            handler?.sendMessage(msg)
                        }
                        MarketPosterLoader(HttpRequestBuilder.lifecycleOwnerHelper(context)) {
                            val url = it as String
                            if (!TextUtils.isEmpty(url) && !TextUtils.equals(oldUrl, url)) {
                                AppPreferences.qrCodeUrl = url
                                ImageLoaderFactory.getInstance().loadImage(url) { _, _, _ ->
                                    // need not execute extra callback
                                }
                            }
                        }
                    } else {
                        // Without a cache, notification depends on the fetched URL being non-empty
                        // and its image loading; an empty URL means the listener is never called.
                        MarketPosterLoader(HttpRequestBuilder.lifecycleOwnerHelper(context)) {
                            val url = it as String
                            qrCodeUrl = url
                            if (!TextUtils.isEmpty(url)) {
                                AppPreferences.qrCodeUrl = url
                                ImageLoaderFactory.getInstance().loadImage(url) { _, _, _ ->
                                    val msg = Message.obtain()
                                    msg.obj = data
                                    handler?.sendMessage(msg)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun register() {
        contentResolver = context.contentResolver
        // Passing the handler makes onChange run on the handler thread.
        contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                //用户未授予存储权限时不解析
                if (PermissionManager.checkPermission(
                        ActivityStack.getInstance().topActivity,
                        PermissionManager.K_PERMISSION_STORAGES.invoke()
                    )
                ) {
                    parseUri(uri)
                }
            }
        }
        // true also reports changes to descendant URIs, such as individual image rows.
        contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver!!
        )
        contentResolver?.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            true,
            contentObserver!!
        )
    }

    private fun unregister() {
        if (contentObserver != null) {
            // contentObserver is not cleared here; register() replaces it on the next start.
            context.contentResolver.unregisterContentObserver(contentObserver!!)
        }
    }
}
