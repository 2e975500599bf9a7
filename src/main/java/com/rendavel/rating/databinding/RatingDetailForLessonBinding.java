/*
 * Gives typed access to the two working views of activity_rating_detail_for_lesson: a navigation
 * bar and a QueryListView of ratings. The root layout itself is not exposed as a field. Static
 * methods inflate the layout or bind an existing tree, each ending in the base class's bind or
 * inflateInternal with LayoutIds.activity_rating_detail_for_lesson and a cast to this type.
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

import com.rendavel.rating.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class RatingDetailForLessonBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final QueryListView qvServicerRating;

  /**
   * Assigns both views once; _localFieldCount is the number of observable fields to track, and the
   * subclass passes 0.
   */
  protected RatingDetailForLessonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBar navBar, QueryListView qvServicerRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvServicerRating = qvServicerRating;
  }

  /**
   * For an already inflated activity_rating_detail_for_lesson tree, using the default component.
   */
  @NonNull
  public static RatingDetailForLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unless attachToRoot is true, root only provides layout parameters.
   */
  @NonNull
  public static RatingDetailForLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingDetailForLessonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the base class returning this type for the given layout id.
    return (RatingDetailForLessonBinding)bind(bindingComponent, view, LayoutIds.activity_rating_detail_for_lesson);
  }

  @Deprecated
  @NonNull
  public static RatingDetailForLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RatingDetailForLessonBinding)inflateInternal(inflater, LayoutIds.activity_rating_detail_for_lesson, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RatingDetailForLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingDetailForLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and leaves the tree detached for the caller to place.
    return (RatingDetailForLessonBinding)inflateInternal(inflater, LayoutIds.activity_rating_detail_for_lesson, null, false, bindingComponent);
  }
}
