package com.obvalia.glide.progress

import com.obvalia.network.HttpEngine
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.util.concurrent.ConcurrentHashMap

/** Download progress of an image url, reported as bytes arrive. */
fun interface OnProgressListener {
    fun onProgress(isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long)
}

/**
 * Holds a progress listener per image url and the network interceptor that feeds them.
 * A listener is dropped once its download completes.
 */
object ProgressManager {

    private val listeners = ConcurrentHashMap<String, OnProgressListener>()

    fun addListener(url: String, listener: OnProgressListener?) {
        if (listener != null) listeners[url] = listener
    }

    fun removeListener(url: String) {
        listeners.remove(url)
    }

    /** Moves the listener of url to newUrl, when the download switches host. */
    fun replaceUrl(url: String, newUrl: String) {
        listeners.remove(url)?.let { listeners[newUrl] = it }
    }

    fun getGlideProgressInterceptor(): HttpEngine.EngineInterceptor = HttpEngine.EngineInterceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        val url = request.url.toString()
        val listener = listeners[url]
        val body = response.body
        if (listener == null || body == null) response
        else response.newBuilder().body(ProgressResponseBody(url, body, listener)).build()
    }

    private class ProgressResponseBody(
        private val url: String,
        private val body: ResponseBody,
        private val listener: OnProgressListener,
    ) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    val total = contentLength()
                    val complete = n == -1L
                    if (!complete) read += n
                    val percentage = if (total > 0) (read * 100 / total).toInt() else 0
                    listener.onProgress(complete, if (complete) 100 else percentage, read, total)
                    if (complete) removeListener(url)
                    return n
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }
}
