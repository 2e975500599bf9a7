/*
 * Sends classroom requests through CourseApi.post and routes the JSON results to a ClassroomView,
 * to toasts or to a ReportCallback. start() fetches the courseware problem types into a list that
 * getCourseWareProblemTypes() exposes, and stop() drops both the view and that list. Every
 * response handler that touches the view checks it for null first, so responses that arrive after
 * stop() leave the UI alone. Request bodies are built with JSONObject put calls.
 * updateStudentLessonLevel, queryUserRemark, queryAttentionInfo and uploadRtcOperation post even
 * if a put fails, while feedbackProblem and reportCourseWareProblem post only when every put
 * succeeds.
 */
package com.rendavel.onlineclass.classroom.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import app.toast.ToastActivityTracker;

import cn.obvalia.talk.module.classroom.classroom.StringResourceIds;

import classroom.video.ReportCallback;

import com.velraria.utils.AppContextHolder;
import com.obvalia.utils.toast.ToastFactory;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.onlineclass.helper.CourseApi;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import nornerio.KeyDescription;

public class ClassroomPresenterImpl implements ClassroomPresenter {
    /**
     * Set in the constructor and cleared by stop(). Response handlers read it when the response
     * arrives, so a null here means the result is dropped.
     */
    private ClassroomView mView;
    /**
     * Filled by the response to requestCourseWareProblemType with one KeyDescription per item.
     * stop() sets it to null, so readers recreate it when they need it.
     */
    private ArrayList<KeyDescription> mCourseWareProblemTypes = new ArrayList<>();
    private static final String NEW_LINE = "\n";

    public ClassroomPresenterImpl(ClassroomView view) {
        mView = view;
    }

    /**
     * Static, so it uses no presenter state: it builds the confirm request with the lesson id as
     * the only parameter.
     */
    public static void argeeTranscribe(Long lessonId) {
        new HttpRequestBuilder("/teacherapi/feedback/applyabsentrecording/confirm")
                .addParam("lessonid", lessonId).build();
    }

