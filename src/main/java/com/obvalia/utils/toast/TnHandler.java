package com.obvalia.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Takes the place of a toast's own handler (its TN's mHandler): passes every message on to the
 * original handler and drops the BadTokenException Android 7.1 throws when the toast's window is
 * already gone.
 */
class TnHandler extends Handler {

    private final Handler mOrigin;

    TnHandler(Object tn) {
        Handler origin = null;
        try {
            Field field = tn.getClass().getDeclaredField("mHandler");
            field.setAccessible(true);
            origin = (Handler) field.get(tn);
        } catch (ReflectiveOperationException ignored) {
        }
        mOrigin = origin;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            if (mOrigin != null) {
                mOrigin.dispatchMessage(msg);
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
