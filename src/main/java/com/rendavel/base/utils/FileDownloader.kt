/*
 * Downloads a URL into a file asynchronously with OkHttp and reports progress, completion and
 * failure through one ProgressListener. A new client is built for each call with retry and
 * timeouts, and its network interceptor wraps each response body together with the listener. On a
 * response the body is streamed into destFile in 8 KB chunks, and failures of every kind are
 * reported as (0, 1, false, true).
 */
package com.rendavel.base.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

fun downloadFile(
    url: String,
    destFile: File,
    listener: ProgressListener
) {
    val client =
        OkHttpClient.Builder()
            // 自动重试请求（连接失败时）
            .retryOnConnectionFailure(true)
            // 设置连接超时（比如 10 秒）
            .connectTimeout(10, TimeUnit.SECONDS)
            // 设置读取超时
            .readTimeout(20, TimeUnit.SECONDS)
            // 设置写入超时
            .writeTimeout(20, TimeUnit.SECONDS)
            .addNetworkInterceptor(object : Interceptor {
                // Runs for each network response and requires the response to carry a body.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val response: Response = chain.proceed(chain.request())
                    return response.newBuilder()
                        .body(ProgressResponseBody(response.body!!, listener))
                        .build()
                }
            }).build()

    val request = Request.Builder()
        .url(url)
        .header("User-Agent", "SyveTor/1.0 (Android)")
        .build()

    // enqueue returns at once; both callbacks run on an OkHttp worker thread, so the listener is
    // not called on the main thread.
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            listener.onProgress(0, 1, false, true) // 网络失败
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            try {
                if (!response.isSuccessful) {
                    // HTTP 错误（如 404）
                    response.close()
                    listener.onProgress(0, 1, false, true)
                    return
                }

                val body: ResponseBody = response.body ?: run {
                    listener.onProgress(0, 1, false, true)
                    return@onResponse
                }
                body.byteStream().use { inputStream ->
                    destFile.parentFile?.let { parent ->
                        if (!parent.exists()) parent.mkdirs()
                    }
                    FileOutputStream(destFile).use { output ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        var totalBytesRead = 0L
                        // OkHttp gives -1 when the length is unknown, and that -1 is passed on as
                        // the total.
                        val contentLength = body.contentLength()
                        while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead.toLong()
                            listener.onProgress(totalBytesRead, contentLength, false, false)
                        }
                        output.flush()
                        // Final call with the third flag true, made only after every chunk has
                        // been written and flushed.
                        listener.onProgress(totalBytesRead, contentLength, true, false)
                    }
                }
            } catch (e: IOException) {
                listener.onProgress(0, 1, false, true)
            }
        }
    })
}
