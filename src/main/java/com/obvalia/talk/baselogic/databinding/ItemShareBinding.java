/*
 * Declares typed handles for the icon and title views of the item_share layout, plus static entry
 * points that inflate that layout or attach to an existing tree. The short overloads fill in
 * DataBindingUtil's default component and delegate to the component overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The two fields are final and set once
 * by the subclass constructor.
 */
package com.obvalia.talk.baselogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baselogic.R;

public abstract class ItemShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShareIcon;
    @NonNull
    public final TextView tvShareTitle;

    /**
     * Protected, so only a subclass calls it. It stores the two views the subclass found.
     */
    protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivShareIcon, TextView tvShareTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShareIcon = ivShareIcon;
        this.tvShareTitle = tvShareTitle;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so it fails if the binding made for item_share is of
        // another class.
        return (ItemShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false return a detached tree, so a list adapter can add it to its own
        // parent later.
        return (ItemShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_share, null, false, component);
    }

    public static ItemShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from item_share.
        return (ItemShareBinding)ViewDataBinding.bind(component, view, R.layout.item_share);
    }
}
