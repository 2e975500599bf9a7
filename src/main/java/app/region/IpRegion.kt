/*
 * Holds the country, province and city parsed from a JSON object and turns them into a labelled
 * region string. A companion flag can hide the label for every instance, and a timestamp overload
 * returns an empty string for times at or before a fixed cutoff.
 */
package app.region

import android.text.TextUtils
import org.json.JSONObject

class IpRegion private constructor(private val country: String?, private val province: String?, private val city: String?) {
    private fun getRegionString(): String {
        // The most specific non-empty field wins: province first, then city, then country, and
        // otherwise a fixed fallback label.
        if (!TextUtils.isEmpty(province)) {
            return province!!
        }
        if (!TextUtils.isEmpty(city)) {
            return city!!
        }
        if (!TextUtils.isEmpty(country)) {
            return country!!
        }
        return "未知"
    }

    fun getRegion(): String {
        if (showIpRegion) {
            return "IP属地：${getRegionString()}"
        }
        return ""
    }

    fun getRegion(l: Long = 0): String {
        if (l <= IP_REGION_START_STAMP) {
            return ""
        }
        return getRegion()
    }



    companion object {
        private const val IP_REGION_START_STAMP = 1659283200000
        private var showIpRegion = true

        fun getRegionInfo(json: JSONObject?): IpRegion {
            return IpRegion(json?.optString("country"), json?.optString("province"), json?.optString("city"))
        }

        fun hideIpRegion() {
             showIpRegion = false
        }


    }


}
