/*
 * Abstract binding for the screen where a single class is cancelled with a reason. It has no data
 * variables and only exposes the layout's fourteen views as public final fields: the confirm
 * button, course name and lesson day and time labels, reason title and content, the reason
 * RecyclerView and the scroll container. Instances come from the static inflate or bind factories,
 * all tied to the fragment_cancel_single_class_reason_junior layout. A concrete subclass finds the
 * views and passes them to the protected constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.obvalia.junior.appointment.AppointmentLayouts;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class CancelSingleClassReasonBinding2 extends ViewDataBinding {
  @NonNull
  public final NoShadowButton btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clReasonContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvLessonDay;

  @NonNull
  public final TextView tvLessonTime;

  @NonNull
  public final TextView tvReasonContent;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvRemind;

  /**
   * Each view is assigned once to a final field, so callers can hold these references for as long
   * as the binding lives. The argument order must match the order the subclass passes the views
   * in.
   */
  protected CancelSingleClassReasonBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, NoShadowButton btnConfirm, ConstraintLayout clContent,
      ConstraintLayout clReasonContainer, ImageView ivArrow, ImageView ivDecorate,
      NestedScrollView rootView, RecyclerView rvReason, TextView tvCourseName, TextView tvHintTitle,
      TextView tvLessonDay, TextView tvLessonTime, TextView tvReasonContent, TextView tvReasonTitle,
      TextView tvRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clReasonContainer = clReasonContainer;
    this.ivArrow = ivArrow;
    this.ivDecorate = ivDecorate;
    this.rootView = rootView;
    this.rvReason = rvReason;
    this.tvCourseName = tvCourseName;
    this.tvHintTitle = tvHintTitle;
    this.tvLessonDay = tvLessonDay;
    this.tvLessonTime = tvLessonTime;
    this.tvReasonContent = tvReasonContent;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRemind = tvRemind;
  }

  @NonNull
  public static CancelSingleClassReasonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancelSingleClassReasonBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached, and the caller adds the
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancelSingleClassReasonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. If
    // attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<CancelSingleClassReasonBinding2>inflateInternal(inflater, AppointmentLayouts.fragment_cancel_single_class_reason_junior, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CancelSingleClassReasonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancelSingleClassReasonBinding2>inflateInternal(inflater, AppointmentLayouts.fragment_cancel_single_class_reason_junior, null, false, component);
  }

  public static CancelSingleClassReasonBinding2 bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelSingleClassReasonBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from the cancel-reason layout. A view from another layout
    // will not yield this type.
    return (CancelSingleClassReasonBinding2)bind(component, view, AppointmentLayouts.fragment_cancel_single_class_reason_junior);
  }
}
