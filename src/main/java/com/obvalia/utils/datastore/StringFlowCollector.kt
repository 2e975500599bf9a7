/*
 * Turns each Preferences snapshot into the value of one string key and passes it to a String
 * collector.
 */
package com.obvalia.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class StringFlowCollector(
    private val downstream: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key, as in an empty snapshot, emits defaultValue.
        downstream.emit(value[stringPreferencesKey(key)] ?: defaultValue)
    }
}
