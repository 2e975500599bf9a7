/*
 * Turns each Preferences snapshot into the value of one long key and passes it to a Long
 * collector.
 */
package com.obvalia.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class LongFlowCollector(
    private val downstream: FlowCollector<Long>,
    private val key: String,
    private val defaultValue: Long,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key, as in an empty snapshot, emits defaultValue.
        downstream.emit(value[longPreferencesKey(key)] ?: defaultValue)
    }
}
