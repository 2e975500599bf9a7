/*
 * Turns each Preferences snapshot into the value of one double key and passes it to a Double
 * collector.
 */
package com.obvalia.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class DoubleFlowCollector(
    private val downstream: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key, as in an empty snapshot, emits defaultValue.
        downstream.emit(value[doublePreferencesKey(key)] ?: defaultValue)
    }
}
