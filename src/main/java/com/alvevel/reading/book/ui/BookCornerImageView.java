/*
 * Draws an image with rounded corners by rendering it into an offscreen layer and then blending a
 * rounded-rectangle mask over it with DST_IN, which keeps image pixels only where the mask is
 * opaque. setCorner builds the mask shape, and onDraw sizes it to the canvas and fetches its
 * bitmap through a cache shared by all instances. Until setCorner is called, the view draws as a
 * plain image view.
 */
package com.alvevel.reading.book.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import app.media2.BitmapUtil;

import java.util.HashMap;
import java.util.Map;

public class BookCornerImageView extends androidx.appcompat.widget.AppCompatImageView {
    private final PorterDuffXfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private ShapeDrawable mCornerBg;
    private Paint mPaint = new Paint();
    private Rect rect = new Rect();

    // masks cached by pixel count
    private static Map<Integer, Bitmap> sMask = new HashMap<>();

    /**
     * A recycled cached bitmap is removed and rebuilt from the drawable, so a recycled mask is
     * never handed back.
     */
    private Bitmap getMask(Drawable drawable) {
        int pixels = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight();
        Bitmap bitmap = sMask.get(pixels);
        if (null != bitmap && !bitmap.isRecycled()) {
            return bitmap;
        }

        if (null != bitmap && bitmap.isRecycled()) {
            sMask.remove(pixels);
        }

        bitmap = BitmapUtil.drawableToBitmap(drawable);
        sMask.put(pixels, bitmap);

        return bitmap;
    }

    public BookCornerImageView(Context context) {
        super(context);
        init();
    }

    public BookCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setXfermode(mMode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == mCornerBg) {
            super.onDraw(canvas);
            return;
        }

        canvas.drawARGB(0, 255, 255, 255);
        // The layer confines the DST_IN blend to this view's own pixels, so the mask does not
        // erase what lies beneath; restoreToCount composites it back.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);

        // The shape is resized to the canvas before the mask is fetched, because getMask keys the
        // cache on its intrinsic size.
        mCornerBg.setIntrinsicWidth(canvas.getWidth());
        mCornerBg.setIntrinsicHeight(canvas.getHeight());
        mCornerBg.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        Bitmap mask = getMask(mCornerBg);

        if (null != mask && !mask.isRecycled()) {
            rect.top = 0;
            rect.left = 0;
            rect.right = canvas.getWidth();
            rect.bottom = canvas.getHeight();
            canvas.drawBitmap(mask, rect, rect, mPaint);
        }

        canvas.restoreToCount(sc);
    }

    /**
     * Radii are in pixels, clockwise from top-left, each used for both the x and y radius of its
     * corner.
     */
    public void setCorner(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        mCornerBg = new ShapeDrawable();
        RoundRectShape roundRectShape = new RoundRectShape(
                new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom},
                null, null);
        mCornerBg.setShape(roundRectShape);
        invalidate();
    }
}
