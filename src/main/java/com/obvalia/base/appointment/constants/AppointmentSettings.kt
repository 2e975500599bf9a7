/*
 * Stores, for each user, whether the forbidden-appointment tips should be shown. Every user's flag
 * lives in one preference string holding a JSON map from userId to Boolean. The getter parses the
 * whole map and looks up the current user, and the setter parses it, updates the current user's
 * entry and writes the whole map back.
 */
package com.obvalia.base.appointment.constants

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldalor.utils.PreferenceUtils
import com.obvalia.account.AccountImpl

object AppointmentSettings {

    private const val SHOW_FORBIDDEN_APPOINTMENT_TIPS: String = "show_forbidden_appointment_tips"

    var showForbiddenAppointmentTips: Boolean
        get() {
            // When the string is missing or cannot be parsed, or the user has no entry, the result
            // is true, so the tips are shown by default.
            return try {
                val json = PreferenceUtils.getString(SHOW_FORBIDDEN_APPOINTMENT_TIPS)
                var showTips = true
                val map = Gson().fromJson<HashMap<Long, Boolean>>(
                    json,
                    object : TypeToken<HashMap<Long, Boolean>>() {}.type
                )
                if (null != map && map.containsKey(AccountImpl.instance().userId)) {
                    showTips = map[AccountImpl.instance().userId]!!
                }
                showTips
            } catch (e: Exception) {
                true
            }
        }
        set(value) {
            // Exceptions are swallowed, so a failed write is never reported to the caller.
            try {
                val json = PreferenceUtils.getString(SHOW_FORBIDDEN_APPOINTMENT_TIPS)
                val gson = Gson()
                // A null parse result starts a fresh map, so the first write creates the JSON;
                // other users' entries are carried over unchanged.
                val map =
                    gson.fromJson<HashMap<Long, Boolean>>(
                        json,
                        object : TypeToken<HashMap<Long, Boolean>>() {}.type
                    ) ?: HashMap()
                map[AccountImpl.instance().userId] = value
                PreferenceUtils.putString(SHOW_FORBIDDEN_APPOINTMENT_TIPS, gson.toJson(map))
            } catch (e: Exception) {
                // do nothing
            }
        }
}
