package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout after_class_item_absence_record with the views AbsenceRecordViews reads.
 */
public abstract class AfterClassItemAbsenceRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout absenceCourseContainer;

  @NonNull
  public final android.widget.LinearLayout llButtonsContainer;

  @NonNull
  public final android.widget.LinearLayout llReviewContainer;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView teacherAvatar;

  @NonNull
  public final android.widget.TextView tvHomework;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTime;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTips;

  protected AfterClassItemAbsenceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout absenceCourseContainer, android.widget.LinearLayout llButtonsContainer, android.widget.LinearLayout llReviewContainer, de.hdodenhof.circleimageview.CircleImageView teacherAvatar, android.widget.TextView tvHomework, android.widget.TextView tvViceCourseRecordTime, android.widget.TextView tvViceCourseRecordTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceCourseContainer = absenceCourseContainer;
    this.llButtonsContainer = llButtonsContainer;
    this.llReviewContainer = llReviewContainer;
    this.teacherAvatar = teacherAvatar;
    this.tvHomework = tvHomework;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
  }

  @NonNull
  public static AfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemAbsenceRecordBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record, root, attachToRoot, component);
  }

  @NonNull
  public static AfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemAbsenceRecordBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record, null, false, component);
  }

  public static AfterClassItemAbsenceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterClassItemAbsenceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (AfterClassItemAbsenceRecordBinding)bind(component, view, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record);
  }
}
