package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout after_class_item_absence_record_pad with the views AbsenceRecordViews reads.
 */
public abstract class AfterClassItemAbsenceRecordPadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCorsePicture;

  @NonNull
  public final android.widget.TextView tvCourseTitle;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTime;

  @NonNull
  public final android.widget.TextView tvViceCourseRecordTips;

  protected AfterClassItemAbsenceRecordPadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCorsePicture, android.widget.TextView tvCourseTitle, android.widget.TextView tvViceCourseRecordTime, android.widget.TextView tvViceCourseRecordTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCorsePicture = ivCorsePicture;
    this.tvCourseTitle = tvCourseTitle;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
  }

  @NonNull
  public static AfterClassItemAbsenceRecordPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemAbsenceRecordPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemAbsenceRecordPadBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record_pad, root, attachToRoot, component);
  }

  @NonNull
  public static AfterClassItemAbsenceRecordPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemAbsenceRecordPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterClassItemAbsenceRecordPadBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record_pad, null, false, component);
  }

  public static AfterClassItemAbsenceRecordPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterClassItemAbsenceRecordPadBinding bind(@NonNull View view, @Nullable Object component) {
    return (AfterClassItemAbsenceRecordPadBinding)bind(component, view, cn.obvalia.junior.afterclass.R.layout.after_class_item_absence_record_pad);
  }
}
