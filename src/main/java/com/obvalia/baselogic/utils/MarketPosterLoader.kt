/*
 * Fetches a marketing poster URL for the signed-in user and passes it to a callback. The request
 * starts when an instance is constructed and is tied to the optional lifecycle owner. Its channel
 * depends on the app flavor.
 */
package com.obvalia.baselogic.utils

import androidx.lifecycle.LifecycleOwner
import com.velraria.utils.AppStatus
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import callback.ResultCallback

class MarketPosterLoader(owner: LifecycleOwner? = null, onResult: ResultCallback) {
    init {
        HttpRequestBuilder("/market/marketapi/marketposter/poster/get")
            .addParam("uid", AccountManager.account.userId)
            .addParam("channel", getChannel())
            .addParam("isonlyqrcode", true)
            .setLifeCycleOwner(owner)
            .setListener { httpTask ->
                if (httpTask.m_result._succ) {
                    // Walks ent.info.url in the response data, and any missing level yields "".
                    // Failure also sends "", so callers cannot tell the two cases apart.
                    onResult.invoke(
                        httpTask.m_result._data?.optJSONObject("ent")?.optJSONObject("info")
                            ?.optString("url")?:""
                    )
                } else {
                    onResult.invoke("")
                }
            }.build()
    }

    /**
     * The Singapore math flag is tested before the training flag, so a build with both uses 4101.
     */
    private fun getChannel() : String{
        return when {
            AppStatus.getAppHelper().isSingaporeMath -> "4101"
            AppStatus.getAppHelper().isTraining -> "151016"
            else -> "857857"
        }
    }
}
