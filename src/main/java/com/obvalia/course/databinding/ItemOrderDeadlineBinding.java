package com.obvalia.course.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_order_deadline: one order's remaining lessons and expiry.
 */
public abstract class ItemOrderDeadlineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvOrderDetail;

  protected ItemOrderDeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCourseNum, TextView tvExpiredTime, TextView tvOrderDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseNum = tvCourseNum;
    this.tvExpiredTime = tvExpiredTime;
    this.tvOrderDetail = tvOrderDetail;
  }
}
