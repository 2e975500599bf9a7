/*
 * Runs a batch of async operations (Queryable) and url requests concurrently on the main
 * dispatcher and reports completion in two passes. Builder collects each item into a private
 * session, putting it in its kind-specific list and in sequenceObjects in the order added, and
 * build() starts the session once. startRoutine wraps every item in an async suspendCoroutine.
 * queryFinish(true) runs once every url request has returned its first success-flagged result, and
 * queryFinish(false) runs after all items resume. queryFinish walks sequenceObjects for per-item
 * callbacks, then forwards the flag to the adapter, which fans out to the Builder's listeners.
 */
package com.obvalia.talk.baseservice.query

import com.app.log.TKLogReporter
import com.velraria.utils.DebugLog
import com.obvalia.network.HttpTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 多个异步操作的组合, 目前不支持串行
 *
 */
class QueryRoutineSession private constructor(private val queryListener: QueryFinishAdapter) {

    /**
     * 是否打开本地缓存任务
     */
    internal var openCache = false
    /**
     * 异步操作的优先级
     */
    internal var priority = 0

    private val coroutineQueryList = ArrayList<Queryable>()//所有异步操作的列表
    private val queryRoutines = ArrayList<QueryRoutine>()//所有url请求的列表
    internal val sequenceObjects = ArrayList<Any>()//所有异步操作, 按添加顺序
    /**
     * Reset in startRoutine and raised once per routine; with three urls, the third routine's
     * first success brings it to 3 and triggers the cache pass.
     */
    internal var taskCacheFinshCount = 0//已返回缓存结果的url请求的个数

    /**
     * task holds the routine's failure-flagged result and cacheTask its latest success-flagged
     * one; both stay null until the matching callback arrives.
     */
    private data class QueryRoutine
    constructor(val url: String,
                val postData: JSONObject?,
                val listener: HttpTask.TaskListener,
                var task: HttpTask?,
                var cacheTask: HttpTask?)

    /**
     * 所有异步操作完成的通知
     */
    internal fun queryFinish(success: Boolean) {
        DebugLog.i("QueryRoutineSession queryFinish $success")
        // Callbacks run in insertion order, mixing Queryables and url requests as they were added.
        sequenceObjects.forEach {
            // Queryables are notified and detached on the final pass only, so the cache pass
            // cannot detach one that has not finished yet.
            if (it is Queryable && !success) {
                it.notifyQueryFinish()
                it.notifyQueryListUpdate()
                it.setQueryFinishListener(null)
            } else if (it is QueryRoutine) {
                // A BaseTaskListener also gets the pass flag; other listeners only receive the
                // task, chosen by pass.
                if (it.listener is BaseTaskListener) {
                    it.listener.onTaskFinish(success,
                            if (success) it.cacheTask else it.task)
                } else {
                    it.listener.onTaskFinish(if (success) it.cacheTask else it.task)
                }
            }
        }
        queryListener.queryFinish(success)
    }

    /**
     * 添加异步操作
     */
    fun addQueryList(queryList: Queryable) {
        // Only adds to the run list, not to sequenceObjects, so queryFinish makes no callback for
        // it; Builder.addQueryList records both.
        coroutineQueryList.add(queryList)
    }

    /**
     * 添加请求
     */
    fun addUrl(url: String, postData: JSONObject?, listener: HttpTask.TaskListener) {
        queryRoutines.add(QueryRoutine(url, postData, listener, null, null))
    }

