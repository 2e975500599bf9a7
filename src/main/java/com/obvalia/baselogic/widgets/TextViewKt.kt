/*
 * Registers a _TextWatcher on a TextView, built with the given context and set up by the init
 * block.
 */
package com.obvalia.baselogic.widgets

import android.widget.TextView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

inline fun TextView.textChangedListener(
    context: CoroutineContext = Dispatchers.Main, init: _TextWatcher.() -> Unit
) {
    addTextChangedListener(_TextWatcher(context).also(init))
}
