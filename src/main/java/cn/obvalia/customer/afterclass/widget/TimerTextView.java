/*
 * Repeats a listener callback every N seconds on the Handler of the thread that created the view.
 * Set the interval before calling start, because start reads it and does nothing when it is not
 * positive. Each tick schedules the next, and detaching the view stops the cycle.
 */
package cn.obvalia.customer.afterclass.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimerTextView extends AppCompatTextView {
    private int mTimerInterval = 0;
    private final Handler mHandler = new Handler();
    private final Runnable mTimerTask = new Runnable() {

        @Override
        public void run() {
            // Clearing every pending copy first means repeated start calls collapse into one cycle
            // after the first tick. Rescheduling before the listener runs lets a listener that
            // calls stop() cancel the next tick.
            mHandler.removeCallbacks(mTimerTask);
            // The interval is read again on each tick, so a change takes effect from the next one;
            // 3 gives 3000 ms.
            mHandler.postDelayed(mTimerTask, mTimerInterval * 1000);
            if (null != mOnTimerTrigger) {
                mOnTimerTrigger.onTimerTrigger();
            }
        }
    };

    public void setOnTimerTrigger(OnTimerTriggerListener OnTimerTrigger) {
        mOnTimerTrigger = OnTimerTrigger;
    }

    private OnTimerTriggerListener mOnTimerTrigger;

    public interface OnTimerTriggerListener {
        void onTimerTrigger();
    }

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending ticks so none keep firing after the view leaves the window.
        stop();
    }

    public void setTimerInterval(int intervalInSec) {
        mTimerInterval = intervalInSec;
    }

    public void start() {
        if (mTimerInterval <= 0) {
            return;
        }
        mHandler.postDelayed(mTimerTask, mTimerInterval * 1000);
    }

    public void stop() {
        mHandler.removeCallbacks(mTimerTask);
    }
}
