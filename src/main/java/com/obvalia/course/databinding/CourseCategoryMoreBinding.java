/*
 * Gives typed access to the two views of the activity_course_category_more layout, a GridView and
 * a NavigationBar, and offers static ways to get a binding for it. Every inflate overload ends in
 * inflateInternal with that layout id, and bind ends in ViewDataBinding.bind. In both cases the
 * concrete subclass chosen by DataBindingUtil looks up the views and calls the protected
 * constructor.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class CourseCategoryMoreBinding extends ViewDataBinding {
  public final GridView gvLessonCategory;

  public final NavigationBar navBar;

  /**
   * The parameter order must match the order of the arguments the subclass constructor passes. The
   * views are stored in final fields and are never reassigned.
   */
  protected CourseCategoryMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvLessonCategory, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvLessonCategory = gvLessonCategory;
    this.navBar = navBar;
  }

  public static CourseCategoryMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * hierarchy itself.
   */
  public static CourseCategoryMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseCategoryMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CourseCategoryMoreBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_course_category_more, root, attachToRoot, component);
  }

  @Deprecated
  public static CourseCategoryMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CourseCategoryMoreBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_course_category_more, null, false, component);
  }

  public static CourseCategoryMoreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseCategoryMoreBinding bind(View view, Object component) {
    return (CourseCategoryMoreBinding)bind(component, view, com.obvalia.course.LayoutIds.activity_course_category_more);
  }
}
