package com.rendavel.base.utils

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Reports (bytes read so far, content length, false, false) as the body is read. The final call
 * with isLoaded true is left to the reader, which sends it once the data has been written.
 */
class ProgressResponseBody(private val body: ResponseBody, private val listener: ProgressListener) : ResponseBody() {

    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            var read = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val n = super.read(sink, byteCount)
                if (n != -1L) {
                    read += n
                    listener.onProgress(read, contentLength(), false, false)
                }
                return n
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body.contentType()
    override fun contentLength(): Long = body.contentLength()
    override fun source(): BufferedSource = source
}
