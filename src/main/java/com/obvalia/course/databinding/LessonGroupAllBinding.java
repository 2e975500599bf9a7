/*
 * Exposes the navigation bar and the query list view of the activity_lesson_group_all layout, and
 * creates the binding either by inflating that layout or by binding a view already inflated from
 * it. The plain inflate and bind overloads fetch DataBindingUtil's default component and delegate
 * to the deprecated overloads, which pass the layout id to ViewDataBinding. Unlike the sibling
 * bindings there is no rootView field here; LessonGroupAllBindingImpl keeps the root privately and
 * passes only the two views up.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class LessonGroupAllBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final QueryListView2 qvDirectBroadcasting;

  protected LessonGroupAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navBar, QueryListView2 qvDirectBroadcasting) {
    // LessonGroupAllBindingImpl passes 0, so ViewDataBinding tracks no observable fields for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvDirectBroadcasting = qvDirectBroadcasting;
  }

  @NonNull
  public static LessonGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonGroupAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return (LessonGroupAllBinding)inflateInternal(inflater, LayoutIds.activity_lesson_group_all, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LessonGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached until the caller attaches
    // getRoot().
    return (LessonGroupAllBinding)inflateInternal(inflater, LayoutIds.activity_lesson_group_all, null, false, component);
  }

  public static LessonGroupAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonGroupAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding builds, and the cast narrows the result
    // to this type.
    return (LessonGroupAllBinding)bind(component, view, LayoutIds.activity_lesson_group_all);
  }
}
