/*
 * Exposes typed references to the views of the customer profile screen layout: the app bar,
 * collapsing toolbar, avatar, role, check-in, follower and practice rows, the moment guide, and a
 * pager with its indicator. Callers get an instance from an inflate overload or from bind. An
 * inflate overload builds the views from LayoutIds.activity_customer_profile, and bind wraps a
 * view tree that already exists. Both paths end in the ViewDataBinding library. A concrete
 * subclass does the view lookup and passes each view to the protected constructor, which fills the
 * public final fields once, so the references stay fixed for the life of the binding.
 */
package com.rendavel.profile.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

public abstract class ActivityCustomerProfileBinding extends ViewDataBinding {
  /**
   * Each public field holds one view found in the inflated tree and is assigned only in the
   * constructor, so a caller can read every field as soon as inflate or bind returns.
   */
  public final AppBarLayout appBar;

  public final CoordinatorLayout contentView;

  public final ImageView imvBlur;

  public final ImageView imvFollowGuideMoment;

  public final ImageView imvRole;

  public final ImageView ivAddPoster;

  /**
   * Declared as a TextView, so callers must use text methods on it, not image ones.
   */
  public final TextView ivMessage;

  public final NavigationBarNew navBar;

  /**
   * A second NavigationBarNew, separate from navBar; each field refers to its own view in the
   * layout.
   */
  public final NavigationBarNew navBarBlack;

  public final ImageView pvAvatar;

  /**
   * Root RelativeLayout of the layout; the subclass fills it from slot 0 of the mapped view array.
   */
  public final RelativeLayout rootView;

  public final Toolbar toolBar;

  public final CollapsingToolbarLayout toolbarLayout;

  public final TextView tvClassmateMoments;

  public final TextView tvDailyCheckIn;

  public final TextView tvDailyCheckInPrompt;

  public final TextView tvFollow;

  public final TextView tvFollowers;

  public final TextView tvIpRegion;

  public final TextView tvNickname;

  public final TextView tvPhotoCount;

  public final TextView tvPractice;

  public final TextView tvRole;

  public final LinearLayout vgAvatar;

  public final FrameLayout vgAvatarIcon;

  public final LinearLayout vgClockIn1;

  public final LinearLayout vgFollowers;

  public final RelativeLayout vgMomentGuide;

  public final LinearLayout vgPractice;

  public final LinearLayout vgRole;

  public final LinearLayout vgServiceInfo;

  public final LinearLayout vgStateNickname;

  public final ViewPagerFixed viewPager;

  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The views must arrive in exactly this parameter order, since many share a type and a
   * swapped pair would still compile.
   */
  protected ActivityCustomerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CoordinatorLayout contentView,
      ImageView imvBlur, ImageView imvFollowGuideMoment, ImageView imvRole, ImageView ivAddPoster,
      TextView ivMessage, NavigationBarNew navBar, NavigationBarNew navBarBlack,
      ImageView pvAvatar, RelativeLayout rootView, Toolbar toolBar,
      CollapsingToolbarLayout toolbarLayout, TextView tvClassmateMoments,
      TextView tvDailyCheckIn, TextView tvDailyCheckInPrompt, TextView tvFollow,
      TextView tvFollowers, TextView tvIpRegion, TextView tvNickname, TextView tvPhotoCount,
      TextView tvPractice, TextView tvRole, LinearLayout vgAvatar, FrameLayout vgAvatarIcon,
      LinearLayout vgClockIn1, LinearLayout vgFollowers, RelativeLayout vgMomentGuide,
      LinearLayout vgPractice, LinearLayout vgRole, LinearLayout vgServiceInfo,
      LinearLayout vgStateNickname, ViewPagerFixed viewPager,
      ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentView = contentView;
    this.imvBlur = imvBlur;
    this.imvFollowGuideMoment = imvFollowGuideMoment;
    this.imvRole = imvRole;
    this.ivAddPoster = ivAddPoster;
    this.ivMessage = ivMessage;
    this.navBar = navBar;
    this.navBarBlack = navBarBlack;
    this.pvAvatar = pvAvatar;
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.tvClassmateMoments = tvClassmateMoments;
    this.tvDailyCheckIn = tvDailyCheckIn;
    this.tvDailyCheckInPrompt = tvDailyCheckInPrompt;
    this.tvFollow = tvFollow;
    this.tvFollowers = tvFollowers;
    this.tvIpRegion = tvIpRegion;
    this.tvNickname = tvNickname;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPractice = tvPractice;
    this.tvRole = tvRole;
    this.vgAvatar = vgAvatar;
    this.vgAvatarIcon = vgAvatarIcon;
    this.vgClockIn1 = vgClockIn1;
    this.vgFollowers = vgFollowers;
    this.vgMomentGuide = vgMomentGuide;
    this.vgPractice = vgPractice;
    this.vgRole = vgRole;
    this.vgServiceInfo = vgServiceInfo;
    this.vgStateNickname = vgStateNickname;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not supply one, then delegates
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profile layout under root; when attachToRoot is true, the inflated tree is
    // added to root as well.
    return ViewDataBinding.<ActivityCustomerProfileBinding>inflateInternal(inflater, LayoutIds.activity_customer_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerProfileBinding>inflateInternal(inflater, LayoutIds.activity_customer_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of the customer
   * profile layout, looked up with the default component.
   */
  public static ActivityCustomerProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns the general binding type, and the cast narrows it to this class for
    // the profile layout id.
    return (ActivityCustomerProfileBinding)bind(component, view, LayoutIds.activity_customer_profile);
  }
}
