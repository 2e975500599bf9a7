/*
 * Abstract binding for the fragment_servicer_profile_junior layout. It exposes a navigation bar, a
 * loading frame and its animation view, a QueryListView and an inner RelativeLayout. Public
 * factories add DataBindingUtil's default component and forward to deprecated overloads that
 * inflate or bind that layout id. ServicerProfileBindingImpl passes the five views through the
 * protected constructor, in parameter order. That constructor also keeps the layout's root
 * privately, since none of these fields holds it.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.widgets.AnimationView;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ServicerProfileBinding extends ViewDataBinding {
    @NonNull
    public final NavigationBarNew clNavBar;
    @NonNull
    public final LinearLayout frameLoading;
    @NonNull
    public final AnimationView loadingView;
    @NonNull
    public final QueryListView qvMoments;
    // This is not the root: ServicerProfileBindingImpl fills it from slot 1 and keeps slot 0, the
    // root, in its own private field.
    @NonNull
    public final RelativeLayout rLayout;

    protected ServicerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NavigationBarNew clNavBar
        , LinearLayout frameLoading
        , AnimationView loadingView
        , QueryListView qvMoments
        , RelativeLayout rLayout
        ) {
        // Each final field is assigned once, after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.clNavBar = clNavBar;
        this.frameLoading = frameLoading;
        this.loadingView = loadingView;
        this.qvMoments = qvMoments;
        this.rLayout = rLayout;
    }

    @NonNull
    public static ServicerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root; with
        // false, root only shapes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServicerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ServicerProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServicerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ServicerProfileBinding>inflateInternal(inflater, LayoutIds.fragment_servicer_profile_junior, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ServicerProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment; the caller must place the returned root.
        return ViewDataBinding.<ServicerProfileBinding>inflateInternal(inflater, LayoutIds.fragment_servicer_profile_junior, null, false, component);
    }
    @Deprecated
    public static ServicerProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library choose the binding for view; the cast assumes view was
        // inflated from fragment_servicer_profile_junior.
        return (ServicerProfileBinding)bind(component, view, LayoutIds.fragment_servicer_profile_junior);
    }
}
