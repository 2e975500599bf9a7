/*
 * Builds JSON request bodies for two classroom schedule-evaluation endpoints and posts them
 * through ServerApi.postTask with the caller's HttpCallback. One method asks for a student's
 * submit record for a schedule. The other turns a FeedbackSubmission, with its nested rating items
 * and tag lists, into a submission. Neither method keeps state, so they can be called in any
 * order.
 */
package evaluation

import app.net.server.ServerApi
import app.paging.FeedbackSubmission
import app.paging.StudentSubmitResult
import com.rendavel.base.service.HttpCallback
import org.json.JSONArray
import org.json.JSONObject

object StudentEvaluationApi {

    /**
     *学生获取提交评价记录接口
     */
    fun <T> getStudentSubmitRecord(
        scheduleId: Long,
        callback: HttpCallback<T>
    ) {
        val params = JSONObject()
        params.put("schedule_id", scheduleId)
        ServerApi.postTask(
            suffix = "/readcampapiv2/classroom/schedule_evaluation/student_submit_record",
            json = params,
            callback = callback
        )
    }


    /**
     * 学生提交评价
     */
    fun studentSubmitEvaluate(
        studentSubmitEntity: FeedbackSubmission,
        callback: HttpCallback<StudentSubmitResult>
    ) {
        val params = JSONObject()
        params.put("schedule_id", studentSubmitEntity.scheduleId)
        params.put("additional_feedback", studentSubmitEntity.additionalFeedback)
        params.put("is_anonymous", studentSubmitEntity.isAnonymous)
        // Each content item becomes one JSON object, in the same order as
        // studentSubmitEntity.content; an empty content list still sends an empty array.
        val contentJsonArray = JSONArray()
        for (item in studentSubmitEntity.content) {
            val content = JSONObject()
            content.put("item_type", item.itemType)
            content.put("item_type_alias", item.itemTypeAlias)
            content.put("score", item.score)
            content.put("score_alias", item.scoreAlias)
            // Tags are nested under each item's "tags" key; an item with no tags sends an empty
            // array.
            val tagJsonArray = JSONArray()
            for (tag in item.tags) {
                tagJsonArray.put(tag)
            }
            content.put("tags", tagJsonArray)

            contentJsonArray.put(content)
        }

        params.put("content", contentJsonArray)
        ServerApi.postTask(
            suffix = "/readcampapiv2/classroom/schedule_evaluation/student_submit",
            json = params,
            callback = callback
        )
    }
}
