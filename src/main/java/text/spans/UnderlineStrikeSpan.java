/*
 * Switches underline and strikethrough on or off for a text run at draw time.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 美化样式（下划线/删除线）
 * @param isUnderlineText Boolean 是否下划线（类似<u>标签）
 * @param isStrikethroughText Boolean 是否删除线（类似<s>标签）
 * 通过Paint.setUnderlineText()和setStrikeThruText()实现线条绘制
 */
public final class UnderlineStrikeSpan extends CharacterStyle {
    public static final int $stable = 0;

    private final boolean isUnderlineText;
    private final boolean isStrikethroughText;

    public UnderlineStrikeSpan(boolean isUnderlineText, boolean isStrikethroughText) {
        this.isUnderlineText = isUnderlineText;
        this.isStrikethroughText = isStrikethroughText;
    }

    public final boolean isStrikethroughText() {
        return this.isStrikethroughText;
    }

    public final boolean isUnderlineText() {
        return this.isUnderlineText;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(this.isUnderlineText);
        ds.setStrikeThruText(this.isStrikethroughText);
    }
}
