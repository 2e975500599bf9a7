/*
 * Gives typed access to the activity_rating_detail_for_teacher layout, whose only exposed view is
 * its top-level RelativeLayout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. The overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent() to the ones that do.
 * The concrete subclass does the view lookup and the rebind bookkeeping.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RatingDetailForTeacherActivityBinding extends ViewDataBinding {
  /**
   * Slot 0 of the mapped view array, the layout's top-level RelativeLayout; it is set once in the
   * constructor and never replaced.
   */
  @NonNull
  public final RelativeLayout rootView;

  protected RatingDetailForTeacherActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public static RatingDetailForTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDetailForTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added under root; with false, root only lends layout
    // parameters to the inflated top view.
    return ViewDataBinding.<RatingDetailForTeacherActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_rating_detail_for_teacher, root, attachToRoot, component);
  }

  public static RatingDetailForTeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDetailForTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<RatingDetailForTeacherActivityBinding>inflateInternal(inflater, com.rendavel.rating.R.layout.activity_rating_detail_for_teacher, null, false, component);
  }

  public static RatingDetailForTeacherActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDetailForTeacherActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id; the cast assumes that view is the root of that
    // layout.
    return (RatingDetailForTeacherActivityBinding)bind(component, view, com.rendavel.rating.R.layout.activity_rating_detail_for_teacher);
  }
}
