/*
 * Exposes eight views of the layout LayoutIds.after_class_item_vice_course_record_singapore: a
 * cover image with rounded corners, an avatar ImageView, five text views and a ConstraintLayout
 * container. Static inflate overloads create the view tree, and bind overloads wrap a root that
 * already exists. Each route reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. Component-less overloads substitute DataBindingUtil's default component. All
 * view fields are final and assigned only by the protected constructor.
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

import cn.obvalia.junior.afterclass.LayoutIds;

import com.obvalia.talk.baseui.widgets.CornerImageView;

public abstract class ViceCourseRecordSingaporeBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView ivViceCourseRecordCover;

  /**
   * Typed as a plain ImageView in this layout, unlike the CircleImageView avatar in the
   * absence-record bindings.
   */
  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvViceCourseRecordTime;

  @NonNull
  public final TextView tvViceCourseRecordTips;

  @NonNull
  public final ConstraintLayout viceCourseContainer;

  /**
   * Parameters follow the field order, from ivViceCourseRecordCover to viceCourseContainer. A
   * subclass must pass each view into its matching position.
   */
  protected ViceCourseRecordSingaporeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerImageView ivViceCourseRecordCover, ImageView teacherAvatar,
      TextView tvCourseTitle, TextView tvLessonTitle, TextView tvReport,
      TextView tvViceCourseRecordTime, TextView tvViceCourseRecordTips,
      ConstraintLayout viceCourseContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViceCourseRecordCover = ivViceCourseRecordCover;
    this.teacherAvatar = teacherAvatar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLessonTitle = tvLessonTitle;
    this.tvReport = tvReport;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.viceCourseContainer = viceCourseContainer;
  }

  @NonNull
  public static ViceCourseRecordSingaporeBinding bind(@NonNull View view) {
    // Delegates with the default component. The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViceCourseRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordSingaporeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type. The cast fails if the binding created for the
    // layout id is of another type.
    return (ViceCourseRecordSingaporeBinding)bind(component, view, LayoutIds.after_class_item_vice_course_record_singapore);
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. If attachToRoot is true, the new tree is added to root; if false, root
    // only supplies the layout params for the new root view.
    return (ViceCourseRecordSingaporeBinding)inflateInternal(inflater, LayoutIds.after_class_item_vice_course_record_singapore, root, attachToRoot, component);
  }

  @NonNull
  public static ViceCourseRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordSingaporeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_* attributes are not applied until a caller
    // adds it to a container.
    return (ViceCourseRecordSingaporeBinding)inflateInternal(inflater, LayoutIds.after_class_item_vice_course_record_singapore, null, false, component);
  }
}
