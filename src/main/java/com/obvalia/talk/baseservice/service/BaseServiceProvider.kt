/*
 * Base for ARouter providers reached through URI routing. A Bundle is copied into a JsonMap, the
 * method entry is stored, the subclass parses the rest in parseData, and then the abstract
 * startService(activity) does the business step and returns the RouteResult.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import app.router.RouteResult
import com.app.log.JsonMap

/**
 *  Uri 跳转 解析所需方
 */
abstract class BaseServiceProvider : IProvider {

    // 处理路由 获得传参
    abstract fun parseData(param: JsonMap)

    /**
     * A no-op, so subclasses need not override it.
     */
    override fun init(context: Context?) {}

    // 子类通过此方法进行业务处理
    abstract fun startService(activity: Activity?): RouteResult

    /**
     * Set before parseData runs, so subclasses can read it in both steps; it is an empty string
     * when the parameters have no method entry.
     */
    protected var method: String = ""

    fun startService(activity: Activity?, param: JsonMap): RouteResult {
        method = param.getString("method", "")
        parseData(param)
        return startService(activity)
    }

    companion object {
        // Uri 解析时的method值
        const val PROVIDER_KEY_METHOD = "method"
    }

    fun startService(activity: Activity?, bundle: Bundle): RouteResult {
        val values = JsonMap()
        val keys: Set<String> = bundle.keySet()
        for (key in keys) {
            values.set(key, bundle[key])
        }
        return startService(activity, values)
    }
}
