/*
 * Fetches the bytes behind a GlideUrl as an InputStream for Glide by running an HttpDownloadTask
 * on the injected HttpEngine. loadData maps Glide's priority to an integer, starts the task and
 * hands the task's stream or error to Glide's callback. cancel stops the running task and cleanup
 * closes the delivered stream. The task and stream fields carry state from loadData to those later
 * calls.
 */
package com.obvalia.glide.load

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import java.io.IOException
import java.io.InputStream

class HttpDataFetcher(
        // 网络层基础模块，内部做真正的数据请求操作
        private val engine: HttpEngine,
        // 还是一个图片url
        private val url: GlideUrl
) : DataFetcher<InputStream> {
    /**
     * Null until loadData runs, so cancel() before that does nothing.
     */
    private var task: HttpTask? = null
    private var stream: InputStream? = null
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    /**
     * 真正的加载，参数中传递了一个callback loadData就是通知调用者，是成功了，还是失败了
     *
     * @param priority 优先级
     * @param callback 结果回调
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // 创建图片下载任务并监听结果
        task = HttpDownloadTask(url.toStringUrl(), engine, switchPriority(priority), HttpTask.TaskListener { task ->
            if (task.m_result.isHttpSucc()) {
                // The stream is kept so cleanup() can close it once Glide has consumed it.
                stream = task.m_result._inputSteam
                callback.onDataReady(stream)
            } else {
                // A failure passes the engine's message and error code to Glide as an
                // HttpException.
                callback.onLoadFailed(HttpException(task.m_result.errMsg(), task.m_result._errorCode))
            }
        }).execute() // 执行下载任务
    }

    /**
     * 清理
     */
    override fun cleanup() {
        // An IOException from close() is swallowed because cleanup() has no way to report errors.
        try {
            if (stream != null) stream!!.close()
        } catch (e: IOException) {
            /* ignored */
        }

        callback = null
    }

    /**
     * 取消
     */
    override fun cancel() {
        if (task != null) {
            task!!.cancel()
        }
    }

    /**
     * 把Glide的优先级转换为http任务的优先级
     * @param priority
     */
    private fun switchPriority(priority: Priority): Int {
        // LOW gives -10, HIGH 10 and IMMEDIATE 30, and every other priority falls through to 0;
        // for example Priority.NORMAL runs at 0.
        when (priority) {
            Priority.LOW -> return -10
            Priority.HIGH -> return 10
            Priority.IMMEDIATE -> return 30
            else -> {}
        }
        return 0
    }

    /**
     * 数据的类型，一般是String，或者Bitmap等
     */
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * 返回本次请求的数据源
     */
    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }
}
