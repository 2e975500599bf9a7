/*
 * Typed read and write helpers over one private SharedPreferences file, always opened through the
 * application context so every caller shares the same store. Each put opens an editor, makes one
 * change and commits it synchronously, so the value is on disk when the call returns. Doubles are
 * kept as their raw 64-bit pattern in a long entry, and null strings or sets remove the key
 * instead of storing null.
 */
package com.rendavel.base.utils

import android.content.Context
import android.content.SharedPreferences

object DataStore {
    private const val DEFAULT_STORE_NAME = "pf_base_datastore"

    private fun prefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            DEFAULT_STORE_NAME,
            Context.MODE_PRIVATE
        )
    }

    // Basic typed accessors
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    fun getInt(context: Context, key: String, defaultValue: Int = 0): Int =
        prefs(context).getInt(key, defaultValue)

    fun getLong(context: Context, key: String, defaultValue: Long = 0L): Long =
        prefs(context).getLong(key, defaultValue)

    fun getFloat(context: Context, key: String, defaultValue: Float = 0f): Float =
        prefs(context).getFloat(key, defaultValue)

    /**
     * Reads the long bit pattern and converts it back; the default goes through toRawBits too, so
     * a missing key returns defaultValue unchanged, and a stored 2.5 comes back exactly as 2.5.
     */
    fun getDouble(context: Context, key: String, defaultValue: Double = 0.0): Double {
        val raw = prefs(context).getLong(key, defaultValue.toRawBits())
        return Double.fromBits(raw)
    }

    fun getString(context: Context, key: String, defaultValue: String? = null): String? =
        prefs(context).getString(key, defaultValue)

    fun getStringSet(
        context: Context,
        key: String,
        defaultValue: Set<String>? = null
    ): Set<String>? = prefs(context).getStringSet(key, defaultValue)

    // Convenience writes
    fun putBoolean(context: Context, key: String, value: Boolean) {
        val editor = prefs(context).edit()
        editor.putBoolean(key, value)
        // commit blocks the calling thread until the write is done; its success flag is ignored
        // here and in the other writes.
        editor.commit()
    }

    fun putInt(context: Context, key: String, value: Int) {
        val editor = prefs(context).edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun putLong(context: Context, key: String, value: Long) {
        val editor = prefs(context).edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun putFloat(context: Context, key: String, value: Float) {
        val editor = prefs(context).edit()
        editor.putFloat(key, value)
        editor.commit()
    }

    fun putDouble(context: Context, key: String, value: Double) {
        val editor = prefs(context).edit()
        editor.putLong(key, value.toRawBits())
        editor.commit()
    }

    fun putString(context: Context, key: String, value: String?) {
        val editor = prefs(context).edit()
        // Null deletes the entry, so a later getString returns its default rather than a stored
        // null.
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.commit()
    }

    fun putStringSet(context: Context, key: String, value: Set<String>?) {
        val editor = prefs(context).edit()
        if (value == null) editor.remove(key) else editor.putStringSet(
            key,
            value
        )
        editor.commit()
    }

    fun remove(context: Context, key: String) {
        val editor = prefs(context).edit()
        editor.remove(key)
        editor.commit()
    }

    /**
     * Removes every key in this file, including keys written by other callers of this object.
     */
    fun clear(context: Context) {
        val editor = prefs(context).edit()
        editor.clear()
        editor.commit()
    }
}
