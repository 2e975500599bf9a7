/*
 * Turns each Preferences snapshot into the value of one float key and passes it to a Float
 * collector.
 */
package com.obvalia.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class FloatFlowCollector(
    private val downstream: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key, as in an empty snapshot, emits defaultValue.
        downstream.emit(value[floatPreferencesKey(key)] ?: defaultValue)
    }
}
