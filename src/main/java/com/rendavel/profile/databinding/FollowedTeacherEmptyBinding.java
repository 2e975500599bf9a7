/*
 * Abstract binding for the item_followed_teacher_empty layout, exposing its one TextView. Each
 * factory without a component argument fills in DataBindingUtil's default component and forwards
 * to a deprecated overload that takes the component explicitly. Those overloads inflate or bind by
 * LayoutIds.item_followed_teacher_empty. A concrete subclass supplies the view through the
 * protected constructor.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.LayoutIds;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FollowedTeacherEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNoFollowedTeacher;

    protected FollowedTeacherEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvNoFollowedTeacher
        ) {
        // The local field count goes straight to ViewDataBinding. The view reference is final and
        // is set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNoFollowedTeacher = tvNoFollowedTeacher;
    }

    @NonNull
    public static FollowedTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is non-null and attachToRoot is true, the inflated tree is added to root. If
        // attachToRoot is false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowedTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FollowedTeacherEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowedTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowedTeacherEmptyBinding>inflateInternal(inflater, LayoutIds.item_followed_teacher_empty, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FollowedTeacherEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the layout is inflated with no parent and is not attached
        // anywhere.
        return ViewDataBinding.<FollowedTeacherEmptyBinding>inflateInternal(inflater, LayoutIds.item_followed_teacher_empty, null, false, component);
    }
    @Deprecated
    public static FollowedTeacherEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view. The cast assumes view
        // came from this layout.
        return (FollowedTeacherEmptyBinding)bind(component, view, LayoutIds.item_followed_teacher_empty);
    }
}
