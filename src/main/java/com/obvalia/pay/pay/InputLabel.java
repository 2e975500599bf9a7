/*
 * A selectable label that switches between a hint and an editable field with the soft keyboard.
 * getViews finds the child views and attaches a TextWatcher that passes each edit to the optional
 * listener. initViews reads the check attribute and calls setCheck. Each setCheck call flips the
 * checked state, restyles the background and text color, and then shows or hides the input.
 * setCheck needs rootView, tvText, tvHint and vgInput to have been found by getViews first.
 */
package com.obvalia.pay.pay;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvalia.pay.ColorRes;
import com.obvalia.pay.DrawableResourceIds;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayStyleables;
import com.obvalia.pay.PayViewIds;
import com.velraria.utils.DeviceUtils;

public class InputLabel extends SelectLabel {

    private TextView tvHint;
    private EditText tvText;
    private View vgInput;
    private Context mContext;

    private OnTextChangedListener mOnTextChangedListener;

    /**
     * Replaces any earlier listener; null turns forwarding off.
     */
    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }

    public InputLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void setVisibility(boolean isCheck) {
        if (isCheck) {
            vgInput.setVisibility(VISIBLE);
            tvHint.setVisibility(GONE);
            tvText.requestFocus();
            // Clearing the field each time it opens also reaches the listener, through the
            // TextWatcher, with an empty string.
            tvText.setText("");
            DeviceUtils.showSoftInput(tvText, mContext);
        } else {
            // Casts the context to Activity, so the label must be hosted in an Activity context.
            DeviceUtils.hideSoftInput((Activity) getContext());
            vgInput.setVisibility(GONE);
            tvHint.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void getViews() {
        rootView = findViewById(PayViewIds.rootView);
        vgInput = findViewById(PayViewIds.vgInput);
        tvText = findViewById(PayViewIds.tvText);
        tvHint = findViewById(PayViewIds.tvHint);

        tvText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnTextChangedListener != null) {
                    // Passes the whole current text, not only the changed span.
                    mOnTextChangedListener.onTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void inflate(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.view_input_label, this, true);
    }

    @Override
    protected void initViews(Context context, @Nullable AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, PayStyleables.selectLabel);
        if (typedArray != null) {
            // Inverted because setCheck flips mChecked again. For example, check=true stores
            // false, setCheck turns it true, and the input is shown.
            mChecked = !typedArray.getBoolean(PayStyleables.selectLabel_check, false);
            setCheck();
        }
        typedArray.recycle();

    }

    @Override
    public void setCheck() {
        mChecked = !mChecked;
        if (mChecked) {
            rootView.setBackgroundResource(DrawableResourceIds.bg_select_text_pressed);
            tvText.setTextColor(getResources().getColor(ColorRes.white));
        } else {
            rootView.setBackgroundResource(DrawableResourceIds.bg_select_text);
            tvText.setTextColor(getResources().getColor(ColorRes.c_555555));
        }
        // Visibility follows the new state: checked opens the field and keyboard, unchecked hides
        // the keyboard and brings back the hint.
        setVisibility(mChecked);
    }

    @Override
    public void setText(String text) {

    }

    public void setInputFilters(InputFilter[] inputFilters) {
        // Replaces any filters already set on the field.
        tvText.setFilters(inputFilters);
    }
}
