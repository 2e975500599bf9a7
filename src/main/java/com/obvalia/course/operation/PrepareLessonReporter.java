/*
 * Reports to the server that a course class has been prepared, sending the course id, class id and
 * type. The listener is null, so the call is fire-and-forget and its outcome never reaches the
 * caller. A JSONException while filling the body is ignored, and the request is still sent.
 */
package com.obvalia.course.operation;

import androidx.lifecycle.LifecycleOwner;

import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程操作相关
 */
public class PrepareLessonReporter {

    /**
     * 上报课程已经备课
     */
    public static void reportPrepareLesson(LifecycleOwner context, long kid, long clid, int ctype) {
        JSONObject post = new JSONObject();
        try {
            post.put(KID, kid);
            post.put(CLID, clid);
            post.put(CTYPE, ctype);
        } catch (JSONException e) {
        }

        new HttpRequestBuilder("/ugc/preparelesson/add")
                .addParams(post)
                .setLifeCycleOwner(context)
                .setListener(null)
                .build();
    }

    private static final String KID = "kid";
    private static final String CLID = "clid";
    private static final String CTYPE = "ctype";

}
