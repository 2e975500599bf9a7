/*
 * Base class for account requests. Subclasses supply a URL suffix and a JSON body. execute posts
 * them through AccountImpl.helper() with this object as listener, and onTaskFinish passes the
 * outcome to the callback given at construction.
 */
package com.obvalia.account.tasks;

import com.obvalia.account.AccountImpl;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;

import tasks.TaskResultCallback;

import org.json.JSONObject;

/**
 * 登录 注册 等待业务请求基类
 */
public abstract class BaseAccountTask implements HttpTask.TaskListener {

    // 等待业务返回的回调

    private final TaskResultCallback callbackExpanded;

    public BaseAccountTask(TaskResultCallback callbackExpanded) {
        this.callbackExpanded = callbackExpanded;
    }

    /**

     * 业务请求的地址

     *
     * @return 地址
     */
    public abstract String getSuffix();

    /**

     * 业务请求的post数据

     *
     * @return 请求数据
     */
    public abstract JSONObject getPostData();


    /**
     * Holds the request between execute and cancel; cancel clears it, so a second cancel does
     * nothing.
     */
    private HttpTask task;

    final void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**

     * 请求业务数据

     */
    void execute() {
        task = AccountImpl.helper().post(getSuffix(), getPostData(), this);
    }

    @Override
    public final void onTaskFinish(HttpTask task) {
        // Success passes code 0 and a null message. Failure passes the error code, the message and
        // an empty JSONObject instead of null.
        HttpEngine.Result result = task.m_result;
        if (result._succ) {
            callbackExpanded.onTaskFinished(true, 0, null, result._data);
        } else {
            callbackExpanded.onTaskFinished(false, result._errorCode, result.errMsg(), new JSONObject());
        }
    }
}
