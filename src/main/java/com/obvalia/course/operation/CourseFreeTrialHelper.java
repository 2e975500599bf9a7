/*
 * Asks the status endpoint for one user's status and reports it through FreeTrialCallback. Only
 * the shared INSTANCE exists, because the constructor is private. On success the integer status
 * field, which is 0 when absent, is mapped through ServicerStatus.statusOf. On failure the
 * result's error message is passed on, and a null callback drops either outcome.
 */
package com.obvalia.course.operation;

import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.profile.profile.ServicerStatus;

/**
 * @description: 试听状态查询
 */
public final class CourseFreeTrialHelper {

    private CourseFreeTrialHelper() {
    }

    public static final CourseFreeTrialHelper INSTANCE = new CourseFreeTrialHelper();

    /**
     *试听状态查询
     */
    public void startFreeTrialCall(long userId, FreeTrialCallback callback) {
        final String kUrlServicerStatus = "/status/getuserstatus";
        new HttpRequestBuilder(kUrlServicerStatus)
                .addParam("user_id", userId)
                .setListener(task -> {
                    if (task.m_result._succ) {
                        int status = task.m_result._data.optInt("status");
                        if (callback != null) {
                            callback.onFreeTrialSuccess(ServicerStatus.statusOf(status));
                        }
                    } else {
                        if (callback != null) {
                            callback.onFreeTrialFailed(task.m_result.errMsg());
                        }
                    }
                })
                .build();
    }

    public interface FreeTrialCallback {
        /**
         * 试听状态
         */
        void onFreeTrialSuccess(ServicerStatus status);

        /**
         * 功能异常
         */
        void onFreeTrialFailed(String error);
    }
}
