/*
 * Shows a title next to a value, which is either an editable EditText or a read-only TextView
 * chosen by the writable attribute. The constructor must run inflate, getViews and initWidgets in
 * that order. Inflation creates the children and reads attributes into fields, getViews looks the
 * children up, and initWidgets shows one value view, hides the other and attaches a text watcher
 * to the shown one. getText, setText and setHint go to whichever view writable selected, while
 * most styling setters apply to both value views so either can be shown.
 */
package com.obvalia.talk.baseui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.ViewIds;
import com.obvalia.talk.baseui.LayoutIds;
import com.obvalia.talk.baseui.ResourceIds;
import com.velraria.utils.DeviceUtils;

import v2.ResourceUtils;

public class TextInputView extends FrameLayout {

    private String title = "", hint = "";
    private TextView tvTitle, tvText;
    private EditText etInput;
    private ImageView imvDrawableRight;
    private boolean singleLine, writable;

    public interface TextChangeListener {
        void onTextChange(String string);
    }
    /**
     * Null means no callback; the text watcher checks it on each change.
     */
    private TextChangeListener mOnTextChangeListener;
    public void setOnTextChangeListener(TextChangeListener listener) {
        this.mOnTextChangeListener = listener;
    }


    public TextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, attrs);
        getViews();
        initWidgets();
    }

    public String getText() {
        // Reads the view selected by writable, so a later setWritable call, which only swaps
        // visibility, does not change which view is read.
        return (writable ? etInput : tvText).getText().toString();
    }

    protected void getViews() {
        tvTitle = findViewById(ViewIds.tvTitle);
        tvText = findViewById(ViewIds.tvText);
        etInput = findViewById(ViewIds.etInput);
        imvDrawableRight = findViewById(ViewIds.imvDrawableRight);
    }

    protected void inflate(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.view_text, this);
        // Without attrs the attribute defaults are never applied: writable and singleLine stay
        // false and title and hint stay empty, so the read-only TextView is used.
        if (null != attrs) {
            initViews(context, attrs);
        }
    }

    protected void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.TextInputView);
        if (typedArray != null) {
            // getString returns null when the attribute is absent, which replaces the
            // "" defaults.
            hint = typedArray.getString(ResourceIds.TextInputView_hint);
            title = typedArray.getString(ResourceIds.TextInputView_left_title);
            // When these attributes are absent, singleLine defaults to false and writable to true.
            singleLine = typedArray.getBoolean(ResourceIds.TextInputView_singleLine, false);
            writable = typedArray.getBoolean(ResourceIds.TextInputView_writable, true);
            typedArray.recycle();
        }
    }

    /**
     * The left drawable goes on the title and the right one on both value views, so it shows on
     * whichever view is visible.
     */
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable right) {
        etInput.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        tvText.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
    }

    public void setDrawableRight(int resid){
        imvDrawableRight.setImageResource(resid);
    }

    public void setHint(String text){
        if (writable) {
            etInput.setHint(text);
        } else {
            tvText.setHint(text);
        }
        postInvalidate();
    }

    /**
     * A null array is ignored and the current filters stay in place.
     */
    public void setInputFilters(InputFilter[] inputFilters) {
        if (inputFilters != null) {
            etInput.setFilters(inputFilters);
            tvText.setFilters(inputFilters);
        }
    }

    public void setInputType(int inputType) {
        etInput.setInputType(inputType);
        tvText.setInputType(inputType);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Also registered on the read-only text view so taps on it reach the same listener.
        tvText.setOnClickListener(l);
    }

    public void setSelection(int index){
        etInput.setSelection(index);
    }

    public void setSingleLine(boolean b){
        singleLine = b;
        etInput.setSingleLine(b);
        tvText.setSingleLine(b);
    }

    public void setText(String text){
        if (writable) {
            etInput.setText(text);
        } else {
            tvText.setText(text);
        }
        postInvalidate();
    }

    public void setTextColor(int titleColor, int textColor) {
        tvTitle.setTextColor(titleColor);
        etInput.setTextColor(textColor);
        tvText.setTextColor(textColor);
    }

    public void setTextSize(int titleSize, int textSize) {
        // The arguments are dimension resource ids, resolved to sizes and written directly into
        // each view's paint; the title size and the value size are set separately.
        tvTitle.getPaint().setTextSize(ResourceUtils.getDimension(getContext(), titleSize));
        etInput.getPaint().setTextSize(ResourceUtils.getDimension(getContext(), textSize));
        tvText.getPaint().setTextSize(ResourceUtils.getDimension(getContext(), textSize));
    }

    public void setTitle(String tag){
        tvTitle.setText(tag);
        postInvalidate();
    }

    /**
     * Only visibility changes here; the writable field that getText, setText, setHint and the text
     * watcher rely on keeps the value it had at construction.
     */
    public void setWritable(boolean writable){
        if (writable) {
            etInput.setVisibility(VISIBLE);
            tvText.setVisibility(GONE);
        } else {
            tvText.setVisibility(VISIBLE);
            etInput.setVisibility(GONE);
        }
    }

    private void initWidgets() {
        tvTitle.setText(title);
        if (writable) {
            tvText.setVisibility(GONE);
            etInput.setVisibility(VISIBLE);
            etInput.setSingleLine(singleLine);
            etInput.setHint(hint);
        } else {
            etInput.setVisibility(GONE);
            tvText.setVisibility(VISIBLE);
            tvText.setSingleLine(singleLine);
            tvText.setHint(hint);
        }

        // A read-only field hides the soft keyboard, but only when the context is an Activity,
        // which the call requires.
        if (!writable && getContext() instanceof Activity) {
            DeviceUtils.hideSoftInput((Activity) getContext());
        }

        // Single-line fields centre text vertically; multi-line fields align to the top so wrapped
        // text starts at the first row.
        if (singleLine) {
            etInput.setGravity(Gravity.CENTER_VERTICAL);
            tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            tvText.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            etInput.setGravity(Gravity.TOP | Gravity.START);
            tvText.setGravity(Gravity.TOP | Gravity.START);
            tvTitle.setGravity(Gravity.TOP);
        }

        (writable ? etInput : tvText).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the full text after each change; the watcher is attached only to the
                // value view chosen at construction, so edits to the other view are not reported.
                if (s != null) {
                    if (mOnTextChangeListener != null) {
                        mOnTextChangeListener.onTextChange(s.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
