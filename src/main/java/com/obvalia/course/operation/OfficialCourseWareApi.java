/*
 * Fetches and saves the courseware list for one course through HttpRequestBuilder. Both calls send
 * a JSON body keyed by the shared kid and clid constants and bind the request to the lifecycle
 * owner derived from the given context. The fetch call turns the response's ent.info.courseware
 * array into InnerContent objects. The save call only reports whether the request succeeded. Each
 * outcome goes to an optional listener; a null listener means results are dropped.
 */
package com.obvalia.course.operation;

import android.content.Context;

import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 白板数据API
 *
 */
public class OfficialCourseWareApi {

    private static final String LESSON_ID = "lessonid";
    private static final String INFO = "info";
    private static final String COURSE_WARE = "courseware";
    private static final String ENT = "ent";
    private static final String C_ID = "cid";
    private static final String KID = "kid";
    private static final String C_LID = "clid";
    private static final String P_ID = "pid";
    private static final String PID_X = "pidx";

    public interface OnGetOfficialCourseWareListener {
        void onGetOfficialCourseSuccess(ArrayList<InnerContent> contentArrayList, boolean isEmpty);
        void onGetOfficialCourseFailed(String msg);
    }

    public interface OnSetCourseWareListener {
        void onSetCourseWareSuccess();
        void onSetCourseWareFailed(String msg);
    }

    /**
     * Lesson id is optional: zero or a negative value leaves the lessonid key out of the body, so
     * only kid and clid are sent.
     */
    public static void getOfficialCourseWare(Context context, long kid, long clid, long lessonId, OnGetOfficialCourseWareListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KID, kid);
            jsonObject.put(C_LID, clid);
            if (lessonId > 0) {
                jsonObject.put(LESSON_ID, lessonId);
            }
        } catch (JSONException e) {
        }

        new HttpRequestBuilder("/ugc/curriculum/courseware/get")
                .addParams(jsonObject)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        // Expected response shape is ent.info.courseware, an array of courseware
                        // objects.
                        JSONObject ent = result._data.optJSONObject(ENT);
                        JSONObject info = ent.optJSONObject(INFO);
                        ArrayList<InnerContent> contentArrayList = new ArrayList<>();
                        // A missing info object or courseware array is not an error: it yields an
                        // empty list and still takes the success path.
                        if (info != null) {
                            JSONArray courseWare = info.optJSONArray(COURSE_WARE);
                            if (courseWare != null) {
                                for (int i = 0; i < courseWare.length(); ++i) {
                                    // Each array element is parsed in order, so list positions
                                    // match the server array.
                                    contentArrayList.add(InnerContent.parse(courseWare.optJSONObject(i)));
                                }
                            }

                        }

                        if (listener != null) {
                            // isEmpty only mirrors the list size: a three-element courseware array
                            // gives false, and a missing array gives true.
                            listener.onGetOfficialCourseSuccess(contentArrayList, contentArrayList.isEmpty());
                        }
                    } else {
                        if (listener != null) {
                            listener.onGetOfficialCourseFailed(result.errMsg());
                        }
                    }
                })
                .build();

    }

    /**
     * The caller's array is sent as-is under the courseware key, the same key the fetch call reads
     * back.
     */
    public static void setOfficialCourseWare(Context context, long kid, long clid, JSONArray jsonArray, OnSetCourseWareListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KID, kid);
            jsonObject.put(C_LID, clid);
            jsonObject.put(COURSE_WARE, jsonArray);
        } catch (JSONException ignored) {}

        new HttpRequestBuilder("/ugc/curriculum/courseware/set")
                .addParams(jsonObject)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    // Success carries no payload; the listener only learns that the save went
                    // through.
                    if (result._succ) {
                        if (listener != null) {
                            listener.onSetCourseWareSuccess();
                        }
                    } else {
                        if (listener != null) {
                            listener.onSetCourseWareFailed(result.errMsg());
                        }
                    }
                })
                .build();
    }
}
