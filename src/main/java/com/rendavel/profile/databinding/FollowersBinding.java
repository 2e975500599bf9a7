/*
 * Abstract binding for the fragment_follwers layout, exposing a navigation bar, a QueryListView,
 * the root RelativeLayout and an empty-state TextView. Public factories add DataBindingUtil's
 * default component and forward to deprecated overloads that inflate or bind that layout id.
 * FollowersBindingImpl supplies the four views through the protected constructor.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FollowersBinding extends ViewDataBinding {
    @NonNull
    public final NavigationBar navBar;
    @NonNull
    public final QueryListView qvMemberInfo;
    // FollowersBindingImpl fills this from slot 0, the root of the inflated layout.
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvEmptyPrompt;

    protected FollowersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NavigationBar navBar
        , QueryListView qvMemberInfo
        , RelativeLayout rootView
        , TextView tvEmptyPrompt
        ) {
        // Views are stored after super returns. Each field is final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.qvMemberInfo = qvMemberInfo;
        this.rootView = rootView;
        this.tvEmptyPrompt = tvEmptyPrompt;
    }

    @NonNull
    public static FollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the inflated layout to root; with false,
        // root only sets layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FollowersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowersBinding>inflateInternal(inflater, LayoutIds.fragment_follwers, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, leaving placement to the caller.
        return ViewDataBinding.<FollowersBinding>inflateInternal(inflater, LayoutIds.fragment_follwers, null, false, component);
    }
    @Deprecated
    public static FollowersBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the library choose the binding for view; the cast assumes
        // view was inflated from fragment_follwers.
        return (FollowersBinding)bind(component, view, LayoutIds.fragment_follwers);
    }
}
