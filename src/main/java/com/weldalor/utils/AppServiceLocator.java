package com.weldalor.utils;

import android.view.MotionEvent;
import android.view.View;

import app.util.throttle.IntervalGate;

/**
 * App-wide view helpers, reached through of().
 */
public class AppServiceLocator {

    private static final long REPEAT_INTERVAL_MILLIS = 500L;
    private static final AppServiceLocator INSTANCE = new AppServiceLocator();

    public static AppServiceLocator of() {
        return INSTANCE;
    }

    /**
     * Guards a view whose click listener is set elsewhere: a touch ending within the interval of
     * the last accepted one is consumed, so it never becomes a click.
     */
    public void avoidRepeat(View view) {
        IntervalGate gate = new IntervalGate(REPEAT_INTERVAL_MILLIS);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP || gate.tryAcquire()) {
                return false;
            }
            v.setPressed(false);
            return true;
        });
    }
}
