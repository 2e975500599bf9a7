package com.mitenia.medialib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button: a click starts a recording (the click listener starts the recorder) and the
 * ring then fills over the time set by setTime, in seconds. A second click, or the full ring, ends
 * it through LongClickListener.onRecordFinishedListener.
 */
public class CircleProgressButtonView extends View {

    public interface LongClickListener {
        void onLongClick();

        void onNoMinRecord(int currentTime);

        void onRecordFinishedListener();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final Runnable finishRecord = this::finishRecord;
    private int maxTime;
    /** uptimeMillis when the recording started, 0 while idle. */
    private long startTime;
    private LongClickListener longClickListener;

    public CircleProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setTime(int seconds) {
        maxTime = seconds;
    }

    public void setOnLongClickListener(LongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public boolean performClick() {
        if (startTime != 0) {
            finishRecord();
            return true;
        }
        boolean handled = super.performClick();
        startTime = SystemClock.uptimeMillis();
        postDelayed(finishRecord, maxTime * 1000L);
        invalidate();
        return handled;
    }

    private void finishRecord() {
        removeCallbacks(finishRecord);
        startTime = 0;
        invalidate();
        if (longClickListener != null) {
            longClickListener.onRecordFinishedListener();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getWidth() / 10f;
        paint.setStrokeWidth(stroke);
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.WHITE);
        canvas.drawOval(ring, paint);
        if (startTime != 0) {
            paint.setColor(Color.RED);
            canvas.drawArc(ring, -90, 360f * (SystemClock.uptimeMillis() - startTime) / (maxTime * 1000f), false, paint);
            postInvalidateOnAnimation();
        }
    }
}
