/*
 * Draws a row of mMaxCount star drawables and lets the user set a rating by tapping or dragging
 * across it. init reads the XML attributes once, loads the full, gray and optional half star
 * drawables, and sets the starting count to the least count. onMeasure sizes the view from the
 * full star's intrinsic size and the margin, and onDraw picks one drawable per slot from
 * mCurrentCount. The count changes through setInitStar, setLeastCount or touch; setInitStar and
 * touch pass the count, truncated to an int, to the OnSetStarListener.
 */
package com.rendavel.rating.teacher.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rendavel.rating.DrawableResources;
import com.rendavel.rating.RatingStyleable;
import com.obvalia.baselogic.base.BaseController;
import com.velraria.utils.DeviceUtils;

import v2.ResourceUtils;

/**
 * 老师评价星星控件
 */

public class RatingStarView extends View {

    /**
     * Number of star slots drawn; also the upper bound for touch results and for getCurrentCount.
     */
    private int mMaxCount = MAX_COUNT;
    private static final int MAX_COUNT = 5;
    /**
     * Lower bound for the count: touch results and setInitStar input below it are raised to it.
     */
    private int mLeastCount = LEAST_COUNT;
    private static final int LEAST_COUNT = 0;
    /**
     * When false, onTouchEvent returns false at once and the rating cannot be changed by touch.
     */
    private boolean mModifiable = true;

    private int mStarRes = DrawableResources.rating_star_pree;
    private static final int STAR_RES = DrawableResources.rating_star_pree;
    private int mGrayStarRes = DrawableResources.rating_star_normal;
    private static final int STAR_GRAY_RES = DrawableResources.rating_star_normal;
    /**
     * Zero means no half star resource, which makes showHalfStar false and switches onDraw to
     * whole stars only.
     */
    private int mHalfStarRes = 0;
    /**
     * 20dp converted to pixels once, when the class loads; used when the inner margin attribute is
     * absent.
     */
    private static final int STAR_MARGIN = DeviceUtils.dpToPx(20.0F, BaseController.instance());
    private int mStarMargin = STAR_MARGIN;
    /**
     * Slot width taken from the full star's intrinsic width; gray and half stars are placed at the
     * same step.
     */
    private int mStarWidth;

    /**
     * A double so fractional values such as 3.5 can be drawn; touch input only ever stores whole
     * numbers.
     */
    private double mCurrentCount;

    private Drawable mHalfStarDrawable;
    private Drawable mStarDrawable;
    private Drawable mGrayStarDrawable;

    private OnSetStarListener mOnSetStar;

    /**
     * Values below mLeastCount are raised to it, and a value is stored only if it differs and is
     * above zero, so 0 leaves the current count unchanged. There is no upper clamp here: 7 with
     * five slots fills all five stars, and getCurrentCount then reports 5.
     */
    public void setInitStar(double count) {
        if (count < mLeastCount) {
            count = mLeastCount;
        }

        if (count != mCurrentCount) {
            if (count > 0) {
                mCurrentCount = count;
                invalidate();
                if (mOnSetStar != null) {
                    // The listener gets the truncated int, so 3.5 is reported as 3.
                    mOnSetStar.onSetStar(this, (int) mCurrentCount);
                }
            }
        }

    }

    public float getLeastCount() {
        return mLeastCount;
    }

