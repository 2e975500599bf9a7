package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout that comment pages use as their root.
 */
public class CommentRelativeLayout extends RelativeLayout {

    public CommentRelativeLayout(Context context) {
        super(context);
    }

    public CommentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
