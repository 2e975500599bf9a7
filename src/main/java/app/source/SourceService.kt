/*
 * Routes a saveSource/getSource method call to store or return one parameter map. parseData must
 * run first to supply the incoming map, and startService then acts on it.
 */
package app.source

import android.app.Activity
import app.router.RouteResult
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/profile/service/servicer/profile/source")
class SourceService : BaseServiceProvider() {

    override fun startService(activity: Activity?): RouteResult {
        val method = this.method
        if (method == SAVE_SOURCE) {
            // Saving keeps the map last passed to parseData; a get returns it serialized with
            // json(). Any other method returns a failed result.
            sourceParam = originalParam
            return RouteResult(true)
        } else if (method == GET_SOURCE) {
            return RouteResult(true, sourceParam.json())
        }
        return RouteResult(false)
    }

    override fun parseData(param: JsonMap) {
        originalParam = param
    }

    private var sourceParam = JsonMap()
    private var originalParam = JsonMap()

    companion object {
        const val SAVE_SOURCE = "saveSource"
        const val GET_SOURCE = "getSource"
    }
}
