/*
 * Asks the server whether a kid can hold an official appointment and hands back the answer through
 * a callback. The request carries kid, fromsingle and teaid, and is tied to the lifecycle of the
 * given context. build() sends it, and the listener turns the response into a boolean plus a route
 * or an error message.
 */
package com.obvalia.base.appointment.utils

import android.content.Context
import com.obvalia.talk.baseservice.query.HttpRequestBuilder

object OfficialAppointmentChecker {

    fun checkOfficialAppointment(
        context: Context?,
        kid: Long,
        teaId: Long = 0,
        fromSingle: Boolean = false,
        result: (Boolean, String?) -> Unit
    ) {
        val builder = HttpRequestBuilder("/kidapi/ugc/curriculum/kid/can/hold/check")
            .addParam("kid", kid)
            .addParam("fromsingle", fromSingle)
            .addParam("teaid", teaId)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
            .setListener {
                if (it.m_result._succ) {
                    var canHold = false
                    // canHold stays false when the data, its ent object or the canhold flag is
                    // missing.
                    it.m_result._data?.optJSONObject("ent")?.apply {
                        if (optBoolean("canhold")) {
                            canHold = true
                        }
                    }

                    val route = it.m_result._data?.optJSONObject("ent")?.optString("jumproute")
                    result.invoke(canHold, route)
                } else {
                    // On failure the second argument carries the error message rather than a
                    // route.
                    result.invoke(false, it.m_result.errMsg())
                }
            }
        builder.build()
    }
}
