/*
 * Wraps the activity_rating layout's views in typed, non-null fields: a duration, message, payment
 * and intro text, a scores container, a comment box, a checkbox, a confirm button and a navigation
 * bar. Static methods either inflate the layout or bind an existing tree from it. All of them end
 * in the base class's bind or inflateInternal with LayoutIds.activity_rating, and the result is
 * cast to this type. Overloads without a component parameter use DataBindingUtil's default
 * component.
 */
package com.rendavel.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.LayoutIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class RatingActivityBinding extends ViewDataBinding {
  @NonNull
  public final NoShadowButton bnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRatingIntro;

  @NonNull
  public final LinearLayout vgScores;

  /**
   * Stores views the subclass already located and cast. _localFieldCount is the count of
   * observable fields for the base class to track, and RatingActivityBindingImpl passes 0.
   */
  protected RatingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton bnConfirm, CheckBox checkBox, EditText etComment, NavigationBar navBar,
      RelativeLayout rootView, TextView tvDuration, TextView tvMessage, TextView tvPayment,
      TextView tvRatingIntro, LinearLayout vgScores) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnConfirm = bnConfirm;
    this.checkBox = checkBox;
    this.etComment = etComment;
    this.navBar = navBar;
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvPayment = tvPayment;
    this.tvRatingIntro = tvRatingIntro;
    this.vgScores = vgScores;
  }

  /**
   * Use on a tree inflated from activity_rating by other means; it delegates with the default
   * component.
   */
  @NonNull
  public static RatingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root lends only layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static RatingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the base class producing this type for the activity_rating layout id.
    return (RatingActivityBinding)bind(bindingComponent, view, LayoutIds.activity_rating);
  }

  @Deprecated
  @NonNull
  public static RatingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns a filled binding, so views are read through fields rather than found by id
    // afterwards.
    return (RatingActivityBinding)inflateInternal(inflater, LayoutIds.activity_rating, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RatingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The tree is inflated without a parent and left unattached, and the caller places it.
    return (RatingActivityBinding)inflateInternal(inflater, LayoutIds.activity_rating, null, false, bindingComponent);
  }
}
