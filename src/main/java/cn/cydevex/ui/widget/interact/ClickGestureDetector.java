/*
 * Turns a touch sequence into down, cancel and click callbacks. A down records the start point.
 * Moving farther than the system touch slop on either axis cancels the press once, and an up
 * reports a click only if the press was not cancelled. The listener may be null, in which case the
 * state is still tracked but nothing is called.
 */
package cn.cydevex.ui.widget.interact;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ClickGestureDetector {

    private final TouchListener mListener;
    /**
     * Density-scaled slop in pixels from the system configuration.
     */
    private final float mTouchSlop;
    private float mTouchDownX;
    private float mTouchDownY;
    /**
     * Set once a move exceeds the slop and reset on each down; it stops repeated onCancel calls
     * and the final onClick.
     */
    private boolean mTouchCanceled;

    public ClickGestureDetector(Context context, TouchListener listener) {
        this.mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchDownX = event.getRawX();
            mTouchDownY = event.getRawY();
            mTouchCanceled = false;
            if (null != mListener) {
                mListener.onDown(event);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            if (null != mListener) {
                mListener.onCancel(event);
            }

        } else if (action == MotionEvent.ACTION_UP) {
            if (!mTouchCanceled && null != mListener) {
                mListener.onClick(event);
            }

        } else if (action == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are unaffected by the view's own scale; for example, with a
            // slop of 24 px and a down at x 100, a move to 125 (25 > 24) cancels while 124 does
            // not.
            float moveX = event.getRawX();
            float moveY = event.getRawY();

            // Moving beyond the touch slop cancels the click
            if (Math.abs(moveX - mTouchDownX) > mTouchSlop || Math.abs(moveY - mTouchDownY) > mTouchSlop) {
                if (!mTouchCanceled && null != mListener) {
                    mListener.onCancel(event);
                }
                mTouchCanceled = true;
            }
        }

        // Returning true for every action keeps the rest of the gesture coming to the caller.
        return true;
    }

    public interface TouchListener {
        void onDown(MotionEvent event);

        void onCancel(MotionEvent event);

        void onClick(MotionEvent event);
    }
}
