/*
 * Network interceptor that adds a weldalor-group header, holding the lane name given at
 * construction, to every request before proceeding.
 */
package com.obvalia.talk.baseservice.query

import com.obvalia.network.HttpEngine

import okhttp3.Interceptor
import okhttp3.Response

class LaneInterceptor(private val laneName: String) : HttpEngine.EngineInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("weldalor-group", laneName)
        return chain.proceed(builder.build())
    }
}
