/*
 * Needs no parameters and gathers offline package locations into one JSON object. Two are package
 * URLs looked up by types 2 and 1, two come from the picture book and record classroom helpers,
 * and three are fixed entry paths. It reports success whatever URLs the helper returns.
 */
package com.jalroria.classroom.component

import android.app.Activity
import app.router.RouteResult
import com.app.log.JsonMap
import com.rendavel.classroom.base.helper.OfflinePackageHelper
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import org.json.JSONObject

class OfflinePackageService : BaseServiceProvider() {

    override fun parseData(param: JsonMap) {
    }

    override fun startService(activity: Activity?): RouteResult {
        val onUrl = OfflinePackageHelper.getOfflinePackageUrl(2)
        val aiUrl = OfflinePackageHelper.getOfflinePackageUrl(1)
        val piUrl = OfflinePackageHelper.getPictureBookUrl()

        val reUrl = OfflinePackageHelper.getRecordClassRoomUrl()

        val urlInfo = JSONObject()
        urlInfo.put("onUrl",onUrl)
        urlInfo.put("aiUrl",aiUrl)
        urlInfo.put("piUrl",piUrl)
        urlInfo.put("reUrl",reUrl)
        // These three entry paths are fixed strings, unlike the four values read from
        // OfflinePackageHelper above.
        urlInfo.put("piUrlNew", "palfishoffline://real-intensive-reading/realinteractive/index.html")
        urlInfo.put("preViewUrl", "palfishoffline://classroom_prepare/index.html")
        urlInfo.put("homeworkUrl", "palfishoffline://classroom_review/index.html")

        return RouteResult(true)
    }
}