    /**
     * 启动异步操作
     */
    fun startRoutine() {
        // With no url requests the count never reaches a matching increment, so the cache pass
        // does not fire, and only the final pass runs.
        taskCacheFinshCount = 0
        CoroutineScope(Dispatchers.Main).launch {
            val list = ArrayList<Deferred<Boolean>>()
            coroutineQueryList.forEach { queryList ->
                list.add(async {
                    // The listener is attached before startQuery, so a Queryable that finishes
                    // synchronously still resumes this coroutine.
                    suspendCoroutine {
                        queryList.setQueryFinishListener(object : QueryFinishListener {
                            override fun queryFinish() {
                                it.resume(true)
                            }
                        })
                        queryList.startQuery()
                    }
                })
            }
            queryRoutines.forEach { routine ->
                list.add(async {
                    suspendCoroutine {
                        // Per-routine flag: repeated success callbacks, allowed by
                        // setRepetitionCallback(true), keep updating cacheTask but are counted
                        // only once.
                        var cacheCounted = false
                        HttpRequestBuilder(routine.url)
                                .addParams(routine.postData)
                                .setPriority(priority)
                                .openCache(openCache)
                                .setRepetitionCallback(true)
                                .setListener(object : BaseTaskListener() {
                                    override fun onTaskFinish(success: Boolean, task: HttpTask?) {
                                        // Success-flagged results are handled as cache results;
                                        // only the failure-flagged callback resumes the coroutine,
                                        // so this routine's await completes only after that
                                        // callback arrives.
                                        if (success) {
                                            routine.cacheTask = task
                                            if (!cacheCounted) {
                                                cacheCounted = true
                                                taskCacheFinshCount += 1
                                                // Fires the cache-complete pass once, when every
                                                // url request has delivered its first cache result.
                                                if (taskCacheFinshCount == queryRoutines.size) {
                                                    queryFinish(true)
                                                }
                                            }
                                        } else {
                                            routine.task = task
                                            it.resume(true)
                                        }
                                    }
                                })
                                .build()
                    }
                })
            }
            // The items already run concurrently, so awaiting in list order only decides when the
            // last one is seen.
            list.forEach {
                it.await()
            }
            // Final pass; if the session has no items at all, the list is empty and this runs
            // right away.
            queryFinish(false)
        }
    }

    companion object QueryRoutineCompanion {
        /**
         * 构造类
         */
        class Builder(queryListener: QueryFinishListener) {
            /**
             * The adapter reads queryListeners only when a pass runs, which is after that
             * property, declared below, has been initialized.
             */
            private var queryRoutineSession: QueryRoutineSession? = QueryRoutineSession(object : QueryFinishAdapter() {
                override fun queryFinish(success: Boolean) {
                    queryListeners.forEach {
                        // Listeners that are not QueryFinishAdapter cannot tell the passes apart
                        // and get queryFinish() on both the cache pass and the final pass.
                        if (it is QueryFinishAdapter) {
                            it.queryFinish(success)
                        } else {
                            it.queryFinish()
                        }
                    }
                }
            })

            private val queryListeners = ArrayList<QueryFinishListener>()

            init {
                queryListeners.add(queryListener)
            }

            fun addQueryList(queryList: Queryable): Builder {
                queryRoutineSession?.coroutineQueryList?.add(queryList)
                queryRoutineSession?.sequenceObjects?.add(queryList)
                return this
            }

            fun addUrl(url: String, postData: JSONObject?, listener: HttpTask.TaskListener): Builder {
                val routine = QueryRoutine(url, postData, listener, null, null)
                queryRoutineSession?.queryRoutines?.add(routine)
                queryRoutineSession?.sequenceObjects?.add(routine)
                return this
            }

            /**
             * Merges the other builder's items after this one's and overwrites priority, but
             * leaves openCache unchanged; listeners are deduplicated by equality. If the other
             * builder is already built, only its listeners are merged.
             */
            fun append(builder: Builder) {
                builder.queryRoutineSession?.queryRoutines?.let { queryRoutineSession?.queryRoutines?.addAll(it) }
                builder.queryRoutineSession?.coroutineQueryList?.let { queryRoutineSession?.coroutineQueryList?.addAll(it) }
                builder.queryRoutineSession?.sequenceObjects?.let { queryRoutineSession?.sequenceObjects?.addAll(it) }
                builder.queryRoutineSession?.let { queryRoutineSession?.priority = it.priority }
                builder.queryListeners.forEach {
                    if (!queryListeners.contains(it)) {
                        queryListeners.add(it)
                    }
                }
            }

            fun build() {
                // After a build the session is null, so a second build only logs, and every other
                // builder method silently does nothing.
                if (queryRoutineSession == null) {
                    TKLogReporter.d("QueryRoutineSession", "No routine created yet!")
                    return
                }
                queryRoutineSession?.startRoutine()
                queryRoutineSession = null
            }

            fun openCache(openCache: Boolean): Builder {
                // Read when each request is created inside the launched coroutine, so it applies
                // to every url request in the session.
                queryRoutineSession?.openCache = openCache
                return this
            }

            fun setPriority(priority: Int): Builder {
                // Copied into each url request's builder; Queryables do not receive it.
                queryRoutineSession?.priority = priority
                return this
            }
        }
    }
}
