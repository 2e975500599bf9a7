package com.obvalia.course.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.cydevex.ui.widget.queryview.QueryListView2;

/**
 * Binding for layout course_fragment_my_purchased_course: purchased courses.
 */
public abstract class MyPurchasedCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoBuyPrompt;

  @NonNull
  public final QueryListView2 qvReserve;

  @NonNull
  public final TextView tvEmptyPrompt;

  @NonNull
  public final TextView tvStartFreeTrial;

  protected MyPurchasedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoBuyPrompt, QueryListView2 qvReserve, TextView tvEmptyPrompt,
      TextView tvStartFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoBuyPrompt = llNoBuyPrompt;
    this.qvReserve = qvReserve;
    this.tvEmptyPrompt = tvEmptyPrompt;
    this.tvStartFreeTrial = tvStartFreeTrial;
  }
}
