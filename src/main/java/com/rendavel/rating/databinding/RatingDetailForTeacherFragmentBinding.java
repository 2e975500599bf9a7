/*
 * Gives typed access to the fragment_rating_detail_for_teacher layout, exposing a NavigationBar
 * and a QueryListView but not the root view. All inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component parameter fill in DataBindingUtil.getDefaultComponent() and call the
 * deprecated variants. The Impl subclass supplies both views from its mapped array.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class RatingDetailForTeacherFragmentBinding extends ViewDataBinding {
  /**
   * The view with id navBar; the Impl takes it from slot 1 of the mapped array.
   */
  @NonNull
  public final NavigationBar navBar;

  /**
   * The view with id qvServicerRating, taken from slot 2.
   */
  @NonNull
  public final QueryListView qvServicerRating;

  protected RatingDetailForTeacherFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBar navBar, QueryListView qvServicerRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvServicerRating = qvServicerRating;
  }

  public static RatingDetailForTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDetailForTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<RatingDetailForTeacherFragmentBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.fragment_rating_detail_for_teacher, root, attachToRoot, component);
  }

  public static RatingDetailForTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDetailForTeacherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose top-level layout
    // attributes are not applied.
    return ViewDataBinding.<RatingDetailForTeacherFragmentBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.fragment_rating_detail_for_teacher, null, false, component);
  }

  public static RatingDetailForTeacherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDetailForTeacherFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through this layout id; the cast relies on view being the top of that
    // layout.
    return (RatingDetailForTeacherFragmentBinding)bind(component, view, com.rendavel.rating.R.layout.fragment_rating_detail_for_teacher);
  }
}
