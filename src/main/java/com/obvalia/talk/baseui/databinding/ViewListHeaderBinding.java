package com.obvalia.talk.baseui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_list_header: BindingAdapter2 adds its header view to viewHeaderContainer.
 */
public abstract class ViewListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout viewHeaderContainer;

    protected ViewListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout viewHeaderContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewHeaderContainer = viewHeaderContainer;
    }
}
