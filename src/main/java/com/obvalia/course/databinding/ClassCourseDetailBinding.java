/*
 * Holds final references to every view in the activity_class_course_detail layout as an abstract
 * ViewDataBinding. The views include text, image, grid, list, pager, status and container views
 * across many sections of the screen. The static inflate and bind methods all resolve to that
 * single layout id, and the plain overloads supply DataBindingUtil's default component. A subclass
 * fills each field through the protected constructor. No data variables are declared, so callers
 * read and write the views directly.
 */
package com.obvalia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.InfiniteLoopViewPager;
import cn.cydevex.ui.widget.list.GridViewInScrollView;
import cn.cydevex.ui.widget.list.ListViewInScrollView;

import com.obvalia.baselogic.widgets.CopyableTextView;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.course.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class ClassCourseDetailBinding extends ViewDataBinding {
  /**
   * This field and lvCourseClass use the cn.cydevex in-scroll list types rather than the platform
   * GridView and ListView. Any replacement must keep the type the constructor accepts.
   */
  @NonNull
  public final GridViewInScrollView gvTalkedStudents;

  @NonNull
  public final ImageView imvFlag;

  @NonNull
  public final ImageView imvFrame;

  @NonNull
  public final LinearLayout lisRating;

  @NonNull
  public final FrameLayout llEmptyPrompt;

  @NonNull
  public final ListViewInScrollView lvCourseClass;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final ImageView pvAvatar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDirectPrice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGroupBuyPrice;

  @NonNull
  public final TextView tvGroupBuyPriceTip;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOwnerSign;

  @NonNull
  public final TextView tvPagePosition;

  @NonNull
  public final TextView tvPictureCount;

  @NonNull
  public final TextView tvPictureTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvReviewsScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvSign;

  /**
   * Every other tv field is a TextView, but this one is typed CopyableTextView. Callers can
   * therefore use that class's own methods without a cast.
   */
  @NonNull
  public final CopyableTextView tvSignLong;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvStudentMore;

  @NonNull
  public final TextView tvTimeLength;

  /**
   * The only view here of type StatusView, from the baselogic widgets package.
   */
  @NonNull
  public final StatusView vStatus;

  @NonNull
  public final LinearLayout vgAllComment;

  @NonNull
  public final FrameLayout vgAvatar;

  @NonNull
  public final LinearLayout vgClassRoom;

  @NonNull
  public final LinearLayout vgCourseTitle;

  @NonNull
  public final RelativeLayout vgDescription;

  @NonNull
  public final LinearLayout vgDirectBuy;

  @NonNull
  public final LinearLayout vgDivider1;

  @NonNull
  public final LinearLayout vgDivider2;

  @NonNull
  public final LinearLayout vgDivider3;

  @NonNull
  public final FrameLayout vgEnter;

  @NonNull
  public final LinearLayout vgGroupBuy;

  @NonNull
  public final FrameLayout vgInfo;

  @NonNull
  public final LinearLayout vgInfoDivider;

  @NonNull
  public final RelativeLayout vgOwnerInfo;

  @NonNull
  public final LinearLayout vgPicture;

  @NonNull
  public final LinearLayout vgPictures;

  @NonNull
  public final RelativeLayout vgPrice;

  @NonNull
  public final LinearLayout vgScore;

  @NonNull
  public final LinearLayout vgScoreAndTimeLength;

  @NonNull
  public final FrameLayout vgSign;

  @NonNull
  public final LinearLayout vgStartGroupBuy;

  @NonNull
  public final LinearLayout vgStudents;

  @NonNull
  public final FrameLayout vgTop;

  /**
   * The only pager in the layout, typed InfiniteLoopViewPager from the cn.cydevex widgets.
   */
  @NonNull
  public final InfiniteLoopViewPager viewPager;

  /**
   * Every view arrives by position, in the same order the fields are declared. Many neighbouring
   * parameters share a type, most of all the long run of TextView arguments. Swapping two of them
   * still compiles but wires the wrong view into a field, so any subclass calling this must follow
   * the declaration order exactly.
   */
  protected ClassCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridViewInScrollView gvTalkedStudents, ImageView imvFlag, ImageView imvFrame,
      LinearLayout lisRating, FrameLayout llEmptyPrompt, ListViewInScrollView lvCourseClass,
      NavigationBar navBar, ImageView pvAvatar, RelativeLayout rootView, TextView tvAction,
      TextView tvAllComment, TextView tvCourseName, TextView tvDescription, TextView tvDetail,
      TextView tvDirectPrice, TextView tvDuration, TextView tvEnter, TextView tvFollow,
      TextView tvGroupBuyPrice, TextView tvGroupBuyPriceTip, TextView tvMore, TextView tvNickname,
      TextView tvOriginalPrice, TextView tvOwnerSign, TextView tvPagePosition,
      TextView tvPictureCount, TextView tvPictureTitle, TextView tvPrice, TextView tvPrompt,
      TextView tvReviewsScore, TextView tvScore, TextView tvSelectClass, TextView tvSellCount,
      TextView tvSign, CopyableTextView tvSignLong, TextView tvStudentCount, TextView tvStudentMore,
      TextView tvTimeLength, StatusView vStatus, LinearLayout vgAllComment, FrameLayout vgAvatar,
      LinearLayout vgClassRoom, LinearLayout vgCourseTitle, RelativeLayout vgDescription,
      LinearLayout vgDirectBuy, LinearLayout vgDivider1, LinearLayout vgDivider2,
      LinearLayout vgDivider3, FrameLayout vgEnter, LinearLayout vgGroupBuy, FrameLayout vgInfo,
      LinearLayout vgInfoDivider, RelativeLayout vgOwnerInfo, LinearLayout vgPicture,
      LinearLayout vgPictures, RelativeLayout vgPrice, LinearLayout vgScore,
      LinearLayout vgScoreAndTimeLength, FrameLayout vgSign, LinearLayout vgStartGroupBuy,
      LinearLayout vgStudents, FrameLayout vgTop, InfiniteLoopViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvTalkedStudents = gvTalkedStudents;
    this.imvFlag = imvFlag;
    this.imvFrame = imvFrame;
    this.lisRating = lisRating;
    this.llEmptyPrompt = llEmptyPrompt;
    this.lvCourseClass = lvCourseClass;
    this.navBar = navBar;
    this.pvAvatar = pvAvatar;
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvAllComment = tvAllComment;
    this.tvCourseName = tvCourseName;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvDirectPrice = tvDirectPrice;
    this.tvDuration = tvDuration;
    this.tvEnter = tvEnter;
    this.tvFollow = tvFollow;
    this.tvGroupBuyPrice = tvGroupBuyPrice;
    this.tvGroupBuyPriceTip = tvGroupBuyPriceTip;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOwnerSign = tvOwnerSign;
    this.tvPagePosition = tvPagePosition;
    this.tvPictureCount = tvPictureCount;
    this.tvPictureTitle = tvPictureTitle;
    this.tvPrice = tvPrice;
    this.tvPrompt = tvPrompt;
    this.tvReviewsScore = tvReviewsScore;
    this.tvScore = tvScore;
    this.tvSelectClass = tvSelectClass;
    this.tvSellCount = tvSellCount;
    this.tvSign = tvSign;
    this.tvSignLong = tvSignLong;
    this.tvStudentCount = tvStudentCount;
    this.tvStudentMore = tvStudentMore;
    this.tvTimeLength = tvTimeLength;
    this.vStatus = vStatus;
    this.vgAllComment = vgAllComment;
    this.vgAvatar = vgAvatar;
    this.vgClassRoom = vgClassRoom;
    this.vgCourseTitle = vgCourseTitle;
    this.vgDescription = vgDescription;
    this.vgDirectBuy = vgDirectBuy;
    this.vgDivider1 = vgDivider1;
    this.vgDivider2 = vgDivider2;
    this.vgDivider3 = vgDivider3;
    this.vgEnter = vgEnter;
    this.vgGroupBuy = vgGroupBuy;
    this.vgInfo = vgInfo;
    this.vgInfoDivider = vgInfoDivider;
    this.vgOwnerInfo = vgOwnerInfo;
    this.vgPicture = vgPicture;
    this.vgPictures = vgPictures;
    this.vgPrice = vgPrice;
    this.vgScore = vgScore;
    this.vgScoreAndTimeLength = vgScoreAndTimeLength;
    this.vgSign = vgSign;
    this.vgStartGroupBuy = vgStartGroupBuy;
    this.vgStudents = vgStudents;
    this.vgTop = vgTop;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload. Its
    // parent and attach handling are the same as in the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component plus the two-argument path, which inflates the layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added under root. With a null
    // root the flag has no effect.
    return ViewDataBinding.<ClassCourseDetailBinding>inflateInternal(inflater, LayoutIds.activity_class_course_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is detached, and its layout parameters were
    // never resolved against a container.
    return ViewDataBinding.<ClassCourseDetailBinding>inflateInternal(inflater, LayoutIds.activity_class_course_detail, null, false, component);
  }

  public static ClassCourseDetailBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, for example one set as content elsewhere. This
    // overload uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type for this
    // layout id.
    return (ClassCourseDetailBinding)bind(component, view, LayoutIds.activity_class_course_detail);
  }
}
