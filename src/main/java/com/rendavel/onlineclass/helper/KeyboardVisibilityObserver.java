/*
 * Reports soft keyboard show and hide changes to a listener. It watches global layout passes on an
 * activity's decor view and compares the visible display frame with a cached screen height. Call
 * observer to attach and release to detach; the listener hears only transitions, not every layout.
 */
package com.rendavel.onlineclass.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.velraria.utils.DeviceUtils;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardStateListener {
        void onKeyboardStateChange(boolean isShowing);
    }

    private KeyboardStateListener mListener;

    private View mRootView;
    private int mScreenHeight;
    private boolean isKeyboardShowing;

    private void notifyKeyboardStateChanged(boolean isShowing) {
        if (mListener != null) {
            mListener.onKeyboardStateChange(isShowing);
        }
    }

    public KeyboardVisibilityObserver(KeyboardStateListener listener) {
        mListener = listener;
    }

    /**
     * Caches the reference height and registers for layout passes; when isLeft is true the device
     * screen width is used as that height.
     */
    public void observer(Activity activity, boolean isLeft) {
        View decorView = activity.getWindow().getDecorView();

        mScreenHeight = isLeft ? DeviceUtils.getDeviceScreenWidth(activity) :
                DeviceUtils.getDeviceScreenHeight(activity);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mRootView = decorView;
    }

    @Override
    public void onGlobalLayout() {
        // A zero height means observer has not run yet, so mRootView may still be null and nothing
        // is measured.
        if (mScreenHeight == 0) {
            return;
        }

        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);

        // the keyboard is taken as shown when it hides more than 200px of the screen
        int visibleHeight = rect.height();
        boolean isShowing = mScreenHeight - visibleHeight > 200;

        // Only changes are reported: with height 2000 and visible 1200 the gap is 800, so the
        // state is showing, and later passes with the same result stop here.
        if (isKeyboardShowing == isShowing) {
            return;
        }

        isKeyboardShowing = isShowing;
        notifyKeyboardStateChanged(isKeyboardShowing);
    }

    /**
     * After this a new observer call re-attaches, but the constructor's listener is gone, so no
     * notifications follow.
     */
    public void release() {
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        mRootView = null;
        mListener = null;
    }
}
