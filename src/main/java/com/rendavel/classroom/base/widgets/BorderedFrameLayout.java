/*
 * Draws a FrameLayout whose children are clipped to a rounded rectangle and outlined by a rounded
 * stroke. The border width, color and corner radius are held in a RoundBorderDrawable style. Each
 * constructor builds the same default style and stroke Paint, and pads the content by the border
 * width so the children sit inside the outline. dispatchDraw clips the canvas, lets the children
 * draw, then strokes the outline on top. The size and margin setters double as animation targets:
 * startAnimator drives them by property name through ObjectAnimator, so the parent must supply
 * FrameLayout.LayoutParams.
 */
package com.rendavel.classroom.base.widgets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velraria.utils.DeviceUtils;

import lb.RoundBorderDrawable;

import org.json.JSONObject;

public abstract class BorderedFrameLayout extends FrameLayout {
    /**
     * Corner radii for both the clip path and the outline. They equal the style radius except
     * after setUserViewSquare(false), which sets them to the view's width and height.
     */
    private float radiusX;
    private float radiusY;

    /**
     * Current style. setUserViewStyle replaces it as a whole and getUserViewStyle hands it out.
     */
    private RoundBorderDrawable mStyle;

    /**
     * Stroke paint for the outline. Its color and width must stay in step with mStyle, which
     * setUserViewStyle does.
     */
    protected Paint mPaint;

    public BorderedFrameLayout(@NonNull Context context) {
        super(context);
        // Pixel sizes from DeviceUtils.dpToPx for 10 dp and 2 dp; the 2 dp value sets the stroke,
        // the style border and the padding.
        int radius = DeviceUtils.dpToPx(10.0F, getContext());
        int border = DeviceUtils.dpToPx(2.0F, getContext());
        int color = Color.parseColor("#2C9EEC");
        mStyle = new RoundBorderDrawable(color, border, radius);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is twice the border because it is centered on a rect inset by half a border,
        // and its outer part is clipped away (see dispatchDraw).
        mPaint.setStrokeWidth(border * 2);
        mPaint.setColor(color);
        radiusX = mStyle.borderRadius;
        radiusY = mStyle.borderRadius;
        // Padding by the border keeps children from being drawn under the stroke.
        setPadding(border, border, border, border);
    }

