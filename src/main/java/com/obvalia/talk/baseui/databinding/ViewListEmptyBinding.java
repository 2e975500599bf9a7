package com.obvalia.talk.baseui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_list_empty: BindingAdapter2 adds its empty view to viewEmptyContainer.
 */
public abstract class ViewListEmptyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout viewEmptyContainer;

    protected ViewListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout viewEmptyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewEmptyContainer = viewEmptyContainer;
    }
}
