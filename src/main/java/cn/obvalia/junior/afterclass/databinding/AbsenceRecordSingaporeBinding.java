/*
 * Holds typed, non-null references to eight views of the layout
 * LayoutIds.after_class_item_absence_record_singapore, and offers static factories that either
 * inflate that layout or bind to a root view that is already inflated. Every factory ends in one
 * of two base ViewDataBinding helpers, bind or inflateInternal, and passes them that layout id and
 * a binding component. The overloads that take no component first fetch the default one from
 * DataBindingUtil. The fields are set only in the protected constructor, so a subclass must supply
 * the views it found in the inflated tree.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.LayoutIds;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbsenceRecordSingaporeBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the view directly and put content on it themselves; nothing
   * in this class writes to it.
   */
  @NonNull
  public final ConstraintLayout absenceCourseContainer;

  @NonNull
  public final View ivBg;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llReviewContainer;

  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvViceCourseRecordTime;

  @NonNull
  public final TextView tvViceCourseRecordTips;

  /**
   * The view arguments arrive in field-declaration order. _localFieldCount goes unchanged to the
   * base class, which sizes its table of observed fields from it.
   */
  protected AbsenceRecordSingaporeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout absenceCourseContainer, View ivBg,
      LinearLayout llButtonsContainer, LinearLayout llReviewContainer,
      CircleImageView teacherAvatar, TextView tvHomework, TextView tvViceCourseRecordTime,
      TextView tvViceCourseRecordTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceCourseContainer = absenceCourseContainer;
    this.ivBg = ivBg;
    this.llButtonsContainer = llButtonsContainer;
    this.llReviewContainer = llReviewContainer;
    this.teacherAvatar = teacherAvatar;
    this.tvHomework = tvHomework;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
  }

  @NonNull
  public static AbsenceRecordSingaporeBinding bind(@NonNull View view) {
    // Whatever component was registered with DataBindingUtil.setDefaultComponent is used here, or
    // null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbsenceRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsenceRecordSingaporeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes the binding built for this
    // layout id has this type.
    return (AbsenceRecordSingaporeBinding)bind(component, view, LayoutIds.after_class_item_absence_record_singapore);
  }

  @Deprecated
  @NonNull
  public static AbsenceRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout params for the new root view.
    return (AbsenceRecordSingaporeBinding)inflateInternal(inflater, LayoutIds.after_class_item_absence_record_singapore, root, attachToRoot, component);
  }

  @NonNull
  public static AbsenceRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbsenceRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout params
    // until a caller adds the view to a parent.
    return (AbsenceRecordSingaporeBinding)inflateInternal(inflater, LayoutIds.after_class_item_absence_record_singapore, null, false, component);
  }
}
