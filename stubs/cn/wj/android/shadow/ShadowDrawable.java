// Stand-in for cn.wj.android shadow (ShadowDrawable): a rounded background with a soft shadow.
package cn.wj.android.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowDrawable extends Drawable {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int shapeRadius;
    private final int shadowWidth;
    private final int offsetX;
    private final int offsetY;

    private ShadowDrawable(Builder builder) {
        shapeRadius = builder.shapeRadius;
        shadowWidth = builder.shadowWidth;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        shadowPaint.setColor(builder.bgColor);
        shadowPaint.setShadowLayer(shadowWidth, offsetX, offsetY, builder.shadowColor);
        bgPaint.setColor(builder.bgColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds.left + shadowWidth - offsetX, bounds.top + shadowWidth - offsetY,
                bounds.right - shadowWidth - offsetX, bounds.bottom - shadowWidth - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private final View view;
        private int shapeRadius;
        private int shadowColor;
        private int shadowWidth;
        private int offsetX;
        private int offsetY;
        private int bgColor;

        public Builder(View view) {
            this.view = view;
        }

        public Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowWidth(int shadowWidth) {
            this.shadowWidth = shadowWidth;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /** Sets the drawable as the view's background; shadow layers draw in software. */
        public ShadowDrawable build() {
            ShadowDrawable drawable = new ShadowDrawable(this);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(drawable);
            return drawable;
        }
    }
}
