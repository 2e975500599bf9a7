package com.obvalia.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

/**
 * Binding for layout fragment_course_concerned: a navigation bar over a fragment frame.
 */
public abstract class ConcernedCourseBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBarNew navBar;

  protected ConcernedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBarNew navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
  }
}
