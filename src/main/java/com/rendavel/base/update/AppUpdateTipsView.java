/*
 * Inflates an update prompt card, choosing a tablet or phone layout, and lets the caller fill in
 * the version name, description and update-button text. Clicks on the update button go straight to
 * the listener given to setUpdateClick. Clicks on the close text are routed through onClick to the
 * listener from setOnCloseClickListener.
 */
package com.rendavel.base.update;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.velraria.utils.DeviceUtils;

public class AppUpdateTipsView extends RelativeLayout implements View.OnClickListener {
    private TextView updateName;
    private TextView tvUpdateDesc;
    private TextView tvNextTime;
    private TextView tvStartUpdate;

    private OnClickListener onClickListener;

    public AppUpdateTipsView(Context context) {
        super(context);
        initLayout();
    }

    public AppUpdateTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public AppUpdateTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        int dlgResId = DeviceUtils.isPad(getContext()) ? LayoutIds.dlg_app_force_update_pad
                : LayoutIds.dlg_app_force_update;
        LayoutInflater.from(getContext()).inflate(dlgResId, this);

        updateName = findViewById(ViewIds.tv_update_name);
        tvNextTime = findViewById(ViewIds.tv_close_update);
        tvUpdateDesc = findViewById(ViewIds.tv_update_desc);
        tvStartUpdate = findViewById(ViewIds.tv_start_update);

        // Setting a click listener makes the root clickable. Taps on empty parts of the card are
        // therefore consumed here and ignored by onClick instead of reaching the views behind it.
        setOnClickListener(this);
        tvNextTime.setOnClickListener(this);
    }

    public void setUpdateName(String name) {
        updateName.setText(name);
    }

    public void setDesc(String desc) {
        tvUpdateDesc.setText(desc);
    }

    public void setOnCloseClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setUpdateBtnName(String btnName) {
        tvStartUpdate.setText(btnName);
    }

    public void setUpdateClick(OnClickListener updateClick) {
        tvStartUpdate.setOnClickListener(updateClick);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden card takes no layout space.
     */
    public void show(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the close text is forwarded. The close listener must be set before that text can be
        // tapped, since it is called without a null check.
        if (v == tvNextTime) {
            onClickListener.onClick(v);
        }
    }

    public void showClose(boolean show) {
        tvNextTime.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
