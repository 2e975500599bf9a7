/*
 * Typed handle for the customer_after_class_item_vice_course_record layout, holding eight public
 * final view references. A protected constructor stores them once a subclass has located the
 * views. Callers use inflate to create the item, or bind when they already hold its root view.
 * Each short overload forwards with DataBindingUtil's default component, and the long overloads
 * pass this class's layout id to the library and cast the result.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract with a protected constructor, so instances come only from the library-backed factories
 * below.
 */
public abstract class ViceCourseRecordItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain ImageView, unlike the CircleImageView avatar in the order pad binding, so
   * only ImageView methods are available without a cast.
   */
  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViceCourseRecordTime;

  @NonNull
  public final TextView tvViceCourseRecordTips;

  @NonNull
  public final TextView tvViceCourseRecordTitle;

  @NonNull
  public final ConstraintLayout viceCourseContainer;

  protected ViceCourseRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView teacherAvatar, TextView tvLessonTitle, TextView tvTeacherName, TextView tvTitle,
      TextView tvViceCourseRecordTime, TextView tvViceCourseRecordTips,
      TextView tvViceCourseRecordTitle, ConstraintLayout viceCourseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherAvatar = teacherAvatar;
    this.tvLessonTitle = tvLessonTitle;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.tvViceCourseRecordTitle = tvViceCourseRecordTitle;
    this.viceCourseContainer = viceCourseContainer;
  }

  /**
   * attachToRoot true adds the item to root at once; a null root leaves the item without layout
   * params from its XML.
   */
  @NonNull
  public static ViceCourseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the caller attaches getRoot() to a container afterwards.
   */
  @NonNull
  public static ViceCourseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of this item layout, since the library resolves the binding by its
   * layout id.
   */
  @NonNull
  public static ViceCourseRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass the same layout id to the library, so they always produce the same
    // item structure.
    return ViewDataBinding.<ViceCourseRecordItemBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.customer_after_class_item_vice_course_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViceCourseRecordItemBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.customer_after_class_item_vice_course_record, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this class on the basis of the layout id passed with the
    // request.
    return (ViceCourseRecordItemBinding)bind(component, view, cn.obvalia.junior.afterclass.LayoutIds.customer_after_class_item_vice_course_record);
  }
}
