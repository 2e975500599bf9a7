/*
 * Process-wide singleton that logs phone call state changes while monitoring is on. startMonitor
 * lazily creates the TelephonyManager and one listener and registers the listener for call state.
 * stopMonitor unregisters that same listener, so start and stop depend on both shared fields. Each
 * ringing, off-hook or idle change becomes a "classroom" behavior log.
 */
package com.jalroria.classroom.newroom.helper;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

public class PhoneStateMonitor {
    private static final PhoneStateMonitor INSTANCE = new PhoneStateMonitor();

    private CallStateListener mListener;
    private TelephonyManager mManager;

    private PhoneStateMonitor() {
    }

    public static PhoneStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Repeated calls reuse the first manager and listener; any Throwable is swallowed, leaving
     * monitoring off.
     */
    public void startMonitor(Context context) {
        try {
            if (mManager == null) mManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mListener == null) mListener = new CallStateListener();
            if (mManager != null) mManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Throwable ignore) {}
    }

    /**
     * Does nothing unless startMonitor obtained both the manager and the listener.
     */
    public void stopMonitor() {
        try {
            if (mManager != null && mListener != null) mManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
        } catch (Throwable ignore) {}
    }

    private static final class CallStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            String tStateName = null;
            // States other than these three leave the name null and log nothing. The idle state is
            // logged as "hangup".
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                tStateName = "ringing";
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                tStateName = "offhook";
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                tStateName = "hangup";
            }
            if (!TextUtils.isEmpty(tStateName)) {
                JsonMap logParam = new JsonMap();
                logParam.set("action", "phoneStateChanged");
                logParam.set("state", tStateName);
                TKLogReporter.behavior("classroom", logParam);
            }
        }
    }
}
