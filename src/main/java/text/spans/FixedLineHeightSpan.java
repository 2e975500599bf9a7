package text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * 一个用于控制文本行高的 LineHeightSpan 实现类.
 * 它接受一个 Float 类型的参数 lineHeight, 用于指定所需的目标行高.
 *
 *
 * Uses LineHeightSpan instead of MetricAffectingSpan
 * Measure the ascent and descent of the text, and calculate the ratio between the expected line height and the original line height.
 * Multiply this ratio by the original descent value and use it as the new descent value.
 * Subtract the target line height from the new descent value and set it as the new ascent value.
 *
 * @param lineHeight 希望设置的目标行高
 */
public final class FixedLineHeightSpan implements LineHeightSpan {
    public static final int $stable = 0;

    private final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * 原行高 = descent - ascent；原行高 <= 0 时不做调整.
     * 目标行高向上取整后：
     *   新descent = ceil(原descent * 目标行高 / 原行高)
     *   新ascent = 新descent - 目标行高
     */
    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanTop, int spanBottom, Paint.FontMetricsInt fontMetricsInt) {
        int originHeight = FontMetricsHelper.lineHeight(fontMetricsInt);
        // 原行高非正时不调整
        if (originHeight <= 0) {
            return;
        }
        int intLineHeight = FloatMath.ceilToInt(this.lineHeight);

        float scale = intLineHeight * 1.0F / originHeight;
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * scale);
        fontMetricsInt.ascent = fontMetricsInt.descent - intLineHeight;
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }


}
