/*
 * An ImageView with center-crop scaling whose measured height follows its measured width times an
 * aspect ratio. The ratio comes from an explicitly set content size or, failing that, from the
 * drawable's intrinsic size. Turning flexibility off, or having neither source, falls back to
 * normal ImageView measuring. Both setters request a new layout so the change takes effect on the
 * next pass.
 */
package com.obvalia.course.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlexibleHeightImageView extends ImageView {

    public FlexibleHeightImageView(Context context) {
        super(context);
        init();
    }

    private int mDrawableContentWidth = 0;
    private int mDrawableContentHeight = 0;
    private boolean mEnableFlexibility = true;

    public FlexibleHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (mEnableFlexibility) {
            // The explicit size wins over the drawable. Only the size part of the spec is used,
            // whatever its mode. For example, width 300 with content 400x200 gives
            // ceil(300*200/400) = 150.
            if (mDrawableContentWidth != 0) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) Math.ceil((float) width * (float) (mDrawableContentHeight) / (float) (mDrawableContentWidth));
                setMeasuredDimension(width, height);
            } else if (drawable != null) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) Math.ceil((float) width * (float) (drawable.getIntrinsicHeight()) / (float) (drawable.getIntrinsicWidth()));
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Passing a width of 0 removes the override, so measuring goes back to the drawable's
     * intrinsic ratio.
     */
    public void setDrawableContentSize(int width, int height) {
        mDrawableContentWidth = width;
        mDrawableContentHeight = height;
        requestLayout();
    }

    public void setEnableFlexibility(boolean enabled) {
        mEnableFlexibility = enabled;
        requestLayout();
    }
}
