/*
 * Turns each Preferences snapshot into the value of one int key and passes it to an Int collector.
 */
package com.obvalia.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class IntFlowCollector(
    private val downstream: FlowCollector<Int>,
    private val key: String,
    private val defaultValue: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key, as in an empty snapshot, emits defaultValue.
        downstream.emit(value[intPreferencesKey(key)] ?: defaultValue)
    }
}
