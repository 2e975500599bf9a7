/*
 * Exposes four views of the activity_lesson_list layout (an image view, the navigation bar, a
 * query list and the root RelativeLayout) as final fields. Callers obtain it by inflating the
 * layout or by binding an existing view from it. The plain overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass activity_lesson_list to
 * ViewDataBinding's inflateInternal or bind. LessonListBindingImpl passes the views found by
 * mapBindings to the protected constructor, and the fields never change after that.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class LessonListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvConnectService;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final QueryListView2 qvCourse;

  @NonNull
  public final RelativeLayout rootView;

  protected LessonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvConnectService, NavigationBar navBar, QueryListView2 qvCourse,
      RelativeLayout rootView) {
    // The local field count is passed through to ViewDataBinding; LessonListBindingImpl passes 0,
    // so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvConnectService = imvConnectService;
    this.navBar = navBar;
    this.qvCourse = qvCourse;
    this.rootView = rootView;
  }

  @NonNull
  public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned tree is not
    // attached to it.
    return (LessonListBinding)inflateInternal(inflater, LayoutIds.activity_lesson_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false gives a detached tree, so the caller must attach
    // getRoot() itself.
    return (LessonListBinding)inflateInternal(inflater, LayoutIds.activity_lesson_list, null, false, component);
  }

  public static LessonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding returns for the view, and the cast
    // narrows it to LessonListBinding.
    return (LessonListBinding)bind(component, view, LayoutIds.activity_lesson_list);
  }
}
