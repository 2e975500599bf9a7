/*
 * Holds the four views of the activity_course_concerned layout: a page indicator, a
 * NavigationBarNew, the root RelativeLayout and a ViewPagerFixed. All static factories use that
 * single layout id. The shorter inflate forms fill in the default component from DataBindingUtil,
 * and bind wraps a view that is already inflated. The concrete subclass calls the protected
 * constructor with the views it finds.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

public abstract class CourseConcernedBinding extends ViewDataBinding {
  public final ViewPagerIndicator indicator;

  public final NavigationBarNew navBar;

  public final RelativeLayout rootView;

  public final ViewPagerFixed viewPager;

  /**
   * Argument order follows the field names alphabetically and must stay in step with the subclass
   * that calls this constructor. It only stores the references.
   */
  protected CourseConcernedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerIndicator indicator, NavigationBarNew navBar, RelativeLayout rootView,
      ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.navBar = navBar;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  public static CourseConcernedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CourseConcernedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths reach inflateInternal with the same layout id. Changing the layout
   * therefore means changing all four factories and both bind paths.
   */
  @Deprecated
  public static CourseConcernedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CourseConcernedBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_course_concerned, root, attachToRoot, component);
  }

  @Deprecated
  public static CourseConcernedBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CourseConcernedBinding>inflateInternal(inflater, com.obvalia.course.LayoutIds.activity_course_concerned, null, false, component);
  }

  public static CourseConcernedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseConcernedBinding bind(View view, Object component) {
    return (CourseConcernedBinding)bind(component, view, com.obvalia.course.LayoutIds.activity_course_concerned);
  }
}
