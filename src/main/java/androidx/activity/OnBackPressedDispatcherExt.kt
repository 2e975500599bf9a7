/*
 * Wraps a lambda in an OnBackPressedCallback and registers it, tied to the lifecycle owner when
 * one is given.
 */
package androidx.activity

import androidx.lifecycle.LifecycleOwner

public fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // The callback is the lambda's receiver, so the lambda can disable or remove its own
            // callback.
            onBackPressed(this)
        }
    }
    if (owner != null) {
        addCallback(owner, callback)
    } else {
        addCallback(callback)
    }
    return callback
}
