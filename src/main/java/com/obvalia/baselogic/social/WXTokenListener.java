/*
 * Adapts an HttpTask completion to WXHelper.TokenCallback by passing each finished task, with the
 * stored callback, to WXHelper.handleTokenResult for parsing.
 */
package com.obvalia.baselogic.social;

import com.obvalia.network.HttpTask;

public final class WXTokenListener implements HttpTask.TaskListener {
    /**
     * May be null, in which case handleTokenResult drops the outcome.
     */
    private final WXHelper.TokenCallback callback;

    public WXTokenListener(WXHelper.TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onTaskFinish(HttpTask task) {
        WXHelper.handleTokenResult(callback, task);
    }
}
