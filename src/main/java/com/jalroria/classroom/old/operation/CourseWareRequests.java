/*
 * Fetches courseware lists and sets the current courseware page through HttpRequestBuilder. Each
 * request is bound to a lifecycle owner derived from an optional Context. The two getters parse
 * response arrays into InnerContent items and report through OfficialCourseCallback with a boolean
 * flag; only the class courseware call can set that flag to true. The setter reports plain success
 * or failure. Every branch skips the callback when it is null.
 */
package com.jalroria.classroom.old.operation;

import android.content.Context;

import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseWareRequests {

    private static final String ENT = "ent";
    private static final String P_ID = "pid";
    private static final String C_ID = "cid";
    private static final String KID = "kid";
    private static final String INFO = "info";
    private static final String C_LID = "clid";
    private static final String PID_X = "pidx";
    private static final String COURSE_WARE = "courseware";
    private static final String LESSON_ID = "lessonid";

    /**
     * Overload that passes a null context.
     */
    public static void getOfficialClassCourseWare(long cid, final OfficialCourseCallback callback) {
        getOfficialClassCourseWare(null,cid,callback);
    }

    public static void getOfficialClassCourseWare(Context context,long cid, final OfficialCourseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(C_ID, cid);
        } catch (JSONException ignored) {

        }
        new HttpRequestBuilder("/ugc/curriculum/base/coursewarex/pub/lite/get").addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(response -> {
                    HttpEngine.Result result = response.m_result;
                    boolean accent = false;
                    ArrayList<InnerContent> coursewares = new ArrayList<>();
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject(ENT);
                        JSONObject data = ent == null ? null : ent.optJSONObject("data");
                        if (data != null) {
                            JSONArray pictures = data.optJSONArray("pictures");
                            accent = data.optBoolean("copyright");
                            // A null pictures array ends the loop at once, leaving the list empty.
                            for (int i = 0; pictures != null && i < pictures.length(); i++) {
                                // Each element is passed to InnerContent.parse. An element that is
                                // not an object is passed as null.
                                coursewares.add(InnerContent.parse(pictures.optJSONObject(i)));
                            }
                        }

                        if (callback != null) {
                            callback.onGetOfficialCourseSuccess(coursewares, accent);
                        }
                    } else if (callback != null) {
                        callback.onGetOfficialCourseFailed(result.errMsg());
                    }
                }).build();
    }

    /**
     * Always sends kid and clid, and sends lessonid only when it is positive, so 0 or a negative
     * lessonId omits it. Success always reports false for the flag. A missing info object or
     * courseware array gives an empty list.
     */
    public static void getOfficialCourseWare(Context context, long kid, long classLessonId, long lessonId,
                                             final OfficialCourseCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(KID, kid);
            params.put("clid", classLessonId);
            if (lessonId > 0) {
                params.put("lessonid", lessonId);
            }
        } catch (JSONException ignored) {
        }

        new HttpRequestBuilder("/ugc/curriculum/courseware/get").addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(response -> {
                    HttpEngine.Result result = response.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject(ENT);
                        JSONObject info = ent == null ? null : ent.optJSONObject(INFO);
                        ArrayList<InnerContent> coursewares = new ArrayList<>();
                        if (info != null) {
                            JSONArray array = info.optJSONArray(COURSE_WARE);
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    coursewares.add(InnerContent.parse(array.optJSONObject(i)));
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onGetOfficialCourseSuccess(coursewares, false);
                        }
                    } else if (callback != null) {
                        callback.onGetOfficialCourseFailed(result.errMsg());
                    }
                }).build();
    }

    /**
     * Sends classid, lessonid, pid and pidx. sectionlessonid is added only when lessonId is 0 and
     * sectionLessonId is positive. Example: lessonId 0 with sectionLessonId 12 sends
     * sectionlessonid 12; lessonId 5 with sectionLessonId 12 does not.
     */
    public static void setClassCourseWare(Context context, long classId, long lessonId, long sectionLessonId,
                                          long pid, int pidx, final CourseWareSetCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("classid", classId);
            params.put(LESSON_ID, lessonId);
            params.put(P_ID, pid);
            params.put(PID_X, pidx);
            if (lessonId == 0 && sectionLessonId > 0) {
                params.put("sectionlessonid", sectionLessonId);
            }
        } catch (JSONException ignored) {
        }

        new HttpRequestBuilder("/ugc/curriculum/class/courseware/status/set").addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(response -> {
                    HttpEngine.Result result = response.m_result;
                    if (result._succ) {
                        if (callback != null) {
                            callback.onSetCourseWareSuccess();
                        }
                    } else if (callback != null) {
                        callback.onSetCourseWareFailed(result.errMsg());
                    }
                }).build();
    }

    public interface CourseWareSetCallback {
        void onSetCourseWareSuccess();

        void onSetCourseWareFailed(String reason);
    }

    /**
     * Both getters call the success method with a non-null list, which may be empty.
     */
    public interface OfficialCourseCallback {
        void onGetOfficialCourseSuccess(ArrayList<InnerContent> coursewares, boolean accent);

        void onGetOfficialCourseFailed(String reason);
    }


}
