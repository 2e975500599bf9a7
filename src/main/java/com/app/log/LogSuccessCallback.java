/*
 * No-argument callback that LogTaskFinishListener hands to LogReporter.handleUploadResult.
 */
package com.app.log;

public interface LogSuccessCallback {
    void onSuccess();
}
