/*
 * Typed view binding for the fragment_select_course_photos layout, exposing its root
 * RelativeLayout, NavigationBar and fragment-container FrameLayout as final fields. The inflate
 * and bind overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads then hand the layout id to ViewDataBinding, which creates
 * or finds the binding.
 */
package com.jalroria.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalroria.classroom.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class SelectCoursePhotosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The views come from the subclass's mapped bindings and are assigned once, so these fields do
   * not change after construction.
   */
  protected SelectCoursePhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainer, NavigationBar navBar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.navBar = navBar;
    this.rootView = rootView;
  }

  @NonNull
  public static SelectCoursePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCoursePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated layout.
    return ViewDataBinding.<SelectCoursePhotosBinding>inflateInternal(inflater, LayoutIds.fragment_select_course_photos, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCoursePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCoursePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<SelectCoursePhotosBinding>inflateInternal(inflater, LayoutIds.fragment_select_course_photos, null, false, component);
  }

  public static SelectCoursePhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCoursePhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout, checked against the
    // layout id.
    return (SelectCoursePhotosBinding)bind(component, view, LayoutIds.fragment_select_course_photos);
  }
}
