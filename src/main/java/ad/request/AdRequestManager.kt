/*
 * Builds a JSON request from device details and the request parameters, posts it to the ad list
 * endpoint, and turns the reply into an AdDataList for the caller's callback. initRequestParams
 * must run first, because it stores the OAID, app name, token and storage and fills the processor
 * chain. Until then the chain stays empty, so every successful reply ends in an error. Each reply
 * is parsed into ADNetData and passed through the non-empty filter, then the show-type filter,
 * then each matching processor in order. The processor list is shared across requests and guarded
 * by locking on it.
 */
package ad.request

import android.content.Context
import app.ad.filter.EntNonEmptyAdFilter
import app.ad.filter.ShowTypeAdFilter
import app.adtrack.AdDataList
import app.adtrack.AdStorage
import ads.callback.AdDataHandler
import ads.callback.TrackAdProcessor
import ads.callback.UrlAdProcessor
import ads.processor.AdProcessor
import com.alvevel.business.adsdk.ADRequestType
import com.alvevel.business.adsdk.ADShowType
import com.alvevel.business.adsdk.AdCallback
import com.alvevel.business.adsdk.AdConfig
import com.alvevel.business.adsdk.AdDeviceInfo
import com.alvevel.business.adsdk.AdError
import com.alvevel.business.adsdk.AdLocationUtil
import com.alvevel.business.adsdk.AdRequestParams
import com.alvevel.business.adsdk.data.net.ADNetData
import com.alvevel.business.server.ServerApi
import com.alvevel.business.util.JsonUtil
import com.weldalor.utils.helper.DeviceIdHelper
import org.json.JSONObject

class AdRequestManager {
    /**
     * When null, initProcessors adds only the URL processor and no tracking processor.
     */
    private var storage: AdStorage? = null
    private var oaid = ""
    private var appName = ""
    private var token = ""

    private val processors = ArrayList<AdProcessor<ADNetData>>()
    private val dataFilter = EntNonEmptyAdFilter()
    /**
     * One instance serves every request; requestADData calls attachType right before filter, so
     * the show type set there is the one the following filter call uses.
     */
    private val showFilter = ShowTypeAdFilter();

    /**
     * Returns null when any put or device lookup throws, and the exception is only printed. auth
     * and request_id are derived per position id by AdDeviceInfo, auth also using the stored
     * token.
     */
    private fun createParams(params: AdRequestParams): JSONObject? {
        val jo = JSONObject()
        try {
            jo.apply {
                put("num", params.num)
                put("pack_name", AdDeviceInfo.getPackageName())
                put("ua", AdDeviceInfo.getUA())
                put("android_id", AdDeviceInfo.getAndroidID())
                put("app_name", appName)
                put("business", AdDeviceInfo.getBus(params.posID))
                put("carrier", AdDeviceInfo.getCarrier())
                put("dpi", AdDeviceInfo.getDPI())
                put("device_vendor", AdDeviceInfo.getVendor())
                put("auth", AdDeviceInfo.getADAuth(params.posID, token))
                put("imei", AdDeviceInfo.getImei())
                put("imsi", AdDeviceInfo.getIMSI())
                put("mac", AdDeviceInfo.getMac())
                put("oaid", oaid)
                put("os", "Android")
                put("position_id", params.posID)
                put("request_id", AdDeviceInfo.getReqId(params.posID))
                put("screen_width", AdDeviceInfo.getSWidth())
                put("screen_height", AdDeviceInfo.getSHeight())
            }

            // Without a location, lat and lon are both sent as -1.
            AdLocationUtil.getLocation(params.context)?.let {
                jo.put("lat", it.latitude)
                jo.put("lon", it.longitude)
            } ?: kotlin.run {
                jo.put("lat", -1)
                jo.put("lon", -1)
            }

            return jo;
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun initProcessors() {
        synchronized(processors) {
            // Clearing first lets a repeated initialisation rebuild the chain without duplicates;
            // the tracking processor, when added, runs before the URL processor.
            processors.clear()

            //轨迹收集器
            storage?.let { processors.add(TrackAdProcessor(it)) }

            //url处理
            processors.add(UrlAdProcessor())
        }
    }

    internal fun requestAd(params: AdRequestParams, type: ADShowType, callback: AdCallback<AdDataList>) {
        requestADData(params, type, callback)
    }

    private fun requestADData(params: AdRequestParams, type: ADShowType, callback: AdCallback<AdDataList>) {
        ServerApi.post(
            "adSDK",
            "/adfish/adengineapi/ad/list",
            createParams(params)
        ) { task ->
            if (task.m_result._succ) {
                val obj = task.m_result._data

                params.customTrans

                val data = JsonUtil.fromJson(
                    obj.toString(),
                    ADNetData::class.java
                )

                // A null result from either filter ends the request with error code -1000 and
                // skips the processors.
                val dataFilter = dataFilter.filter(data!!)
                    ?: kotlin.run {
                        callback.onError(AdError(-1000, "error msg"))
                        return@post
                    }

                showFilter.attachType(type)
                val showTypeFilter = showFilter.filter(dataFilter)
                    ?: kotlin.run {
                        callback.onError(AdError(-1000, "error msg"))
                        return@post
                    }

                // If several matching processors are AdDataHandlers, the last one's result is
                // kept; with none, result stays null and the callback receives -1000.
                var result: AdDataList? = null
                synchronized(processors) {
                    processors.forEach {
                        // A processor runs when it supports all request types or exactly
                        // params.type.
                        if (it.supportType() == ADRequestType.AD_TYPE_ALL || it.supportType() == params.type) {
                            it.processData(showTypeFilter)
                            if (it is AdDataHandler) {
                                result = it.getResult()
                            }
                        }
                    }
                }

                result?.let {
                    callback.onSuccess(it)
                    return@post
                } ?: kotlin.run {
                    callback.onError(AdError(-1000, "error msg"))
                }
            } else {
                // Server-side failures pass the server's own error code and message to the
                // callback.
                val errorCode = task.m_result._errorCode
                val errorMsg = task.m_result.errMsg()
                callback.onError(AdError(errorCode, errorMsg))
            }
        }
    }

    internal fun initRequestParams(context: Context, adConfig: AdConfig, adStorage: AdStorage) {
        try {
            // oaid takes whatever value the callback delivers; if the call throws, it falls back
            // to an empty string and the rest of the setup still runs.
            DeviceIdHelper.getDeviceIds(context) { oaid = it }
        } catch (e: Exception) {
            e.printStackTrace()
            oaid = ""
        }

        appName = adConfig.appName
        token = adConfig.token
        this.storage = adStorage
        // Runs after storage is assigned so the tracking processor is built with the new storage.
        initProcessors()
    }
}
