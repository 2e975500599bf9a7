/*
 * Base for paged list queries that POST to a server path built from a subclass-supplied suffix,
 * with the shared header info merged into the request body. doQuery builds the request through
 * HttpRequestBuilder, which sends it during build; the response goes to success or error handling
 * and then to both finish notifications. When a QueryFinishListener is set, list-update and finish
 * notifications go to that listener instead, and the result is held in res and errorMsg until
 * notifyQueryFinish() with no arguments passes them to the superclass.
 */
package com.obvalia.talk.baseservice.query;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.cydevex.data.list.PagedQueryList;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.utils.toast.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询列表数据的基类
 */
public abstract class BaseListQuery<T> extends PagedQueryList<T> implements Queryable {
    /**
     * While non-null, this listener takes the place of the superclass notifications in
     * notifyListUpdate and notifyQueryFinish(boolean, String).
     */
    private QueryFinishListener coroutineQueryListener;
    private LifecycleOwner lifeCycleOwner;
    /**
     * Set only on the listener path, so notifyQueryFinish() can replay the last result later.
     */
    private boolean res;

    private String errorMsg;

    /**
     * 请求失败时，回调
     */
    private boolean notifyListUpdateWhenError = false;

    @Override
    public void doQuery() {
        JSONObject queryData = new JSONObject();
        // Header fields go in first, so a body field of the same name filled by the subclass
        // overwrites the header value.
        fillXCHeaderInfo(queryData);
        try {
            // A JSONException while filling the body is only logged, and the request is still sent
            // with what was filled.
            fillQueryBody(queryData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String queryUrl = getQueryUrl();

        // No method is set, so the builder's default POST is used; build() also executes the task
        // unless the builder's guest check stops it.
        mQueryTask = new HttpRequestBuilder(queryUrl).addParams(queryData).setLifeCycleOwner(lifeCycleOwner)
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        // Cleared before the result handling, so the task is no longer held once
                        // its response arrives.
                        mQueryTask = null;

                        if (task.m_result._succ) {
                            handleQuerySuccResult(task.m_result._data);
                        } else {
                            handleQueryErrorResult(task.m_result.errMsg());
                        }

                        // Both finish hooks run after success or error handling, in this order.
                        notifyQueryFinish(task.m_result._succ, task.m_result.errMsg());
                        notifyQueryFinishData(task.m_result._succ, task.m_result.errMsg());
                    }
                }).build();
    }

    @Override
    public void startQuery() {
        refresh();
    }

    @Override
    protected String getQueryUrl() {
        return ServerConfig.INSTANCE.httpsUrlWithSuffix(getQueryUrlSuffix());
    }

    protected abstract String getQueryUrlSuffix();

    @Override
    protected HttpEngine getHttpEngine() {
        // No engine is supplied here; requests go through HttpRequestBuilder instead.
        return null;
    }

    @Override
    protected boolean alreadyContainsItem(Object item) {
        // Reports nothing as present, so by default no item is dropped as a duplicate.
        return false;
    }

    @Override
    protected void fillXCHeaderInfo(JSONObject headerInfo) {
        ServerConfig.INSTANCE.fillHeaderInfo(headerInfo);
    }

    @Override
    protected void handleQueryErrorResult(String errorMessage) {
        // An empty message shows no toast, and the list is re-notified on error only after
        // setNotifyListUpdateWhenError(true).
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastManager.showLENGTH_LONG(errorMessage);
        }
        if (notifyListUpdateWhenError) {
            notifyListUpdate();
        }
    }

    @Override
    public void notifyListUpdate() {
        if (null == coroutineQueryListener) {
            super.notifyListUpdate();
        } else {
            coroutineQueryListener.queryFinish();
        }
    }

    @Override
    protected void notifyQueryFinish(boolean res, String message) {
        if (null == coroutineQueryListener) {
            super.notifyQueryFinish(res, message);
        } else {
            this.res = res;
            errorMsg = message;
            coroutineQueryListener.queryFinish();
        }
    }

    public void setNotifyListUpdateWhenError(boolean notifyListUpdateWhenError) {
        this.notifyListUpdateWhenError = notifyListUpdateWhenError;
    }

    public void setQueryFinishListener(QueryFinishListener listener) {
        coroutineQueryListener = listener;
    }

    public void setLifeCycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifeCycleOwner = lifecycleOwner;
    }

    @Override
    public void notifyQueryListUpdate() {
        // Goes straight to the superclass, past the listener check, so the listener side can
        // trigger the real update.
        super.notifyListUpdate();
    }

    @Override
    public void notifyQueryFinish() {
        // Passes on the result saved by the listener path; before any such result, res is false
        // and errorMsg is null.
        super.notifyQueryFinish(res, errorMsg);
    }
}
