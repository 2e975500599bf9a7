/*
 * Gives typed access to the single title TextView of the followed-teacher title item layout, and
 * provides static factories that inflate that layout or bind an existing view. The short factories
 * fill in DataBindingUtil's default component and delegate to the longer ones. The longer ones
 * pass the layout id to ViewDataBinding so the concrete subclass is created.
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

public abstract class FollowedTeacherTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFollowedTeacherTitle;

  /**
   * The subclass finds the TextView and passes it here; the base constructor gets the component,
   * the root and the observable field count.
   */
  protected FollowedTeacherTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFollowedTeacherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFollowedTeacherTitle = tvFollowedTeacherTitle;
  }

  @NonNull
  public static FollowedTeacherTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowedTeacherTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowedTeacherTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowedTeacherTitleBinding>inflateInternal(inflater, LayoutIds.item_followed_teacher_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowedTeacherTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, an adapter or other caller must add the returned root
    // itself.
    return ViewDataBinding.<FollowedTeacherTitleBinding>inflateInternal(inflater, LayoutIds.item_followed_teacher_title, null, false, component);
  }

  public static FollowedTeacherTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowedTeacherTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts what the library's bind returns for this item layout id.
    return (FollowedTeacherTitleBinding)bind(component, view, LayoutIds.item_followed_teacher_title);
  }
}
