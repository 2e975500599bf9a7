/*
 * Typed static getters and setters over the shared preferences file from PreferencesHolder. Writes
 * use apply, which returns before the data reaches disk. With forceCommit true they use commit
 * instead, which writes synchronously, and its boolean result is dropped. Doubles have no native
 * slot, so putDouble stores their decimal text and getDouble parses it back. getString turns empty
 * text into null when no default is given.
 */
package com.weldalor.utils

import android.text.TextUtils
import annotation.RuntimeMarker

/**
 * 数据存储
 */
object PreferenceUtils {
    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun getBoolean(key: String, def: Boolean = false): Boolean {
        return PreferencesHolder.sp.getBoolean(key, def)
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun getFloat(key: String, def: Float = 0f): Float {
        return PreferencesHolder.sp.getFloat(key, def)
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun getInt(key: String, def: Int = -1): Int {
        // With the default of -1, a missing key looks the same as a stored -1. getLong has the
        // same behavior.
        return PreferencesHolder.sp.getInt(key, def)
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun getLong(key: String, def: Long = -1): Long {
        return PreferencesHolder.sp.getLong(key, def)
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun getDouble(key: String, def: Double = 0.0): Double {
        var value = def
        try {
            // Reads through getString, so stored empty text counts as absent. A key written by
            // putFloat or another non-string setter makes SharedPreferences throw
            // ClassCastException, which the catch below turns into def.
            val longBits = getString(key)
            if (!longBits.isNullOrEmpty()) {
                // Stored "3.5" yields 3.5. Stored "abc" throws NumberFormatException, and def is
                // returned.
                value = java.lang.Double.valueOf(longBits)
            }
        } catch (t: Throwable) {
        }
        return value
    }

    @RuntimeMarker
    @JvmStatic
    fun contains(key: String): Boolean {
        return PreferencesHolder.sp.contains(key)
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun getString(key: String, default: String? = null): String? {
        val value = PreferencesHolder.sp.getString(key, default)
        // Empty text becomes null only when default is null. With default "x" and stored "", the
        // empty string is returned as is.
        return if (default == null && (value == null || TextUtils.isEmpty(value))) {
            null
        } else value
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun putString(key: String, value: String?, forceCommit: Boolean = false) {
        // A null value is stored as "", which getString without a default reads back as null.
        val editor =
            PreferencesHolder.sp.edit().putString(key, if (null == value) "" else value)
        if (forceCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun putBoolean(key: String, value: Boolean, forceCommit: Boolean = false) {
        val editor = PreferencesHolder.sp.edit().putBoolean(key, value)
        if (forceCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun putInt(key: String, value: Int, forceCommit: Boolean = false) {
        val editor = PreferencesHolder.sp.edit().putInt(key, value)
        if (forceCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun putLong(key: String, value: Long, forceCommit: Boolean = false) {
        val editor = PreferencesHolder.sp.edit().putLong(key, value)
        if (forceCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun putFloat(key: String, value: Float, forceCommit: Boolean = false) {
        val editor = PreferencesHolder.sp.edit().putFloat(key, value)
        if (forceCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @JvmOverloads
    @RuntimeMarker
    @JvmStatic
    fun putDouble(key: String, value: Double, forceCommit: Boolean = false) {
        // Double.toString round-trips, so 0.1 is stored as "0.1" and getDouble reads back the same
        // value.
        val editor =
            PreferencesHolder.sp.edit().putString(key, value.toString())
        if (forceCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @RuntimeMarker
    @JvmStatic
    fun remove(key: String) {
        // This overload always uses apply. Call remove(key, true) for a synchronous removal.
        val editor = PreferencesHolder.sp.edit()
        editor.remove(key)
        editor.apply()
    }

    @RuntimeMarker
    @JvmStatic
    fun remove(key: String, forceCommit: Boolean) {
        val editor = PreferencesHolder.sp.edit().remove(key)
        if (forceCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @RuntimeMarker
    @JvmStatic
    fun clear() {
        val editor = PreferencesHolder.sp.edit()
        // Empties the whole "common" file, including keys written by other code.
        editor.clear()
        editor.apply()
    }

}
