/*
 * Draws a rounded-rectangle drop shadow into a bitmap, sets it as this FrameLayout's background,
 * and pads the layout so children stay inside the shadow's margin. The constructors read the
 * corner radius, shadow radius, offsets and color from attributes and set that padding. The bitmap
 * is built later, from onSizeChanged or onLayout, once the real size is known. Those two callbacks
 * and invalidateShadow share the mForceInvalidateShadow flag, and each rebuild clears it so one
 * request produces one bitmap.
 */
package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obvalia.talk.baseui.BasePictureDrawableIds;
import com.obvalia.talk.baseui.ResourceIds;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 创建带阴影布局<br/>
 * 注意：<br/>
 * 此布局的宽或高不能为wrap_content，因为布局会根据阴影大小添加内边距，造成宽高无法适应内部宽高,此布局宽高为精确值或者match_parent
 */
public class ShadowLayout extends FrameLayout {
    /**
     * 分别为：圆角半径，阴影半径，X,Y轴偏移量
     */
    private float mCornerRadius, mShadowRadius, mDx, mDy;
    private int mShadowColor;

    /**
     * 表示大小改变时是否重置背景,默认true
     */
    private boolean mInvalidateShadowOnSizeChanged = true;

    /**
     * 强制重绘背景
     */
    private boolean mForceInvalidateShadow = false;

    /**
     * 创建阴影Bitmap
     *
     * @param width         width
     * @param height        height
     * @param cornerRadius  cornerRadius
     * @param shadowRadius  shadowRadius
     * @param dx            dx
     * @param dy            dy
     * @param shadowColor   shadowColor
     * @param backgroundColor backgroundColor
     *
     * @return return
     */
    private Bitmap createShadowBitmap(int width, int height, float cornerRadius, float shadowRadius,
                                      float dx, float dy, int shadowColor, int backgroundColor) {
        // ARGB_8888 keeps every channel, so the bitmap records where the shadow falls, how dense
        // it is, and its color.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The rectangle is inset by the shadow radius on every side so the blur stays inside the
        // bitmap; for 200x100 with radius 8 it starts as (8, 8, 192, 92).
        RectF shadowRect = new RectF(
                shadowRadius, shadowRadius,
                width - shadowRadius, height - shadowRadius);

        // Either sign of dy shrinks the rectangle by |dy| at both top and bottom, so the shadow
        // shifted by dy still fits; with dy 2 the example becomes (8, 10, 192, 90).
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        // dx is handled the same way horizontally, insetting left and right by |dx|.
        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(backgroundColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // In the layout editor preview the shadow layer is skipped, so only the fill is drawn
        // there.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return output;
    }

    /**
     * 获取属性array
     *
     * @param context      context
     * @param attributeSet attributeSet
     * @param attrs        ids
     *
     * @return return
     */
    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attrs) {
        return context.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * 初始化标签
     *
     * @param context      context
     * @param attributeSet attributeSet
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attr = getTypedArray(context, attributeSet, ResourceIds.ShadowLayout);
        if (attr == null) {
            return;
        }
        try {
            // Defaults when an attribute is absent are an 8dp corner radius, an 8dp shadow radius,
            // no horizontal offset and a 2dp downward offset, all converted to pixels by
            // AutoSizeUtils.
            mCornerRadius = attr.getDimension(ResourceIds.ShadowLayout_sl_cornerRadius, AutoSizeUtils.dp2px(context, 8));
            mShadowRadius = attr.getDimension(ResourceIds.ShadowLayout_sl_shadowRadius, AutoSizeUtils.dp2px(context, 8));
            mDx = attr.getDimension(ResourceIds.ShadowLayout_sl_dx, 0);
            mDy = attr.getDimension(ResourceIds.ShadowLayout_sl_dy, AutoSizeUtils.dp2px(context, 2));
            mShadowColor = attr.getColor(ResourceIds.ShadowLayout_sl_shadowColor, getResources().getColor(BasePictureDrawableIds.black_8));
        } finally {
            // Recycled in finally so the array is released even if a lookup throws.
            attr.recycle();
        }
    }

    public ShadowLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * 初始化view
     *
     * @param context      context
     * @param attributeSet attributeSet
     */
    private void initView(Context context, AttributeSet attributeSet) {
        //初始化标签
        initAttributes(context, attributeSet);
        //设置内边距
        int px = (int) (mShadowRadius + Math.abs(mDx));
        int py = (int) (mShadowRadius + Math.abs(mDy));
        // Padding on each axis is the shadow radius plus the absolute offset, truncated to int;
        // with an 8dp radius and a dy of 2dp, top and bottom get 10dp while left and right get
        // 8dp.
        setPadding(px, py, px, py);
    }

    private void setBackgroundCompat(int width, int height) {
        // The fill color is transparent, so the bitmap carries the shadow without an opaque card
        // body.
        Bitmap bitmap = createShadowBitmap(width, height, mCornerRadius, mShadowRadius, mDx, mDy, mShadowColor, Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        setBackground(drawable);
    }

    /**
     * Returning zero stops the previous shadow bitmap from setting a minimum size through the
     * background's intrinsic size during measurement.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    /**
     * 强制重绘背景
     */
    public void invalidateShadow() {
        mForceInvalidateShadow = true;
        // requestLayout makes onLayout run even when the size is unchanged, and onLayout honours
        // the flag when onSizeChanged does not fire.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Within a layout pass onSizeChanged runs before onLayout and clears the flag when it
        // rebuilds, so this branch rebuilds only when no size change has already handled the
        // request.
        if (mForceInvalidateShadow) {
            mForceInvalidateShadow = false;
            setBackgroundCompat(right - left, bottom - top);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because a bitmap cannot be created with zero width or height.
        if (w > 0 && h > 0) {
            // A view without a background always gets a shadow. Otherwise the shadow is rebuilt
            // when size-change redraws are on or a forced redraw is pending, and each branch
            // clears the force flag so onLayout does not build it again.
            if (getBackground() == null) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            } else if (mInvalidateShadowOnSizeChanged) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            } else if (mForceInvalidateShadow) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            }
        }
    }

    /**
     * With false, an existing shadow keeps its old bitmap across size changes until
     * invalidateShadow is called.
     */
    public void setInvalidateShadowOnSizeChanged(boolean mInvalidateShadowOnSizeChanged) {
        this.mInvalidateShadowOnSizeChanged = mInvalidateShadowOnSizeChanged;
    }
}
