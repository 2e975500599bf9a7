/*
 * Passes an ad request's outcome to an AdLoader.Listener: errors go through unchanged, and a
 * successful AdDataList is wrapped in an AdResultHolder.
 */
package ad

import com.alvevel.business.adsdk.AdCallback
import com.alvevel.business.adsdk.AdError
import com.alvevel.business.adsdk.AdLoader
import app.adtrack.AdDataList
import app.adtrack.AdResultHolder

internal class AdLoadCallbackAdapter(
    val listener: AdLoader.Listener
) : AdCallback<AdDataList>() {
    override fun onError(error: AdError) {
        listener.onError(error)
    }

    override fun onSuccess(result: AdDataList) {
        listener.onInteractionAdLoad(AdResultHolder(result))
    }
}
