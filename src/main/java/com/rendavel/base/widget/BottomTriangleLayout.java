package com.rendavel.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A bubble: its background colour fills the frame above a small triangle pointing down from the
 * middle of the bottom edge, which the bottom padding leaves room for.
 */
public class BottomTriangleLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public BottomTriangleLayout(Context context) {
        this(context, null);
    }

    public BottomTriangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        if (getBackground() instanceof ColorDrawable) {
            mPaint.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float triangle = getPaddingBottom();
        float body = getHeight() - triangle;
        canvas.drawRect(0, 0, getWidth(), body, mPaint);
        mPath.reset();
        mPath.moveTo(getWidth() / 2f - triangle, body);
        mPath.lineTo(getWidth() / 2f + triangle, body);
        mPath.lineTo(getWidth() / 2f, getHeight());
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
