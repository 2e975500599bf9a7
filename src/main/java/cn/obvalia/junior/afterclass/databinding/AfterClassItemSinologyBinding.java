/*
 * Holds direct references to the 35 views of the after_class_item_order_sinology layout, from a
 * LottieAnimationView and a CircleImageView to plain LinearLayouts, TextViews and divider Views.
 * The public final fields are filled once by the protected constructor, so a subclass must supply
 * every view in the constructor's order. Instances come from the static bind and inflate methods.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and hand off to
 * deprecated overloads that take the component as an Object, bind or inflate against
 * LayoutIds.after_class_item_order_sinology, and cast the ViewDataBinding they get back.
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

public abstract class AfterClassItemSinologyBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order of name, which is also the order the constructor takes them
   * in, so keep the two in step when a view is added.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animShareButton;

  @NonNull
  public final FrameLayout flHomeworkStar;

  @NonNull
  public final FrameLayout flShareButtonContainer;

  @NonNull
  public final CornerImageView imgCoursePicture;

  @NonNull
  public final ImageView imgHighlightTime;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView imgTeacherAvatar;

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
   * This field is typed as ConstraintLayout, unlike the LinearLayout fields around it, so callers
   * must treat it as one.
   */
  @NonNull
  public final ConstraintLayout llReviewPopup;

  @NonNull
  public final LinearLayout llReviewView;

  @NonNull
  public final View popUpPreviewDivider;

  @NonNull
  public final View popUpTextBookDivider;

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

  @NonNull
  public final View viewTopDottedLine;

  /**
   * Takes the 35 views positionally after the three ViewDataBinding arguments. There are 15
   * TextView, 7 LinearLayout and 5 plain View parameters, so swapping two of the same type still
   * compiles; check the order against the field names.
   */
  protected AfterClassItemSinologyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animShareButton, FrameLayout flHomeworkStar,
      FrameLayout flShareButtonContainer, CornerImageView imgCoursePicture,
      ImageView imgHighlightTime, CircleImageView imgTeacherAvatar, LinearLayout llButtonsContainer,
      LinearLayout llClassRoomCondition, LinearLayout llHomeworkContainer,
      LinearLayout llOpenMouthContainer, LinearLayout llReportContainer,
      LinearLayout llReviewContainer, ConstraintLayout llReviewPopup, LinearLayout llReviewView,
      View popUpPreviewDivider, View popUpTextBookDivider, ConstraintLayout rlItemContainer,
      TextView textCommentTeacher, TextView textLessonTime, TextView textOpenMouthTimes,
      TextView textPlayBack, TextView textShare, TextView textStarCount,
      TextView textTalkTimeLength, TextView tvCourseTitle, TextView tvHomework,
      TextView tvHomeworkStarCount, TextView tvLessonTitle, TextView tvPopUpPreview,
      TextView tvPopUpTextBook, TextView tvReport, TextView tvReview, View viewButtonDivider,
      View viewOpenMouthDivider, View viewTopDottedLine) {
    // The base constructor runs first, so none of these final fields is set while ViewDataBinding
    // sets itself up.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.viewTopDottedLine = viewTopDottedLine;
  }

  @NonNull
  public static AfterClassItemSinologyBinding bind(@NonNull View view) {
    // Binds an already inflated item view, using the default component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AfterClassItemSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AfterClassItemSinologyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the item layout id, and the cast assumes that the binding produced for that id
    // is this type.
    return (AfterClassItemSinologyBinding)bind(component, view, LayoutIds.after_class_item_order_sinology);
  }

  @Deprecated
  @NonNull
  public static AfterClassItemSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new item is added to root. Otherwise root only lends layout
    // parameters and the view comes back unattached.
    return (AfterClassItemSinologyBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.after_class_item_order_sinology, root, attachToRoot, component);
  }

  @NonNull
  public static AfterClassItemSinologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AfterClassItemSinologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until the caller
    // adds it to a container.
    return (AfterClassItemSinologyBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.after_class_item_order_sinology, null, false, component);
  }
}
