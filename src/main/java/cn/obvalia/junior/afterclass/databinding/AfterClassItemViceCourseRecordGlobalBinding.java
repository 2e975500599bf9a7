package cn.obvalia.junior.afterclass.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of after_class_item_vice_course_record_global that ViceCourseRecordViews reads.
 */
public abstract class AfterClassItemViceCourseRecordGlobalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvViceCourseRecordTime;

  @NonNull
  public final TextView tvViceCourseRecordTips;

  @NonNull
  public final ConstraintLayout viceCourseContainer;

  protected AfterClassItemViceCourseRecordGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCourseTitle, TextView tvLessonTitle, TextView tvReport, TextView tvViceCourseRecordTime, TextView tvViceCourseRecordTips, ConstraintLayout viceCourseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourseTitle = tvCourseTitle;
    this.tvLessonTitle = tvLessonTitle;
    this.tvReport = tvReport;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.viceCourseContainer = viceCourseContainer;
  }
}
