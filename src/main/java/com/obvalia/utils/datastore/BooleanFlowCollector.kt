/*
 * Turns each Preferences snapshot into the value of one boolean key and passes it to a Boolean
 * collector.
 */
package com.obvalia.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key, as in an empty snapshot, emits defaultValue.
        downstream.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
