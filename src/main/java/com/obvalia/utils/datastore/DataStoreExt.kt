/*
 * Reads and writes single typed values in a Preferences DataStore, picking the key type from the
 * runtime type of the value or default passed in. Reads wrap dataStore.data in a flow that maps
 * each snapshot through a typed FlowCollector. On an IOException, empty preferences are emitted
 * instead, so the reader gets the default. The Sync variants run the same suspend calls under
 * runBlocking and block the caller until they finish.
 */
package com.obvalia.utils.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import java.io.IOException

/**
 * Removes every key in one edit transaction and returns the resulting snapshot, which is then
 * empty.
 */
suspend fun clear(dataStore: DataStore<Preferences>): Preferences {
    return dataStore.edit {
        it.clear()
    }
}

/**
 * Blocks the calling thread until clear finishes, then returns its empty snapshot.
 */
fun DataStore<Preferences>.clearSync(): Preferences {
    return runBlocking {
        return@runBlocking clear(this@clearSync)
    }
}

/**
 * The branch follows t's runtime type, so t = 3 reads an Int key and t = 3L reads a Long key under
 * the same name. The unchecked cast holds because each flow's element type matches t's type. Any
 * other type gives a flow that emits nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> DataStore<Preferences>.getAsynData(key: String, t: T): Flow<T> {
    return when (t) {
        is String -> getString(this, key, t) as Flow<T>
        is Int -> getInt(this, key, t) as Flow<T>
        is Long -> getLong(this, key, t) as Flow<T>
        is Float -> getFloat(this, key, t) as Flow<T>
        is Double -> getDouble(this, key, t) as Flow<T>
        is Boolean -> getBoolean(this, key, t) as Flow<T>
        else -> emptyFlow()
    }
}

private fun getBoolean(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Boolean = false
): Flow<Boolean> {
    // Inside catch, this is the Preferences collector, so the empty snapshot from
    // checkCollectorAction still passes through BooleanFlowCollector. With no key present, the
    // flow then emits defaultValue, for example false.
    return flow {
        dataStore.data
            .catch {
                checkCollectorAction(it, this)
            }.collect(BooleanFlowCollector(this, key, defaultValue))
    }
}

private fun getDouble(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Double = 0.0
): Flow<Double> {
    return flow {
        dataStore.data
            .catch {
                checkCollectorAction(it, this)
            }.collect(DoubleFlowCollector(this, key, defaultValue))
    }
}

private fun getFloat(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Float = 0f
): Flow<Float> {
    return flow {
        dataStore.data
            .catch {
                checkCollectorAction(it, this)
            }.collect(FloatFlowCollector(this, key, defaultValue))
    }
}

private fun getInt(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Int = 0
): Flow<Int> {
    return flow {
        dataStore.data
            .catch {
                checkCollectorAction(it, this)
            }.collect(IntFlowCollector(this, key, defaultValue))
    }
}

private fun getLong(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: Long = 0L
): Flow<Long> {
    return flow {
        dataStore.data
            .catch {
                checkCollectorAction(it, this)
            }.collect(LongFlowCollector(this, key, defaultValue))
    }
}

/**
 * Unlike the numeric readers, this has no built-in default, so every caller supplies the fallback
 * string.
 */
private fun getString(
    dataStore: DataStore<Preferences>,
    key: String,
    defaultValue: String
): Flow<String> {
    return flow {
        dataStore.data
            .catch {
                checkCollectorAction(it, this)
            }.collect(StringFlowCollector(this, key, defaultValue))
    }
}

// On read failure (IOException) fall back to empty preferences; rethrow anything else
private suspend fun checkCollectorAction(e: Throwable, collector: FlowCollector<Preferences>) {
    if (e is IOException) {
        e.printStackTrace()
        // The upstream has already ended by now, so the read flow delivers the default once and
        // then completes.
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}

/**
 * firstOrNull takes only the current value and stops collecting, so this performs one snapshot
 * read. For example, an absent key with defaultValue 10 returns 10. A default of another type,
 * such as a List, is returned unchanged without a read.
 */
@Suppress("UNCHECKED_CAST")
fun <T> DataStore<Preferences>.getSyncData(key: String, defaultValue: T): T {
    return runBlocking {
        return@runBlocking when (defaultValue) {
            is String -> getString(this@getSyncData, key, defaultValue).firstOrNull()
            is Int -> getInt(this@getSyncData, key, defaultValue).firstOrNull()
            is Long -> getLong(this@getSyncData, key, defaultValue).firstOrNull()
            is Float -> getFloat(this@getSyncData, key, defaultValue).firstOrNull()
            is Double -> getDouble(this@getSyncData, key, defaultValue).firstOrNull()
            is Boolean -> getBoolean(this@getSyncData, key, defaultValue).firstOrNull()
            else -> defaultValue
        }
    } as T
}

/**
 * Each supported type is written in its own edit transaction. Values of any other type, including
 * null, are ignored.
 */
suspend fun <T> putAsynData(dataStore: DataStore<Preferences>, key: String, value: T) {
    when (value) {
        is String -> putString(dataStore, key, value)
        is Int -> putInt(dataStore, key, value)
        is Long -> putLong(dataStore, key, value)
        is Float -> putFloat(dataStore, key, value)
        is Double -> putDouble(dataStore, key, value)
        is Boolean -> putBoolean(dataStore, key, value)
        else -> {}
    }
}

/**
 * Suspends until the edit transaction completes. It replaces any earlier value under this name and
 * type.
 */
private suspend fun putBoolean(dataStore: DataStore<Preferences>, key: String, value: Boolean) {
    dataStore.edit {
        it[booleanPreferencesKey(key)] = value
    }
}

private suspend fun putDouble(dataStore: DataStore<Preferences>, key: String, value: Double) {
    dataStore.edit {
        it[doublePreferencesKey(key)] = value
    }
}

private suspend fun putFloat(dataStore: DataStore<Preferences>, key: String, value: Float) {
    dataStore.edit {
        it[floatPreferencesKey(key)] = value
    }
}

private suspend fun putInt(dataStore: DataStore<Preferences>, key: String, value: Int) {
    dataStore.edit {
        it[intPreferencesKey(key)] = value
    }
}

private suspend fun putLong(dataStore: DataStore<Preferences>, key: String, value: Long) {
    dataStore.edit {
        it[longPreferencesKey(key)] = value
    }
}

private suspend fun putString(dataStore: DataStore<Preferences>, key: String, value: String) {
    dataStore.edit {
        it[stringPreferencesKey(key)] = value
    }
}

/**
 * Blocking version of putAsynData with the same type dispatch; the caller waits until the write
 * finishes.
 */
fun <T> DataStore<Preferences>.putSyncData(key: String, value: T) {
    runBlocking {
        when (value) {
            is String -> putString(this@putSyncData, key, value)
            is Int -> putInt(this@putSyncData, key, value)
            is Long -> putLong(this@putSyncData, key, value)
            is Float -> putFloat(this@putSyncData, key, value)
            is Double -> putDouble(this@putSyncData, key, value)
            is Boolean -> putBoolean(this@putSyncData, key, value)
            else -> {}
        }
    }
}
