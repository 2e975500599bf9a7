/*
 * Wraps a (T) -> Unit lambda as a LiveData Observer that passes each value to it. Equality and
 * hashing go through the wrapped function, so two wrappers around the same lambda are treated as
 * the same observer.
 */
package com.rendavel.syvetor.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数类型适配为 [Observer]，供 LiveData.observe() 使用。
 */
internal class HomeActivityFunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
