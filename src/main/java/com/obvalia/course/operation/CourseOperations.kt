/*
 * Assembles the JSON body for a course-detail request and hands it to HttpRequestBuilder with the
 * caller's listener and lifecycle owner, so the response reaches the caller only through that
 * listener.
 */
package com.obvalia.course.operation

import androidx.lifecycle.LifecycleOwner
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.course.Channel
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONException
import org.json.JSONObject

object CourseOperations {
    private const val KID = "kid"
    private const val INFO = "info"
    private const val UID = "uid"
    private const val NAME = "name"
    private const val LESSON_ID = "lessonid"
    private const val PRICE = "price"
    private const val OK = "ok"
    private const val CHANNEL = "channel"
    private const val ENT = "ent"
    private const val EXT = "ext"
    private const val REFER = "refer"
    private const val VERSION = "version"
    private const val CTYPE = "ctype"
    private const val SID = "sid"
    private const val CLASS_ID = "classid"
    private const val DURATION = "duration"
    private const val PRICE_ID = "priceid"
    private const val LESSON_DESC = "lessondesc"
    private const val CLID = "clid"

    fun getCourseDetail(
        lifecycleOwner: LifecycleOwner,
        sid:Long,
        channel:Channel,
        kidId:Long,
        clid:Long,
        task:HttpTask.TaskListener
    ) {
        val params = JSONObject()
        try {
            params.put(KID, kidId)
            params.put(CHANNEL, channel.value())
            params.put(SID, sid)
            // Version is fixed at 2 for every call instead of being supplied by the caller.
            params.put(VERSION, 2)

            // A clid of zero or below is left out of the body entirely, so the server receives no
            // clid key instead of a non-positive value.
            if (clid > 0) {
                params.put(CLID, clid)
            }
        } catch (e: JSONException) {

        }

        // The request is built and sent even if a put threw, carrying whichever keys were added
        // before the failure.
        HttpRequestBuilder("/ugc/curriculum/detail")
            .addParams(params)
            .setListener(task)
            .setLifeCycleOwner(lifecycleOwner)
            .build()
    }

}
