package com.obvalia.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.cydevex.ui.widget.ViewPagerFixed;

/**
 * Binding for layout activity_course_list: sub-category tabs over a pager.
 */
public abstract class ActivityCourseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hlvSubCategories;

  @NonNull
  public final ViewPagerFixed viewPager;

  protected ActivityCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hlvSubCategories, ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlvSubCategories = hlvSubCategories;
    this.viewPager = viewPager;
  }
}