    /**
     * Changing the least count also resets the current count to it, dropping any higher rating,
     * and does not notify the listener.
     */
    public void setLeastCount(int mLeastCount) {
        if (mLeastCount != this.mLeastCount) {
            mCurrentCount = mLeastCount;
            this.mLeastCount = mLeastCount;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent measure specs are not consulted; five 40px stars with 20px margins give 5*40 +
        // 4*20 = 280px wide and the star's intrinsic height tall.
        int width = mMaxCount * mStarWidth + (mMaxCount - 1) * mStarMargin;
        int height = mStarDrawable.getIntrinsicHeight();
        setMeasuredDimension(width, height);
    }

    public RatingStarView(Context context) {
        super(context);
        init(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // With no attributes, as from the one-argument constructor, every field keeps its default.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, RatingStyleable.RatingStar);
            try {
                mMaxCount = ta.getInt(RatingStyleable.RatingStar_max_count, MAX_COUNT);
                mLeastCount = ta.getInt(RatingStyleable.RatingStar_least_count, LEAST_COUNT);
                mStarRes = ta.getResourceId(RatingStyleable.RatingStar_star_res, STAR_RES);
                mGrayStarRes = ta.getResourceId(RatingStyleable.RatingStar_gray_star_res, STAR_GRAY_RES);
                mHalfStarRes = ta.getResourceId(RatingStyleable.RatingStar_half_star_res, 0);
                mStarMargin = ta.getDimensionPixelSize(RatingStyleable.RatingStar_inner_margin, STAR_MARGIN);
                mModifiable = ta.getBoolean(RatingStyleable.RatingStar_modifiable, true);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                ta.recycle();
            }
        }

        mCurrentCount = mLeastCount;
        mStarDrawable = ResourceUtils.getDrawable(context, mStarRes);
        // Bounds sit at the origin with the intrinsic size; onDraw moves the canvas instead of the
        // bounds, so one drawable serves every slot.
        mStarDrawable.setBounds(0, 0, mStarDrawable.getIntrinsicWidth(), mStarDrawable.getIntrinsicHeight());
        mGrayStarDrawable = ResourceUtils.getDrawable(context, mGrayStarRes);
        mGrayStarDrawable.setBounds(0, 0, mGrayStarDrawable.getIntrinsicWidth(),
                mGrayStarDrawable.getIntrinsicHeight());

        // The half star is loaded only when a resource was given; otherwise mHalfStarDrawable
        // stays null.
        if (mHalfStarRes != 0) {
            mHalfStarDrawable = ResourceUtils.getDrawable(context, mHalfStarRes);
            mHalfStarDrawable.setBounds(0, 0, mHalfStarDrawable.getIntrinsicWidth(),
                    mHalfStarDrawable.getIntrinsicHeight());
        }

        mStarWidth = mStarDrawable.getIntrinsicWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int drawLeft = 0;
        double floorCount = Math.floor(mCurrentCount);

        for (int index = 0; index < mMaxCount; index++) {

            Drawable drawable;

            // Without a half star, every slot whose index is below the count is full, so 3.3 fills
            // slots 0 to 3, which is four stars.
            if (!showHalfStar()) {
                if (index < mCurrentCount) {
                    drawable = mStarDrawable;
                } else {
                    drawable = mGrayStarDrawable;
                }
            } else {
                // With a half star, slots below the floor are full and the floor slot depends on
                // the fraction: 3.3 gives three full, a half at slot 3, then gray; 3.7 (fraction
                // above 0.51) fills slot 3; 3.0 (fraction below 0.01) leaves slot 3 gray.
                if (index < floorCount) {
                    drawable = mStarDrawable;
                } else if (index == floorCount) {
                    if (Math.abs(index - mCurrentCount) < 0.01) {
                        drawable = mGrayStarDrawable;
                    } else if (Math.abs(index - mCurrentCount) > 0.51) {
                        drawable = mStarDrawable;
                    } else {
                        drawable = mHalfStarDrawable;
                    }
                } else {
                    drawable = mGrayStarDrawable;
                }
            }

            // save and restore keep each translate from piling onto the next; drawLeft alone
            // carries the offset across slots.
            canvas.save();
            canvas.translate(drawLeft, 0);
            drawable.draw(canvas);
            canvas.restore();
            drawLeft += mStarWidth + mStarMargin;
        }
    }

    private boolean showHalfStar() {
        return (mHalfStarRes != 0 && mHalfStarDrawable != null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mModifiable) {
            return false;
        }

        // Only down and move change the rating; up and cancel are consumed without any change.
        boolean getTap = (event.getAction() == MotionEvent.ACTION_DOWN);
        boolean getMove = event.getAction() == MotionEvent.ACTION_MOVE;
        if (getTap | getMove) {
            float x = event.getX();
            int count = currentTouch(x);
            // The listener fires only when the touched count differs, so dragging within one star
            // sends no repeat events.
            if (count != mCurrentCount) {
                mCurrentCount = count;
                invalidate();
                if (mOnSetStar != null) {
                    mOnSetStar.onSetStar(this, (int) mCurrentCount);
                }
            }
        }

        // Returning true while modifiable consumes the down event, which Android requires before
        // it delivers the later move events of the gesture.
        return true;
    }

    /**
     * With width 40 and margin 40, x 0–79 gives 1 and x 100 gives 2; a touch in the gap counts as
     * the star before it. Negative x truncates to 0, giving 1. x beyond the last star gives
     * mMaxCount.
     */
    private int currentTouch(float touchX) {
        // The result is finally raised to mLeastCount, so with a least count of 2 a touch on the
        // first star still gives 2.
        return Math.max(Math.min((int) (touchX / (mStarMargin + mStarWidth)) + 1, mMaxCount), mLeastCount);
    }

    public double getCurrentCount() {
        // setInitStar does not clamp to mMaxCount, so the returned value is clamped to the range
        // here.
        if (mCurrentCount < mLeastCount) {
            return mLeastCount;
        }

        if (mCurrentCount > mMaxCount) {
            return mMaxCount;
        }

        return mCurrentCount;
    }

    public void setUnModifyAble() {
        // Once called, onTouchEvent ignores every touch.
        mModifiable = false;
    }

    public interface OnSetStarListener {

        void onSetStar(View sender, int count);
    }

    public void setOnSetStar(OnSetStarListener listener) {
        mOnSetStar = listener;
    }
}
