package cn.obvalia.junior.afterclass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obvalia.talk.baseui.widgets.CornerImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of after_class_item_order that carry ids, in name order; AfterClassItemBinding binds them.
 */
public abstract class AfterClassItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiEntrance;

  @NonNull
  public final LottieAnimationView animShareButton;

  @NonNull
  public final FrameLayout flHomeworkStar;

  @NonNull
  public final FrameLayout flShareButtonContainer;

  @NonNull
  public final CornerImageView imgCoursePicture;

  @NonNull
  public final ImageView imgHighlightTime;

  @NonNull
  public final CircleImageView imgTeacherAvatar;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llClassRoomCondition;

  @NonNull
  public final LinearLayout llHomeworkContainer;

  @NonNull
  public final LinearLayout llOpenMouthContainer;

  @NonNull
  public final LinearLayout llReportContainer;

  @NonNull
  public final LinearLayout llReviewContainer;

  @NonNull
  public final ConstraintLayout llReviewPopup;

  @NonNull
  public final LinearLayout llReviewView;

  @NonNull
  public final View popUpPreviewDivider;

  @NonNull
  public final View popUpTextBookDivider;

  @NonNull
  public final RelativeLayout rlItemContainer;

  @NonNull
  public final TextView textCommentTeacher;

  @NonNull
  public final TextView textLessonTime;

  @NonNull
  public final TextView textOpenMouthTimes;

  @NonNull
  public final TextView textPlayBack;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textStarCount;

  @NonNull
  public final TextView textTalkTimeLength;

  @Nullable
  public final TextView textTopPlayBack;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvHomeworkStarCount;

  @NonNull
  public final TextView tvPopUpPreview;

  @NonNull
  public final TextView tvPopUpTextBook;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final View viewButtonDivider;

  @NonNull
  public final View viewOpenMouthDivider;

  protected AfterClassItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiEntrance, LottieAnimationView animShareButton, FrameLayout flHomeworkStar,
      FrameLayout flShareButtonContainer, CornerImageView imgCoursePicture,
      ImageView imgHighlightTime, CircleImageView imgTeacherAvatar,
      LinearLayout llButtonsContainer, LinearLayout llClassRoomCondition,
      LinearLayout llHomeworkContainer, LinearLayout llOpenMouthContainer,
      LinearLayout llReportContainer, LinearLayout llReviewContainer,
      ConstraintLayout llReviewPopup, LinearLayout llReviewView, View popUpPreviewDivider,
      View popUpTextBookDivider, RelativeLayout rlItemContainer, TextView textCommentTeacher,
      TextView textLessonTime, TextView textOpenMouthTimes, TextView textPlayBack,
      TextView textShare, TextView textStarCount, TextView textTalkTimeLength,
      TextView textTopPlayBack, TextView tvHomework, TextView tvHomeworkStarCount,
      TextView tvPopUpPreview, TextView tvPopUpTextBook, TextView tvReport, TextView tvReview,
      View viewButtonDivider, View viewOpenMouthDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiEntrance = aiEntrance;
    this.animShareButton = animShareButton;
    this.flHomeworkStar = flHomeworkStar;
    this.flShareButtonContainer = flShareButtonContainer;
    this.imgCoursePicture = imgCoursePicture;
    this.imgHighlightTime = imgHighlightTime;
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.llButtonsContainer = llButtonsContainer;
    this.llClassRoomCondition = llClassRoomCondition;
    this.llHomeworkContainer = llHomeworkContainer;
    this.llOpenMouthContainer = llOpenMouthContainer;
    this.llReportContainer = llReportContainer;
    this.llReviewContainer = llReviewContainer;
    this.llReviewPopup = llReviewPopup;
    this.llReviewView = llReviewView;
    this.popUpPreviewDivider = popUpPreviewDivider;
    this.popUpTextBookDivider = popUpTextBookDivider;
    this.rlItemContainer = rlItemContainer;
    this.textCommentTeacher = textCommentTeacher;
    this.textLessonTime = textLessonTime;
    this.textOpenMouthTimes = textOpenMouthTimes;
    this.textPlayBack = textPlayBack;
    this.textShare = textShare;
    this.textStarCount = textStarCount;
    this.textTalkTimeLength = textTalkTimeLength;
    this.textTopPlayBack = textTopPlayBack;
    this.tvHomework = tvHomework;
    this.tvHomeworkStarCount = tvHomeworkStarCount;
    this.tvPopUpPreview = tvPopUpPreview;
    this.tvPopUpTextBook = tvPopUpTextBook;
    this.tvReport = tvReport;
    this.tvReview = tvReview;
    this.viewButtonDivider = viewButtonDivider;
    this.viewOpenMouthDivider = viewOpenMouthDivider;
  }
}
