/*
 * Exposes the list, the navigation bar and the root RelativeLayout of the activity_course_category
 * layout as final fields. The binding comes from one of two paths: inflating that layout, or
 * binding a view already inflated from it. The plain overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass activity_course_category to
 * ViewDataBinding's inflateInternal or bind. CourseCategoryBindingImpl supplies the views to the
 * protected constructor.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class CourseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvCourseCategory;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rootView;

  protected CourseCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvCourseCategory, NavigationBar navBar, RelativeLayout rootView) {
    // The local field count goes straight to ViewDataBinding; CourseCategoryBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lvCourseCategory = lvCourseCategory;
    this.navBar = navBar;
    this.rootView = rootView;
  }

  @NonNull
  public static CourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view only takes layout parameters from root and is not
    // added to it.
    return (CourseCategoryBinding)inflateInternal(inflater, LayoutIds.activity_course_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree, which the caller must attach through
    // getRoot().
    return (CourseCategoryBinding)inflateInternal(inflater, LayoutIds.activity_course_category, null, false, component);
  }

  public static CourseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns its base type for the given layout
    // id.
    return (CourseCategoryBinding)bind(component, view, LayoutIds.activity_course_category);
  }
}
