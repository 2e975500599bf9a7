/*
 * Wraps seven views of the layout LayoutIds.after_class_item_vice_course_record_sinology: an
 * avatar ImageView, five text views and a plain View. An instance comes from the inflate
 * overloads, which create the tree, or from the bind overloads, which attach to an existing root.
 * Every path passes this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Overloads without a component argument pass the default component from DataBindingUtil. The
 * constructor is the only writer of the final view fields.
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

public abstract class ViceCourseRecordSinologyBinding extends ViewDataBinding {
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

  /**
   * Held as a plain View, since only its presence in the tree is typed here.
   */
  @NonNull
  public final View viewTopDottedLine;

  /**
   * The seven views come in field order. _localFieldCount goes to the base class, which uses it to
   * size its list of observed fields.
   */
  protected ViceCourseRecordSinologyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView teacherAvatar, TextView tvCourseTitle, TextView tvLessonTitle,
      TextView tvReport, TextView tvViceCourseRecordTime, TextView tvViceCourseRecordTips,
      View viewTopDottedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherAvatar = teacherAvatar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLessonTitle = tvLessonTitle;
    this.tvReport = tvReport;
    this.tvViceCourseRecordTime = tvViceCourseRecordTime;
    this.tvViceCourseRecordTips = tvViceCourseRecordTips;
    this.viewTopDottedLine = viewTopDottedLine;
  }

  @NonNull
  public static ViceCourseRecordSinologyBinding bind(@NonNull View view) {
    // Uses the default component, which may be null, and requires the view to be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViceCourseRecordSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordSinologyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind helper. The cast fails if the binding for this layout id
    // is of a different type.
    return (ViceCourseRecordSinologyBinding)bind(component, view, LayoutIds.after_class_item_vice_course_record_sinology);
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated root is returned detached, and root is used only to
    // build its layout params.
    return (ViceCourseRecordSinologyBinding)inflateInternal(inflater, LayoutIds.after_class_item_vice_course_record_sinology, root, attachToRoot, component);
  }

  @NonNull
  public static ViceCourseRecordSinologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViceCourseRecordSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attachment is used, so layout params from the XML root are dropped until
    // the view is added somewhere.
    return (ViceCourseRecordSinologyBinding)inflateInternal(inflater, LayoutIds.after_class_item_vice_course_record_sinology, null, false, component);
  }
}
