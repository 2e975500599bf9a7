/*
 * A function object returning the activity's ViewModelStore, looked up when invoked.
 */
package com.rendavel.syvetor.device

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
