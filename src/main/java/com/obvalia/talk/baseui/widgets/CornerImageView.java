/*
 * Clips an image view to a rounded rectangle whose four corner radii come from styled attributes
 * or from setCorner calls. The constructor reads a single uniform corner first and uses the four
 * per-corner values only when that is not positive. setCorner creates the path, radius array and
 * rect, and onDraw fills them with the current size on each draw. Until a corner is set, drawing
 * goes through the normal image view path; once set, only a non-recycled bitmap drawable is drawn
 * inside the clip.
 */
package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvalia.talk.baseui.ResourceIds;

public class CornerImageView extends AppCompatImageView {

    private Path mPath;
    /**
     * Eight floats, an x and a y radius per corner, in the order addRoundRect expects: left-top,
     * right-top, right-bottom, left-bottom.
     */
    private float[] mRound;
    private RectF mRect;


    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, ResourceIds.CornerImageView);

        // Dimensions are truncated to int, and a positive uniform corner wins: corner 8 with
        // left_top 4 gives 8 on every corner.
        int corner = (int) typedArray.getDimension(ResourceIds.CornerImageView_corner, 0);
        if (corner > 0) {
            setCorner(corner);
        } else {
            int leftTop = (int) typedArray.getDimension(ResourceIds.CornerImageView_left_top, 0);
            int leftBottom = (int) typedArray.getDimension(ResourceIds.CornerImageView_left_bottom, 0);
            int rightTop = (int) typedArray.getDimension(ResourceIds.CornerImageView_right_top, 0);
            int rightBottom = (int) typedArray.getDimension(ResourceIds.CornerImageView_right_bottom, 0);

            if (leftTop > 0 || leftBottom > 0 || rightTop > 0 || rightBottom > 0) {
                // Argument order turns the attributes into clockwise corners starting at the top
                // left.
                setCorner(leftTop, rightTop, rightBottom, leftBottom);
            }
        }

        typedArray.recycle();
    }


    public void setCorner(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        // A non-null mPath is what onDraw checks to enable clipping, so all three fields are
        // created together here.
        mPath = new Path();
        mRound = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};

        mRect = new RectF();
        invalidate();
    }

    public void setCorner(int corner) {
        setCorner(corner, corner, corner, corner);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null or recycled bitmap is turned into no image, so a recycled bitmap is never handed
        // to the view.
        if (bm == null || bm.isRecycled()) {
            super.setImageBitmap(null);
            return;
        }
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPath == null) {
            super.onDraw(canvas);
            return;
        }

        // The rect is rebuilt on every draw so the clip follows size changes.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRound, Path.Direction.CCW);
        try {
            // clipPath can throw on canvases without path clipping; the exception is swallowed and
            // drawing continues unclipped.
            canvas.clipPath(mPath);
        } catch (UnsupportedOperationException e) {
        }

        // with corners set, only a live bitmap drawable is drawn
        if (getDrawable() == null || !(getDrawable() instanceof BitmapDrawable)) {
            return;
        }

        Bitmap bmp = ((BitmapDrawable) getDrawable()).getBitmap();
        if (bmp == null || bmp.isRecycled()) {
            return;
        }

        super.onDraw(canvas);
    }

}
