// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): no payment channel is reachable here, so every payment fails unpaid; only a test may set a paid answer.
package com.weldalor.fishpay;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.weldalor.fishpay.pays.PaymentRequest;

public class FishPayManager {

    public static final int UNPAID = -1;

    private static final FishPayManager INSTANCE = new FishPayManager();
    private static PayResult testResult;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static FishPayManager instance() {
        return INSTANCE;
    }

    /** For tests only: a non-null result makes later payments succeed with it; null restores unpaid. */
    public static void setTestResult(PayResult result) {
        testResult = result;
    }

    public void pay(PaymentRequest request, PayListener listener) {
        PayResult result = testResult;
        handler.post(() -> {
            if (result != null) {
                listener.onSucceed(result);
            } else {
                listener.onFailed(UNPAID, "payment unavailable");
            }
        });
    }

    /** No WeChat payment is ever started, so there is no answer to hand on. */
    public void handleWXIntent(Intent intent) {
    }
}
