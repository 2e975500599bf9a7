/*
 * Exposes the views of the activity_create_course_class_lesson_time layout as fields of an
 * abstract ViewDataBinding. These are a lesson ListView, a navigation bar, a RelativeLayout, a
 * title TextView inside a LinearLayout, and a divider. The static inflate and bind methods all
 * resolve to that one layout id, and the plain overloads supply DataBindingUtil's default
 * component.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class CreateCourseClassLessonTimeBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvLessons;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgTitle;

  /**
   * Declared as a TextView, not a plain View. The subclass casts its slot to TextView, so the
   * layout element behind it must be one.
   */
  @NonNull
  public final TextView viewDivider;

  /**
   * The six views arrive by position in field-declaration order. tvTitle and viewDivider are both
   * TextView, so swapping them would still compile but bind the wrong views.
   */
  protected CreateCourseClassLessonTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvLessons, NavigationBar navBar, RelativeLayout rootView,
      TextView tvTitle, LinearLayout vgTitle, TextView viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLessons = lvLessons;
    this.navBar = navBar;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vgTitle = vgTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static CreateCourseClassLessonTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateCourseClassLessonTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateCourseClassLessonTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and returns the view detached.
    return ViewDataBinding.<CreateCourseClassLessonTimeBinding>inflateInternal(inflater, LayoutIds.activity_create_course_class_lesson_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreateCourseClassLessonTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is unattached, and its layout parameters were
    // not resolved against a container.
    return ViewDataBinding.<CreateCourseClassLessonTimeBinding>inflateInternal(inflater, LayoutIds.activity_create_course_class_lesson_time, null, false, component);
  }

  public static CreateCourseClassLessonTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateCourseClassLessonTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the library's bind returns the base ViewDataBinding type for this layout
    // id.
    return (CreateCourseClassLessonTimeBinding)bind(component, view, LayoutIds.activity_create_course_class_lesson_time);
  }
}
