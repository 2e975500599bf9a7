package com.alvevel.business.adsdk

/** Loads ads for one ad position. */
interface AdLoader {
    fun loadInteractionAd(params: AdRequestParams, listener: Listener)

    interface Listener {
        fun onError(error: AdError)

        fun onInteractionAdLoad(adData: ADResult)
    }
}
