/*
 * Shifts a run's baseline by a fraction of the paint's ascent, in the same way for drawing and for
 * measuring.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 基线偏移（上下移动字符，类似上标/下标）
 * @param multiplier float 基线位移比例
 *                         公式: 偏移量 = paint.ascent() * multiplier（向上取整）
 * baselineShift 是累加字段，多个 Span 可叠加偏移效果
 */
public class BaselineShiftSpan extends MetricAffectingSpan {
    public static final int $stable = 0;

    private final float multiplier;

    public BaselineShiftSpan(float multiplier) {
        this.multiplier = multiplier;  // 唯一不可变参数
    }

    public final float getMultiplier() {
        return this.multiplier;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Ascent is negative, so a positive multiplier moves text up: an ascent of -21 with 0.5
        // gives ceil(-10.5) = -10.
        tp.baselineShift += (int) ((float) Math.ceil(tp.ascent() * multiplier));
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Mirrors drawing so that the measured layout matches.
        tp.baselineShift += (int) ((float) Math.ceil(tp.ascent() * multiplier));
    }
}
