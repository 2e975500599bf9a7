/*
 * Shows a permission-request overlay inside an activity's decor view, with a message and two
 * buttons. The constructor inflates and attaches the overlay. showTips then sets whether it is
 * visible and whether the right button opens the app's system settings or calls the supplied
 * listener. The left button and any other click target remove the overlay from the decor view.
 */
package com.rendavel.base.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velraria.utils.DeviceUtils;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public class PermissionTipsView implements View.OnClickListener {

    private View rootView;
    private ViewGroup decorView;
    private Activity activity;
    private String titleText;
    private boolean toSetting;

    public static final int TYPE_STORAGE = 1;
    public static final int TYPE_AUDIO = 2;

    private View.OnClickListener onConfirm;

    private View perRoot;
    private TextView tvPerDlgTitle;
    private TextView tvPerLeft;
    private TextView tvPerRight;

    public PermissionTipsView(Activity activity, String titleText, View.OnClickListener onClickListener) {
        this.activity = activity;
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        this.titleText = titleText;
        this.onConfirm = onClickListener;
        initView();
    }

    private void initView() {
        // A perRoot view left in the decor view by an earlier overlay is passed to removeView
        // before a new one is inflated.
        View view = decorView.findViewById(ViewIds.perRoot);
        if (view != null) {
            decorView.removeView(view);
        }

        boolean isPad = DeviceUtils.isPad(activity);
        // Inflated against decorView for its layout params but attached by hand on the next line;
        // pads get their own layout.
        rootView = LayoutInflater.from(activity).inflate(isPad ? LayoutIds.permission_tips_view_land_pad : LayoutIds.permission_tips_view_land, decorView, false);
        decorView.addView(rootView);

        perRoot = rootView.findViewById(ViewIds.perRoot);
        tvPerDlgTitle = rootView.findViewById(ViewIds.tv_desc);
        tvPerLeft = rootView.findViewById(ViewIds.tvPerLeft);
        tvPerRight = rootView.findViewById(ViewIds.tvPerRight);

        tvPerDlgTitle.setText(titleText);
        perRoot.setOnClickListener(this);
        tvPerLeft.setOnClickListener(this);
        tvPerRight.setOnClickListener(this);
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.tvPerRight) {
            // toSetting stays false until showTips is called with isDeny true.
            if (toSetting) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Opens this package's app-details settings screen and hides the overlay rather
                // than removing it.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                perRoot.setVisibility(View.GONE);
            } else {
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            }
        } else if (id == ViewIds.tvPerLeft) {
            dismiss();
        } else {
            dismiss();
        }
    }

    public void showTips(boolean show, boolean isDeny) {
        // isDeny also picks the right button's label: go to settings, or grant.
        toSetting = isDeny;
        perRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        if (isDeny) {
            tvPerRight.setText("去设置");
        } else {
            tvPerRight.setText("去授权");
        }
    }
}
