/*
 * Exposes the six views of the activity_course_class_input layout as public final fields: an add
 * button, a list, a navigation bar, the root RelativeLayout and two text views. The static inflate
 * and bind overloads all use this layout id and delegate to ViewDataBinding, which returns the
 * concrete subclass. Callers get an instance only through these methods, because the constructor
 * is protected.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class CourseClassInputBinding extends ViewDataBinding {
  public final NoShadowButton btnAddClass;

  public final ListView lvCourseClass;

  public final NavigationBar navBar;

  public final RelativeLayout rootView;

  public final TextView tvPrompt;

  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order, which differs from their slot order in the layout.
   * The subclass must therefore cast each slot into the matching position here.
   */
  protected CourseClassInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton btnAddClass, ListView lvCourseClass, NavigationBar navBar,
      RelativeLayout rootView, TextView tvPrompt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddClass = btnAddClass;
    this.lvCourseClass = lvCourseClass;
    this.navBar = navBar;
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  public static CourseClassInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflate(inflater, null, false) with the default component: the root is created
   * but not attached to any parent.
   */
  public static CourseClassInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseClassInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CourseClassInputBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_course_class_input, root, attachToRoot, component);
  }

  @Deprecated
  public static CourseClassInputBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CourseClassInputBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_course_class_input, null, false, component);
  }

  public static CourseClassInputBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseClassInputBinding bind(View view, Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (CourseClassInputBinding)bind(component, view, com.obvalia.course.LayoutIds.activity_course_class_input);
  }
}
