/*
 * Drives appointment booking over HTTP. Each public static method builds one request with
 * HttpRequestBuilder, ties it to the lifecycle of the given context, and turns the result into a
 * listener callback. Teacher booking is a chain: getAppointFee fetches the fee and alert text,
 * appointTeacher asks the user to confirm, and doAppointmentTeacher submits with that fee and
 * hands the raw task to the caller's TaskListener. On certain error codes the teacher and
 * official-course paths show a recharge dialog that routes to the recharge screen instead of
 * reporting failure. The class holds no state, and callers on the dialog paths must pass an
 * Activity as context because it is cast.
 */
package app.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.base.appointment.AppointmentColors;
import com.obvalia.base.appointment.StringResources;
import com.obvalia.base.appointment.model.RenewInfo;
import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.DebugLog;

import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.AlertDialogView;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentHelper {
    /**
     * Request and response keys shared by several of the calls below.
     */
    private static final String KID = "kid";
    private static final String ENT = "ent";
    private static final String HAS_TIME = "hastime";
    private static final String STAMP = "stamp";
    private static final String FINE = "fine";
    /**
     * Server error code that makes the teacher and official-course paths show the recharge dialog
     * instead of passing the failure on; code 4 has the same effect only in appointOfficialCourse.
     */
    private static final int K_RESULT_CODE_NEED_RECHARGE = 2;
    private static final int K_RESULT_CODE_NEED_RECHARGE_4 = 4;


    /**
     * Result callback for submitAppointment and appointOfficialClass; either method accepts null
     * here and then skips the callbacks.
     */
    public interface AppointListener {
        void onAppointSuccess();

        void onAppointFailed(String msg);
    }

    /**
     * Result callback for checkLessonResidue: onNeedRenew gets the parsed lesson info, and
     * onNotRenew gets a server message or an empty string.
     */
    public interface RenewListener {
        void onNeedRenew(RenewInfo info);

        void onNotRenew(String msg);
    }

    /**
     * Same shape as AppointListener, used only by appointOfficialCourse.
     */
    public interface OfficialCourseAppointListener {

        void onAppointSuccess();

        void onAppointFailed(String msg);

    }


    /**
     * First step of teacher booking: it posts an empty body to the margin endpoint and reads the
     * fine from the response's ent object and an optional alert text from ext. It then hands both
     * to appointTeacher. On failure only a long toast is shown, and listener is never called.
     */
    public static void getAppointFee(final Context context, final Schedule schedule, final long kidId, final HttpTask.TaskListener listener) {
        new HttpRequestBuilder("/reserve/getstu/margin").addParams(new JSONObject()).setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context)).setListener(new HttpTask.TaskListener() {
            @Override
            public void onTaskFinish(HttpTask task) {
                if (task.m_result._succ) {
                    DebugLog.i("mCourseId = " + kidId);
                    JSONObject entObj = task.m_result._data.optJSONObject(ENT);
                    JSONObject ext = task.m_result._data.optJSONObject("ext");
                    long fine = entObj.optLong(FINE);
                    // A missing ext object gives the dialog an empty alert tip rather than null.
                    String alertTip = ext != null ? ext.optString("alert") : "";
                    appointTeacher(context, schedule, kidId, alertTip, fine, listener);
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                }
            }
        }).build();

    }


    /**
     * Shows a confirmation dialog with the reserve time and the alert tip. Only a positive answer
     * submits, so a cancel ends the flow with no callback to listener.
     */
    private static void appointTeacher(final Context context, final Schedule schedule, final long kidId, String alertTip, final long fine, final HttpTask.TaskListener listener) {
        AlertDialogView dlg = AlertDialogView.showDlg(context.getString(StringResources.servicer_reverse_confirm_prompt, schedule.reserveTime()), alertTip, (Activity) context, isPositive -> {
            if (isPositive) {
                doAppointmentTeacher(context, schedule, kidId, fine, listener);
            }
        });
        if (dlg != null) {
            dlg.setConfirmTipTextColor(AppointmentColors.main_green)
                    .setCancelTipTextColor(AppointmentColors.text_color_80);
        } else {
            // When showDlg returns null no dialog is up, so the booking is submitted at once
            // without asking the user.
            doAppointmentTeacher(context, schedule, kidId, fine, listener);
        }
    }

    /**
     * Looks up remaining lessons for kidId and stuId. A successful reply with an ent object means
     * renewal info is available, and success without ent calls onNotRenew with an empty string. A
     * failure passes on the server message. renewListener is called without a null check, so it
     * must be non-null.
     */
    public static void checkLessonResidue(Context context, Long kidId, Long stuId, final RenewListener renewListener) {
        new HttpRequestBuilder("/kidapi/ugc/curriculum/student/lessoninfo/withkid")
                .addParam(KID, kidId)
                .addParam("stuid", stuId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        if (task.m_result._succ) {
                            JSONObject entObj = task.m_result._data.optJSONObject(ENT);
                            if (entObj != null) {
                                renewListener.onNeedRenew(RenewInfo.Companion.parse(entObj));
                            } else {
                                renewListener.onNotRenew("");
                            }
                        } else {
                            renewListener.onNotRenew(task.m_result.errMsg());
                        }
                    }
                }).build();
    }

    /**
     * Submits the booking with the teacher uid as owner, the schedule stamp, the fine from
     * getAppointFee and kidId. Success and most errors go straight to the caller's listener with
     * the raw task. Error code 2 instead opens the recharge dialog, and the listener is not
     * called.
     */
    private static void doAppointmentTeacher(final Context context, final Schedule schedule, long kidId, long fine, final HttpTask.TaskListener listener) {
        // Reported before the request is sent, so the confirm click is counted even if the booking
        // then fails.
        EventReporter.reportEvent(context, "reserve_teacher", "点击alert的确认预约");

        new HttpRequestBuilder("/reserve/subscribe")
                .addParam("owner", schedule.getUid())
                .addParam(STAMP, schedule.getStamp())
                .addParam(FINE, fine)
                .addParam(KID, kidId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        if (task.m_result._succ) {
                            listener.onTaskFinish(task);
                        } else {
                            if (task.m_result._errorCode == K_RESULT_CODE_NEED_RECHARGE) {
                                EventReporter.reportEvent(context, "reserve_teacher", "充值alert弹出");
                                AlertDialogView
                                        .showDlg(task.m_result.errMsg(), (Activity) context,
                                                isPositive -> {
                                                    if (isPositive) {
                                                        EventReporter.reportEvent(context, "reserve_teacher", "点击立即充值");
                                                        // CLEAR_TOP brings an existing recharge screen to
                                                        // the front and closes the activities above it,
                                                        // rather than stacking a second copy.
                                                        ARouter.getInstance()
                                                                .build("/pay/recharge/activity")
                                                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                                .navigation();
                                                    }
                                                })
                                        .setConfirmTip(
                                                context.getString(StringResources.top_up))
                                        .setConfirmTipTextColor(AppointmentColors.main_green);
                            } else {
                                listener.onTaskFinish(task);
                            }
                        }
                    }
                }).build();
    }

    /**
     * Books an official course, sending courseId as kid, timePos as filter, roomType as rtype, and
     * stamp. Success calls onAppointSuccess, error codes 2 and 4 open the recharge dialog without
     * notifying listener, and other errors call onAppointFailed. A null listener is allowed and
     * only suppresses the callbacks.
     */
    public static void appointOfficialCourse(final Activity activity, long courseId, int timePos, int roomType, long stamp, final OfficialCourseAppointListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("kid", courseId);
            params.put("filter", timePos);
            params.put("rtype", roomType);
            params.put("stamp", stamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/reserve/curriculum/sub")
                .addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        if (task.m_result._succ) {
                            if (listener != null) {
                                listener.onAppointSuccess();
                            }
                        } else {
                            // Unlike doAppointmentTeacher, code 4 also counts as needing a
                            // recharge here: a reply with _errorCode 4 shows the dialog and never
                            // reaches onAppointFailed.
                            if (task.m_result._errorCode == K_RESULT_CODE_NEED_RECHARGE || task.m_result._errorCode == K_RESULT_CODE_NEED_RECHARGE_4) {

                                AlertDialogView
                                        .showDlg(task.m_result.errMsg(), activity,
                                                isPositive -> {
                                                    if (isPositive) {
                                                        // No event is reported on this path, unlike the
                                                        // teacher recharge dialog.
                                                        ARouter.getInstance()
                                                                .build("/pay/recharge/activity")
                                                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                                .navigation();
                                                    }
                                                })
                                        .setConfirmTip(
                                                activity.getString(StringResources.top_up))
                                        .setConfirmTipTextColor(AppointmentColors.main_green);
                            } else if (listener != null) {
                                listener.onAppointFailed(task.m_result.errMsg());
                            }
                        }
                    }
                }).build();
    }

    /**
     * Holds a classroom time with a teacher, sending the schedule's uid as teaid, roomType as
     * k12grade, the schedule stamp, and courseId as kid. Success and failure map straight to the
     * listener, with no recharge handling, and a null listener is allowed.
     */
    public static void submitAppointment(Schedule schedule, long courseId, int roomType, final Context context, final AppointListener listener) {
        new HttpRequestBuilder("/ugc/curriculum/classroom/hold/time")
                .addParam("teaid", schedule.getUid())
                .addParam("k12grade", roomType)
                .addParam(STAMP, schedule.getStamp())
                .addParam(KID, courseId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        if (task.m_result._succ) {
                            if (listener != null) {
                                listener.onAppointSuccess();
                            }
                        } else {
                            if (listener != null) {
                                listener.onAppointFailed(task.m_result.errMsg());
                            }
                        }
                    }
                }).build();
    }

    /**
     * Holds a section time for an official class. The boolean roomType is sent as roll 1 or 0, and
     * timePos goes under the key filt. Every failure, whatever its code, goes to onAppointFailed.
     */
    public static void appointOfficialClass(final Context context, long courseId, final int timePos, boolean roomType, long stamp, final AppointListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("kid", courseId);
            params.put("filt", timePos);
            params.put("stamp", stamp);
            params.put("roll", roomType ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/section/hold/time")
                .addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        if (task.m_result._succ) {
                            if (listener != null) {
                                task.m_result._data.optJSONObject(ENT);
                                listener.onAppointSuccess();
                            }
                        } else {
                            if (listener != null) {
                                listener.onAppointFailed(task.m_result.errMsg());
                            }
                        }
                    }
                }).build();
    }
}
