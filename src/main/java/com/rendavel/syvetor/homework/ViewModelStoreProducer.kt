/*
 * Returns the activity's ViewModelStore, read at each invoke rather than at construction.
 */
package com.rendavel.syvetor.homework

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ● Description : 代理 ComponentActivity 的 viewModelStore
 */
class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
