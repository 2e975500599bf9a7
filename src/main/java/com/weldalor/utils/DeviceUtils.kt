/*
 * Static device helpers that Java can call. netTypeMobile asks TelephonyManager for the network
 * type on API 30 and above when phone permission is granted. Otherwise it reads the subtype of
 * ConnectivityManager's active network. It then maps the numeric type to a short lowercase name.
 * The identifier getters return fixed empty or null values.
 */
package com.weldalor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import annotation.RuntimeMarker
import com.obvalia.utils.permission.PermissionHelper

object DeviceUtils {
    @RuntimeMarker
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMSI(context: Context?): String {
        return ""
    }


    @RuntimeMarker
    @JvmStatic
    fun getPhoneDeviceID(context: Context?):String{
        return ""
    }

    @RuntimeMarker
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getMacAddress(context: Context?): String? {
        return null
    }

    @RuntimeMarker
    @JvmStatic
    fun getWIFIAddress(context: Context?): String? {
        return null
    }

    @RuntimeMarker
    @JvmStatic
    fun netTypeMobile(ctx: Context): String {
        // Any exception or missing service leaves NETWORK_TYPE_UNKNOWN, which ends in "unknown".
        var networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN
        try {
            // The TelephonyManager path needs both conditions. On API 30 and above without phone
            // permission, the code takes the ConnectivityManager branch instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && PermissionHelper.instance().checkPhonePermission(ctx)) {
                // The as? cast gives null instead of throwing when the service is missing or of
                // another type, so networkType stays unknown.
                val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                if (tm != null) {
                    networkType = tm.networkType
                }
            }else {
                val connectivityManager =
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (connectivityManager != null) {
                    // activeNetworkInfo is null when no network is active, which also leaves
                    // NETWORK_TYPE_UNKNOWN in place.
                    val info = connectivityManager.activeNetworkInfo
                    if (info != null) {
                        networkType = info.subtype
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Only the fifteen listed types get names. Any other value, such as NETWORK_TYPE_NR, maps
        // to "unknown".
        when (networkType) {
            TelephonyManager.NETWORK_TYPE_CDMA -> return "cdma"
            TelephonyManager.NETWORK_TYPE_EDGE -> return "edge"
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> return "cdmaevdorev0"
            TelephonyManager.NETWORK_TYPE_EVDO_A -> return "cdmaevdoreva"
            TelephonyManager.NETWORK_TYPE_EVDO_B -> return "cdmaevdorevb"
            TelephonyManager.NETWORK_TYPE_GPRS -> return "gprs"
            TelephonyManager.NETWORK_TYPE_HSDPA -> return "hsdpa"
            TelephonyManager.NETWORK_TYPE_HSPA -> return "hspa"
            TelephonyManager.NETWORK_TYPE_IDEN -> return "iden"
            TelephonyManager.NETWORK_TYPE_HSPAP -> return "hspap"
            TelephonyManager.NETWORK_TYPE_EHRPD -> return "ehrpd"
            TelephonyManager.NETWORK_TYPE_HSUPA -> return "hsupa"
            TelephonyManager.NETWORK_TYPE_1xRTT -> return "cdma1x"
            TelephonyManager.NETWORK_TYPE_LTE -> return "lte"
            TelephonyManager.NETWORK_TYPE_UMTS -> return "umts"
            else -> return "unknown"
        }
    }
}
