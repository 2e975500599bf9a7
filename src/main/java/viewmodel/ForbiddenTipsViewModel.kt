/*
 * Requests a tips alert configuration from the server and exposes it as LiveData tied to the view
 * model's lifecycle owner.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import notice.AlertConfig

class ForbiddenTipsViewModel : LifecycleViewModel() {
    fun getForbiddenTips(): MutableLiveData<AlertConfig?> {
        // Each call creates a new LiveData and its own request, so observers must subscribe to the
        // returned instance.
        val forbiddenTips: MutableLiveData<AlertConfig?> = MutableLiveData<AlertConfig?>()
        HttpRequestBuilder("/kidapi/ugc/curriclum/compulsory/education/tips/get")
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener { httpTask ->
                val result = httpTask.m_result
                // A missing result leaves the LiveData unset, while a failed result sets it to
                // null.
                if (result == null) {
                    return@setListener
                }
                if (result._succ) {
                    forbiddenTips.setValue(AlertConfig.parse(result._data))
                } else {
                    forbiddenTips.setValue(null)
                }
            }
            .build()
        // The value is set only from the listener, so the LiveData may still be empty when it is
        // returned.
        return forbiddenTips
    }
}
