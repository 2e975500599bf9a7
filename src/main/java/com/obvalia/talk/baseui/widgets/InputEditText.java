/*
 * Single-line edit text styled at construction with fixed hint and text colors, a 16-size text
 * dimension, a selector background and bottom gravity. Only the two-argument constructor exists,
 * so it is meant to be built from layout inflation.
 */
package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import com.obvalia.talk.baseui.BasePictureDrawableIds;
import com.obvalia.talk.baseui.DimenRes;
import com.obvalia.talk.baseui.DrawableIds;

import v2.ResourceUtils;

public class InputEditText extends EditText {
    public InputEditText(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setHintTextColor(getResources().getColor(BasePictureDrawableIds.text_color_b2));
        setTextColor(getResources().getColor(BasePictureDrawableIds.text_color_22));
        // Sets the size on the paint directly, in the units the dimension lookup returns, without
        // going through setTextSize.
        getPaint().setTextSize(ResourceUtils.getDimension(getContext(), DimenRes.text_size_16));

        setBackgroundResource(DrawableIds.base_input_background_selector);
        int space = getResources().getDimensionPixelSize(DimenRes.space_10);
        // Top padding is zero, so with bottom gravity the text rests against the lower padding.
        setPadding(space, 0, space, space);
        setGravity(Gravity.BOTTOM);
    }

}
