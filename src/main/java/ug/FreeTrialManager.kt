package ug

import com.obvalia.course.category.model.AuditionStatus
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONObject

/**
 * Junior free trial state of the signed-in customer. No file names its endpoint: the path is
 * inferred from the apply request /teacherapi/audition/official/applyaudition/add.
 */
object FreeTrialManager {

    /**
     * Calls back with the [AuditionStatus] ("kid", "ctype", "status" of ent) for [courseId], -1 for
     * any junior course. A failed request calls nothing back.
     */
    fun checkJuniorFreeTrial(courseId: Long, callback: (Any?) -> Unit) {
        HttpRequestBuilder("/teacherapi/audition/junior/status")
            .addParam("kid", courseId)
            .setListener { task ->
                if (task.m_result._succ) {
                    callback(AuditionStatus().parse(task.m_result._data.optJSONObject("ent") ?: JSONObject()))
                }
            }
            .build()
    }
}
