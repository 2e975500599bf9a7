package com.alvevel.business.adsdk

/**
 * Stands in for the ad SDK's entry point: a plain stand-in whose loader loads no ad and reports an
 * error to every request.
 */
object CameraEngine {
    private val requestEntry = object : AdLoader {
        override fun loadInteractionAd(params: AdRequestParams, listener: AdLoader.Listener) {
            listener.onError(AdError(-1, "no ad"))
        }
    }

    @JvmStatic
    fun getRequestEntry(): AdLoader = requestEntry
}
