package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout after_class_item_absence_record_global with the views AbsenceRecordViews reads.
 */
public abstract class AfterClassItemAbsenceRecordGlobalBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout absenceCourseContainer;

  @NonNull
  public final android.widget.TextView aiEntrance;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView teacherAvatar;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTime;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTips;

  protected AfterClassItemAbsenceRecordGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout absenceCourseContainer, android.widget.TextView aiEntrance, de.hdodenhof.circleimageview.CircleImageView teacherAvatar, android.widget.TextView tvViceCourseRecordTime, android.widget.TextView tvViceCourseRecordTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceCourseContainer = absenceCourseContainer;
    this.aiEntrance = aiEntrance;
    this.teacherAvatar = teacherAvatar;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
  }

  @NonNull
  public static AfterClassItemAbsenceRecordGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemAbsenceRecordGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemAbsenceRecordGlobalBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record_global, root, attachToRoot, component);
  }

  @NonNull
  public static AfterClassItemAbsenceRecordGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemAbsenceRecordGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemAbsenceRecordGlobalBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record_global, null, false, component);
  }

  public static AfterClassItemAbsenceRecordGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterClassItemAbsenceRecordGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    return (AfterClassItemAbsenceRecordGlobalBinding)bind(component, view, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record_global);
  }
}
