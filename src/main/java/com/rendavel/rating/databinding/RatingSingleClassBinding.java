/*
 * Declares the binding for the single-class rating form layout. It holds 23 final references to
 * that layout's views: the nav bar, scroll container, advice tip, avatar and flag, teacher name,
 * three rating sections, comment box, follow checkbox and confirm button. The static bind and
 * inflate methods resolve the layout through LayoutIds.fragment_rating_single_class and delegate
 * to ViewDataBinding. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.FlowLayout;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.teacher.widgets.RatingStarView;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

/**
 * Callers obtain instances only through the static bind and inflate methods below.
 * RatingSingleClassBindingImpl is the concrete subclass that finds the views and passes them in.
 */
public abstract class RatingSingleClassBinding extends ViewDataBinding {
  @NonNull
  public final NoShadowButton btnConfirm;

  @NonNull
  public final CheckBox checkFollow;

  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout flAvatarContainer;

  /**
   * The FlowLayout, RatingStarView, LinearLayout and tip TextView fields come in parallel sets
   * named for the teacher, courseware and network sections.
   */
  @NonNull
  public final FlowLayout flowRatingCourseWareLabels;

  @NonNull
  public final FlowLayout flowRatingNetworkLabels;

  @NonNull
  public final FlowLayout flowRatingTeacherLabels;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout llRatingCourseWareContainer;

  @NonNull
  public final LinearLayout llRatingNetworkContainer;

  @NonNull
  public final LinearLayout llRatingTeacherContainer;

  @NonNull
  public final RatingStarView ratingStarCourseWare;

  @NonNull
  public final RatingStarView ratingStarNetwork;

  @NonNull
  public final RatingStarView ratingStarTeacher;

  /**
   * rootView is the layout's root RelativeLayout, the same view the concrete class passes as
   * _root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textCourseWareTip;

  @NonNull
  public final TextView textNetworkTip;

  @NonNull
  public final TextView textTeacherName;

  @NonNull
  public final TextView textTeacherTip;

  @NonNull
  public final TextView tvAdviseTip;

  /**
   * Each view reference is assigned once here and is final afterwards, so the fields stay fixed
   * for the life of the binding. _localFieldCount tells the base class how many observable fields
   * to track.
   */
  protected RatingSingleClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton btnConfirm, CheckBox checkFollow, NavigationBarNew clNavBar,
      EditText editComment, FrameLayout flAvatarContainer, FlowLayout flowRatingCourseWareLabels,
      FlowLayout flowRatingNetworkLabels, FlowLayout flowRatingTeacherLabels, ImageView imgAvatar,
      ImageView imgFlag, LinearLayout llRatingCourseWareContainer,
      LinearLayout llRatingNetworkContainer, LinearLayout llRatingTeacherContainer,
      RatingStarView ratingStarCourseWare, RatingStarView ratingStarNetwork,
      RatingStarView ratingStarTeacher, RelativeLayout rootView, ScrollView scrollContainer,
      TextView textCourseWareTip, TextView textNetworkTip, TextView textTeacherName,
      TextView textTeacherTip, TextView tvAdviseTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.checkFollow = checkFollow;
    this.clNavBar = clNavBar;
    this.editComment = editComment;
    this.flAvatarContainer = flAvatarContainer;
    this.flowRatingCourseWareLabels = flowRatingCourseWareLabels;
    this.flowRatingNetworkLabels = flowRatingNetworkLabels;
    this.flowRatingTeacherLabels = flowRatingTeacherLabels;
    this.imgAvatar = imgAvatar;
    this.imgFlag = imgFlag;
    this.llRatingCourseWareContainer = llRatingCourseWareContainer;
    this.llRatingNetworkContainer = llRatingNetworkContainer;
    this.llRatingTeacherContainer = llRatingTeacherContainer;
    this.ratingStarCourseWare = ratingStarCourseWare;
    this.ratingStarNetwork = ratingStarNetwork;
    this.ratingStarTeacher = ratingStarTeacher;
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.textCourseWareTip = textCourseWareTip;
    this.textNetworkTip = textNetworkTip;
    this.textTeacherName = textTeacherName;
    this.textTeacherTip = textTeacherTip;
    this.tvAdviseTip = tvAdviseTip;
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static RatingSingleClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingSingleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingSingleClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds, and the result is cast, so the
    // view must come from fragment_rating_single_class for the cast to hold.
    return (RatingSingleClassBinding)bind(component, view, LayoutIds.fragment_rating_single_class);
  }

  @Deprecated
  @NonNull
  public static RatingSingleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaches it only when attachToRoot
    // is true, and returns the binding created for it.
    return (RatingSingleClassBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_rating_single_class, root, attachToRoot, component);
  }

  @NonNull
  public static RatingSingleClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned binding's root view into a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingSingleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to add getRoot() to a parent.
    return (RatingSingleClassBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_rating_single_class, null, false, component);
  }
}
