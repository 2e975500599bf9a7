package com.obvalia.permission.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout permission_item_permissioninfo: one permission row with its icon, name and tip.
 */
public abstract class PermissionItemPermissionInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    protected PermissionItemPermissionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgIcon, TextView tvTip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}
