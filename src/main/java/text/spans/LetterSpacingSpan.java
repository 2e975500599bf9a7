/*
 * Sets a fixed em letter-spacing on a run's paint, the same way for drawing and measuring.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 字间距（字符间距调整）
 * @param letterSpacing float 间距调整量（单位：em）
 *                       正数：增加间距；负数：压缩间距
 * 通过Paint.setLetterSpacing()直接设置
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
    public static final int $stable = 0;

    private final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public final float getLetterSpacing() {
        return this.letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // 直接设置字间距（em）
        tp.setLetterSpacing(this.letterSpacing);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // The value replaces any spacing already on the paint, and measuring with it keeps line
        // widths equal to what is drawn.
        tp.setLetterSpacing(this.letterSpacing);
    }
}
