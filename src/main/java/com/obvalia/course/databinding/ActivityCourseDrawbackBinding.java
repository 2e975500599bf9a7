package com.obvalia.course.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

/**
 * Binding for layout activity_course_drawback: the refund screen.
 */
public abstract class ActivityCourseDrawbackBinding extends ViewDataBinding {
  @NonNull
  public final NoShadowButton bnConfirm;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvRefundTip;

  protected ActivityCourseDrawbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton bnConfirm, EditText etComment, TextView tvRefundTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnConfirm = bnConfirm;
    this.etComment = etComment;
    this.tvRefundTip = tvRefundTip;
  }
}
