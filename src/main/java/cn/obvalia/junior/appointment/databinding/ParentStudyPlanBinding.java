/*
 * Declares typed fields for the eighteen views of layout AppointmentLayouts.parent_study_plan:
 * ImageViews, TextViews, two ConstraintLayouts, a plain divider View and two ConstraintLayout
 * Groups. The protected constructor takes those views in alphabetical order of field name, not in
 * layout order, so a subclass must cast each mapped slot into the matching parameter. Callers
 * obtain an instance through the static bind and inflate overloads, which end in
 * ViewDataBinding.bind or inflateInternal with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class ParentStudyPlanBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides a whole set.
   */
  @NonNull
  public final Group allCloseGroup;
  @NonNull
  public final ConstraintLayout clContainer;
  @NonNull
  public final ConstraintLayout courseTypeContainer;
  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerLine;
  @NonNull
  public final ImageView imgAllCloseMessage;
  @NonNull
  public final ImageView imgCloseTimeMessage;
  @NonNull
  public final ImageView imgCloseTipArrow;
  @NonNull
  public final ImageView imgRemove;
  @NonNull
  public final ImageView imgStartTimeMessage;
  @NonNull
  public final ImageView imgTeacherAvatar;
  @NonNull
  public final ImageView imgTitleBackground;
  @NonNull
  public final TextView textCloseTime;
  @NonNull
  public final TextView textCloseTip;
  @NonNull
  public final TextView textStartTime;
  @NonNull
  public final TextView textTeacherName;
  /**
   * A second Group, separate from allCloseGroup, so each set of views can be shown or hidden on
   * its own.
   */
  @NonNull
  public final Group timeCloseGroup;
  @NonNull
  public final TextView tvCourseTime;
  @NonNull
  public final TextView tvCourseType;

  /**
   * Parameter order is alphabetical by field name; a subclass passing views in layout order would
   * put them in the wrong fields.
   */
  protected ParentStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group allCloseGroup, ConstraintLayout clContainer, ConstraintLayout courseTypeContainer,
      View dividerLine, ImageView imgAllCloseMessage, ImageView imgCloseTimeMessage,
      ImageView imgCloseTipArrow, ImageView imgRemove, ImageView imgStartTimeMessage,
      ImageView imgTeacherAvatar, ImageView imgTitleBackground, TextView textCloseTime,
      TextView textCloseTip, TextView textStartTime, TextView textTeacherName,
      Group timeCloseGroup, TextView tvCourseTime, TextView tvCourseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCloseGroup = allCloseGroup;
    this.clContainer = clContainer;
    this.courseTypeContainer = courseTypeContainer;
    this.dividerLine = dividerLine;
    this.imgAllCloseMessage = imgAllCloseMessage;
    this.imgCloseTimeMessage = imgCloseTimeMessage;
    this.imgCloseTipArrow = imgCloseTipArrow;
    this.imgRemove = imgRemove;
    this.imgStartTimeMessage = imgStartTimeMessage;
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.imgTitleBackground = imgTitleBackground;
    this.textCloseTime = textCloseTime;
    this.textCloseTip = textCloseTip;
    this.textStartTime = textStartTime;
    this.textTeacherName = textTeacherName;
    this.timeCloseGroup = timeCloseGroup;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseType = tvCourseType;
  }

  /**
   * Wraps an existing root view of this layout with the default component.
   */
  public static ParentStudyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ParentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParentStudyPlanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of the layout-id lookup is a general ViewDataBinding and is cast to this type.
    return (ParentStudyPlanBinding)bind(bindingComponent, view, AppointmentLayouts.parent_study_plan);
  }

  @Deprecated
  public static ParentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding of
    // the inflated tree.
    return (ParentStudyPlanBinding)inflateInternal(inflater, AppointmentLayouts.parent_study_plan, root, attachToRoot, bindingComponent);
  }

  public static ParentStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent the root's layout_* attributes are not turned into layout params, so the
    // caller must attach the view itself.
    return (ParentStudyPlanBinding)inflateInternal(inflater, AppointmentLayouts.parent_study_plan, null, false, bindingComponent);
  }
}
