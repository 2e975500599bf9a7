/*
 * Supplies CreationExtras lazily: the result of the given producer if one was passed, otherwise
 * the activity's default creation extras.
 */
package com.rendavel.syvetor.device

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () ->
CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