    /**
     * Same defaults as the one-argument constructor; all four constructors must be changed
     * together.
     */
    public BorderedFrameLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        int radius = DeviceUtils.dpToPx(10.0F, getContext());
        int border = DeviceUtils.dpToPx(2.0F, getContext());
        int color = Color.parseColor("#2C9EEC");
        mStyle = new RoundBorderDrawable(color, border, radius);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(border * 2);
        mPaint.setColor(color);
        radiusX = mStyle.borderRadius;
        radiusY = mStyle.borderRadius;
        setPadding(border, border, border, border);
    }

    public BorderedFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int radius = DeviceUtils.dpToPx(10.0F, getContext());
        int border = DeviceUtils.dpToPx(2.0F, getContext());
        int color = Color.parseColor("#2C9EEC");
        mStyle = new RoundBorderDrawable(color, border, radius);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(border * 2);
        mPaint.setColor(color);
        radiusX = mStyle.borderRadius;
        radiusY = mStyle.borderRadius;
        setPadding(border, border, border, border);
    }

    @TargetApi(21)
    public BorderedFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int radius = DeviceUtils.dpToPx(10.0F, getContext());
        int border = DeviceUtils.dpToPx(2.0F, getContext());
        int color = Color.parseColor("#2C9EEC");
        mStyle = new RoundBorderDrawable(color, border, radius);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(border * 2);
        mPaint.setColor(color);
        radiusX = mStyle.borderRadius;
        radiusY = mStyle.borderRadius;
        setPadding(border, border, border, border);
    }

    /**
     * 是否支持对 Canvas Clip
     *
     * @return true: 支持; false: 不支持
     */
    protected boolean supportClipCanvas() {
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (supportClipCanvas()) {
            float w = getMeasuredWidth();
            float h = getMeasuredHeight();
            // With a borderWidth of 4, the outline rect is inset by 2 px. A stroke 8 px wide then
            // spans from 2 px outside the edge to 6 px inside, and the clip discards the outside
            // part.
            float offset = mStyle.borderWidth * 1f / 2;
            //裁剪自己所有区域
            RectF rectF = new RectF(0, 0, w, h);
            Path path = new Path();
            path.addRoundRect(rectF, radiusX, radiusY, Path.Direction.CW);
            // Any failure of the clip is swallowed, so the children still draw, only unclipped.
            try {
                // From API 28, clipPath without an op intersects with the current clip; earlier
                // versions pass REPLACE, so the rounded path replaces any clip already set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    canvas.clipPath(path);
                } else {
                    canvas.clipPath(path, Region.Op.REPLACE);
                }
            }catch (Throwable ignore) {
                //裁剪失败时忽略
            }
            // Children draw after the clip and before the outline, so the border always sits on
            // top of them. No save or restore is done, so the clip also applies to the stroke.
            super.dispatchDraw(canvas);
            //绘制自己的border
            RectF rect = new RectF(offset, offset, w - offset, h - offset);
            canvas.drawRoundRect(rect, radiusX, radiusY, mPaint);
        }else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Animates margins and size from the current layout params to the values in frames, over
     * animation's "duration" (300 ms if absent). optInt reads missing keys as 0, so a frame
     * without "width" animates the width to 0. Nothing happens if either object is null or all
     * four values already match.
     */
    public void startAnimator(JSONObject frames, JSONObject animation) {
        if (frames != null && animation != null) {
            int toWidth = frames.optInt("width");
            int toHeight = frames.optInt("height");
            int toMarginLeft = frames.optInt("left");
            int toMarginTop = frames.optInt("top");
            int time = animation.optInt("duration", 300);

            // Throws ClassCastException unless the parent supplied FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layoutParams = (LayoutParams)getLayoutParams();
            int fromMarginLeft = layoutParams.leftMargin;
            if (fromMarginLeft != toMarginLeft || layoutParams.topMargin != toMarginTop
                    || layoutParams.width != toWidth || layoutParams.height != toHeight) {
                PropertyValuesHolder leftMarginHolder = PropertyValuesHolder.ofInt("leftMargin", fromMarginLeft, toMarginLeft);
                PropertyValuesHolder topMarginHolder = PropertyValuesHolder.ofInt("topMargin", layoutParams.topMargin, toMarginTop);
                PropertyValuesHolder widthHolder = PropertyValuesHolder.ofInt("width", layoutParams.width, toWidth);
                PropertyValuesHolder heightHolder = PropertyValuesHolder.ofInt("height", layoutParams.height, toHeight);
                // ObjectAnimator resolves "leftMargin", "topMargin", "width" and "height" to
                // setLeftMargin, setTopMargin, setWidth and setHeight on this view, so renaming
                // those setters stops the animation.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, leftMarginHolder, topMarginHolder, widthHolder, heightHolder);
                animator.setDuration(time);
                animator.start();
            }
        }
    }

    /**
     * Unlike the margin setters there is no type check; layout params must already be set, or this
     * throws NullPointerException.
     */
    public void setHeight(int height) {
        getLayoutParams().height = height;
        requestLayout();
    }

    public void setWidth(int width) {
        getLayoutParams().width = width;
        requestLayout();
    }

    /**
     * Does nothing unless the params are FrameLayout.LayoutParams; setLayoutParams applies the
     * change and requests layout.
     */
    public void setTopMargin(int topMargin) {
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.topMargin = topMargin;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Unlike the setters, the margin getters throw when the params are not
     * FrameLayout.LayoutParams.
     */
    public int getTopMargin() {
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            return layoutParams.topMargin;
        }
        throw new RuntimeException("LayoutParams  Invalid");
    }

    public int getLeftMargin() {
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            return layoutParams.leftMargin;
        }
        throw new RuntimeException("LayoutParams invalid");
    }

    public void setLeftMargin(int leftMargin) {
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            setLayoutParams(layoutParams);
        }
    }

    public RoundBorderDrawable getUserViewStyle() {
        return mStyle;
    }

    /**
     * 方形图像
     */
    public void setUserViewSquare(boolean isSquare) {
        // Passing false sets the radii to the current width and height, large enough that the
        // outline rounds into an oval; before layout both are 0, giving square corners. The new
        // radii are read by the next dispatchDraw; no redraw is requested here.
        radiusX = isSquare ? mStyle.borderRadius : getWidth();
        radiusY = isSquare ? mStyle.borderRadius : getHeight();
    }

    /**
     * A null style is ignored. Otherwise paint color, stroke width, padding and radii all come
     * from the new style, and layout and redraw are requested because padding and outline change.
     */
    public void setUserViewStyle(RoundBorderDrawable style) {
        if (style != null) {
            mStyle = style;
            mPaint.setColor(mStyle.borderColor);
            mPaint.setStrokeWidth(mStyle.borderWidth * 2);
            setPadding(mStyle.borderWidth, mStyle.borderWidth, mStyle.borderWidth, mStyle.borderWidth);

            radiusX = mStyle.borderRadius;
            radiusY = mStyle.borderRadius;
            requestLayout();
            invalidate();
        }
    }

}
