/*
 * Gives typed, non-null access to the views of the activity_advice_single_class layout. These
 * include a star rating view inside a frame, a words-and-sentences widget, a comment box, a follow
 * checkbox and a confirm button. Instances come either from inflating that layout or from binding
 * a view tree already inflated from it. Each static entry point reaches the base class's bind or
 * inflateInternal with LayoutIds.activity_advice_single_class and casts the result to this type.
 * The non-deprecated overloads supply DataBindingUtil's default component, and the deprecated ones
 * accept it as a parameter.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.teacher.widgets.AdviceWordsAndSentences;
import com.rendavel.rating.teacher.widgets.RatingStarView;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class AdviceSingleClassBinding extends ViewDataBinding {
  @NonNull
  public final AdviceWordsAndSentences adviceWordsAndSentences;

  @NonNull
  public final NoShadowButton btnConfirm;

  @NonNull
  public final CheckBox checkFollow;

  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout flStarContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RatingStarView viewRatingStar;

  /**
   * Each field is assigned exactly once from the views the subclass resolved. _localFieldCount is
   * the number of observable fields the base class must watch, and AdviceSingleClassBindingImpl
   * passes 0.
   */
  protected AdviceSingleClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdviceWordsAndSentences adviceWordsAndSentences, NoShadowButton btnConfirm,
      CheckBox checkFollow, NavigationBarNew clNavBar, EditText editComment,
      FrameLayout flStarContainer, ImageView imgAvatar, LinearLayout llUserInfo,
      RelativeLayout rootView, TextView textName, TextView textTime, View viewDivider,
      RatingStarView viewRatingStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceWordsAndSentences = adviceWordsAndSentences;
    this.btnConfirm = btnConfirm;
    this.checkFollow = checkFollow;
    this.clNavBar = clNavBar;
    this.editComment = editComment;
    this.flStarContainer = flStarContainer;
    this.imgAvatar = imgAvatar;
    this.llUserInfo = llUserInfo;
    this.rootView = rootView;
    this.textName = textName;
    this.textTime = textTime;
    this.viewDivider = viewDivider;
    this.viewRatingStar = viewRatingStar;
  }

  /**
   * For a view already inflated from activity_advice_single_class; it forwards to the two-argument
   * bind with the default component.
   */
  @NonNull
  public static AdviceSingleClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies only layout parameters, and the inflated view is left
   * unattached.
   */
  @NonNull
  public static AdviceSingleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdviceSingleClassBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which layout to expect; the result must be an instance of
    // this class for the cast to succeed.
    return (AdviceSingleClassBinding)bind(bindingComponent, view, LayoutIds.activity_advice_single_class);
  }

  @Deprecated
  @NonNull
  public static AdviceSingleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Going through inflateInternal returns a ready binding instead of a bare view, so callers
    // read views from the fields rather than looking them up by id.
    return (AdviceSingleClassBinding)inflateInternal(inflater, LayoutIds.activity_advice_single_class, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdviceSingleClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdviceSingleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and no attach yield a detached tree, which the caller must place, for example
    // by setting it as content.
    return (AdviceSingleClassBinding)inflateInternal(inflater, LayoutIds.activity_advice_single_class, null, false, bindingComponent);
  }
}
