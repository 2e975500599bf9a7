package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout after_class_item_vice_course_record_pad with the views ViceCourseRecordViews reads.
 */
public abstract class AfterClassItemViceCourseRecordPadBinding extends ViewDataBinding {
  @NonNull
  public final com.obvalia.talk.baseui.widgets.CornerImageView ivViceCourseRecordCover;

  @NonNull
  public final android.widget.TextView tvCourseTitle;

  @NonNull
  public final android.widget.TextView tvReport;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTime;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTips;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viceCourseContainer;

  protected AfterClassItemViceCourseRecordPadBinding(Object _bindingComponent, View _root, int _localFieldCount, com.obvalia.talk.baseui.widgets.CornerImageView ivViceCourseRecordCover, android.widget.TextView tvCourseTitle, android.widget.TextView tvReport, android.widget.TextView tvViceCourseRecordTime, android.widget.TextView tvViceCourseRecordTips, androidx.constraintlayout.widget.ConstraintLayout viceCourseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViceCourseRecordCover = ivViceCourseRecordCover;
    this.tvCourseTitle = tvCourseTitle;
    this.tvReport = tvReport;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.viceCourseContainer = viceCourseContainer;
  }

  @NonNull
  public static AfterClassItemViceCourseRecordPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemViceCourseRecordPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemViceCourseRecordPadBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_vice_course_record_pad, root, attachToRoot, component);
  }

  @NonNull
  public static AfterClassItemViceCourseRecordPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemViceCourseRecordPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemViceCourseRecordPadBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_vice_course_record_pad, null, false, component);
  }

  public static AfterClassItemViceCourseRecordPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterClassItemViceCourseRecordPadBinding bind(@NonNull View view, @Nullable Object component) {
    return (AfterClassItemViceCourseRecordPadBinding)bind(component, view, cn.obvalia.junior.afterclass.R.layout.after_class_item_vice_course_record_pad);
  }
}
