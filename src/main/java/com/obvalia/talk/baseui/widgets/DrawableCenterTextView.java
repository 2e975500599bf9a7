/*
 * Centers a left compound drawable together with its text by shifting the canvas rather than
 * relying on gravity. onFinishInflate turns centered gravity into left gravity so the text starts
 * right after the drawable. onDraw then translates the canvas by half of the unused width. For any
 * other gravity the flag turns the shift off.
 */
package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {
    /**
     * Set only after inflation; true means the layout gravity asked for no horizontal centering.
     */
    private boolean mSkipCenterDraw = false;

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSkipCenterDraw) {
            super.onDraw(canvas);
            return;
        }

        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // Text is measured as a single line, so wrapped text is not taken into account.
                float textWidth = getPaint().measureText(getText().toString());
                int compoundDrawablePadding = getCompoundDrawablePadding();

                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + compoundDrawablePadding;
                // Example: width 300 with paddings of 10 each, text 100, drawable 24 and padding 6
                // give a body of 130 and a shift of (280 - 130) / 2 = 75.
                canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2, 0);
            }
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int gravity = getGravity();
        // The comparison is exact, so CENTER combined with any other flag falls through to the
        // else branch.
        if (gravity == Gravity.CENTER) {
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (gravity == (Gravity.CENTER_HORIZONTAL | Gravity.TOP)) {
            setGravity(Gravity.LEFT);
        } else {
            mSkipCenterDraw = true;
        }
    }
}
