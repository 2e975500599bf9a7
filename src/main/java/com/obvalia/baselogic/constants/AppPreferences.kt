/*
 * Typed getters and setters over PreferenceUtils key-value storage for app-wide settings,
 * permission statuses and daily flags. Each property reads or writes its key on every access, with
 * no caching. A few values also consult OnlineConfig or the device type. The two report flags are
 * read-and-mark: the first read on a day returns false and records the current time, so later
 * reads that same day return true.
 */
package com.obvalia.baselogic.constants

import com.velraria.utils.DeviceUtils
import com.velraria.utils.TimeUtils
import com.weldalor.utils.PreferenceUtils
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.serverconfig.OnlineConfig

object AppPreferences {
    private const val APPOINTMENT_INFO = "appointment_info"
    private const val K_SHARE_PREFERENCE_KEY_IS_APP_FOREGROUND = "is_foreground"
    private const val K_SHARE_PREFERENCE_KEY_EYE_PROTECTION_OPEN = "open_eye_protection"
    /**
     * A null argument is stored as an empty string.
     */
    fun setAppointmentInfo(appointmentInfo: String?) {
        PreferenceUtils.putString(
            APPOINTMENT_INFO,
            appointmentInfo?:""
        )
    }
    fun getAppointmentInfo(): String? {
        return PreferenceUtils.getString(
            APPOINTMENT_INFO
        )
    }

    var qrCodeUrl: String
        get() = PreferenceUtils.getString(
            "applet_qrcode"
        ) ?: ""
        set(qrCode) = PreferenceUtils.putString("applet_qrcode", qrCode)

    var resourseTheme_ver:String
//        资源变更
        get() = PreferenceUtils.getString("resourseTheme_ver") ?: ""
        set(theme_ver) = PreferenceUtils.putString("resourseTheme_ver",theme_ver)

    /**
     * This and the four status properties below each map to one int key, and values are stored as
     * given, without a range check.
     */
    var cameraType: Int
        get() = PreferenceUtils.getInt("camera_status")
        set(type) {
            PreferenceUtils.putInt("camera_status", type)
        }

    var bluetoothType: Int
        get() = PreferenceUtils.getInt("bluetooth_status")
        set(type) {
            PreferenceUtils.putInt("bluetooth_status", type)
        }

    var calendarType: Int
        get() = PreferenceUtils.getInt("calendar_status")
        set(type) {
            PreferenceUtils.putInt("calendar_status", type)
        }

    var storageType: Int
        get() = PreferenceUtils.getInt("storage_status")
        set(type) {
            PreferenceUtils.putInt("storage_status", type)
        }

    var voiceType: Int
        get() = PreferenceUtils.getInt("mic_status")
        set(type) {
            PreferenceUtils.putInt("mic_status", type)
        }

    /**
     * Pad mode needs both the stored per-user flag and a pad device. The key is uid + "usePad",
     * and the usePad argument is the fallback when it is unset. On a non-pad device this is always
     * false, whatever is stored.
     */
    fun getSPUsePad(uid: String, usePad: Boolean): Boolean {
        return PreferenceUtils.getBoolean(uid + "usePad", usePad) && DeviceUtils.isPad(
            BaseController.instance().applicationContext
        )
    }

    fun setSPUsePad(uid: String, usePad: Boolean) {
        PreferenceUtils.putBoolean(uid + "usePad", usePad)
    }

    /**
     * share_time is multiplied by 1000 and gets 1000 added, computed in Int, then widened. For
     * example, 3 gives 3*1000+1000 = 4000. Without the key the result is 2000.
     */
    val shareUseTime: Long
        get() = if (OnlineConfig.getInstance().config().has("share_time")) {
            (OnlineConfig.getInstance().config().optInt("share_time") * 1000 + 1000).toLong()
        } else 2000

    var mainSaveTime: Long
        get() = PreferenceUtils.getLong("main_save_time")
        set(time) {
            PreferenceUtils.putLong("main_save_time", time)
        }

    /**
     * Returns true when the stored time falls on the same day as now. Otherwise it stores now and
     * returns false, so reading it has a side effect and only the first read per day is false.
     */
    val classRoomHasReportAndroidDetail: Boolean
        get() = if (TimeUtils.isSameDay(
                PreferenceUtils.getLong("reportClassRoomAndroidDetailDate"),
                System.currentTimeMillis()
            )
        ) {
            true
        } else {
            PreferenceUtils.putLong("reportClassRoomAndroidDetailDate", System.currentTimeMillis())
            false
        }

    /**
     * Same read-and-mark pattern with its own key, so the two flags are tracked independently.
     */
    val hasReportAndroidDetail: Boolean
        get() = if (TimeUtils.isSameDay(
                PreferenceUtils.getLong("reportAndroidDetailDate"),
                System.currentTimeMillis()
            )
        ) {
            true
        } else {
            PreferenceUtils.putLong("reportAndroidDetailDate", System.currentTimeMillis())
            false
        }
    var mathUrl: String
        get() = PreferenceUtils.getString("mathUrl", "") ?: ""
        set(mathUrl) {
            PreferenceUtils.putString("mathUrl", mathUrl)
        }
    /**
     * The JvmName annotations give Java callers getIsAppForeGround and setIsAppForeGround instead
     * of Kotlin's default accessor names.
     */
    @get:JvmName("getIsAppForeGround")
    @set:JvmName("setIsAppForeGround")
    var isAppForeGround: Boolean
        get() = PreferenceUtils.getBoolean(K_SHARE_PREFERENCE_KEY_IS_APP_FOREGROUND)
        set(on) {
            PreferenceUtils.putBoolean(K_SHARE_PREFERENCE_KEY_IS_APP_FOREGROUND, on)
        }
    @get:JvmName("getIsEyeProtectionOpen")
    @set:JvmName("setIsEyeProtectionOpen")
    var isEyeProtectionOpen: Boolean
        get() = PreferenceUtils.getBoolean(K_SHARE_PREFERENCE_KEY_EYE_PROTECTION_OPEN)
        set(on) {
            PreferenceUtils.putBoolean(K_SHARE_PREFERENCE_KEY_EYE_PROTECTION_OPEN, on)
        }
}
