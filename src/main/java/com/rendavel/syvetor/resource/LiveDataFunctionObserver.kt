/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around one lambda instance count as the same observer.
 */
package com.rendavel.syvetor.resource

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 自定义一个包装类，使LiveData兼容lambda
internal class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    // 实现equals和hashCode保障逻辑正常
    override fun equals(other: Any?): Boolean {
        // Only objects that are both Observer and FunctionAdapter can be equal.
        if (other !is Observer<*>) {
            return false
        }
        if (other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

}
