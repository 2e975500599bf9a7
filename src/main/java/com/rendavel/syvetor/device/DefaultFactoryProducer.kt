/*
 * A function object that hands out the activity's default ViewModel factory, looked up at each
 * invoke rather than at construction.
 */
package com.rendavel.syvetor.device

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's [ComponentActivity.getDefaultViewModelProviderFactory].
 */
public class DefaultFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
