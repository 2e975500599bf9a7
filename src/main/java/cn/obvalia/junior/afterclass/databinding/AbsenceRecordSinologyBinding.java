/*
 * Gives typed access to four views of the layout
 * LayoutIds.after_class_item_absence_record_sinology: a round avatar image, two text views and a
 * plain View. Callers obtain an instance in one of two ways: they inflate the layout through one
 * of the inflate overloads, or they attach to an existing root with bind. Both paths pass the
 * layout id to the base ViewDataBinding helpers. The overloads without a component argument use
 * DataBindingUtil's default component. Fields are final and are set once, in the protected
 * constructor.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.LayoutIds;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbsenceRecordSinologyBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final TextView tvViceCourseRecordTime;

  @NonNull
  public final TextView tvViceCourseRecordTips;

  @NonNull
  public final View viewTopDottedLine;

  /**
   * The four views must be given in the same order as the fields. A subclass that swaps two
   * TextView arguments still compiles but binds the wrong views.
   */
  protected AbsenceRecordSinologyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView teacherAvatar, TextView tvViceCourseRecordTime,
      TextView tvViceCourseRecordTips, View viewTopDottedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherAvatar = teacherAvatar;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.viewTopDottedLine = viewTopDottedLine;
  }

  @NonNull
  public static AbsenceRecordSinologyBinding bind(@NonNull View view) {
    // Shortcut for the deprecated overload below, using the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbsenceRecordSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsenceRecordSinologyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the binding created for this layout id is an
    // AbsenceRecordSinologyBinding.
    return (AbsenceRecordSinologyBinding)bind(component, view, LayoutIds.after_class_item_absence_record_sinology);
  }

  @Deprecated
  @NonNull
  public static AbsenceRecordSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument may be null. attachToRoot decides whether the inflated view is also added
    // to it.
    return (AbsenceRecordSinologyBinding)inflateInternal(inflater, LayoutIds.after_class_item_absence_record_sinology, root, attachToRoot, component);
  }

  @NonNull
  public static AbsenceRecordSinologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsenceRecordSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment; the caller adds the
    // returned root to a container.
    return (AbsenceRecordSinologyBinding)inflateInternal(inflater, LayoutIds.after_class_item_absence_record_sinology, null, false, component);
  }
}
