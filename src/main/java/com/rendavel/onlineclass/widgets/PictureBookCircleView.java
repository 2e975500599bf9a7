/*
 * Draws a filled circle centred in the view. Its colour comes from ColorResources.c_6CEB61 unless
 * setBackgroundColor replaces it, and the paint is created on inflation or lazily on the first
 * draw.
 */
package com.rendavel.onlineclass.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.obvalia.talk.module.classroom.classroom.ColorResources;

public class PictureBookCircleView extends View {
    private Paint mPaint;

    public PictureBookCircleView(Context context) {
        super(context);
    }

    public PictureBookCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureBookCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PictureBookCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shift halves each size, so a 100x60 view gives centre (50, 30) and radius 30 and the
        // circle fits the shorter side. Odd sizes round down.
        int w = getMeasuredWidth() >> 1;
        int h = getMeasuredHeight() >> 1;
        // Covers views built in code, where onFinishInflate never runs.
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setColor(getResources().getColor(ColorResources.c_6CEB61));
        }
        canvas.drawCircle(w, h, Math.min(w, h), mPaint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(ColorResources.c_6CEB61));
    }

    /**
     * This recolours the circle instead of the view background. The paint exists only after
     * inflation or the first draw.
     */
    @Override
    public void setBackgroundColor(int color) {
        // The real background is left unchanged, and invalidate redraws the circle in the new
        // colour.
        mPaint.setColor(color);
        invalidate();
    }
}
