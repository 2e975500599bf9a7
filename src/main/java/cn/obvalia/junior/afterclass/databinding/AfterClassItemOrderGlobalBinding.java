/*
 * Gives typed access to the views of one list item for a finished lesson. It covers course and
 * teacher images, lesson time and titles, a button row with review, homework and report entries
 * and a review popup, classroom counters, and a share control animated with Lottie.
 * AfterClassItemOrderGlobalBindingImpl finds these views and passes them to the protected
 * constructor, which stores them in final fields. Instances come from the inflate overloads, which
 * build a tree from LayoutIds.after_class_item_order_global, or from bind, which wraps a tree
 * already inflated from that layout. Overloads without a component argument fill in
 * DataBindingUtil's default one.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obvalia.talk.baseui.widgets.CornerImageView;

import cn.obvalia.junior.afterclass.LayoutIds;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field type fixes what the layout must hold. If the view with the matching id has another
 * type, the cast in AfterClassItemOrderGlobalBindingImpl's constructor throws ClassCastException.
 */
public abstract class AfterClassItemOrderGlobalBinding extends ViewDataBinding {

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

  /**
   * Typed ConstraintLayout although its name starts like the LinearLayout fields, so casting it to
   * LinearLayout fails.
   */
  @NonNull
  public final ConstraintLayout llReviewPopup;

  @NonNull
  public final LinearLayout llReviewView;

  @NonNull
  public final View popUpPreviewDivider;

  @NonNull
  public final View popUpTextBookDivider;

  /**
   * The item's container is a ConstraintLayout here, unlike the RelativeLayout in
   * CustomerAfterClassItemOrderBinding, so code shared between the two items cannot treat this
   * container as one type.
   */
  @NonNull
  public final ConstraintLayout rlItemContainer;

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

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvHomeworkStarCount;

  @NonNull
  public final TextView tvLessonTitle;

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

  /**
   * The parameters follow alphabetical field-name order, from aiEntrance to viewOpenMouthDivider.
   * AfterClassItemOrderGlobalBindingImpl passes its bindings array entries in this same order, so
   * a new parameter must be added at the matching position in both places.
   */
  protected AfterClassItemOrderGlobalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aiEntrance, LottieAnimationView animShareButton,
      FrameLayout flHomeworkStar, FrameLayout flShareButtonContainer,
      CornerImageView imgCoursePicture, ImageView imgHighlightTime,
      CircleImageView imgTeacherAvatar, LinearLayout llButtonsContainer,
      LinearLayout llClassRoomCondition, LinearLayout llHomeworkContainer,
      LinearLayout llOpenMouthContainer, LinearLayout llReportContainer,
      LinearLayout llReviewContainer, ConstraintLayout llReviewPopup, LinearLayout llReviewView,
      View popUpPreviewDivider, View popUpTextBookDivider, ConstraintLayout rlItemContainer,
      TextView textCommentTeacher, TextView textLessonTime, TextView textOpenMouthTimes,
      TextView textPlayBack, TextView textShare, TextView textStarCount,
      TextView textTalkTimeLength, TextView tvCourseTitle, TextView tvHomework,
      TextView tvHomeworkStarCount, TextView tvLessonTitle, TextView tvPopUpPreview,
      TextView tvPopUpTextBook, TextView tvReport, TextView tvReview, View viewButtonDivider,
      View viewOpenMouthDivider) {
    // AfterClassItemOrderGlobalBindingImpl passes 0 here, so no observable fields are tracked for
    // this binding.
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
    this.tvCourseTitle = tvCourseTitle;
    this.tvHomework = tvHomework;
    this.tvHomeworkStarCount = tvHomeworkStarCount;
    this.tvLessonTitle = tvLessonTitle;
    this.tvPopUpPreview = tvPopUpPreview;
    this.tvPopUpTextBook = tvPopUpTextBook;
    this.tvReport = tvReport;
    this.tvReview = tvReview;
    this.viewButtonDivider = viewButtonDivider;
    this.viewOpenMouthDivider = viewOpenMouthDivider;
  }

  @NonNull
  public static AfterClassItemOrderGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the call goes through the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AfterClassItemOrderGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, a non-null root provides layout params. With attachToRoot
    // true, the item is also added to root, which a RecyclerView adapter would not want.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AfterClassItemOrderGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflation point. inflateInternal inflates after_class_item_order_global and
    // returns the binding attached to its root.
    return ViewDataBinding.<AfterClassItemOrderGlobalBinding>inflateInternal(inflater, LayoutIds.after_class_item_order_global, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AfterClassItemOrderGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<AfterClassItemOrderGlobalBinding>inflateInternal(inflater, LayoutIds.after_class_item_order_global, null, false, component);
  }

  public static AfterClassItemOrderGlobalBinding bind(@NonNull View view) {
    // Wraps an item view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterClassItemOrderGlobalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from after_class_item_order_global, since
    // the binding is resolved by that layout id.
    return (AfterClassItemOrderGlobalBinding)bind(component, view, LayoutIds.after_class_item_order_global);
  }
}
