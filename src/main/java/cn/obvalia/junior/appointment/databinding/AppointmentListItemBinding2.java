package cn.obvalia.junior.appointment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.CornerImageView;

/**
 * Views of view_item_appointment_list_junior_global that carry ids, in name order; AppointmentItemHolder reads them.
 */
public abstract class AppointmentListItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView aiEntrance;

  @NonNull
  public final RelativeLayout clContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView imgCancel;

  @NonNull
  public final CornerImageView ivCourseRecordCover;

  @NonNull
  public final TextView textAppointmentTime;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textEnter;

  @NonNull
  public final TextView textLessonTitle;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final View tvNearAlert;

  @NonNull
  public final TextView tvEvaluation;

  protected AppointmentListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiEntrance, RelativeLayout clContainer, ImageView imgAvatar, TextView imgCancel,
      CornerImageView ivCourseRecordCover, TextView textAppointmentTime, TextView textCourseName,
      TextView textEnter, TextView textLessonTitle, TextView textPreview, View tvNearAlert,
      TextView tvEvaluation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEntrance = aiEntrance;
    this.clContainer = clContainer;
    this.imgAvatar = imgAvatar;
    this.imgCancel = imgCancel;
    this.ivCourseRecordCover = ivCourseRecordCover;
    this.textAppointmentTime = textAppointmentTime;
    this.textCourseName = textCourseName;
    this.textEnter = textEnter;
    this.textLessonTitle = textLessonTitle;
    this.textPreview = textPreview;
    this.tvNearAlert = tvNearAlert;
    this.tvEvaluation = tvEvaluation;
  }
}
