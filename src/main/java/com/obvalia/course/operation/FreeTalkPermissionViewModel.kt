/*
 * Queries the free-talk check endpoint for one owner, bound to the view model's lifeCycleOwner,
 * and routes the outcome to either the success or the error callback.
 */
package com.obvalia.course.operation

import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

class FreeTalkPermissionViewModel: LifecycleViewModel(){
    fun checkFreeTalkPermission(owner: Long,success: (String, Boolean) -> Unit, error: () -> Unit) {
        HttpRequestBuilder("/kidapi/reserve/freetalk/check/gettext").addParam("owner", owner).setLifeCycleOwner(lifeCycleOwner).setListener { task ->
            if (task.m_result._succ) {
                // Keys missing from the data fall back to an empty string and false through
                // optString and optBoolean.
                success(task.m_result._data.optString("checkfreetalktext"),task.m_result._data.optBoolean("havefreetalk"))
            }else {
                error()
            }
        }.build()
    }
}
