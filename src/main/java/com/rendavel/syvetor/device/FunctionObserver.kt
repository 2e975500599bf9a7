/*
 * Adapts a Kotlin lambda to a LiveData Observer and passes each value straight to the lambda.
 */
package com.rendavel.syvetor.device

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {


    override fun onChanged(value: Any?) {
        function.invoke(value)

    }

    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Equality only matches objects that are both an Observer and a FunctionAdapter, compared by
     * the wrapped function, so two wrappers of the same lambda instance are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }


}
