package com.rendavel.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.DrawableIds;

/**
 * Title bar: a back button that finishes the hosting activity, and the title beside it.
 */
public class BaseBackTitleView extends LinearLayout {
    private final TextView tvTitle;

    public BaseBackTitleView(Context context) {
        this(context, null);
    }

    public BaseBackTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(DrawableIds.base_icon_back);
        ivBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(ivBack);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(tvTitle);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvTitleRes(int titleRes) {
        tvTitle.setText(titleRes);
    }
}
