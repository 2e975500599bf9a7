/*
 * Exposes the views of the activity_advice layout as typed, non-null final fields, and offers
 * static ways to get an instance either by inflating that layout or by binding a view tree already
 * inflated from it. Every entry point ends in the base class's bind or inflateInternal with
 * LayoutIds.activity_advice, and the result is cast to this type. The short overloads pass
 * DataBindingUtil's default component, while the deprecated ones take the component explicitly.
 * The subclass that builds the instance decides which view lands in which field.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.teacher.widgets.RatingStarView;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class AdviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final NoShadowButton bnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imvKnowFee;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final ImageView pvAvatar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRatingIntro;

  @NonNull
  public final TextView tvStarDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RatingStarView vRatingView;

  @NonNull
  public final LinearLayout vgIncome;

  @NonNull
  public final RelativeLayout vgUserInfo;

  /**
   * Receives views that the subclass has already looked up and cast, and stores each in its field
   * once. _localFieldCount tells the base class how many observable fields it must track;
   * AdviceActivityBindingImpl passes 0.
   */
  protected AdviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton bnConfirm, CheckBox checkBox, View divider, EditText etComment,
      ImageView imvKnowFee, NavigationBar navBar, ImageView pvAvatar, RelativeLayout rootView,
      TextView tvDiscount, TextView tvName, TextView tvPayment, TextView tvPrompt,
      TextView tvRatingIntro, TextView tvStarDesc, TextView tvTime, RatingStarView vRatingView,
      LinearLayout vgIncome, RelativeLayout vgUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnConfirm = bnConfirm;
    this.checkBox = checkBox;
    this.divider = divider;
    this.etComment = etComment;
    this.imvKnowFee = imvKnowFee;
    this.navBar = navBar;
    this.pvAvatar = pvAvatar;
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvPayment = tvPayment;
    this.tvPrompt = tvPrompt;
    this.tvRatingIntro = tvRatingIntro;
    this.tvStarDesc = tvStarDesc;
    this.tvTime = tvTime;
    this.vRatingView = vRatingView;
    this.vgIncome = vgIncome;
    this.vgUserInfo = vgUserInfo;
  }

  /**
   * For a view tree inflated elsewhere from activity_advice; it delegates to the two-argument bind
   * with the default component.
   */
  @NonNull
  public static AdviceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned binding's
   * root view is not added to it.
   */
  @NonNull
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdviceActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the base bind produces an instance of this type for the layout id
    // given here.
    return (AdviceActivityBinding)bind(bindingComponent, view, LayoutIds.activity_advice);
  }

  @Deprecated
  @NonNull
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates by layout id through the base class rather than through LayoutInflater directly, so
    // the returned object is already a binding with its fields filled.
    return (AdviceActivityBinding)inflateInternal(inflater, LayoutIds.activity_advice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false yields a standalone tree that the caller must place,
    // for example as an activity's content view.
    return (AdviceActivityBinding)inflateInternal(inflater, LayoutIds.activity_advice, null, false, bindingComponent);
  }
}
