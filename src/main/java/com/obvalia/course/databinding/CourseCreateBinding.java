package com.obvalia.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_course_create: the course editor.
 */
public abstract class CourseCreateBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvPhotos;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RelativeLayout rootView;

  protected CourseCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvPhotos, FrameLayout headerContainer, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPhotos = gvPhotos;
    this.headerContainer = headerContainer;
    this.rootView = rootView;
  }
}
