/*
 * Static preference helpers over the "sp_common" file, most of them exposed to Java through
 * @JvmStatic. The SharedPreferences instance is fetched lazily from AppContext2 on first use and
 * cached in a field for later calls. Most reads fall back to false, -1 or an empty value when a
 * key is missing, and writes use apply, so they return before the disk write finishes.
 */
package com.rendavel.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.weldalor.utils.AppContext2

object PreferencesUtils {

    /**
     * Defaults returned by the one-argument getFloat, getInt and getLong when the key is absent,
     * so callers can test for -1.
     */
    const val INVALID_NUM_FLOAT = -1f
    const val INVALID_NUM_INT = -1
    const val INVALID_NUM_LONG = -1L

    private var sharedPreferences: SharedPreferences? = null

    @JvmStatic
    fun getBoolean(
        key: String
    ): Boolean {
        return getPreference().getBoolean(key, false)
    }

    @JvmStatic
    fun getDefaultTrueBoolean(
        key: String
    ): Boolean {
        return getPreference().getBoolean(key, true)
    }

    @JvmStatic
    fun getFloat(
        key: String
    ): Float {
        return getPreference().getFloat(key, INVALID_NUM_FLOAT)
    }

    @JvmStatic
    fun getInt(
        key: String
    ): Int {
        return getPreference().getInt(key, INVALID_NUM_INT)
    }

    @JvmStatic
    fun getInt(
        key: String, defaultValue: Int
    ): Int {
        return getPreference().getInt(key, defaultValue)
    }

    @JvmStatic
    fun getLong(
        key: String
    ): Long {
        return getPreference().getLong(key, INVALID_NUM_LONG)
    }

    private fun getPreference(): SharedPreferences {
        if (sharedPreferences == null) {
            sharedPreferences = AppContext2.getContext()
                .getSharedPreferences("sp_common", Context.MODE_PRIVATE)
        }
        return sharedPreferences!!
    }

    private fun getPreferenceEditor(): SharedPreferences.Editor {
        return getPreference().edit()
    }

    @JvmStatic
    fun getString(
        key: String
    ): String {
        // A missing key yields the empty string; toString turns the nullable result into a
        // non-null String.
        return getPreference().getString(key, "").toString()
    }

    @JvmStatic
    fun getString(
        key: String, defaultValue: String
    ): String {
        return getPreference().getString(key, defaultValue).toString()
    }

    @JvmStatic
    fun putBoolean(
        key: String, value: Boolean
    ) {
        getPreferenceEditor().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putFloat(
        key: String, value: Float
    ) {
        getPreferenceEditor().putFloat(key, value).apply()
    }

    @JvmStatic
    fun putInt(
        key: String, value: Int
    ) {
        getPreferenceEditor().putInt(key, value).apply()
    }

    @JvmStatic
    fun putLong(
        key: String, value: Long
    ) {
        getPreferenceEditor().putLong(key, value).apply()
    }

    @JvmStatic
    fun putString(
        key: String, value: String
    ) {
        getPreferenceEditor().putString(key, value).apply()
    }

    fun clearAllData() {
        getPreferenceEditor().clear().apply()
    }

    /**
     * Parses JSON written by putLongList, e.g. [3,7] becomes a list of 3 and 7; a missing key
     * gives an empty list.
     */
    fun getLongList(key: String): List<Long> {
        val json = getPreference().getString(key, null)
        return json?.let {
            val type = object : TypeToken<List<Long>>() {}.type
            Gson().fromJson<List<Long>>(json, type)
        } ?: emptyList()
    }

    fun putLongList(key: String, longList: List<Long>) {
        // Stored as a JSON array string, so the key holds a String entry that getString can also
        // read.
        val json = Gson().toJson(longList)
        getPreferenceEditor().putString(key, json).apply()
    }
}
