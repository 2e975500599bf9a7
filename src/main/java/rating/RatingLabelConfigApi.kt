/*
 * Fetches a lesson's rating tag configuration and hands it to the caller as a SparseArray of tag
 * groups keyed by each group's type. The listener parses each object in ent.commentitems with
 * RatingStarLabelTypeGroup.parse. onGetConfig runs in every case, receiving an empty array when
 * the request fails or the list is missing, so there is no separate error path.
 */
package rating

import android.util.SparseArray
import androidx.lifecycle.LifecycleOwner
import com.rendavel.rating.student.model.RatingStarLabelTypeGroup
import com.obvalia.talk.baseservice.query.HttpRequestBuilder

object RatingLabelConfigApi {
    fun getRatingStarLabelConfig(lifeCycleOwner: LifecycleOwner?, lessonId: Long?,
                                 onGetConfig: (SparseArray<RatingStarLabelTypeGroup>) -> Unit) {
        HttpRequestBuilder("/teacherapi/evaluate/tagconfig/get")
                .addParam("lessonid", lessonId)
                .setLifeCycleOwner(lifeCycleOwner)
                .setListener {
                    val groups = SparseArray<RatingStarLabelTypeGroup>()
                    val result = it.m_result
                    if (result._succ) {
                        val ent = result._data.optJSONObject("ent")
                        val commentitems = ent?.optJSONArray("commentitems")
                        commentitems?.apply {
                            val size = length()
                            for (i in 0 until size) {
                                // Entries that are not JSON objects give null here and are skipped
                                // without stopping the loop.
                                commentitems.optJSONObject(i)?.apply {
                                    val group = RatingStarLabelTypeGroup.parse(this)
                                    // Groups that share a type overwrite one another, so the last
                                    // one in the array is kept.
                                    groups.put(group.type, group)
                                }
                            }
                        }
                    }
                    onGetConfig.invoke(groups)
                }
                .build()
    }
}
