/*
 * Keeps an in-memory cache of order deadline lists, keyed by ssid. getOrderDeadline answers from
 * the map straight away when it can. Otherwise it sends an HTTP request carrying ssid, kid and
 * grade, and passes the parsed result to the callback. The map lives in a process-wide object and
 * is never evicted, so clearCache is the only way to force later calls to fetch again.
 */
package order.cache

import android.content.Context
import androidx.databinding.ObservableArrayList
import com.obvalia.course.buy.model.OrderDeadline
import com.obvalia.talk.baseservice.query.HttpRequestBuilder

object OrderDeadlineCache {

    // Non-empty deadline lists already fetched, keyed by ssid.
    val orderDeadlineCache = mutableMapOf<String, ObservableArrayList<OrderDeadline>>()

    fun clearCache() {
        orderDeadlineCache.clear()
    }

    fun getOrderDeadline(
        context: Context,
        ssid: String,
        kid: Long,
        grade: Int,
        callback: (ObservableArrayList<OrderDeadline>?) -> Unit
    ) {
        // A hit calls the callback synchronously and sends no request. The lookup uses only ssid,
        // so it returns the stored list whatever kid and grade are passed.
        if (orderDeadlineCache.containsKey(ssid)) {
            callback.invoke(orderDeadlineCache[ssid])
            return
        }
        HttpRequestBuilder("/ugc/curriculum/order/deadline")
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .addParam("ssid", ssid)
            .addParam("kid", kid)
            .addParam("k12grade", grade)
            .setListener {
                if (it.m_result._succ) {
                    val deadlines = OrderDeadline.parse(it.m_result._data)
                    // Null or empty results are not stored, so the next call for the same ssid
                    // requests again.
                    if (!deadlines.isNullOrEmpty()) {
                        orderDeadlineCache[ssid] = deadlines
                    }
                    callback.invoke(deadlines)
                } else {
                    // A failed response is reported as null and leaves the cache unchanged.
                    callback.invoke(null)
                }
            }
            .build()
    }
}
