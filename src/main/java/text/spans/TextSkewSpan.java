/*
 * Slants a text run by adding a fixed skew to whatever skew its paint already has.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 文字倾斜效果
 * @param skewX float X轴倾斜量，叠加到当前 Paint 的倾斜量上
 *               正负决定倾斜方向
 */
public class TextSkewSpan extends MetricAffectingSpan {
    public static final int $stable = 0;

    private final float skewX;

    public TextSkewSpan(float skewX) {
        this.skewX = skewX;
    }

    public final float getSkewX() {
        return this.skewX;
    }

    /**
     * 使用 getTextSkewX() 获取当前的倾斜量，叠加后通过 setTextSkewX() 设置
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        // Adding lets nested spans combine: a paint skew of -0.25 plus a skewX of 0.1 gives -0.15.
        tp.setTextSkewX(this.skewX + tp.getTextSkewX());
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measuring applies the skew too, so widths allow for the slant.
        tp.setTextSkewX(this.skewX + tp.getTextSkewX());
    }
}
