/*
 * Hands out the activity's default ViewModel factory, read from the activity at each invoke rather
 * than at construction.
 */
package com.rendavel.syvetor.homework

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ● Description : 代理 ComponentActivity 的 defaultViewModelProviderFactory
 */
class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
