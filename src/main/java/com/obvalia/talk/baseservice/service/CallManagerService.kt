/*
 * Declares an ARouter provider for call sessions; sessions are typed as Any, so callers pass what
 * getCurrentSession returns back into isCallSessionStatusCalling.
 */
package com.obvalia.talk.baseservice.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.velraria.utils.EventMessage

interface CallManagerService: IProvider {
    fun toNewCallActivity(activity: Activity)

    fun closeSession()

    fun getCurrentSession(): Any

    fun isCallSessionStatusCalling(session: Any): Boolean

    fun sessionUpdate(event: EventMessage?): Boolean
}
