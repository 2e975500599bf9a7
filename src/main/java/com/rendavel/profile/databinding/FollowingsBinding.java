/*
 * Abstract binding for the fragment_followings layout, exposing a navigation bar, the root
 * RelativeLayout, a page indicator and a ViewPagerFixed. Public factories add DataBindingUtil's
 * default component and forward to deprecated overloads that inflate or bind that layout id.
 * FollowingsBindingImpl supplies the four views through the protected constructor, in parameter
 * order.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FollowingsBinding extends ViewDataBinding {
    @NonNull
    public final NavigationBar navBar;
    // FollowingsBindingImpl fills this from slot 0, the root of the inflated layout.
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ViewPagerIndicator svpiTitle;
    @NonNull
    public final ViewPagerFixed viewPager;

    protected FollowingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NavigationBar navBar
        , RelativeLayout rootView
        , ViewPagerIndicator svpiTitle
        , ViewPagerFixed viewPager
        ) {
        // Views are assigned after super returns. Each field is final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.rootView = rootView;
        this.svpiTitle = svpiTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FollowingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the layout is added to root; with false,
        // root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FollowingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowingsBinding>inflateInternal(inflater, LayoutIds.fragment_followings, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FollowingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller decides where the root
        // goes.
        return ViewDataBinding.<FollowingsBinding>inflateInternal(inflater, LayoutIds.fragment_followings, null, false, component);
    }
    @Deprecated
    public static FollowingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the library pick the binding for view; the cast expects a
        // view inflated from fragment_followings.
        return (FollowingsBinding)bind(component, view, LayoutIds.fragment_followings);
    }
}
