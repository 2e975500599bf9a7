/*
 * Gives typed access to the views of one lesson's list item. It covers the teacher avatar and
 * name, lesson time and titles, a button row with review, playback and report entries, a popup
 * listing preview, textbook and homework, and classroom counters. Instances come from the inflate
 * overloads, which create the tree from LayoutIds.customer_after_class_item_order, or from bind,
 * which wraps a tree already inflated from that layout. Calls without a component use
 * DataBindingUtil's default. The class is abstract: a subclass finds the views and passes them to
 * the protected constructor, which keeps them in final fields.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.LayoutIds;

/**
 * Each field type fixes what the layout must hold. A view with the matching id but another type
 * breaks the subclass's cast when the tree is bound.
 */
public abstract class CustomerAfterClassItemOrderBinding extends ViewDataBinding {

  /**
   * A plain ImageView here, while AfterClassItemOrderGlobalBinding types its avatar as
   * CircleImageView.
   */
  @NonNull
  public final ImageView imgTeacherAvatar;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llClassRoomCondition;

  @NonNull
  public final LinearLayout llOpenMouthContainer;

  @NonNull
  public final LinearLayout llPlayBackContainer;

  @NonNull
  public final LinearLayout llReportContainer;

  @NonNull
  public final LinearLayout llReviewContainer;

  /**
   * A RelativeLayout here, while AfterClassItemOrderGlobalBinding's popup of the same name is a
   * ConstraintLayout. Code shared by both item types can rely only on their common ViewGroup
   * behaviour.
   */
  @NonNull
  public final RelativeLayout llReviewPopup;

  @NonNull
  public final View popUpHomeworkDivider;

  @NonNull
  public final View popUpPreviewDivider;

  /**
   * The item container is a RelativeLayout, which differs from the ConstraintLayout of the other
   * item binding.
   */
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
  public final TextView textStarCount;

  @NonNull
  public final TextView textTalkTimeLength;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvPopUpHomework;

  @NonNull
  public final TextView tvPopUpPreview;

  @NonNull
  public final TextView tvPopUpTextBook;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are alphabetical by field name, from imgTeacherAvatar to tvTitle, and a
   * subclass must pass its views in that order. Same-typed views that are swapped, such as two
   * TextViews, would compile but end up in each other's fields.
   */
  protected CustomerAfterClassItemOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTeacherAvatar, LinearLayout llButtonsContainer,
      LinearLayout llClassRoomCondition, LinearLayout llOpenMouthContainer,
      LinearLayout llPlayBackContainer, LinearLayout llReportContainer,
      LinearLayout llReviewContainer, RelativeLayout llReviewPopup, View popUpHomeworkDivider,
      View popUpPreviewDivider, RelativeLayout rlItemContainer, TextView textCommentTeacher,
      TextView textLessonTime, TextView textOpenMouthTimes, TextView textPlayBack,
      TextView textStarCount, TextView textTalkTimeLength, TextView tvLessonTitle,
      TextView tvOfficial, TextView tvPopUpHomework, TextView tvPopUpPreview,
      TextView tvPopUpTextBook, TextView tvReport, TextView tvReview, TextView tvTeacherName,
      TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.llButtonsContainer = llButtonsContainer;
    this.llClassRoomCondition = llClassRoomCondition;
    this.llOpenMouthContainer = llOpenMouthContainer;
    this.llPlayBackContainer = llPlayBackContainer;
    this.llReportContainer = llReportContainer;
    this.llReviewContainer = llReviewContainer;
    this.llReviewPopup = llReviewPopup;
    this.popUpHomeworkDivider = popUpHomeworkDivider;
    this.popUpPreviewDivider = popUpPreviewDivider;
    this.rlItemContainer = rlItemContainer;
    this.textCommentTeacher = textCommentTeacher;
    this.textLessonTime = textLessonTime;
    this.textOpenMouthTimes = textOpenMouthTimes;
    this.textPlayBack = textPlayBack;
    this.textStarCount = textStarCount;
    this.textTalkTimeLength = textTalkTimeLength;
    this.tvLessonTitle = tvLessonTitle;
    this.tvOfficial = tvOfficial;
    this.tvPopUpHomework = tvPopUpHomework;
    this.tvPopUpPreview = tvPopUpPreview;
    this.tvPopUpTextBook = tvPopUpTextBook;
    this.tvReport = tvReport;
    this.tvReview = tvReview;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomerAfterClassItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component through the two-argument overload, so the root is created with
    // no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerAfterClassItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout params to the inflated item. attachToRoot true would also add
    // the item to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomerAfterClassItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels here. inflateInternal inflates customer_after_class_item_order and
    // returns the binding for its root.
    return ViewDataBinding.<CustomerAfterClassItemOrderBinding>inflateInternal(inflater, LayoutIds.customer_after_class_item_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomerAfterClassItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CustomerAfterClassItemOrderBinding>inflateInternal(inflater, LayoutIds.customer_after_class_item_order, null, false, component);
  }

  public static CustomerAfterClassItemOrderBinding bind(@NonNull View view) {
    // For an existing item view; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerAfterClassItemOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by the customer_after_class_item_order id, so the view must come
    // from that layout for the cast to hold.
    return (CustomerAfterClassItemOrderBinding)bind(component, view, LayoutIds.customer_after_class_item_order);
  }
}
