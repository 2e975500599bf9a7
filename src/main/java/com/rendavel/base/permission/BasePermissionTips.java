/*
 * Adapts PermissionHelper.TipsCallback to a PermissionTipsView whose message comes from the
 * subclass's getTips. initTipsView creates the view, replacing any earlier one held here. dismiss
 * and showTips forward to that view and do nothing before initTipsView has run.
 */
package com.rendavel.base.permission;

import android.app.Activity;
import android.view.View;

import com.obvalia.utils.permission.PermissionHelper;

/**
 * 授权提示view逻辑放在
 * PermissionTipsView 中进行
 */
public abstract class BasePermissionTips implements PermissionHelper.TipsCallback {

    protected PermissionTipsView permissionTipsHelper;

    @Override
    public void dismiss() {
        if (permissionTipsHelper != null) {
            permissionTipsHelper.dismiss();
        }
    }

    @Override
    public void initTipsView(Activity activity, View.OnClickListener onClickListener) {
        permissionTipsHelper = new PermissionTipsView(activity, getTips(), onClickListener);

    }

    @Override
    public void showTips(boolean show, boolean isGoToSetting) {
        if (permissionTipsHelper!=null) {
            permissionTipsHelper.showTips(show, isGoToSetting);
        }
    }

    //不同权限提示不同的文案
    public abstract String getTips();
}
