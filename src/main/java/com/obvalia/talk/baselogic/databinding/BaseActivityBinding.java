/*
 * Declares typed handles for the three views of the base_activity_base_binding layout, plus static
 * entry points that either inflate that layout or attach to a tree already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind. When the caller gives no component, DataBindingUtil's default component is
 * filled in. The view fields are final and are set once by the subclass constructor.
 */
package com.obvalia.talk.baselogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baselogic.R;
import com.obvalia.talk.baseui.widgets.AnimationView;

public abstract class BaseActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout frameLoading;
    @NonNull
    public final AnimationView loadingView;

    /**
     * Protected, so only a subclass calls it. It receives the views the subclass already located
     * and stores each one in its final field.
     */
    protected BaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, LinearLayout frameLoading, AnimationView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frameLoading = frameLoading;
        this.loadingView = loadingView;
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for this layout id is a subclass of this
        // type; otherwise a ClassCastException reaches the caller.
        return (BaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_activity_base_binding, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the new tree comes back detached, and the layout's own root
        // layout params are not applied.
        return (BaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_activity_base_binding, null, false, component);
    }

    public static BaseActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this same layout; its existing tree is reused instead of
        // inflating a new one.
        return (BaseActivityBinding)ViewDataBinding.bind(component, view, R.layout.base_activity_base_binding);
    }
}
