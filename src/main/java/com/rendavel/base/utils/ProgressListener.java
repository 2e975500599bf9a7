/*
 * Callback interface that reports byte totals and load success or failure.
 */
package com.rendavel.base.utils;

public interface ProgressListener {
    void onProgress(long totalBytes, long remainingBytes, boolean isLoaded, boolean isLoadFail);
}
