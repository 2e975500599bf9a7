/*
 * Declares seven typed views of the layout LayoutIds.after_class_item_vice_course_record_training:
 * an avatar ImageView, four text views and two plain Views. Static factories offer two ways to get
 * an instance: inflate a fresh tree, or bind to a root that already exists. Both go through
 * ViewDataBinding helpers with this layout id. Overloads without a component look up
 * DataBindingUtil's default component first. Because the fields are final and set only in the
 * protected constructor, a concrete subclass must pass every view at construction.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.LayoutIds;

public abstract class ViceCourseRecordTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvViceCourseRecordTime;

  @NonNull
  public final TextView tvViceCourseRecordTips;

  /**
   * Plain View fields, as are viewTimeDivider below; callers only need View methods on them.
   */
  @NonNull
  public final View viewTimeBar;

  @NonNull
  public final View viewTimeDivider;

  /**
   * The views must be passed in field order. For example, tvViceCourseRecordTips is fifth and
   * viewTimeBar is sixth, so mixing up two arguments binds the wrong views.
   */
  protected ViceCourseRecordTrainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView teacherAvatar, TextView tvCourseTitle, TextView tvLessonTitle,
      TextView tvViceCourseRecordTime, TextView tvViceCourseRecordTips, View viewTimeBar,
      View viewTimeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherAvatar = teacherAvatar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLessonTitle = tvLessonTitle;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.viewTimeBar = viewTimeBar;
    this.viewTimeDivider = viewTimeDivider;
  }

  @NonNull
  public static ViceCourseRecordTrainingBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component, which is null when none was
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViceCourseRecordTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordTrainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the view to be the root of this layout, and casts the result of the base bind helper
    // to this type.
    return (ViceCourseRecordTrainingBinding)bind(component, view, LayoutIds.after_class_item_vice_course_record_training);
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated tree is added to root; when false,
    // root only supplies layout params.
    return (ViceCourseRecordTrainingBinding)inflateInternal(inflater, LayoutIds.after_class_item_vice_course_record_training, root, attachToRoot, component);
  }

  @NonNull
  public static ViceCourseRecordTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller must add the returned root to a
    // container before its XML layout params take effect.
    return (ViceCourseRecordTrainingBinding)inflateInternal(inflater, LayoutIds.after_class_item_vice_course_record_training, null, false, component);
  }
}
