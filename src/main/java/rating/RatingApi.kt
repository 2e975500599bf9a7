/*
 * Wraps three lesson-rating HTTP calls: fetching lesson details, reading a saved star rating with
 * its tags, and submitting a rating. Each method builds a request with HttpRequestBuilder and
 * attaches the optional lifecycle owner. Its listener checks result._succ before reading the JSON
 * under "ent" and passes the parsed values to the caller's callbacks. When a request fails, the
 * error callback runs; the two score calls pass it the server message from errMsg.
 */
package rating

import androidx.lifecycle.LifecycleOwner
import com.rendavel.rating.student.model.RatingStarLabel
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONException
import org.json.JSONObject

object RatingApi {
    fun getLessonDetail(lifeCycleOwner: LifecycleOwner?, lessonId: Long, lessonInfo: (Long, String) -> Unit,
                        error: () -> Unit) {
        HttpRequestBuilder("/kidapi/courseschedule/get/lesson/by/lessonid")
                .setLifeCycleOwner(lifeCycleOwner)
                .addParam("lessonid", lessonId)
                .setListener {
                    val result = it.m_result
                    // detail stays null when the call fails or when ent or its data object is
                    // missing, so all of these cases end in error.
                    var detail: JSONObject? = null
                    if (result._succ) {
                        detail = result._data.optJSONObject("ent")?.optJSONObject("data")
                    }
                    if (detail != null) {
                        // The label joins leveltext and title with a hyphen, so "L2" and "Colors"
                        // give "L2-Colors". Missing fields fall back to the org.json opt defaults.
                        lessonInfo.invoke(detail.optLong("stamp"), detail.optString("leveltext") + "-" + detail.optString("title"))
                    } else {
                        error.invoke()
                    }
                }
                .build()
    }

    fun ratingStarGet(lifeCycleOwner: LifecycleOwner?, lessonId: Long, content: (Int, Int, Int, String?) -> Unit,
                      labels: (ArrayList<RatingStarLabel>) -> Unit, error: (String) -> Unit) {
        HttpRequestBuilder("/teacherapi/evaluate/score/get")
                .setLifeCycleOwner(lifeCycleOwner)
                .addParam("lessonid", lessonId)
                .setListener {
                    val result = it.m_result
                    if (result._succ) {
                        val ent = result._data.optJSONObject("ent")
                        // If ent is absent, all three scores arrive as 0 and the comment as null.
                        // content is always invoked before labels.
                        val teaScore = ent?.optInt("teascore") ?: 0
                        val courseWareScore = ent?.optInt("coursewarescore") ?: 0
                        val netScore = ent?.optInt("netscore") ?: 0
                        val comment = ent?.optString("comment")
                        content.invoke(teaScore, courseWareScore, netScore, comment)
                        val taginfos = ent?.optJSONArray("taginfos")
                        val labelList = ArrayList<RatingStarLabel>()
                        taginfos?.apply {
                            val length = taginfos.length()
                            for (i in 0 until length) {
                                val labelInfo = taginfos.optJSONObject(i)
                                labelList.add(RatingStarLabel.parse(labelInfo!!))
                            }
                        }
                        // On success labels is always invoked, even when taginfos is absent, so
                        // callers get a list in every successful case.
                        labels.invoke(labelList)
                    } else {
                        error.invoke(result.errMsg())
                    }

                }
                .build()
    }

    fun ratingStarSet(lifeCycleOwner: LifecycleOwner?, lessonId: Long, teaId: Long,
                      teaScore: Int, courseWareScore: Int, netScore: Int, comment: String,
                      ratingTags: ArrayList<Long>, success: () -> Unit, error: (String) -> Unit) {
        val tagArray = org.json.JSONArray()
        // An empty ratingTags list still produces a tagids array; it just has no elements.
        if (ratingTags.isNotEmpty()) {
            for (tag: Long in ratingTags) {
                tagArray.put(tag)
            }
        }
        // Scores are sent scaled by 100
        val jsonObject = JSONObject().apply {
            try {
                put("lessonid", lessonId)
                put("teaid", teaId)
                // A teaScore of 4 is sent as 400; the other two scores are scaled the same way.
                put("teascore", teaScore * 100)
                put("coursewarescore", courseWareScore * 100)
                put("netscore", netScore * 100)
                put("comment", comment)
                put("tagids", tagArray)
            } catch (e: JSONException) {

            }
        }

        // Unlike the two getters, this request sends the whole JSON object through addParams
        // instead of single addParam values.
        HttpRequestBuilder("/teacherapi/evaluate/score/set")
                .addParams(jsonObject)
                .setLifeCycleOwner(lifeCycleOwner)
                .setListener {
                    val result = it.m_result
                    // The success callback carries no data from the response.
                    if (result._succ) {
                        success.invoke()
                    } else {
                        error.invoke(result.errMsg())
                    }
                }
                .build()
    }
}
