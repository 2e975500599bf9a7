package com.obvalia.utils.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obvalia.talk.baseui.widgets.CornerImageView;

/**
 * The rounded-corner image view under the name the layouts give it.
 */
public class BYCornerImageView extends CornerImageView {

    public BYCornerImageView(Context context) {
        super(context);
    }

    public BYCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BYCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
