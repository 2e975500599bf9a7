/*
 * Gives typed access to three views of the activity_class_course_history layout, and builds the
 * binding either by inflating that layout or by attaching to a view already inflated from it. The
 * non-deprecated inflate and bind overloads only fetch DataBindingUtil's default component and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 * ClassCourseHistoryBindingImpl hands the views it finds to the protected constructor, so each
 * field is set once and never changes after that.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class ClassCourseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final QueryListView2 qvClassHistory;

  @NonNull
  public final RelativeLayout rootView;

  protected ClassCourseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navBar, QueryListView2 qvClassHistory, RelativeLayout rootView) {
    // The Impl passes 0 here, so this binding tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvClassHistory = qvClassHistory;
    this.rootView = rootView;
  }

  @NonNull
  public static ClassCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is left
    // detached.
    return (ClassCourseHistoryBinding)inflateInternal(inflater, LayoutIds.activity_class_course_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClassCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree, so the caller must add getRoot() to a parent
    // itself.
    return (ClassCourseHistoryBinding)inflateInternal(inflater, LayoutIds.activity_class_course_history, null, false, component);
  }

  public static ClassCourseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassCourseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for the view, and the result is cast to this
    // type.
    return (ClassCourseHistoryBinding)bind(component, view, LayoutIds.activity_class_course_history);
  }
}
