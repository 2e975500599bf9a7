/*
 * Wraps the course-management endpoints as static calls, each of which fills a JSON body or
 * parameter list and fires one request through HttpRequestBuilder, tied to a lifecycle owner. Some
 * methods hand the raw task listener back to the caller. Others unpack the result themselves and
 * report through a small callback interface declared later in the class, checking that callback
 * for null first. JSON key names are shared private constants at the bottom. Extending validity
 * takes two steps: extendValidity shows a confirmation dialog, and only a confirmed tap reaches
 * doExtendValidity, which may in turn open a recharge dialog.
 */
package com.obvalia.course.operation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.AlertDialogView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.course.ColorRes;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.base.Lesson;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程操作相关
 */
public class CourseOperation {
    public static final int K_ERROR_CODE_COURSE_NOT_EXISTS = 2;//课程不存在
    /**
     * Compared with the failure error code in doExtendValidity, where it opens a recharge prompt
     * instead of calling the failure callback.
     */
    public static final int K_RESULT_CODE_NEED_RECHARGE = 4;//需要充值

    /**
     * Adds the selected price's duration, price and purchase limit to the caller's iPost, which is
     * changed in place, then posts it to the change endpoint. When a lesson array is given, the
     * course is sent as type 2 with a per-lesson duration. A JSONException stops filling at that
     * key, but the request is still sent with whatever was added.
     */
    public static void changeCourse(JSONObject iPost, Activity activity, ExtendPrice price, boolean divideByLesson, JSONArray lessons, HttpTask.TaskListener listener) {
        try {
            iPost.put(DURATION, price.getDurationSeconds());
            iPost.put(PRICE, price.getPrice());
            iPost.put("maxbuycn", price.getBuyCountLimit());
            if (lessons != null) {
                iPost.put(LESSON_DESC, lessons);
                // Unless divideByLesson is set, the total is split across the lessons: 3600
                // seconds over 4 lessons gives 900. With divideByLesson true, or with an empty
                // array, the divisor is 1 and the full 3600 is sent.
                iPost.put("lessonduration", price.getDurationSeconds() / (!divideByLesson && lessons.length() > 0 ? lessons.length() : 1));
                iPost.put("ctype", 2);
            }
        } catch (JSONException e) {
        }

        new HttpRequestBuilder("/ugc/curriculum/change")
                .addParams(iPost)
                .setListener(listener)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .build();
    }

    /**
     * 创建新课程
     *
     * @param iPost
     * @param lessonDesc
     */
    public static void createCourse(JSONObject iPost, Activity activity, JSONArray lessonDesc, HttpTask.TaskListener listener) {
        // Only a non-null lesson array marks the new course as type 2; otherwise iPost is posted
        // exactly as given.
        if (lessonDesc != null) {
            try {
                iPost.put(LESSON_DESC, lessonDesc);
                iPost.put(CTYPE, 2);
            } catch (JSONException e) {
            }
        }

        new HttpRequestBuilder("/ugc/curriculum/add")
                .addParams(iPost)
                .setListener(listener)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .build();
    }

    /**
     * 获取课程详情
     *
     * @param sid
     * @param channel
     * @param kid
     */
    public static void getCourseDetail(Activity activity, long sid, Channel channel, long kid, HttpTask.TaskListener listener) {
        // Delegates with class id 0, so this request always carries a clid key.
        getCourseDetail(activity, sid, channel, kid, 0, listener);
    }

