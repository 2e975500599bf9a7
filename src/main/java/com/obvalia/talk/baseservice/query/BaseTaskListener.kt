/*
 * Routes HttpTask's finish callback into an overridable onTaskFinish, passing isCache false; the
 * default body does nothing.
 */
package com.obvalia.talk.baseservice.query

import com.obvalia.network.HttpTask

/**
 * Http回调
 */
abstract class BaseTaskListener: HttpTask.TaskListener {
    final override fun onTaskFinish(task: HttpTask?) {
        onTaskFinish(false, task)
    }

    /**
     * @param isCache   该请求是否有可用缓存
     * */
    open fun onTaskFinish(isCache: Boolean = false, task: HttpTask?) {

    }
}
