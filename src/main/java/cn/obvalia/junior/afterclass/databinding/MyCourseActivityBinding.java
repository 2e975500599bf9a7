/*
 * Typed handle for the activity_my_course layout, exposing a navigation bar, two frame containers,
 * an image and a ConstraintLayout as public final fields. A subclass constructor sets each field
 * once. The static inflate and bind overloads fill in DataBindingUtil's default component when
 * none is given. The data-binding library then inflates or attaches that layout id, and the result
 * is cast to this class.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public abstract class MyCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flStudyRanking;

  @NonNull
  public final ImageView imgStudyRanking;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores each view as given, unchecked. The parameters follow the field declaration order, so a
   * subclass must pass the views in that order.
   */
  protected MyCourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBarNew clNavBar, FrameLayout flFragmentContainer, FrameLayout flStudyRanking,
      ImageView imgStudyRanking, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavBar = clNavBar;
    this.flFragmentContainer = flFragmentContainer;
    this.flStudyRanking = flStudyRanking;
    this.imgStudyRanking = imgStudyRanking;
    this.rootView = rootView;
  }

  /**
   * The inflated layout is added to root only when attachToRoot is true.
   */
  @NonNull
  public static MyCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout params declared on the layout root are dropped, and the
   * caller must place getRoot() in a container.
   */
  @NonNull
  public static MyCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to come from activity_my_course, since the library matches it by that
   * layout id.
   */
  @NonNull
  public static MyCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory uses this same layout id, so a renamed layout must be changed here and in the
    // two calls below.
    return ViewDataBinding.<MyCourseActivityBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.activity_my_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCourseActivityBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.activity_my_course, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MyCourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's ViewDataBinding result is cast to this class on the basis of the layout id it
    // was asked for.
    return (MyCourseActivityBinding)bind(component, view, cn.obvalia.junior.afterclass.LayoutIds.activity_my_course);
  }
}
