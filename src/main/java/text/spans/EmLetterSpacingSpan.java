/*
 * Turns a pixel letter-spacing into the em value Paint expects, recomputed from each paint's size
 * and horizontal scale.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 字间距控制（按当前字号把像素间距换算为em后设置）
 * @param letterSpacing float 间距调整量（单位：px）
 *                       正数：增加间距；负数：压缩间距
 */
public final class EmLetterSpacingSpan extends MetricAffectingSpan {
    public static final int $stable = 0;

    private final float letterSpacing;

    public EmLetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    /**
     * @param tp TextPaint 绘制状态对象
     * 以 字号 * 横向缩放 作为换算基数，间距随字号同比调整
     */
    private final void updatePaint(TextPaint tp) {
        float currentTextSize = tp.getTextSize() * tp.getTextScaleX();

        // 换算基数为0时不设置，避免除零
        if (currentTextSize == 0f) {
            return;
        }
        // 4px at text size 20 and scale 1 gives 0.2em. The value replaces any spacing already on
        // the paint rather than adding to it.
        tp.setLetterSpacing(this.letterSpacing / currentTextSize);
    }

    public final float getLetterSpacing() {
        return this.letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        this.updatePaint(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measuring uses the same value, so widths match what is drawn.
        this.updatePaint(tp);
    }
}
