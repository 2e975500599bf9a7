package com.app.log;

import com.obvalia.network.HttpTask;

/**
 * Hands every finished task to LogReporter.handleUploadResult with a null first argument.
 */
public final class LogTaskFinishListener implements HttpTask.TaskListener {
    public LogTaskFinishListener(final LogSuccessCallback callback) {
    }

    @Override
    public final void onTaskFinish(HttpTask task) {
        LogReporter.handleUploadResult(null, task);
    }
}
