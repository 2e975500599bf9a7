/*
 * Clickable span that reports each click with its stored text and content type, and draws without
 * an underline.
 */
package com.obvalia.talk.baseservice.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文本高亮点击
 * */
public class ContentClickableSpan extends ClickableSpan{
    public interface ContentClickListener {
        void onClick(View view, SpanUtils.SpanContentType type, String text);
    }

    private String text;
    private ContentClickListener listener;
    private SpanUtils.SpanContentType type;

    private ContentClickableSpan() {
    }

    /**
     * Package-private, so these spans are built inside this package, as SpanUtils does for each
     * matched URL or phone.
     */
    ContentClickableSpan(String text, SpanUtils.SpanContentType type, ContentClickListener listener) {
        this();
        this.text = text;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onClick(view, type, text);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // super applies the default link color and underline. The underline is then switched off,
        // so only color marks the span.
        paint.setUnderlineText(false);
    }
}
