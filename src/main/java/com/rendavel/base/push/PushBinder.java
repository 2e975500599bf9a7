/*
 * Keeps the device's push client ID bound to the signed-in account on the server by posting
 * "/push/bind" and "/push/unbind" requests. setClientId saves the client ID, and each request
 * reads it back from DataStore. The token comes from AccountManager, and both must be non-empty
 * before a request is sent. Binding starts on a new client ID, on a token change once init has
 * registered the listeners, and on a heartbeat through checkBind while mBindSucc is false;
 * unbinding runs before logout. mTask, mBindSucc and mUnbindPending are shared by all these paths.
 */
package com.rendavel.base.push;

import android.text.TextUtils;

import cn.rendavel.util.AppContextHolder;

import com.alvevel.business.server.ServerApi;
import com.weldalor.account.Account;
import com.weldalor.account.AccountManager;
import com.app.log.TKLogReporter;
import com.app.log.JsonMap;
import com.obvalia.network.HttpTask;
import com.weldalor.utils.AppContext2;
import com.rendavel.base.utils.DataStore;

import notification.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PushBinder implements Account.TokenChangedListener, Account.BeforeLogoutListener {

    /**
     * Lazily created by instance(); this one object serves as both the token-change and the
     * before-logout listener.
     */
    private static PushBinder sBinder;

    /**
     * Set to true only when the last bind request's result reported success; it is cleared when
     * unbinding starts, so a later heartbeat binds again.
     */
    private boolean mBindSucc;
    /**
     * The request currently tracked, or null; each callback clears it, and so does cancelTask.
     */
    private HttpTask mTask;
    /**
     * True while an unbind request is outstanding; tryBind returns early while it is set, so the
     * logout's unbind is not replaced.
     */
    private boolean mUnbindPending;
    private String TAG = "PushBinder";

    private PushBinder() {
    }

    private void cancelTask() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    public static PushBinder instance() {
        if (sBinder == null) {
            sBinder = new PushBinder();
        }
        return sBinder;
    }

    /**
     * Sends a bind request with the saved client ID and the current token; it is reached from
     * onTokenChanged, checkBind and setClientId.
     */
    private void tryBind() {

        String clientID = DataStore.INSTANCE.getString(
                AppContextHolder.getContext(), "PushBinder.ClientID", "");
        String token = AccountManager.instance().getToken();

        // The attempt is logged before the checks below, so attempts that stop for a missing
        // client ID or token still appear.
        JsonMap params = new JsonMap();
        params.set("clientID", clientID);
        // the token itself is kept out of the log
        params.set("token", TextUtils.isEmpty(token) ? "" : "***");
        params.set("curUid", AccountManager.instance().getUserId());
        TKLogReporter.behavior(TAG, params);

        // A missing value means there is nothing to bind yet; a later setClientId or token change
        // calls back in here.
        if (TextUtils.isEmpty(clientID) || TextUtils.isEmpty(token)) {
            return;
        }

        // Only one request is in flight at a time. A pending unbind is left to finish; otherwise a
        // newer bind or unbind cancels the pending one, so its callback never runs.
        if (mUnbindPending) {
            return;
        }
        cancelTask();

        JSONObject params2 = new JSONObject();
        try {
            params2.put("token", token);
            params2.put("clientid", clientID);
            // pushEnabled is 1 when notifications are allowed for the app and 2 when they are not.
            params2.put("pushEnabled", NotificationHelper.isNotifyEnabled(AppContext2.getContext()) ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mTask = ServerApi.post(
                "/push/bind",
                params2,
                new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        mTask = null;

                        // Only this line sets mBindSucc to true; a failed result leaves it false,
                        // so the next heartbeat retries.
                        mBindSucc = task.m_result._succ;

                        JsonMap params = new JsonMap();
                        params.set("mBindSucc", mBindSucc);
                        params.set("curUid", AccountManager.instance().getUserId());
                        TKLogReporter.behavior(TAG, params);
                    }
                }
        );
    }

    /**
     * The listener is called at once when there is nothing to unbind; otherwise it is called from
     * the request's callback, whatever the result.
     */
    private void tryUnbind(final AccountManager.ActionFinishedListener listener) {
        // Cleared before anything else, so a bind after logout starts from scratch.
        mBindSucc = false;

        String clientID = DataStore.INSTANCE.getString(
                AppContextHolder.getContext(), "PushBinder.ClientID", "");
        String token = AccountManager.instance().getToken();

        JsonMap params = new JsonMap();
        params.set("tryUnbind", "tryUnbind clientID: " + clientID + ", token: "
                + (TextUtils.isEmpty(token) ? "" : "***"));
        params.set("curUid", AccountManager.instance().getUserId());
        TKLogReporter.behavior(TAG, params);

        // Calling the listener here keeps logout from waiting on a request that is never sent.
        if (TextUtils.isEmpty(clientID) || TextUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onActionFinished();
            }
            return;
        }

        cancelTask();

        JSONObject params2 = new JSONObject();
        try {
            params2.put("token", token);
            params2.put("clientid", clientID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set before posting, so a bind attempted while this request runs leaves it alone.
        mUnbindPending = true;
        mTask = ServerApi.post(
                "/push/unbind",
                params2,
                new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(HttpTask task) {
                        mTask = null;
                        // Cleared whatever the result, so binding can resume from here on.
                        mUnbindPending = false;
                        if (listener != null) {
                            listener.onActionFinished();
                        }
                        JsonMap params = new JsonMap();
                        params.set("tryUnbind", "success");
                        params.set("curUid", AccountManager.instance().getUserId());
                        TKLogReporter.behavior(TAG, params);
                    }
                }
        );
    }

    @Override
    public void beforeLogout(AccountManager.ActionFinishedListener listener) {
        tryUnbind(listener);
    }

    /**
     * Runs on each push heartbeat, and binds only while no bind has succeeded.
     */
    public void checkBind() {
        JsonMap params = new JsonMap();
        params.set("mBindSucc", "checkBind : " + mBindSucc);
        params.set("curUid", AccountManager.instance().getUserId());
        TKLogReporter.behavior(TAG, params);
        if (!mBindSucc) {
            tryBind();
        }
    }

    /**
     * Needs to run before token changes or logouts can reach this binder.
     */
    public void init() {
        com.alvevel.business.app.AppComponents.getAppComponent().getAccount().registerOnTokenChangedListener(this);
        com.alvevel.business.app.AppComponents.getAppComponent().getAccount().registerBeforeLogoutListener(this);
    }

    @Override
    public void onTokenChanged() {
        tryBind();
    }

    /**
     * An empty ID is ignored and the stored one is kept; a new ID is saved before tryBind reads it
     * back from DataStore.
     */
    public void setClientId(String clientId) {
        JsonMap params = new JsonMap();
        params.set("clientId", "clientId : " + clientId);
        params.set("curUid", AccountManager.instance().getUserId());
        TKLogReporter.behavior(TAG, params);
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        DataStore.INSTANCE.putString(AppContextHolder.getContext(), "PushBinder.ClientID", clientId);
        tryBind();
    }
}
