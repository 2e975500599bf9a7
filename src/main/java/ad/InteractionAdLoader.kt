/*
 * Implements AdLoader by handing interaction-ad requests to an attached AdRequestManager as
 * dialog-type requests, with results routed back through AdLoadCallbackAdapter.
 */
package ad

import ad.request.AdRequestManager
import com.alvevel.business.adsdk.ADShowType
import com.alvevel.business.adsdk.AdLoader
import com.alvevel.business.adsdk.AdRequestParams

class InteractionAdLoader : AdLoader {

    private var executor: AdRequestManager? = null

    internal fun attachExecutor(executor: AdRequestManager) {
        this.executor = executor
    }

    override fun loadInteractionAd(params: AdRequestParams, listener: AdLoader.Listener) {
        // If attachExecutor was never called, the request is dropped and the listener is never
        // called.
        executor?.requestAd(params, ADShowType.TYPE_DIALOG, AdLoadCallbackAdapter(listener))
    }
}
