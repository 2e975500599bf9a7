/*
 * Holds server path constants for teacher feedback, courseware issue reports and lesson/together
 * info requests, plus a helper that starts a POST request and hands back its task.
 */
package com.rendavel.onlineclass.helper;

import com.obvalia.network.HttpTask;
import com.obvalia.network.PostTask;

import org.json.JSONObject;

public class CourseApi {
    public static final String K_MEDIA_FEEDBACK_UP = "/teacherapi/feedback/up";
    public static final String K_MEDIA_REPORT_COURSE_WARE_PROBLEM = "/teacherapi/feedback/report/issue";
    public static final String K_MEDIA_REPORT_COURSE_WARE_PROBLEM_TYPE = "/teacherapi/feedback/report/issue/rtype";
    public static final String K_SERVER_CLASS_COURSE_TEACHER_UPDATE_LEVEL = "/ugc/curriculum/classroom/lesson/chg";
    public static final String K_SERVER_COURSE_GET_TOGETHER_INFO = "/ugc/curriculum/section/together/info";



    /**
     * Builds a PostTask with a null second argument and the JSON params, then starts it; any
     * Throwable from execute is dropped and the task is still returned, so results reach the
     * caller only through taskListener.
     */
    public static PostTask post(String url, JSONObject params, HttpTask.TaskListener taskListener){
        PostTask task = new PostTask(url, null, params, taskListener);
        try {
            task.execute();
        } catch (Throwable ignored) {
        }
        return task;
    }
}
