package com.app.log;

import com.obvalia.network.HttpTask;

/**
 * Hands every finished task to LogReporter.handleUploadResult with the callback it was built with.
 */
public final class LogTaskFinishListener implements HttpTask.TaskListener {
    private final LogSuccessCallback mCallback;

    public LogTaskFinishListener(final LogSuccessCallback callback) {
        mCallback = callback;
    }

    @Override
    public final void onTaskFinish(HttpTask task) {
        LogReporter.handleUploadResult(mCallback, task);
    }
}
