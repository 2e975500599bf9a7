/*
 * Supplies ViewModel creation extras lazily: the optional callback is asked first, and when it is
 * absent or returns null the activity's default extras are used.
 */
package com.rendavel.syvetor.homework

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ● Description : 自定义 CreationExtrasProducer 来提供 CreationExtras，并在回调返回 null 的情况下使用默认值。
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
