/*
 * Abstract binding for the follow_item_followed_teacher row layout, holding an avatar image, a
 * container and two TextViews. Public factories add DataBindingUtil's default component and
 * forward to deprecated overloads that inflate or bind that layout id.
 * FollowedTeacherItemBindingImpl fills the four final fields through the protected constructor in
 * parameter order.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.widgets.CornerImageView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FollowedTeacherItemBinding extends ViewDataBinding {
    @NonNull
    public final CornerImageView imgAvatar;
    // FollowedTeacherItemBindingImpl fills this from slot 0, the root of the inflated row, so it
    // is the view the row returns as its root.
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textTitle;

    protected FollowedTeacherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CornerImageView imgAvatar
        , LinearLayout layoutContainer
        , TextView textDesc
        , TextView textTitle
        ) {
        // Fields are assigned after super returns and are never reassigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.layoutContainer = layoutContainer;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FollowedTeacherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true and a non-null root, the
        // row is added to root; otherwise root only shapes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowedTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FollowedTeacherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowedTeacherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowedTeacherItemBinding>inflateInternal(inflater, LayoutIds.follow_item_followed_teacher, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FollowedTeacherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The overload without a parent passes null and false, so the row has no parent until the
        // caller adds it.
        return ViewDataBinding.<FollowedTeacherItemBinding>inflateInternal(inflater, LayoutIds.follow_item_followed_teacher, null, false, component);
    }
    @Deprecated
    public static FollowedTeacherItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the library choose this binding type for view before the
        // cast.
        return (FollowedTeacherItemBinding)bind(component, view, LayoutIds.follow_item_followed_teacher);
    }
}
