package com.obvalia.course.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obvalia.talk.baseui.widgets.NavigationBar;

/**
 * Binding for layout activity_course_sub_category_more: the grid of sub-categories (LessonCategoryBinding binds it).
 */
public abstract class ActivityCourseSubCategoryMoreBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvLessonCategory;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rootView;

  protected ActivityCourseSubCategoryMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvLessonCategory, NavigationBar navBar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvLessonCategory = gvLessonCategory;
    this.navBar = navBar;
    this.rootView = rootView;
  }
}
