package cn.obvalia.junior.afterclass.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.obvalia.talk.baseui.widgets.CornerImageView;

/**
 * Views of after_class_item_vice_course_record that ViceCourseRecordViews reads.
 */
public abstract class AfterClassItemViceCourseRecordBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView ivViceCourseRecordCover;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvViceCourseRecordTime;

  @NonNull
  public final TextView tvViceCourseRecordTips;

  @NonNull
  public final ConstraintLayout viceCourseContainer;

  protected AfterClassItemViceCourseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView ivViceCourseRecordCover, TextView tvReport, TextView tvViceCourseRecordTime, TextView tvViceCourseRecordTips, ConstraintLayout viceCourseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViceCourseRecordCover = ivViceCourseRecordCover;
    this.tvReport = tvReport;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.viceCourseContainer = viceCourseContainer;
  }
}
