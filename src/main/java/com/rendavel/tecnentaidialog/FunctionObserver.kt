/*
 * Wraps a plain function as a LiveData observer and forwards each new value to it.
 */
package com.rendavel.tecnentaidialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; equality follows the wrapped function.
 */
internal class FunctionObserver(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  /**
   * Exposing the wrapped function through FunctionAdapter lets equals and hashCode compare
   * wrappers by the function they hold.
   */
  override val functionDelegate: Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    // Only observers that are also FunctionAdapters can match. Any other observer is unequal, even
    // if it wraps the same logic.
    if (other !is Observer<*> || other !is FunctionAdapter) return false
    return functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
