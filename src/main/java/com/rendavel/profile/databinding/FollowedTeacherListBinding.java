/*
 * Abstract binding for the follow_fragment_followed_teacher layout, exposing its RecyclerView.
 * Public factories supply DataBindingUtil's default component and forward to deprecated overloads
 * that take the component and inflate or bind by that layout id. The subclass passes the view
 * through the protected constructor.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.profile.LayoutIds;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FollowedTeacherListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFollowed;

    protected FollowedTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFollowed
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // FollowedTeacherListBindingImpl fills this from slot 0, so the RecyclerView is the
        // layout's root.
        this.rvFollowed = rvFollowed;
    }

    @NonNull
    public static FollowedTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated list is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowedTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FollowedTeacherListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowedTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowedTeacherListBinding>inflateInternal(inflater, LayoutIds.follow_fragment_followed_teacher, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FollowedTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return ViewDataBinding.<FollowedTeacherListBinding>inflateInternal(inflater, LayoutIds.follow_fragment_followed_teacher, null, false, component);
    }
    @Deprecated
    public static FollowedTeacherListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding for view; the cast expects view to come
        // from this layout.
        return (FollowedTeacherListBinding)bind(component, view, LayoutIds.follow_fragment_followed_teacher);
    }
}
