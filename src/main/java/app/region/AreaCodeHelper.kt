/*
 * Resolves the user's area code once from a server lookup and hands it to callers through
 * callbacks. Callers who ask before initAreaByIP completes are queued and then drained by
 * notifyResult, and later callers are answered at once from the cached value.
 */
package app.region

import com.obvalia.baselogic.utils.PhoneCodeHelper
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.velraria.utils.AppContextHolder
import com.velraria.utils.DebugLog

object AreaCodeHelper {
    /**
     * Holds pending callbacks only while areaCode is null, and notifyResult clears them after each
     * run.
     */
    private val areaCodeList = ArrayList<(String) -> Unit>()
    private val isInterAreaList = ArrayList<(Boolean) -> Unit>()
    private var areaCode: String? = null
    private var isInterArea = false

    @JvmStatic
    fun getAreaCode(function: (String) -> Unit) {
        when (areaCode) {
            null -> {
                areaCodeList.add(function)
            }
            else -> {
                function.invoke(areaCode!!)
            }
        }
    }

    private fun getDefaultAreaCode(): String {
        val countryCode = "86"
        // The default comes from the fixed code "86" and the device locale, through
        // PhoneCodeHelper.
        return PhoneCodeHelper.getDefaultPhoneCode(countryCode, AppContextHolder.getContext().resources.configuration.locale)
    }

    @JvmStatic
    fun initAreaByIP() {
        HttpRequestBuilder("/baseapi/base/account/area/get")
            .setListener { task ->
                areaCode = if (task.m_result._succ) {
                    // A successful reply with no data or no area falls back to the locale-based
                    // default, the same as a failed request.
                    task.m_result._data?.optString("area")?.takeIf { it.isNotEmpty() } ?: getDefaultAreaCode()
                } else {
                    getDefaultAreaCode()
                }
                // Any resolved code other than "86" marks the area as international, and this
                // includes a default taken from the locale.
                isInterArea = areaCode != "86"
                DebugLog.d("AreaByIPHelper areaCode=$areaCode isInterArea=$isInterArea")
                notifyResult()
            }
            .uncheckAuthentication()
            .build()
    }

    @JvmStatic
    fun isInterArea(function: (Boolean) -> Unit) {
        when (areaCode) {
            null -> {
                isInterAreaList.add(function)
            }
            else -> {
                function.invoke(isInterArea)
            }
        }
    }

    private fun notifyResult() {
        areaCodeList.forEach { callback -> callback.invoke(areaCode!!) }
        isInterAreaList.forEach { callback -> callback.invoke(isInterArea) }
        // The lists are cleared after the callbacks run so each queued callback fires once, and
        // because areaCode is already set, later requests skip the queue.
        areaCodeList.clear()
        isInterAreaList.clear()
    }
}
