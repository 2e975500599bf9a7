/*
 * Abstract binding for the fragment_homework layout, holding its list, navigation bar and status
 * text view as final fields. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with the same layout id. The non-deprecated overloads
 * just supply DataBindingUtil.getDefaultComponent() as the binding component. The concrete
 * subclass looks up the views and passes them to the constructor.
 */
package com.obvalia.junior_homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.junior_homework.LayoutResourceIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class FragmentHomeworkBinding extends ViewDataBinding {
  /**
   * Passes root and attachToRoot through, so the inflated view is added to root only when
   * attachToRoot is true.
   */
  @Deprecated
  public static FragmentHomeworkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (FragmentHomeworkBinding)ViewDataBinding.<FragmentHomeworkBinding>inflateInternal(inflater, LayoutResourceIds.fragment_homework, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentHomeworkBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (FragmentHomeworkBinding)ViewDataBinding.<FragmentHomeworkBinding>inflateInternal(inflater, LayoutResourceIds.fragment_homework, null, false, bindingComponent);
  }

  public static FragmentHomeworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeworkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  @Deprecated
  public static FragmentHomeworkBinding bind(View view, Object bindingComponent) {
    return (FragmentHomeworkBinding)bind(bindingComponent, view, LayoutResourceIds.fragment_homework);
  }

  public static FragmentHomeworkBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public final QueryListView2 lvHomework;

  public final NavigationBar navBar;

  public final TextView tvHomeworkStatus;

  /**
   * The subclass passes in the view references it pulled from the layout, and they are stored here
   * for callers.
   */
  protected FragmentHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QueryListView2 lvHomework, NavigationBar navBar, TextView tvHomeworkStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvHomework = lvHomework;
    this.navBar = navBar;
    this.tvHomeworkStatus = tvHomeworkStatus;
  }
}
