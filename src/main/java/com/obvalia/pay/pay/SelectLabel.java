/*
 * A selectable label. The constructor inflates its layout into itself, looks up the child views,
 * then applies the selectLabel attributes for the initial text and checked state. The order
 * matters, since initViews calls setText and setCheck, which use the views that getViews found.
 * setCheck toggles the checked flag and swaps the background and text color. setReward shows or
 * hides the reward group, and setText treats null as empty.
 */
package com.obvalia.pay.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvalia.pay.ColorRes;
import com.obvalia.pay.DrawableResourceIds;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayStyleables;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;

public class SelectLabel extends FrameLayout {
    protected FrameLayout rootView;
    /**
     * False until the first setCheck call. Because setCheck flips the flag before applying it,
     * each call toggles.
     */
    protected boolean mChecked = false;
    private TextView tvReward;
    private TextView tvText;
    private View vgReward;

    public SelectLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, attrs);
        getViews();
        if (null != attrs) {
            initViews(context, attrs);
        }
    }

    protected void getViews() {
        tvText = findViewById(PayViewIds.tvText);
        tvReward = findViewById(PayViewIds.tvReward);
        vgReward = findViewById(PayViewIds.vgReward);
        rootView = findViewById(PayViewIds.rootView);
    }

    protected void inflate(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's views as children of this label.
        inflater.inflate(LayoutIds.view_select_label, this);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, PayStyleables.selectLabel);
        if (typedArray != null) {
            // Pre-invert so that setCheck() below lands on the attribute's value
            mChecked = !typedArray.getBoolean(
                    PayStyleables.selectLabel_check, false);
            setText(typedArray
                    .getString(PayStyleables.selectLabel_text));
            setCheck();
        }
        typedArray.recycle();
    }


    /**
     * Toggles rather than sets. From false, one call gives true, the pressed background and white
     * text; a second call restores the plain background and c_555555 text.
     */
    public void setCheck() {
        mChecked = !mChecked;
        if (mChecked) {
            rootView.setBackgroundResource(DrawableResourceIds.bg_select_text_pressed);
            tvText.setTextColor(getResources().getColor(ColorRes.white));
        } else {
            rootView.setBackgroundResource(DrawableResourceIds.bg_select_text);
            tvText.setTextColor(getResources().getColor(ColorRes.c_555555));
        }
    }

    public void setReward(int reward) {
        // Only zero hides the reward group. Any other value, negatives included, shows it and is
        // formatted into the top_up_reward string.
        if (0 == reward) {
            vgReward.setVisibility(GONE);
        } else {
            vgReward.setVisibility(VISIBLE);
            tvReward.setText(getContext().getString(StringResources.top_up_reward, reward));
        }
    }

    public void setText(String text) {
        if (null != text) {
            tvText.setText(text);
        } else {
            tvText.setText("");
        }
    }
}
