/*
 * Gives typed access to the views of the moments_fragment_customer_info layout: an app bar with a
 * collapsing toolbar, two navigation bars, an avatar group, several text fields, a row of grouping
 * layouts, and a pager with its indicator. An instance comes from inflate, which creates the tree
 * from that layout id, or from bind, which attaches to an existing tree. Overloads without a
 * component add the default one and forward to the deprecated overloads that call inflateInternal
 * or ViewDataBinding.bind. All fields are final, non-null view references fixed by the
 * constructor; this class holds no other state.
 */
package cn.obvalia.moments.databinding;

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
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

public abstract class FragmentCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A CoordinatorLayout, distinct from rootView, which is the RelativeLayout at the top of the
   * tree.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final ImageView imvBlur;

  @NonNull
  public final ImageView ivAddPoster;

  /**
   * Declared as a TextView, so it exposes text methods and not ImageView ones.
   */
  @NonNull
  public final TextView ivMessage;

  /**
   * navBar and navBarBlack share the type NavigationBarNew. Swapping them in the constructor
   * compiles without error, so their argument order must be kept.
   */
  @NonNull
  public final NavigationBarNew navBar;

  @NonNull
  public final NavigationBarNew navBarBlack;

  @NonNull
  public final ImageView pvAvatar;

  /**
   * The layout root, passed in by the subclass like every other view here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * One of eight TextView fields. Because they all share a type, the constructor cannot catch
   * misordered arguments among them.
   */
  @NonNull
  public final TextView tvDailyCheckIn;

  @NonNull
  public final TextView tvDailyCheckInPrompt;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvIpRegion;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final LinearLayout vgAvatar;

  /**
   * Unlike the other vg fields, which are LinearLayouts, this one is a FrameLayout.
   */
  @NonNull
  public final FrameLayout vgAvatarIcon;

  @NonNull
  public final LinearLayout vgClockIn1;

  @NonNull
  public final LinearLayout vgFollowers;

  @NonNull
  public final LinearLayout vgPractice;

  @NonNull
  public final LinearLayout vgServiceInfo;

  @NonNull
  public final LinearLayout vgStateNickname;

  @NonNull
  public final ViewPagerFixed viewPager;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * There are 27 view parameters, ordered alphabetically to match the field declarations. A
   * subclass must supply each view in exactly this position. Repeated types such as TextView,
   * ImageView, LinearLayout and NavigationBarNew would let a misplaced argument compile and
   * silently bind the wrong view.
   */
  protected FragmentCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CoordinatorLayout contentView, ImageView imvBlur,
      ImageView ivAddPoster, TextView ivMessage, NavigationBarNew navBar,
      NavigationBarNew navBarBlack, ImageView pvAvatar, RelativeLayout rootView, Toolbar toolBar,
      CollapsingToolbarLayout toolbarLayout, TextView tvDailyCheckIn,
      TextView tvDailyCheckInPrompt, TextView tvFollow, TextView tvFollowers, TextView tvIpRegion,
      TextView tvNickname, TextView tvPractice, LinearLayout vgAvatar, FrameLayout vgAvatarIcon,
      LinearLayout vgClockIn1, LinearLayout vgFollowers, LinearLayout vgPractice,
      LinearLayout vgServiceInfo, LinearLayout vgStateNickname, ViewPagerFixed viewPager,
      ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentView = contentView;
    this.imvBlur = imvBlur;
    this.ivAddPoster = ivAddPoster;
    this.ivMessage = ivMessage;
    this.navBar = navBar;
    this.navBarBlack = navBarBlack;
    this.pvAvatar = pvAvatar;
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.tvDailyCheckIn = tvDailyCheckIn;
    this.tvDailyCheckInPrompt = tvDailyCheckInPrompt;
    this.tvFollow = tvFollow;
    this.tvFollowers = tvFollowers;
    this.tvIpRegion = tvIpRegion;
    this.tvNickname = tvNickname;
    this.tvPractice = tvPractice;
    this.vgAvatar = vgAvatar;
    this.vgAvatarIcon = vgAvatarIcon;
    this.vgClockIn1 = vgClockIn1;
    this.vgFollowers = vgFollowers;
    this.vgPractice = vgPractice;
    this.vgServiceInfo = vgServiceInfo;
    this.vgStateNickname = vgStateNickname;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The tree comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerInfoBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_fragment_customer_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCustomerInfoBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_fragment_customer_info, null, false, component);
  }

  public static FragmentCustomerInfoBinding bind(@NonNull View view) {
    // Binds to an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding type from this layout id before the cast, so it must match
    // the id used in inflate.
    return (FragmentCustomerInfoBinding)bind(component, view, cn.obvalia.moments.LayoutIds.moments_fragment_customer_info);
  }
}