    /**
     * 获取课程详情
     *
     * @param sid
     * @param channel
     * @param kid
     * @param classId
     */
    public static void getCourseDetail(Activity activity, long sid, Channel channel, long kid, long classId, HttpTask.TaskListener listener) {

        // Version is always 2, and channel is sent through its value().
        new HttpRequestBuilder("/ugc/curriculum/detail")
                .addParam(KID, kid)
                .addParam(CHANNEL, channel.value())
                .addParam(SID, sid)
                .addParam(VERSION, 2)
                .addParam(CLID, classId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .setListener(listener)
                .build();
    }

    /**
     * 设置课程收藏状态
     *
     * @param context
     * @param kid
     * @param action
     * @param refer
     * @param listener
     */
    public static void setCourseCollectionStatus(Context context, long kid, boolean action, long refer, Channel channel, HttpTask.TaskListener listener) {

        // action and refer pass straight through as request parameters, alongside the channel
        // value.
        new HttpRequestBuilder("/ugc/curriculum/collect")
                .addParam(KID, kid)
                .addParam("action", action)
                .addParam("refer", refer)
                .addParam(CHANNEL, channel.value())
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(listener)
                .build();
    }

    /**
     * 删除课程
     *
     * @param activity
     * @param same
     * @param listener
     */
    public static void deleteCourse(Activity activity, long same, HttpTask.TaskListener listener) {
        // The same argument is sent under the kid key.
        new HttpRequestBuilder("/ugc/curriculum/del")
                .addParam(KID, same)
                .setListener(listener)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .build();
    }

    /**
     * 置顶课程
     *
     * @param context
     * @param kid
     * @param listener
     */
    public static void setTop(Context context, Course kid, HttpTask.TaskListener listener) {
        // Only the course's id is sent, so kid must be non-null here or getId throws.
        new HttpRequestBuilder("/ugc/curriculum/top")
                .addParam(KID, kid.getId())
                .setListener(listener)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .build();
    }

    /**
     * 查询正式课程是否预约过
     *
     * @param context
     * @param kid
     * @param callback
     */
    public static void checkOfficialCourseAppointed(LifecycleOwner context, long kid, final CheckAppointedCallback callback) {

        // The body is built by hand; a JSONException is only printed, and the request then goes
        // out without the kid.
        JSONObject post = new JSONObject();
        try {
            post.put(KID, kid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/reserve/curriculum/check")
                .addParams(post)
                .setLifeCycleOwner(context)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        // Nothing is read from the response unless a callback is present. The
                        // appointed flag comes from ent.ok, and the two descriptions come from
                        // ext.desccn and ext.descen.
                        if (callback != null) {
                            JSONObject item = task.m_result._data.optJSONObject(ENT);
                            boolean isCheck = item.optBoolean(OK);

                            JSONObject ext = task.m_result._data.optJSONObject(EXT);
                            callback.onCheckSuccess(isCheck,ext.optString("desccn"),ext.optString("descen"));
                        }
                    } else {
                        if (callback != null) {
                            callback.onCheckFailed(task.m_result.errMsg());
                        }
                    }

                })
                .build();
    }

