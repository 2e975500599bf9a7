/*
 * Registers, through an ARouter route, a TradeService that reports a course purchase to the
 * server. updateCoursePurchase collects the ids and types into one JSONObject, using the key names
 * held in the companion constants, and sends it in a single request. init does nothing.
 */
package app.course

import android.content.Context
import callback.VoidCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.service.TradeService
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/course/service/update/purchase/info")
class CoursePurchaseService : TradeService {

    override fun init(context: Context?) {
    }

    override fun updateCoursePurchase(kid: Long, sid: Long, stype: Int, ctype: Int, clid: Long, tuid: Long, success: VoidCallback) {
        val params = JSONObject()
        try {
            params.put(KID, kid)
            params.put(SID, sid)
            params.put(STYPE, stype)
            params.put(CTYPE, ctype)
            // clid and tuid are sent only when positive. For example, clid = 0 and tuid = 7 sends
            // kid, sid, stype, ctype and tuid, without a clid key.
            if (clid > 0) {
                params.put(CLID, clid)
            }
            if (tuid > 0) {
                params.put(TUID, tuid)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        HttpRequestBuilder("/ugc/curriculum/buy/update")
                .addParams(params)
                .setListener {
                    // success runs for every response; the result of the task is not checked.
                    success.invoke()
                }
                .build()
    }

    companion object {
        private const val KID = "kid"
        private const val SID = "sid"
        private const val STYPE = "stype"
        private const val CTYPE = "ctype"
        private const val CLID = "clid"
        private const val TUID = "tuid"
    }
}
