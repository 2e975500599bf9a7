/*
 * Holds the list of levels and the navigation bar of the activity_official_course_level_select_new
 * layout. Each inflate overload fills in whatever the caller left out (parent, attach flag,
 * component) and passes that layout id to inflateInternal. bind wraps an existing view through
 * ViewDataBinding.bind. In both cases the concrete subclass found by DataBindingUtil fills the two
 * fields through the protected constructor.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class OfficialCourseLevelSelectBinding extends ViewDataBinding {
  public final ListView lvLevels;

  public final NavigationBar navBar;

  /**
   * The fields are final and set only here, so the views cannot be swapped once the binding
   * exists.
   */
  protected OfficialCourseLevelSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvLevels, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLevels = lvLevels;
    this.navBar = navBar;
  }

  public static OfficialCourseLevelSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing a null parent and false for attachToRoot.
   */
  public static OfficialCourseLevelSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfficialCourseLevelSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OfficialCourseLevelSelectBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_official_course_level_select_new, root, attachToRoot, component);
  }

  @Deprecated
  public static OfficialCourseLevelSelectBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<OfficialCourseLevelSelectBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_official_course_level_select_new, null, false, component);
  }

  public static OfficialCourseLevelSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfficialCourseLevelSelectBinding bind(View view,
      Object component) {
    // Casts the base-type result of ViewDataBinding.bind.
    return (OfficialCourseLevelSelectBinding)bind(component, view, com.obvalia.course.LayoutIds.activity_official_course_level_select_new);
  }
}
