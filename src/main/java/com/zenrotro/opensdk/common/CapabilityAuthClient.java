/*
 * Authenticates a caller package against a content provider and reports the outcome to success and
 * failure listeners. auth sends the package name with a Messenger binder through a
 * content-resolver call, and the provider's reply arrives as a main-thread message. The handler
 * stores the result code and notifies whichever listener is registered. The listener setters
 * replay an outcome that is already known, so callers may register before or after the reply
 * arrives.
 */
package com.zenrotro.opensdk.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

/**
 * Base class for capabilities that authenticate against the open capability provider.
 */
public abstract class CapabilityAuthClient {

    private final static String TAG = "c";

    // Resolver
    private static final Uri authUri =
            Uri.parse("content://com.oplus.ocs.out.OpenCapabilityThirdProvider/oplus");

    // Supported or not
    protected boolean mIsSupport = true;

    // Authentication result
    protected boolean mAuthResult = false;

    // -2 means no authentication result has been received yet
    private int mAuthResultCode = -2;

    public ConnectionSucceedListener mSucceedListener;

    public ConnectionFailedListener mFailedListener;

    public abstract int getVersion();

    /**
     * The handler runs on the main looper, so replies update the result fields and call listeners
     * on the main thread. Code 1001 means success, and any other code goes to the failure
     * listener.
     */
    private Messenger mAuthMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle == null) {
                Log.e(TAG, "handleMessage get bundle is null");
                return;
            }
            // Bundle.getInt returns 0 for a missing "result_code" key, so a reply without a code
            // is treated as a failure.
            mAuthResultCode = bundle.getInt("result_code");
            if (mAuthResultCode == 1001) {
                mAuthResult = true;
                if (mSucceedListener != null) {
                    mSucceedListener.onConnectionSucceed();
                }
            } else if (mFailedListener != null) {
                mFailedListener.onConnectionFailed(mAuthResultCode);
            }
        }
    });

    /**
     * Add the connection failure listener.
     */

    public CapabilityAuthClient addOnConnectionFailedListener(ConnectionFailedListener listener) {
        mFailedListener = listener;
        // A failure that arrived before registration is replayed at once. While the code is still
        // -2, no reply has come, so nothing fires yet.
        if (!mAuthResult) {
            if (mAuthResultCode != -2) {
                if (listener != null) {
                    listener.onConnectionFailed(mAuthResultCode);
                }
            }
        }
        return this;
    }

    /**
     * Add a listener for the success of the connection.
     */
    public CapabilityAuthClient addOnConnectionSucceedListener(
            ConnectionSucceedListener listener) {
        mSucceedListener = listener;
        // This also replays success set directly by auth without a reply, when needAuth is false
        // or the provider is absent.
        if (mAuthResult) {
            if (listener != null) {
                listener.onConnectionSucceed();
            }
        }
        return this;
    }

    protected void auth(Context context, String packageName, boolean needAuth) {
        Log.i(TAG, "auth");
        // An unsupported capability changes no state, so neither listener ever fires.
        if (!mIsSupport) {
            Log.i(TAG, "not support this capacity");
            return;
        }
        if (!needAuth) {
            Log.i(TAG, "do not need auth");
            mAuthResult = true;
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBinder("callback", mAuthMessenger.getBinder());
        try {
            context.getContentResolver().call(authUri, "auth", packageName, bundle);
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "url is not exist, do not need auth ");
            mAuthResult = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "auth error " + e.toString());
        }
    }
}
