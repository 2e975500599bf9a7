/*
 * Wraps an HttpTask as its listener to add one retry on error code -11, optional response caching,
 * and cancellation when a lifecycle owner is destroyed. The caller sets httpTask and cacheConfig,
 * then calls execute(). With caching on, a cached response is read on IO. If it parses as a
 * success and the remote result has not yet been delivered, it is passed on first with isCache
 * true. The remote result follows with isCache false, unless it equals the cached string and
 * repetitionCallback is off. Successful responses are then written back to the cache.
 */
package com.obvalia.talk.baseservice.query

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.obvalia.network.HttpEngine
import com.obvalia.network.HttpTask
import com.obvalia.task_cache.TaskCacheSingleton
import com.velraria.utils.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONException
import org.json.JSONObject

/**
 * 重试逻辑对象
 */

class HttpTaskRetryStrategy(
    private val lifecycleOwner: LifecycleOwner? = null,
    private val suffix: String,
    private val listener: HttpTask.TaskListener?
) : LifecycleObserver, HttpTask.TaskListener {

    companion object {
        /**
         * With a value of 1, a task runs at most twice.
         */
        const val MAX_RETRY_TIMES = 1

        /**
         * Requests whose suffix is listed here are never retried.
         */
        private val SUFFIX_BLACK_SHEET = arrayListOf(
            "/push/unbind",
            "/account/uptoken",
            "/account/nonce_uptoken"
        )
    }

    /**
     * Must be set before execute(), because execute() reads openCache.
     */
    var cacheConfig: CacheConfig = CacheConfig()

    //标识远端返回
    private var isRemoteFinish: Boolean = false

    /**
     * Once set, it is reused by every later cache read and write.
     */
    private var cachekey: String? = null

    private var retryTime: Int = 0;

    /**
     * Only the cache read job is kept, so onStop can cancel it. Save jobs are not tracked.
     */
    private var cacheJob: Job? = null

    var httpTask: HttpTask? = null

    init {
        if (lifecycleOwner != null) {
            DebugLog.d("RetryStrategy - AddObserver")
            // The observer is removed in onTaskFinish once a final result arrives, not on a retry.
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    //结果缓存
    private var cacheRespond: String? = null

    private fun buildCacheKey() {
        // The key is the MD5 hex of undressedCacheKey and is computed only once.
        if (TextUtils.isEmpty(cachekey)) {
            cacheConfig.undressedCacheKey?.run {
                cachekey = this.encodeUtf8().md5().hex()
            }
        }
    }

    private fun checkRemoteAndCacheResult(task: HttpTask?): Boolean {
        // Compares raw response strings exactly. Returns false when no cached response was read.
        if (task != null && cacheRespond != null) {
            return task.m_result._respondStr == cacheRespond
        }
        return false
    }

    private fun getCache() {
        val scope = CoroutineScope(Dispatchers.IO)
        cacheJob = scope.launch {
            buildCacheKey()
            cacheRespond = TaskCacheSingleton.instance.get<String>(cachekey!!, type = String::class.java).data
            if (cacheRespond == null) {
                return@launch
            }
            // Switching to Main before checking isRemoteFinish keeps a late cache read from being
            // delivered after the remote result.
            withContext(Dispatchers.Main) {
                if (!isRemoteFinish) {
                    httpTask?.apply {
                        m_result = parseResponse(cacheRespond)
                    }

                    DebugLog.d("$suffix 获取缓存数据 ${cacheRespond}")
                    // Failed cached results replace m_result but are not delivered.
                    if (httpTask?.m_result?._succ == true) {
                        //只处理缓存成功的结果
                        onTaskFinish(true, httpTask)
                    }
                }
            }
        }
    }

    private fun parseResponse(body: String?): HttpEngine.Result {
        val result = HttpEngine.Result()
        result._respondStr = body

        // An empty body leaves _obj unset. Invalid JSON yields an empty object plus an error
        // message, and analyze(true) runs in every case.
        if (!TextUtils.isEmpty(body)) {
            try {
                result._obj = JSONObject(body!!)
            } catch (e: JSONException) {
                result._obj = JSONObject()
                result.setErrMsg("响应解析失败")
            }
        }
        result.analyze(true)
        return result
    }

    private fun saveCache(task: HttpTask) {
        // Only successful results that have a response body are cached.
        if (task.m_result?._succ != true || task.m_result._respondStr == null) return

        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            buildCacheKey()
            val result = TaskCacheSingleton.instance.put(
                cachekey!!,
                task.m_result._respondStr,
                cacheConfig.cacheTime
            )
            DebugLog.d("$suffix 保存数据 ${result}")
        }
    }

    fun execute() {
        if (cacheConfig.openCache) {
            // The cache read is launched before the network call, so the two run concurrently.
            getCache()
        }
        httpTask?.execute()
    }

    /**
     * Despite the method name, it runs on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStop() {
        DebugLog.d("RetryStrategy - CancelHttpTask")
        httpTask?.cancel()
        cacheJob?.cancel()
        cacheRespond = null
    }

    override fun onTaskFinish(task: HttpTask?) {
        // For example, a first failure with code -11 has retryTime 0, which is below 1, so the
        // task re-runs with retryTime set to 1. A second failure falls through and is delivered.
        if (task?.m_result?._succ == false
            && task.m_result._errorCode == -11
            && retryTime < MAX_RETRY_TIMES
            && !SUFFIX_BLACK_SHEET.contains(suffix)
        ) {
            retryTime++
            httpTask = task
            task.execute(this)
            return
        }

        if (lifecycleOwner != null) {
            DebugLog.d("RetryStrategy - RemoveObserver")
            lifecycleOwner.lifecycle.removeObserver(this)
        }
        DebugLog.d("$suffix 远端返回数据 ${task?.m_result?._respondStr}")

        if (cacheConfig.openCache) {
            // If the cached and remote strings are equal and repetitionCallback is false, no
            // second callback happens and isRemoteFinish stays false.
            if (!checkRemoteAndCacheResult(task) || cacheConfig.repetitionCallback) {
                //结果数据不重复,或者配置允许结果重复回调
                isRemoteFinish = true
                onTaskFinish(false, task)
            }
            //更新缓存
            saveCache(task!!)

        } else {
            onTaskFinish(false, task)
        }
    }

    /**
     * Only a BaseTaskListener learns whether the result came from the cache. Other listeners get
     * the plain one-argument callback.
     */
    private fun onTaskFinish(isCache: Boolean, task: HttpTask?) {
        if (listener is BaseTaskListener) {
            listener.onTaskFinish(isCache, task)
        } else {
            listener?.onTaskFinish(task)
        }
    }
}
