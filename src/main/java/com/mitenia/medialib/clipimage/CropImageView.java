package com.mitenia.medialib.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap at its own size with a crop frame over it; dragging moves the frame, and
 * getCropImage returns the part of the bitmap inside it.
 */
public class CropImageView extends View {

    private final Paint paint = new Paint();
    private final Rect frame = new Rect();
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    /** The frame is frameWidth x frameHeight, shrunk at the same ratio to fit the bitmap, centred. */
    public void setDrawable(Bitmap bitmap, int frameWidth, int frameHeight) {
        this.bitmap = bitmap;
        float fit = Math.min(1f, Math.min(1f * bitmap.getWidth() / frameWidth, 1f * bitmap.getHeight() / frameHeight));
        int width = (int) (frameWidth * fit);
        int height = (int) (frameHeight * fit);
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        requestLayout();
        invalidate();
    }

    public Bitmap getCropImage() {
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, Math.round(event.getX() - lastX)));
            int dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, Math.round(event.getY() - lastY)));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return bitmap != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            paint.setStrokeWidth(bitmap.getWidth() / 200f + 1);
            canvas.drawRect(frame, paint);
        }
    }
}
