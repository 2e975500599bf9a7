/*
 * Navigation bar variant whose layout holds a text input in place of the left text and right
 * images. It reuses the base constructor's inflate, find and apply sequence by overriding
 * commitInit and getViews, so only the content, back, right group, input and right text fields are
 * set. Setters for views outside that set are overridden to avoid them. Click listeners go to the
 * right group rather than the bar.
 */
package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.ViewIds;
import com.obvalia.talk.baseui.DimenRes;
import com.obvalia.talk.baseui.LayoutIds;
import com.velraria.utils.DeviceUtils;

import v2.ResourceUtils;

public class SearchBar extends NavigationBar {
    /**
     * Assigned by getViews during the super constructor; having no initializer, the field keeps
     * that value.
     */
    private EditText etInput;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (watcher != null) {
            etInput.addTextChangedListener(watcher);
        }
    }

    public void clear() {
        etInput.setText("");
    }

    @Override
    protected void commitInit(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.base_view_search_bar, this);
        getViews();

        if (attrs != null) {
            initViews(context, attrs);
        }
    }

    public String getText() {
        return etInput.getText().toString();
    }

    @Override
    protected void getViews() {
        vgContent = findViewById(ViewIds.vgContent);
        ivBack = findViewById(ViewIds.ivBack);
        vgRight = findViewById(ViewIds.vgRight);
        etInput = findViewById(ViewIds.etInput);
        tvRight = findViewById(ViewIds.tvRight);
    }

    @Override
    protected void initViews(Context context, AttributeSet attrs) {
        // Base attribute handling dispatches to the overrides below for back visibility, right
        // text and right image.
        super.initViews(context, attrs);
    }

    @Override
    public void setBackViewVisible(boolean visible) {
        ResourceUtils.getDimension(getContext(), DimenRes.space_20);
        if (visible) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
    }

    public void setHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            // Empty and null hints both end up as an empty hint.
            etInput.setHint("");
        } else {
            etInput.setHint(hint);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The bar itself gets no listener; clicks are taken only on the right group.
        vgRight.setOnClickListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        etInput.setOnEditorActionListener(listener);
    }

    @Override
    public void setRightImageResource(int resId) {
        if (resId == 0) {
            // ivRight is looked up on each call because getViews does not store it in this class.
            findViewById(ViewIds.ivRight).setVisibility(View.GONE);
        } else {
            ImageView imageView = findViewById(ViewIds.ivRight);
            imageView.setImageResource(resId);
            findViewById(ViewIds.ivRight).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRightText(String rightText) {
        // Unlike the base, clears the text when hiding and leaves the right group's background
        // alone.
        if (TextUtils.isEmpty(rightText)) {
            tvRight.setText("");
            tvRight.setVisibility(GONE);
        } else {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
    }

    public void setText(String text) {
        etInput.setText(text);
    }

    public void showLeftSearchIcon(boolean show) {

    }

    public void showSoftInput(Context context) {
        DeviceUtils.showSoftInput(etInput, context);
    }
}