    /**
     * 查询课程的具体类型
     *
     * @param context
     * @param kid
     * @param callback
     */
    public static void getCourseType(Context context, long kid, final CourseTypeCallback callback) {
        JSONObject post = new JSONObject();
        try {
            post.put(KID, kid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/ctype")
                .addParams(post)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) {
                        if (callback != null) {
                            // The ctype integer inside ent is turned into a CourseType by
                            // CourseType.fromValue.
                            CourseType type = CourseType.fromValue(task.m_result._data.optJSONObject(ENT).optInt(CTYPE));
                            callback.onGetCourseType(type);
                        }
                    } else {
                        if (callback != null) {
                            // Failure reuses the method name through its String overload, so
                            // implementers tell the two cases apart by argument type.
                            callback.onGetCourseType(task.m_result.errMsg());
                        }
                    }

                })
                .build();
    }

    /**
     * 正式课程试听报名
     *
     * @param context
     * @param kid
     * @param area
     * @param phone
     * @param callback
     */
    public static void officialCourseFreeTrialApply(LifecycleOwner context, long kid, String area, String phone,
                                                    Channel channel, long refer, final FreeTrialApplyCallback callback) {
        // Delegates with feeExpect -1, which keeps the feeexpect key out of the body.
        officialCourseFreeTrialApply(context, kid, area, phone, channel, -1, refer, callback);
    }

    /**
     * 正式课程试听报名
     *
     * @param context
     * @param kid
     * @param area
     * @param phone
     * @param callback
     */
    static void officialCourseFreeTrialApply(LifecycleOwner context, long kid, String area, String phone,
                                              Channel channel, int feeExpect, long refer, final FreeTrialApplyCallback callback) {
        JSONObject post = new JSONObject();
        try {
            post.put("area", area);
            post.put("phone", phone);
            post.put(KID, kid);
            post.put(CHANNEL, channel.value());
            post.put("refer", refer);
            // Zero is a valid expectation and is sent; only negative values are dropped.
            if (feeExpect >= 0) {
                post.put("feeexpect", feeExpect);
            }
            // The applicant's uid is taken from the current account, not from the caller.
            post.put(UID, AccountImpl.instance().getUserId());

        } catch (JSONException e) {
            // A JSON error is shown to the user as a long toast, and the request is still sent
            // with the keys written so far.
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(e.getMessage());
        }

        new HttpRequestBuilder("/teacherapi/audition/official/applyaudition/add")
                .addParams(post)
                .setLifeCycleOwner(context)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        if (callback != null) {
                            callback.onFreeTrialApplySuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFreeTrialApplyFailed(task.m_result.errMsg());
                        }
                    }

                })
                .build();
    }

    /**
     * 更改班级名称
     *
     * @param context
     * @param classId
     */
    public static void setCourseClassName(LifecycleOwner context,final long classId, String newName, final SetClassNameCallback callback) {
        JSONObject post = new JSONObject();
        try {
            // Class id and new name are the only fields; errors while filling them are ignored.
            post.put(CLASS_ID, classId);
            post.put(NAME, newName);
        } catch (JSONException e) {
        }

        new HttpRequestBuilder("/ugc/curriculum/class/set/name")
                .addParams(post)
                .setLifeCycleOwner(context)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        if (callback != null) {
                            callback.onSetClassNameSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onSetClassNameFailed(task.m_result.errMsg());
                        }
                    }

                })
                .build();
    }


    /**
     * 创建新班级
     *
     * @param context
     * @param kid
     * @param className
     * @param priceId
     * @param classSize
     */
    public static void createCourseClass(LifecycleOwner context, long kid, String className, long priceId, long classSize, final CreateCourseClassCallback callback) {
        JSONObject post = new JSONObject();
        try {
            post.put(KID, kid);
            post.put(NAME, className);
            post.put(PRICE_ID, priceId);
            post.put("maxnum", classSize);
        } catch (JSONException e) {
        }

        new HttpRequestBuilder("/ugc/curriculum/class/set")
                .addParams(post)
                .setLifeCycleOwner(context)
                .setListener(task -> {
                    // Class info and lessons are both optional. A missing cinfo gives a null
                    // CourseClass, and a missing or empty lessons array gives an empty list, so
                    // onCreateSuccess can receive null together with an empty list.
                    if (task.m_result._succ) {
                        ArrayList<Lesson> lessons = new ArrayList<>();
                        JSONObject ent = task.m_result._data.optJSONObject(ENT);
                        JSONArray arrayJson = ent.optJSONArray("lessons");
                        JSONObject cinfo = ent.optJSONObject("cinfo");

                        CourseClass cCourseClass = null;
                        if (cinfo != null) {
                            cCourseClass = new CourseClass().parse(cinfo);
                        }

                        if (arrayJson != null && arrayJson.length() > 0) {
                            for (int i = 0; i < arrayJson.length(); i++) {
                                JSONObject jsonObject = arrayJson.optJSONObject(i);
                                // Null entries in the array are skipped rather than parsed.
                                if (jsonObject != null) {
                                    Lesson lesson = Lesson.fromJson(jsonObject);
                                    lessons.add(lesson);
                                }
                            }
                        }

                        if (callback != null) {
                            callback.onCreateSuccess(cCourseClass, lessons);
                        }

                    } else {
                        if (callback != null) {
                            callback.onCreateFailed(task.m_result.errMsg());
                        }
                    }

                })
                .build();
    }

    /**
     * 拥有多节课的课程，为特定课程时间
     */
    public static void setCourseClassLessonTime(LifecycleOwner context, long kid, long lessonId, long beginTs, final SetLessonTimeCallback callback) {
        JSONObject post = new JSONObject();
        try {
            post.put(KID, kid);
            post.put(LESSON_ID, lessonId);
            // beginTs goes out unchanged under begints, alongside the course and lesson ids.
            post.put("begints", beginTs);
        } catch (JSONException e) {
        }

        new HttpRequestBuilder("/ugc/curriculum/class/lesson/set/time")
                .addParams(post)
                .setLifeCycleOwner(context)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        if (callback != null) {
                            callback.onSetLessonTimeSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onSetLessonTimeFailed(task.m_result.errMsg());
                        }
                    }
                }).build();
    }

    /**
     * 删除班级
     *
     * @param context
     * @param kid
     * @param classId
     */
    public static void deleteCourseClass(Context context, long kid, long classId, final DeleteClassCallback callback) {
        JSONObject post = new JSONObject();
        try {
            post.put(CLASS_ID, classId);
            post.put(KID, kid);
        } catch (JSONException e) {
        }

        new HttpRequestBuilder("/ugc/curriculum/del/class")
                .addParams(post)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) {
                        if (callback != null) {
                            callback.onDeleteClassSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onDeleteClassFailed(task.m_result.errMsg());
                        }
                    }
                }).build();
    }

    public static void getTogetherInfo(Context context, long kid, long classId, final TogetherInfoCallback callback) {
        JSONObject post = new JSONObject();
        try {
            // The classId argument is sent under owner, and kid is sent under lessonid.
            post.put("owner", classId);
            post.put(LESSON_ID, kid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/section/together/info")
                .addParams(post)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) {
                        JSONObject ent = task.m_result._data.optJSONObject(ENT);
                        // On success without an ent object, neither callback method runs.
                        // Otherwise the count, follow flag and uid default to 0, false and 0 when
                        // absent.
                        if (callback != null && ent != null) {
                            callback.onGetTogetherInfo(ent.optInt("cn"), ent.optBoolean("isfollow"), ent.optLong(UID));
                        }

                    } else {
                        if (callback != null) {
                            callback.onGetTogetherInfoFailed(task.m_result.errMsg());
                        }
                    }
                }).build();
    }

    /**
     * Posts the course id under the sid key to the extend endpoint. A success parses ent.info into
     * a CoursePurchase. A need-recharge failure shows a dialog in place of the failure callback,
     * and any other failure reaches the callback.
     */
    private static void doExtendValidity(Context context, long kid, final ExtendValidityCallback callback) {
        JSONObject post = new JSONObject();
        try {
            post.put(SID, kid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/extend")
                .addParams(post)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) {
                        // When info is missing, the callback is not called at all.
                        JSONObject info = task.m_result._data.optJSONObject(ENT)
                                .optJSONObject("info");
                        if (callback != null && info != null) {
                            callback.onExtendCourseValidity(new CoursePurchase().parse(info));
                        }
                    } else {
                        // The dialog needs an Activity, so context must be one here or the cast
                        // throws ClassCastException.
                        if (task.m_result._errorCode == K_RESULT_CODE_NEED_RECHARGE) {
                            AlertDialogView rechargeDialogView = AlertDialogView.showDlg(task.m_result.errMsg(), (Activity) context, confirm -> {
                                if (confirm) {
                                    // Confirming jumps to the recharge screen through ARouter with
                                    // the CLEAR_TOP and NEW_TASK flags; declining does nothing.
                                    ARouter.getInstance().build("/pay/recharge/activity")
                                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .navigation();
                                }
                            });
                            // showDlg may return null, in which case the confirm label and colour
                            // are simply left unstyled.
                            if (null != rechargeDialogView) {
                                rechargeDialogView.setConfirmTip(context.getString(StringIds.top_up))
                                        .setConfirmTipTextColor(ColorRes.main_green);
                            }
                        } else {
                            if (callback != null) {
                                callback.onExtendCourseValidityFailed(task.m_result.errMsg());
                            }
                        }
                    }
                }).build();
    }

    /**
     * 延长课程有效期
     *
     * @param context
     * @param kid
     * @param days       天数
     * @param callback
     */
    public static void extendValidity(Context context, long kid, int days, final ExtendValidityCallback callback) {
        // Asks the user first, and only a confirmed answer sends the extend request. days only
        // fills the prompt text and is never sent. context is cast to Activity for the dialog, so
        // it must be one.
        AlertDialogView alertDialogView = AlertDialogView.showDlg(
                context.getString(StringIds.my_lesson_title_extend_validity)
                , context.getString(StringIds.my_lesson_title_extend_validity_prompt, days)
                , (Activity) context, confirm -> {
                    if (confirm) {
                        doExtendValidity(context, kid, callback);
                    }
                });
        // Styling is skipped when no dialog was returned.
        if (null != alertDialogView) {
            alertDialogView.setConfirmTipTextColor(ColorRes.main_green)
                    .setCancelTipTextColor(ColorRes.text_color_80)
                    .setConfirmTip(context.getString(StringIds.buy_course_confirm));
        }

    }

    public static void shutCourse(Context context, long kid, boolean isShut, HttpTask.TaskListener listener) {
        // isShut is sent as the shut flag with the course id, and the outcome goes to the raw
        // listener.
        new HttpRequestBuilder("/ugc/curriculum/setshut")
                .addParam(KID, kid)
                .addParam("shut", isShut)
                .setListener(listener)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .build();
    }

    /**
     * Results of extendValidity; neither method runs when the user cancels the confirmation
     * dialog.
     */
    public interface ExtendValidityCallback {
        /**
         * 延长课程有效期
         */
        void onExtendCourseValidity(CoursePurchase purchase);

        /**
         * 延长课程有效期失败
         *
         * @param errorMessage
         */
        void onExtendCourseValidityFailed(String errorMessage);
    }

    /**
     * Receives the appointment check; descCn and descEn are empty strings when ext lacks them.
     */
    public interface CheckAppointedCallback {
        void onCheckSuccess(boolean isAppointed, String descCn, String descEn);

        void onCheckFailed(String error);
    }

    public interface CourseTypeCallback {
        void onGetCourseType(CourseType type);

        void onGetCourseType(String error);
    }

    public interface FreeTrialApplyCallback {
        void onFreeTrialApplySuccess();

        void onFreeTrialApplyFailed(String error);
    }

    public interface SetClassNameCallback {
        void onSetClassNameSuccess();

        void onSetClassNameFailed(String error);
    }

    /**
     * cCourseClass may be null, while lessons is never null.
     */
    public interface CreateCourseClassCallback {
        void onCreateSuccess(CourseClass cCourseClass, ArrayList<Lesson> lessons);

        void onCreateFailed(String error);
    }

    public interface DeleteClassCallback {
        void onDeleteClassSuccess();

        void onDeleteClassFailed(String error);
    }
    public interface SetLessonTimeCallback {
        void onSetLessonTimeSuccess();

        void onSetLessonTimeFailed(String error);
    }

    /**
     * uid is 0 when the response omits it.
     */
    public interface TogetherInfoCallback {
        void onGetTogetherInfo(int togenerCount, boolean isFollow, long uid);

        void onGetTogetherInfoFailed(String error);
    }

    /**
     * Request keys shared by the methods above; changing one renames that field for every request
     * that uses it.
     */
    private static final String KID = "kid";
    private static final String SID = "sid";
    private static final String UID = "uid";
    private static final String LESSON_DESC = "lessondesc";
    private static final String DURATION = "duration";
    private static final String PRICE = "price";
    private static final String CHANNEL = "channel";
    private static final String CTYPE = "ctype";
    private static final String VERSION = "version";
    private static final String INFO = "info";
    private static final String OK = "ok";
    private static final String NAME = "name";
    private static final String CLASS_ID = "classid";
    private static final String PRICE_ID = "priceid";
    private static final String CLID = "clid";
    private static final String LESSON_ID = "lessonid";
    private static final String EXT = "ext";
    private static final String ENT = "ent";
    private static final String REFER = "refer";
}
