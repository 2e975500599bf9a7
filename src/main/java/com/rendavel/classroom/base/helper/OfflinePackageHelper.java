/*
 * Resolves the local entry page of an offline web package. A screen type maps to a root URL, and
 * OfflinePackageManager is queried with that URL and, in lane mode, the saved lane name. Each
 * listener outcome becomes a success or failure on an OfflinePackageCallback. The remaining
 * getters return fixed package URLs.
 */
package com.rendavel.classroom.base.helper;

import android.text.TextUtils;

import cn.cydevex.offlinepackage.OfflinePackageListener;
import cn.cydevex.offlinepackage.OfflinePackageManager;

import com.app.log.TKLogReporter;
import com.velraria.utils.AppContextHolder;

import java.io.File;

public class OfflinePackageHelper {
    private static final String TAG = "OfflinePackage";

    public static final String OFFLINE_URL_PIC = "palfishoffline://interactive/rtc/interactive/index.html";

    public static final String OFFLINE_URL_PIC_NEW = "palfishoffline://real-intensive-reading/realinteractive/index.html";

    public static final String OFFLINE_URL_RECORD = "palfishoffline://recording/rtc/recording/index.html";

    public static final String OFFLINE_URL_CLASS = "palfishoffline://class/rtc/class/index.html";

    public static final String OFFLINE_URL_AI = "palfishoffline://ai/rtc/ai/index.html";

    public static final String OFFLINE_URL_PREVIEW = "palfishoffline://classroom_prepare/index.html";

    public static final String OFFLINE_URL_HOMEWORK = "palfishoffline://classroom_review/index.html";

    public static final String OFFLINE_URL_CLASSROOM_AI = "palfishoffline://classroom_ai/index.html";

    /**
     * Only types 0 and 5 have a root URL; any other type returns null, which getOfflinePkgUrl
     * reports as a failure.
     */
    private static String getOfflinePkgRootUrl(int offscreenType) {
        switch (offscreenType) {
            case 0:
                return OFFLINE_URL_CLASS;
            case 5:
                return OFFLINE_URL_PREVIEW;
            default:
                return null;
        }
    }

    /**
     * callback must not be null, since every outcome calls it.
     */
    public static void getOfflinePkgUrl(int offscreenType, final OfflinePackageCallback callback) {
        final String url = getOfflinePkgRootUrl(offscreenType);
        if (TextUtils.isEmpty(url)) {
            callback.failure("projectPath is empty");
            return;
        }
        // The lane name is empty unless lane config is active, meaning environment 2 with a saved
        // name.
        final String laneName = LaneConfigHelper.isUseLaneConfig(AppContextHolder.getContext())
                ? LaneConfigHelper.getLaneName(AppContextHolder.getContext()) : "";
        OfflinePackageManager.getProject(url, laneName, new OfflinePackageListener() {
            @Override
            public void onAvailable(String project, String localPath) {
                TKLogReporter.d(TAG, "call onAvailable() method, project: " + project + ", localPath: " + localPath);
                File file = new File(localPath);
                // A reported local path is only accepted if it exists on disk.
                if (file.exists()) {
                    callback.success(localPath, project);
                } else {
                    callback.failure("project path not exist");
                }
            }

            @Override
            public void onProjectNotExist(String project, int error) {
                callback.failure("Project not exit");
            }

            @Override
            public void onDowngrade(String project, String downgradeUrl) {
                // A downgrade URL starting with "http" is accepted as a remote page; anything else
                // is treated as a file path and must exist.
                if (TextUtils.isEmpty(downgradeUrl)) {
                    callback.failure("downgradeUrl invalid : " + downgradeUrl);
                } else if (downgradeUrl.startsWith("http")) {
                    callback.success(downgradeUrl, project);
                } else {
                    File file = new File(downgradeUrl);
                    if (file.exists()) {
                        callback.success(downgradeUrl, project);
                    } else {
                        callback.failure("downgradeUrl  invalid : " + downgradeUrl);
                    }
                }
            }

            @Override
            public void onUpdateFinish(String project, int code) {
                TKLogReporter.d(TAG, "call onUpdateFinish() method, project: " + project);
                // After an update finishes, the same listener queries again, so the caller's
                // result comes from this second lookup.
                OfflinePackageManager.getProject(url, laneName, this);
            }

            @Override
            public void onUpdating(String project, int total, int progress) {
                // An update in progress fails the request at once instead of waiting for it.
                callback.failure("OfflinePkg is updating");
                TKLogReporter.d(TAG, "call onUpdating() method, project: " + project);
            }
        });
    }

    public static String getPictureBookUrl() {
        return OFFLINE_URL_PIC;
    }

    public static String getRecordClassRoomUrl() {
        return OFFLINE_URL_RECORD;
    }

    /**
     * Only class type 1 counts as AI; getOfflinePackageUrl uses this to choose between the AI and
     * the regular class URL.
     */
    public static boolean isAiClass(int classType) {
        return classType == 1;
    }

    public static String getOfflinePackageUrl(int classType) {
        return isAiClass(classType) ? OFFLINE_URL_AI : OFFLINE_URL_CLASS;
    }

    public static String getHomeWorkUrl() {
        return OFFLINE_URL_HOMEWORK;
    }

    /**
     * On success, the first argument is the local path or the downgrade URL, and the second is the
     * project value from the listener.
     */
    public interface OfflinePackageCallback {
        /**
         * 获取离屏成功
         *
         * @param offPagePath 离屏路径
         * @param scriptVer   离屏项目
         */
        void success(String offPagePath, String scriptVer);

        /**
         * 获取离屏失败
         */
        void failure(String errorMsg);
    }
}
