/*
 * Keeps the push client id bound to the signed-in account on the server through /push/bind and
 * /push/unbind requests. The client id comes from setClientId and is stored in preferences, and
 * the token comes from AccountImpl. Both must be non-empty before any request is sent. Binding
 * runs on token changes, on a new client id, and on checkBind when no successful bind is recorded.
 * Unbinding runs before logout. mTask holds the pending bind request so a newer request cancels
 * it, and mBindSucc records the last bind outcome.
 */
package com.rendavel.app.common.push;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.AccountBase;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PushBinder implements AccountBase.TokenChangedListener, AccountBase.BeforeLogoutListener {
    private static final String CLIENT_ID = "clientid";
    private static final String TOKEN = "token";
    private static final String GCM_TOKEN = "gcmtoken";

    /**
     * Created lazily by instance(). The single object is also the listener that init registers
     * with AccountImpl.
     */
    private static PushBinder sBinder;

    private HttpTask mTask;
    private boolean mBindSucc;

    private PushBinder() {

    }

    private void cancelTask() {
        if (null != mTask) {
            mTask.cancel();
            mTask = null;
        }
    }

    public static PushBinder instance() {
        if (null == sBinder) {
            sBinder = new PushBinder();
        }

        return sBinder;
    }

    private void tryUnbind(final AccountImpl.ActionFinishedCallback callback) {
        // Cleared before the id check, so even an unbind that sends nothing makes the next
        // checkBind bind again.
        mBindSucc = false;
        final String clientId = PreferenceUtils.getString("PushBinder.ClientID", null);
        String gcmToken = PreferenceUtils.getString("os_gcm_token", "");
        final String token = AccountImpl.instance().getToken();
        // With no client id or token, nothing is sent, but the callback still runs at once so the
        // logout step is not left waiting.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(token)) {
            callback.onActionFinished();
            return;
        }
        cancelTask();

        JSONObject param = new JSONObject();

        try {
            param.put(TOKEN, token);
            param.put(CLIENT_ID, clientId);
            if (!AccountImpl.instance().isGuest()) {
                param.put(GCM_TOKEN, gcmToken);
            }
            // uid is sent only on unbind. If any put throws, the request still goes out with the
            // keys added so far.
            param.put("uid", AccountImpl.instance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestBuilder builder = new HttpRequestBuilder("/push/unbind");
        // The listener finishes the logout step whatever the server answered. It clears mTask only
        // if mTask still points at this request.
        builder.addParams(param).setListener(httpTask -> {
            if (mTask == httpTask) {
                mTask = null;
            }
            callback.onActionFinished();
        }).build();
    }

    @Override
    public void beforeLogout(AccountImpl.ActionFinishedCallback callback) {
        tryUnbind(callback);
    }

    public void checkBind() {
        DebugLog.d("bindSucc: " + mBindSucc);
        if (!mBindSucc) {
            tryBind();
        }
    }

    public String getClientId() {
        return PreferenceUtils.getString("PushBinder.ClientID", null);
    }

    public void init() {
        AccountImpl.instance().registerOnTokenChangedListener(this);
        AccountImpl.instance().registerBeforeLogoutListener(this);
    }

    @Override
    public void onTokenChanged() {
        tryBind();
    }

    public void setClientId(String clientId) {
        DebugLog.i("clientId: " + clientId);
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        PreferenceUtils.putString("PushBinder.ClientID", clientId);
        tryBind();
    }

    public void tryBind() {
        final String clientId = PreferenceUtils.getString("PushBinder.ClientID", null);
        String gcmToken = PreferenceUtils.getString("os_gcm_token", "");
        final String token = AccountImpl.instance().getToken();

        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(token)) {
            return;
        }
        cancelTask();

        JSONObject param = new JSONObject();

        try {
            param.put(TOKEN, token);
            param.put(CLIENT_ID, clientId);
            // pushEnabled is 1 when notifications are enabled for the app and 2 when they are not,
            // read at the time of each bind.
            param.put("pushEnabled", NotificationManagerCompat.from(BaseController.instance()).areNotificationsEnabled() ? 1 : 2);
            if (!AccountImpl.instance().isGuest()) {
                param.put(GCM_TOKEN, gcmToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestBuilder builder = new HttpRequestBuilder("/push/bind");
        // The listener sets mBindSucc from the response's _succ flag, so after a failed bind the
        // next heartbeat's checkBind tries again.
        mTask = builder.addParams(param).setListener(httpTask -> {
            mTask = null;
            if (httpTask.m_result._succ) {
                mBindSucc = true;
            } else {
                mBindSucc = false;
            }
        }).build();
    }
}
