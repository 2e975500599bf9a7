package com.obvalia.talk.baseui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_list_footer: BindingAdapter2 adds its footer view to viewFooterContainer.
 */
public abstract class ViewListFooterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout viewFooterContainer;

    protected ViewListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout viewFooterContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewFooterContainer = viewFooterContainer;
    }
}
