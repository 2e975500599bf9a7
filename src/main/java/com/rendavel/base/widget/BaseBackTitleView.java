package com.rendavel.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.DrawableIds;

/**
 * Title bar: a back button that finishes the hosting activity, and a centred title.
 */
public class BaseBackTitleView extends FrameLayout {
    private final TextView tvTitle;

    public BaseBackTitleView(Context context) {
        this(context, null);
    }

    public BaseBackTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(DrawableIds.base_icon_back);
        ivBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(ivBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvTitleRes(int titleRes) {
        tvTitle.setText(titleRes);
    }
}
