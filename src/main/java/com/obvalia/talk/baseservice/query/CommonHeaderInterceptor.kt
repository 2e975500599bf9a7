/*
 * Network interceptor that rebuilds each outgoing request with three added headers (app type,
 * installed version name, current account's user id) and passes the copy down the chain.
 */
package com.obvalia.talk.baseservice.query

import com.obvalia.account.AccountImpl
import com.obvalia.network.HttpEngine
import com.velraria.utils.AppContextHolder
import com.velraria.utils.AppStatus
import com.velraria.utils.AppUtils

import okhttp3.Interceptor
import okhttp3.Response

class CommonHeaderInterceptor : HttpEngine.EngineInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("h-src", AppStatus.getAppHelper().appType.toString())
        val versionName = AppUtils.getAppVersionName(AppContextHolder.getContext())
        builder.addHeader("app-ver", versionName)
        builder.addHeader("uid", AccountImpl.instance().getUserId().toString())
        // addHeader appends rather than replaces, so a header already present on the request ends
        // up with two values.
        return chain.proceed(builder.build())
    }
}
