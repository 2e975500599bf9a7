/*
 * Keeps long text inside a fixed box: before each draw it drops to a smaller font size with 8 dp
 * extra line spacing when the laid-out text is taller than the view. Once there are more than two
 * lines it also switches to top-left alignment.
 */
package com.alvevel.reading.product.ui.pages.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.velraria.utils.DeviceUtils;

/**
 * 读书app固定规格TextView
 *
 */
public class ReadingBookTextView extends TextView {

    private static final int SMALLER_FONT_SIZE = 17;
    public ReadingBookTextView(Context context) {
        super(context);
    }

    public ReadingBookTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingBookTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ReadingBookTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs on every draw, so each change is guarded to avoid resetting attributes on every frame.
     */
    private void adjustAttr() {
        Layout layout = getLayout();

        //超出框后自动调整字号
        if (layout.getHeight() > getHeight() && getTextSize() != SMALLER_FONT_SIZE) {
            setTextSize(SMALLER_FONT_SIZE);
            setLineSpacing(DeviceUtils.dpToPx(8, getContext()), 1);

        }

        // With more than two lines, the text is anchored at the top-left rather than centred.
        if (layout.getLineCount() > 2) {
            if (getGravity() != (Gravity.TOP | Gravity.LEFT)) {
                setGravity(Gravity.TOP | Gravity.LEFT);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        adjustAttr();
        super.draw(canvas);
    }
}
