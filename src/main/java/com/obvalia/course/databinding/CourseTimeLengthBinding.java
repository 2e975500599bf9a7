/*
 * Exposes the views of the activity_course_time_lenght layout, a ListView and a navigation bar, as
 * fields of an abstract ViewDataBinding. The static inflate and bind methods all resolve to that
 * one layout id. The layout's root is not exposed here.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class CourseTimeLengthBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvTimeLength;

  @NonNull
  public final NavigationBar navBar;

  /**
   * The list view comes before the navigation bar here, so a subclass must pass them in that
   * order.
   */
  protected CourseTimeLengthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvTimeLength, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvTimeLength = lvTimeLength;
    this.navBar = navBar;
  }

  @NonNull
  public static CourseTimeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseTimeLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent, leaving the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseTimeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and LayoutInflater then ignores attachToRoot.
    return ViewDataBinding.<CourseTimeLengthBinding>inflateInternal(inflater, LayoutIds.activity_course_time_lenght, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseTimeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the result has no container, and its layout parameters were not
    // resolved against one.
    return ViewDataBinding.<CourseTimeLengthBinding>inflateInternal(inflater, LayoutIds.activity_course_time_lenght, null, false, component);
  }

  public static CourseTimeLengthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseTimeLengthBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the library's bind returns the general ViewDataBinding type.
    return (CourseTimeLengthBinding)bind(component, view, LayoutIds.activity_course_time_lenght);
  }
}
