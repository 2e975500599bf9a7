/*
 * Base screen with a single text field, a description and a Next button. Subclasses set the title,
 * hint, description and button text fields and supply initViewVisibleAndOthers and trySubmit.
 * initViews copies the texts into the views, then lets the subclass finish its setup and puts the
 * cursor after any existing text. Pressing Next hands the current input to trySubmit. The soft
 * keyboard is shown when the activity is created.
 */
package com.obvalia.baselogic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.ViewIds;
import com.velraria.utils.DeviceUtils;

/**
 *  只有输入操作
 */
public abstract class BaseEditTextActivity extends RendaVelBaseActivity implements View.OnClickListener {

    /**
     * Never assigned here. Subclasses must set these before initViews reads them, or the views get
     * null text.
     */
    protected String mTitle;
    protected String mHintInput, mDesp, mNextText;

    protected EditText etInput;
    protected TextView tvDesc;
    protected Button bnNext;

    protected String getInput() {
        return etInput.getText().toString();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.base_activity_edit_text;
    }

    @Override
    protected void getViews() {
        etInput = findViewById(ViewIds.etInput);
        tvDesc = findViewById(ViewIds.tvDesc);
        bnNext = findViewById(ViewIds.bnNext);
    }

    @Override
    protected void initViews() {
        // A screen without a nav bar just skips the title.
        if (getMNavBar() != null) {
            getMNavBar().setLeftText(mTitle);
        }
        etInput.setHint(mHintInput);
        tvDesc.setText(mDesp);
        bnNext.setText(mNextText);
        initViewVisibleAndOthers();
        // Runs after the subclass hook, so text that the hook pre-fills still leaves the cursor at
        // its end.
        etInput.setSelection(etInput.getText().length());
    }

    /**
     * 需要自己继续初始化的安排这里
     * getViews方法里赋值，initViews方法里需要获取的
     */
    protected abstract void initViewVisibleAndOthers();

    @Override
    protected void registerListeners() {
        bnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.bnNext) {
            trySubmit(getInput());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // etInput must already be assigned at this point, which is why this call follows
        // super.onCreate.
        DeviceUtils.showSoftInput(etInput, this);
    }

    /**
     * check param and try to submit it
     *
     * @param value the entered text
     */
    protected abstract void trySubmit(final String value);
}
