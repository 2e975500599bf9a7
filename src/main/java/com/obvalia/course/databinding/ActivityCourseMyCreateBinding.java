package com.obvalia.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.cydevex.ui.widget.queryview.QueryListView2;

/**
 * Binding for layout activity_course_my_create: the teacher's own course list.
 */
public abstract class ActivityCourseMyCreateBinding extends ViewDataBinding {
  @NonNull
  public final QueryListView2 qvReserve;

  protected ActivityCourseMyCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QueryListView2 qvReserve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qvReserve = qvReserve;
  }
}
