/*
 * Callback pair for asynchronous requests; the nested open class is an overridable default that
 * ignores successful results.
 */
package com.rendavel.base.service

import com.obvalia.utils.toast.ToastManager

/**
 * 描述: 异步请求回调接口.
 */
interface HttpCallback<T> {

    fun onResponse(result: T?)

    fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?)

    open class SimpleHttpCallback<T> : HttpCallback<T> {

        override fun onResponse(result: T?) {
        }

        override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
            // Shows only the message as a short toast; the code and the throwable are dropped.
            ToastManager.showLENGTH_SHORT(errorMsg)
        }
    }
}
