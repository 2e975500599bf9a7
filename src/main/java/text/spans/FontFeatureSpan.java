/*
 * Applies a fixed OpenType feature string to a text run's paint, for both drawing and measuring.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 字体特性控制（OpenType功能）
 * @param fontFeatureSettings String OpenType特性字符串，格式遵循CSS font-feature-settings
 *                             示例:"'smcp' on, 'liga' off"
 * 直接透传：不解析或验证特性字符串有效性
 */
public final class FontFeatureSpan extends MetricAffectingSpan {
    public static final int $stable = 0;

    /**
     * The string is stored as given, null included.
     */
    private final String fontFeatureSettings;

    public FontFeatureSpan(String fontFeatureSettings) {
        this.fontFeatureSettings = fontFeatureSettings;
    }

    public final String getFontFeatureSettings() {
        return this.fontFeatureSettings;
    }

    /**
     * 直接设置字体特性（依赖Android底层实现）
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        // 调用底层API，直接透传 OpenType 特性字符串
        tp.setFontFeatureSettings(this.fontFeatureSettings);
    }

    /**
     * Features such as ligatures change glyph widths, so measuring must use the same settings as
     * drawing. The string replaces any settings already on the paint.
     */
    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setFontFeatureSettings(this.fontFeatureSettings);
    }
}
