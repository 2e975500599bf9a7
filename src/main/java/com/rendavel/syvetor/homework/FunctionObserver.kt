/*
 * Adapts a plain function to a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same function instance count as one observer.
 */
package com.rendavel.syvetor.homework

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * ● Description : 把函数包装成 Observer，相等性由被包装的函数决定
 */
private class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            // An observer that exposes no function delegate never compares equal.
            if (other !is FunctionAdapter) return false
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