    /**
     * Called from start(). Each object in the response's ent.items array is appended as a
     * key/value KeyDescription, and existing entries are not replaced.
     */
    private void requestCourseWareProblemType() {
        CourseApi.post("/teacherapi/feedback/report/issue/rtype",
                new JSONObject(),
                new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        if (task.m_result._succ) {
                            JSONObject jsonObject = task.m_result._data.optJSONObject("ent");
                            if (jsonObject != null) {
                                JSONArray jsonArray = jsonObject.optJSONArray("items");
                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject item = jsonArray.optJSONObject(i);
                                        if (item != null) {
                                            // stop() sets the list to null, so a response arriving
                                            // after stop recreates the list here instead of
                                            // throwing.
                                            if (mCourseWareProblemTypes == null) {
                                                mCourseWareProblemTypes = new ArrayList<>();
                                            }
                                            mCourseWareProblemTypes.add(new KeyDescription(item.optString("key"), item.optString("value")));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Static and fire-and-forget: the listener passed to the post ignores the result.
     */
    public static void uploadRtcOperation(long uid, long lessonId, long roomId, String role,
                                          int opTypeId, String content) {
        JSONObject param = new JSONObject();
        try {
            // The kid field is sent only when the shared ClassroomHelper value is positive.
            long kid = ClassroomHelper.sKId;
            if (kid > 0) {
                param.put("kid", kid);
            }
            param.put("uid", uid);
            param.put("lessonid", lessonId);
            param.put("roomid", roomId);
            param.put("role", role);
            param.put("optypeid", opTypeId);
            if (!TextUtils.isEmpty(content)) {
                param.put("content", content);
            }
        } catch (Throwable ignored) {
        }
        // Posts even if a put above threw, sending whatever fields were added before the failure.
        CourseApi.post("/rtc/rtcoplog/rtcoperationlog", param, task -> {
        });
    }

    /**
     * Builds a numbered list of "n.qname:answer" entries, each followed by a newline. For example,
     * [{qname:"Goal", answer:"Read"}] gives "1.Goal:Read\n", and a null array gives "".
     */
    public String buildTips(JSONArray array) {
        if (array == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            // An item that fails is logged and skipped, but numbering comes from the index, so
            // later entries keep their positions (for example 1, 3).
            try {
                String answer = array.getJSONObject(i).optString("answer", "");
                // An answer longer than 100 characters gets an extra newline before its entry,
                // which sets it apart from the one above.
                if (answer.length() > 100) {
                    builder.append(NEW_LINE);
                }
                builder.append(i + 1).append(".").append(array.getJSONObject(i).optString("qname", "")).append(":").append(answer).append(NEW_LINE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    @Override
    public void updateStudentLessonLevel(long uid, long lid, int gradeid) {
        JSONObject param = new JSONObject();
        try {
            // gradeid is sent as "level" and uid as "stuid".
            param.put("level", gradeid);
            param.put("stuid", uid);
            param.put("lessonid", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CourseApi.post("/ugc/curriculum/classroom/lesson/chg",
                param,
                task -> {
                    // On success the view is notified if it is still attached. On failure the
                    // server's error message is shown in a long toast, whether or not stop() has
                    // run.
                    if (task.m_result._succ) {
                        if (mView != null) {
                            mView.updateStudentLessonLevelFinished();
                        }
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                    }
                });
    }

    @Override
    public void queryUserRemark(long lessonId) {
        JSONObject param = new JSONObject();
        try {
            param.put("lessonid", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CourseApi.post("/ugc/curriculum/classroom/hold/tip/get",
                param,
                task -> {
                    if (task.m_result._succ) {
                        // The questions sit under ext.questions. A missing ext or a detached view
                        // skips the callback, and a failed request shows nothing.
                        JSONObject ext = task.m_result._data.optJSONObject("ext");
                        if (mView != null && ext != null) {
                            mView.queryUserRemarkFinished(buildTips(ext.optJSONArray("questions")));
                        }
                    }
                });
    }

    @Override
    public void queryAttentionInfo(long teacherId, long lessonId) {
        JSONObject params = new JSONObject();
        try {
            params.put("owner", teacherId);
            params.put("lessonid", lessonId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CourseApi.post("/ugc/curriculum/section/together/info",
                params,
                task -> {
                    if (task.m_result._succ) {
                        JSONObject ent = task.m_result._data.optJSONObject("ent");
                        if (mView != null && ent != null) {
                            // Passes the requested teacherId first, then the response's cn count,
                            // isfollow flag and uid. Missing fields default to 0 or false through
                            // the opt getters.
                            mView.queryAttentionFinished(teacherId, ent.optInt("cn"), ent.optBoolean("isfollow"), ent.optLong("uid"));
                        }
                    } else {
                        // Errors use a short toast built with the application context, not the
                        // long tracker toast used by the other methods.
                        ToastFactory.makeText(AppContextHolder.getContext(), task.m_result.errMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void feedbackProblem(long uid, long roomId, long lessonId, long teacherId, String feedbackType, String content) {
        JSONObject params = new JSONObject();
        try {
            params.put("lessonid", lessonId);
            params.put("stuid", uid);
            params.put("teaid", teacherId);
            params.put("roomid", roomId);
            params.put("problem", feedbackType);
            params.put("remark", content);
            // The post sits inside the try, so a failed put sends nothing.
            CourseApi.post("/teacherapi/feedback/up",
                    params,
                    new HttpTask.TaskListener() {
                        @Override
                        public void onTaskFinish(HttpTask task) {
                            if (task.m_result._succ) {
                                JSONObject ent = task.m_result._data.optJSONObject("ent");
                                // The success toast needs a non-null ent, but the operation log
                                // below is sent on any success.
                                if (ent != null) {
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResourceIds.report_issue_reason_success);
                                }
                                // Logs the feedback as operation type 53 with a fixed role string,
                                // passing the feedback type as content and reusing the ids
                                // captured from this call.
                                uploadRtcOperation(uid, lessonId, roomId, "学生",
                                        53, feedbackType);
                            } else {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                            }
                        }
                    });
        } catch (JSONException e) {
        }
    }

    @Override
    public void reportCourseWareProblem(long lessonId, long sectionId, long issueId, long teacherId, String remark, String problem, String url, ReportCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("lessonid", lessonId);
            params.put("secid", sectionId);
            params.put("teaid", teacherId);
            params.put("id", issueId);
            params.put("remark", remark);
            params.put("rtype", problem);
            // url is optional and is left out when it is null or empty.
            if (!TextUtils.isEmpty(url)) {
                params.put("url", url);
            }
            // The result goes only to the callback. If a put above throws, nothing is posted and
            // the callback is never called.
            CourseApi.post("/teacherapi/feedback/report/issue",
                    params,
                    task -> {
                        if (task.m_result._succ) {
                            if (callback != null) {
                                callback.onReportSuccess();
                            }
                        } else {
                            if (callback != null) {
                                callback.onReportFailed(task.m_result.errMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy, and recreates it after stop() so callers never receive
     * null. The list may be empty until the start() request completes.
     */
    public ArrayList<KeyDescription> getCourseWareProblemTypes() {
        if (mCourseWareProblemTypes == null) {
            mCourseWareProblemTypes = new ArrayList<>();
        }
        return mCourseWareProblemTypes;
    }

    @Override
    public void start() {
        requestCourseWareProblemType();
    }

    @Override
    public void stop() {
        // Clearing the view makes pending response handlers skip their UI updates.
        mView = null;
        // The list is emptied before being dropped, so anyone still holding it from
        // getCourseWareProblemTypes sees it empty.
        mCourseWareProblemTypes.clear();
        mCourseWareProblemTypes = null;
    }
}
