/*
 * Collects classroom entry parameters through chained setters and then opens a classroom.
 * openClassRoom picks a pre-check by class type, checkPermission asks for camera and microphone
 * access, and doOpen fetches the classroom's offline package before handing the result to
 * ClassroomRouter.Companion.enterClassroom. The id and flag setters write into one shared
 * EntranceParam, while the URL override and section version stay on the router and only steer
 * which package is fetched. Nothing runs until openClassRoom is called, so every setter must be
 * called before it. Results arrive through callbacks from the permission request, the record-class
 * HTTP check and the package manager.
 */
package com.rendavel.onlineclass.router;

import android.app.Activity;
import android.text.TextUtils;

import app.toast.ToastActivityTracker;

import cn.cydevex.offlinepackage.OfflinePackageListener;
import cn.cydevex.offlinepackage.OfflinePackageManager;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.obvalia.talk.module.classroom.classroom.StringResourceIds;

import com.rendavel.classroom.base.helper.LaneConfigHelper;
import com.rendavel.onlineclass.helper.ClassroomDialogs;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.AppPreferences;
import com.obvalia.baselogic.popup.dialog.SimpleAlert;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;

import lifecycle.ActivityStack;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class ClassroomRouter2 {
    private static final String TAG = "ClassroomRouter";

    /**
     * Section version used only to pick the picture-book package in
     * ClassroomUrls.getOfflinePackageUrl; it stays 0 unless setSecVersion is called.
     */
    private int mSecVersion;
    /**
     * Package URL override: when empty, doOpen derives the URL from the class type; otherwise this
     * value is fetched as given.
     */
    private String url = "";

    /**
     * One holder per router. Every builder setter except setSecVersion and setUrl writes here, and
     * this same object is passed to enterClassroom.
     */
    private final EntranceParam entranceParam = new EntranceParam();

    private ClassroomRouter2() {

    }

    /**
     * Requests camera and audio permission and continues to doOpen only when the callback reports
     * a grant; a denial is logged and nothing else happens.
     */
    private void checkPermission(final Activity activity, final int classRoomType) {
        String name;
        // The foreground activity's local class name decides keep_activity. With no activity on
        // the stack the name becomes the text null, which matches none of the names, so
        // keep_activity stays false.
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null) {
            name = top.getLocalClassName();
        } else {
            name = "null";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("keep_activity", "false");
        // Substring match: a top activity named ui.MainActivity or ui.HomeActivity sets
        // keep_activity to true, and any other name leaves it false.
        if (name.contains("MainActivity")
                || name.contains("MainPadActivity")
                || name.contains("JuniorCourseRecordActivity")
                || name.contains("HomeActivity")) {
            params.put("keep_activity", "true");
        }
        TKLogReporter.d(TAG, "permission request start, roomid: " + entranceParam.getMRoomId());
        PermissionManager.INSTANCE.requestPermission(
                activity,
                new String[]{
                        PermissionManager.INSTANCE.getK_PERMISSION_CAMERA(),
                        PermissionManager.INSTANCE.getK_PERMISSION_RECORD_AUDIO(),
                },
                params, new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object granted) {
                        // The callback value arrives as an Object and is cast to boolean; only
                        // true leads on to opening the classroom.
                        if ((boolean) granted) {
                            doOpen(activity, classRoomType);

                        } else {
                            TKLogReporter.d(TAG, "permission request failed, roomid: " + entranceParam.getMRoomId());
                        }

                        return null;
                    }
                });
    }

    /**
     * Resolves the package URL and lane, then asks OfflinePackageManager for the project. Each
     * end-state callback (downgrade, not found, available) dismisses the HUD and then either
     * enters the classroom or shows the failure toast.
     */
    private void doOpen(final Activity context, final int classType) {
        TKLogReporter.d(TAG, "permission request success, roomid: " + entranceParam.getMRoomId());
        //上报pad机型
        if (!AppPreferences.INSTANCE.getClassRoomHasReportAndroidDetail()) {
            EventReporter.reportEvent(context, "android-detail", (BaseController.isJunior() ? "少儿" : "老师") + "教室内使用机型是否是Pad" + DeviceUtils.isPad(context));
        }
        // With no override, types that lack a case in getOfflinePackageUrl, such as
        // CLASS_TYPE_MATH (7), resolve to an empty URL.
        String offlinePackageUrl = TextUtils.isEmpty(url) ? ClassroomUrls.getOfflinePackageUrl(classType, mSecVersion) : url;
        TKLogReporter.d(TAG, "call getProject() method, url: " + offlinePackageUrl);
        // Start of the timing reported under event 9154. It is not reset when an update triggers a
        // second lookup, so elapsed includes the download time.
        final long startTime = System.currentTimeMillis();
        // An empty lane name is passed when lane config is off.
        final String laneName = LaneConfigHelper.isUseLaneConfig(context) ? LaneConfigHelper.getLaneName(context) : "";
        OfflinePackageManager.getProject(offlinePackageUrl, laneName, new OfflinePackageListener() {
            @Override
            public void onDowngrade(String project, String downgradePath) {
                ProgressHUD.dismiss(context);
                TKLogReporter.d(TAG, "call onDowngrade() method, project: " + project + ", downgradeUrl: " + downgradePath);
                if (TextUtils.isEmpty(downgradePath)) {
                    TKLogReporter.e(TAG, "downgradeUrl invalid : " + downgradePath);
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResourceIds.classroom_enter_failure_tip);
                } else {
                    // The fallback path is accepted only if it starts with http, which also covers
                    // https, or names an existing local file; anything else shows the failure
                    // toast.
                    if (downgradePath.startsWith("http") || new File(downgradePath).exists()) {
                        ClassroomRouter.Companion.enterClassroom(entranceParam, context, downgradePath, project, classType);
                    } else {
                        TKLogReporter.e(TAG, "downgradeUrl not valid : " + downgradePath);
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResourceIds.classroom_enter_failure_tip);
                    }
                }
            }

            @Override
            public void onProjectNotExist(String project, int errorCode) {
                // Logs free ROM size next to the missing project name and reports event 9154 with
                // status 0 and the manager's error code.
                ProgressHUD.dismiss(context);
                TKLogReporter.d("offline_package", "call onProjectNotExist() method, project: " + project);
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResourceIds.classroom_enter_failure_tip);
                TKLogReporter.e(TAG, "project not exist : " + project + " RomAvailableSize "
                        + OfflinePackageManager.availableRomSize());
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("elapsed", System.currentTimeMillis() - startTime);
                jsonMap.set("ctype", classType);
                jsonMap.set("status", 0);
                jsonMap.set("errorCode", errorCode);
                jsonMap.set("error", "project: " + project + " not exist");
                TKLogReporter.classroom(9154, jsonMap);
            }

            @Override
            public void onAvailable(String project, String localPath) {
                TKLogReporter.d(TAG, "call onAvailable() method, project: " + project + ", localPath: " + localPath);

                ProgressHUD.dismiss(context);
                // Status 200 is reported before the local path is checked, so it records that the
                // manager found the project, not that the classroom opened.
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("elapsed", System.currentTimeMillis() - startTime);
                jsonMap.set("ctype", classType);
                jsonMap.set("status", 200);
                TKLogReporter.classroom(9154, jsonMap);
                if (new File(localPath).exists()) {
                    ClassroomRouter.Companion.enterClassroom(entranceParam, context, localPath, project, classType);
                } else {
                    TKLogReporter.e(TAG, "project path not exist : " + localPath);
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResourceIds.classroom_enter_failure_tip);

                }
            }

            @Override
            public void onUpdating(String project, int size, int process) {
                // Only progress updates show the HUD, with the manager's percentage appended to
                // the label, for example 42 becomes a label ending in 42%.
                ProgressHUD.showProgressHUB(context, "加载中" + process + "%");
                TKLogReporter.d(TAG, "call onUpdating() method, project: " + project + ", process: " + process);

            }

            @Override
            public void onUpdateFinish(String project, int code) {
                TKLogReporter.d(TAG, "call onUpdateFinish() method, project: " + project);
                ProgressHUD.dismiss(context);
                // Reuses this same listener for a fresh lookup, so the next end-state callback
                // reflects the updated package; the captured URL and lane stay unchanged.
                OfflinePackageManager.getProject(offlinePackageUrl, laneName, this);
            }
        });
    }

    /**
     * Returns a new router on each call, so parameters set for one classroom never carry over to
     * the next.
     */
    public static ClassroomRouter2 getInstance() {
        return new ClassroomRouter2();
    }

    /**
     * Servicer builds go straight to the permission step; others first post lessonid and roomid to
     * the base-check endpoint. A failed request, a missing ent object or status 0 all continue to
     * the permission request; any other status shows the record-class tip and does not open the
     * classroom.
     */
    private void handleRecordClass(final Activity activity) {
        if (AppStatus.isServicer()) {
            checkPermission(activity, ClassroomUrls.CLASS_TYPE_RECORD);
        } else {
            JSONObject postData = new JSONObject();
            try {
                postData.put("lessonid", entranceParam.getMLessonId());
                postData.put("roomid", entranceParam.getMRoomId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TKLogReporter.d(TAG, "handleRecordClass: postData = " + postData);
            new HttpRequestBuilder("/ugc/curriculum/multiroom/lesson/improvedclass/basecheck")
                    .setTag(activity)
                    .addParams(postData)
                    .setListener(httpTask -> {
                        if (!httpTask.m_result._succ) {
                            checkPermission(activity, ClassroomUrls.CLASS_TYPE_RECORD);
                            return;
                        }

                        JSONObject ent = httpTask.m_result._data.optJSONObject("ent");
                        if (ent == null) {
                            checkPermission(activity, ClassroomUrls.CLASS_TYPE_RECORD);
                            return;
                        }

                        // optInt yields 0 when status is absent, so an ent object without a status
                        // field is treated as passing.
                        int status = ent.optInt("status");
                        if (status == 0) {
                            checkPermission(activity, ClassroomUrls.CLASS_TYPE_RECORD);
                        } else {
                            ClassroomDialogs.INSTANCE.enterRecordClassRoomTips(activity, new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer result) {
                                    // The dialog callback only logs whether the tip was closed (0)
                                    // or not shown; it never retries opening.
                                    TKLogReporter.d(TAG, "enterRecordClassRoomTips: " + (result == 0 ? "提示框后关闭" : "提示框未弹出"));
                                    return null;
                                }
                            });
                        }
                    }).build();
        }
    }

    /**
     * Like every builder setter here, it returns the same router so calls can be chained before
     * openClassRoom.
     */
    public ClassroomRouter2 isParent(boolean mIsParent) {
        entranceParam.setMIsParent(mIsParent);
        return this;
    }

    public ClassroomRouter2 isPlayback(boolean mIsPlayback) {
        entranceParam.setMIsPlayback(mIsPlayback);
        return this;
    }

    public ClassroomRouter2 isReview(boolean mIsReview) {
        entranceParam.setMIsReview(mIsReview);
        return this;
    }

    /**
     * Record classes go through the server pre-check. On x86 devices the 1v1, AI, preview and
     * classroom-AI types are refused with an alert. Every other type, including picture book,
     * homework, prepare and math, goes directly to the permission request.
     */
    public void openClassRoom(final Activity activity, int classRoomType) {
        TKLogReporter.d(TAG, "openClassRoom: type = " + classRoomType + "; x86Abi = " + DeviceUtils.isX86());
        if (classRoomType == ClassroomUrls.CLASS_TYPE_RECORD) {
            handleRecordClass(activity);
        } else if (classRoomType == ClassroomUrls.CLASS_TYPE_AI
                || classRoomType == ClassroomUrls.CLASS_TYPE_PREIVEW
                || classRoomType == ClassroomUrls.CLASS_TYPE_1V1
                || classRoomType == ClassroomUrls.CLASS_TYPE_CLASSROOM_AI) {
            if (DeviceUtils.isX86()) {
                // The alert has no cancel button, and nothing is opened after it.
                new SimpleAlert.Builder(activity).setTipText(
                        activity.getString(StringResourceIds.onlineclass_device_not_support_x86))
                        .setCancelButtonVisible(false)
                        .build();
            } else {
                checkPermission(activity, classRoomType);
            }
        } else {
            this.checkPermission(activity, classRoomType);
        }
    }

    public ClassroomRouter2 setCId(long cId) {
        entranceParam.setMCId(cId);
        return this;
    }

    public ClassroomRouter2 setClassroomVersion(int classroomVersion) {
        entranceParam.setMClassroomVersion(classroomVersion);
        return this;
    }

    public ClassroomRouter2 setExtra(String extra) {
        entranceParam.setMExtra(extra);
        return this;
    }

    public ClassroomRouter2 setHomeworkId(long homeworkId) {
        entranceParam.setMHomeworkId(homeworkId);
        return this;
    }

    public ClassroomRouter2 setIntensiveType(int intensiveType) {
        entranceParam.setIntensiveType(intensiveType);
        return this;
    }

    public ClassroomRouter2 setKId(long kId) {
        entranceParam.setMKId(kId);
        return this;
    }

    public ClassroomRouter2 setLessonId(long lessonId) {
        entranceParam.setMLessonId(lessonId);
        return this;
    }

    public ClassroomRouter2 setOrderId(long orderId) {
        entranceParam.setMOrderId(orderId);
        return this;
    }

    public ClassroomRouter2 setOrientation(int orientation) {
        entranceParam.setMOrientation(orientation);
        return this;
    }

    public ClassroomRouter2 setPopupHighLight(boolean popup) {
        entranceParam.setMIsPopupHighLight(popup);
        return this;
    }

    public ClassroomRouter2 setPrepareStatus(int prepareStatus) {
        entranceParam.setMPrepareStatus(prepareStatus);
        return this;
    }

    public ClassroomRouter2 setPreviewId(long previewId) {
        entranceParam.setMPreviewId(previewId);
        return this;
    }

    public ClassroomRouter2 setRType(int rType) {
        entranceParam.setRType(rType);
        return this;
    }

    public ClassroomRouter2 setRewId(long rewId) {
        entranceParam.setMRewId(rewId);
        return this;
    }

    public ClassroomRouter2 setRoomId(long roomId) {
        entranceParam.setMRoomId(roomId);
        return this;
    }

    public ClassroomRouter2 setSecId(long secId) {
        entranceParam.setMSecId(secId);
        return this;
    }

    /**
     * Kept on the router rather than in EntranceParam, so it only affects package selection in
     * doOpen; a picture-book class with version 5 fetches the real-intensive-reading package.
     */
    public ClassroomRouter2 setSecVersion(int mSecVersion) {
        this.mSecVersion = mSecVersion;
        return this;
    }

    public ClassroomRouter2 setSource(int source) {
        entranceParam.setMSource(source);
        return this;
    }

    public ClassroomRouter2 setStartTime(long startTime) {
        entranceParam.setMStartTime(startTime);
        return this;
    }

    public ClassroomRouter2 setTaskId(long taskId) {
        entranceParam.setMTaskId(taskId);
        return this;
    }

    /**
     * An empty string or null restores URL derivation from the class type, since TextUtils.isEmpty
     * treats both as empty.
     */
    public ClassroomRouter2 setUrl(String url) {
        this.url = url;
        return this;
    }
}
