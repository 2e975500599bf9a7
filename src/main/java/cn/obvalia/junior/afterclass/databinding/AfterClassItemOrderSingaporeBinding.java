/*
 * Declares typed, final references to thirty-five views of the after_class_item_order_singapore
 * layout, and the static factories that inflate or bind that layout. A concrete subclass finds the
 * views and passes them to the protected constructor, which stores each one in its field. Callers
 * then read the fields directly. The public inflate and bind overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones, which pass
 * LayoutIds.after_class_item_order_singapore to ViewDataBinding.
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

public abstract class AfterClassItemOrderSingaporeBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor and never reassigned. The declared types fix
   * what a subclass must pass, so a layout change that swaps a widget type needs the matching type
   * changed here as well.
   */
  public final TextView aiEntrance;

  public final LottieAnimationView animShareButton;

  public final FrameLayout flHomeworkStar;

  public final FrameLayout flShareButtonContainer;

  public final CornerImageView imgCoursePicture;

  public final ImageView imgHighlightTime;

  public final CircleImageView imgTeacherAvatar;

  public final LinearLayout llButtonsContainer;

  public final LinearLayout llClassRoomCondition;

  public final LinearLayout llHomeworkContainer;

  public final LinearLayout llOpenMouthContainer;

  public final LinearLayout llReportContainer;

  public final LinearLayout llReviewContainer;

  /**
   * Declared as ConstraintLayout, so the view passed for it must be one; the same holds for
   * rlItemContainer.
   */
  public final ConstraintLayout llReviewPopup;

  public final LinearLayout llReviewView;

  public final View popUpPreviewDivider;

  public final View popUpTextBookDivider;

  public final ConstraintLayout rlItemContainer;

  public final TextView textCommentTeacher;

  public final TextView textLessonTime;

  public final TextView textOpenMouthTimes;

  public final TextView textPlayBack;

  public final TextView textShare;

  public final TextView textStarCount;

  public final TextView textTalkTimeLength;

  public final TextView tvCourseTitle;

  public final TextView tvHomework;

  public final TextView tvHomeworkStarCount;

  public final TextView tvLessonTitle;

  public final TextView tvPopUpPreview;

  public final TextView tvPopUpTextBook;

  public final TextView tvReport;

  public final TextView tvReview;

  public final View viewButtonDivider;

  public final View viewOpenMouthDivider;

  /**
   * Parameter order is the contract with subclasses, which pass views positionally. Reordering or
   * inserting a parameter shifts every later argument. The first three values go straight to
   * ViewDataBinding.
   */
  protected AfterClassItemOrderSingaporeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aiEntrance, LottieAnimationView animShareButton,
      FrameLayout flHomeworkStar, FrameLayout flShareButtonContainer,
      CornerImageView imgCoursePicture, ImageView imgHighlightTime, CircleImageView imgTeacherAvatar,
      LinearLayout llButtonsContainer, LinearLayout llClassRoomCondition,
      LinearLayout llHomeworkContainer, LinearLayout llOpenMouthContainer,
      LinearLayout llReportContainer, LinearLayout llReviewContainer,
      ConstraintLayout llReviewPopup, LinearLayout llReviewView,
      View popUpPreviewDivider, View popUpTextBookDivider, ConstraintLayout rlItemContainer,
      TextView textCommentTeacher, TextView textLessonTime, TextView textOpenMouthTimes,
      TextView textPlayBack, TextView textShare, TextView textStarCount,
      TextView textTalkTimeLength, TextView tvCourseTitle, TextView tvHomework,
      TextView tvHomeworkStarCount, TextView tvLessonTitle, TextView tvPopUpPreview,
      TextView tvPopUpTextBook, TextView tvReport, TextView tvReview, View viewButtonDivider,
      View viewOpenMouthDivider) {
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
  public static AfterClassItemOrderSingaporeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AfterClassItemOrderSingaporeBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds the returned root where
    // needed, and the root's XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AfterClassItemOrderSingaporeBinding bind(View view) {
    // Wraps a view that is already inflated; the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterClassItemOrderSingaporeBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate path ends here or in the two-argument overload. inflateInternal
    // inflates the layout id and builds the concrete binding for it.
    return ViewDataBinding.<AfterClassItemOrderSingaporeBinding>inflateInternal(inflater, LayoutIds.after_class_item_order_singapore, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AfterClassItemOrderSingaporeBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attach.
    return ViewDataBinding.<AfterClassItemOrderSingaporeBinding>inflateInternal(inflater, LayoutIds.after_class_item_order_singapore, null, false, component);
  }

  @Deprecated
  public static AfterClassItemOrderSingaporeBinding bind(View view, @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (AfterClassItemOrderSingaporeBinding)bind(component, view, LayoutIds.after_class_item_order_singapore);
  }
}
