/*
 * Builds or wraps the activity_class_time_pad view tree and keeps typed references to its root and
 * twelve child views found by id. inflate builds the tree from LayoutIds.activity_class_time_pad
 * and passes it to bind; bind can also be called directly on an existing tree. bind searches each
 * child by its ViewIds constant in a fixed order and throws at the first absent one, so a returned
 * instance has every field set. The cover image is held as a CornerImageView, and the root is
 * exposed both through getRoot and as the main field.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;
import com.obvalia.talk.baseui.widgets.CornerImageView;

public final class ActivityClassTimePadBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind passes the same cast root here and to main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView back;

  @NonNull
  public final TextView btnBookJunior;

  @NonNull
  public final TextView btnStableBookJunior;

  @NonNull
  public final CardView cardJunior;

  /**
   * Typed as CornerImageView, so the view with iv_junior_cover_junior in this layout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CornerImageView ivJuniorCoverJunior;

  @NonNull
  public final ConstraintLayout llJuniorClassTime;

  /**
   * Filled with the root itself rather than a looked-up child, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvJuniorNameSmallClass;

  @NonNull
  public final TextView tvJuniorRemain;

  @NonNull
  public final TextView tvJuniorRemainValue;

  @NonNull
  public final TextView tvJuniorTipsTitle;

  @NonNull
  public final TextView tvJuniorUsed;

  @NonNull
  public final TextView tvJuniorUsedValue;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found first.
   */
  private ActivityClassTimePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView back, @NonNull TextView btnBookJunior,
      @NonNull TextView btnStableBookJunior, @NonNull CardView cardJunior,
      @NonNull CornerImageView ivJuniorCoverJunior, @NonNull ConstraintLayout llJuniorClassTime,
      @NonNull ConstraintLayout main, @NonNull TextView tvJuniorNameSmallClass,
      @NonNull TextView tvJuniorRemain, @NonNull TextView tvJuniorRemainValue,
      @NonNull TextView tvJuniorTipsTitle, @NonNull TextView tvJuniorUsed,
      @NonNull TextView tvJuniorUsedValue) {
    this.rootView = rootView;
    this.back = back;
    this.btnBookJunior = btnBookJunior;
    this.btnStableBookJunior = btnStableBookJunior;
    this.cardJunior = cardJunior;
    this.ivJuniorCoverJunior = ivJuniorCoverJunior;
    this.llJuniorClassTime = llJuniorClassTime;
    this.main = main;
    this.tvJuniorNameSmallClass = tvJuniorNameSmallClass;
    this.tvJuniorRemain = tvJuniorRemain;
    this.tvJuniorRemainValue = tvJuniorRemainValue;
    this.tvJuniorTipsTitle = tvJuniorTipsTitle;
    this.tvJuniorUsed = tvJuniorUsed;
    this.tvJuniorUsedValue = tvJuniorUsedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching; the returned root carries no container layout params
   * until the caller adds it.
   */
  @NonNull
  public static ActivityClassTimePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassTimePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; parent only lends layout
    // params, and attaching happens below.
    View root = inflater.inflate(LayoutIds.activity_class_time_pad, parent, false);
    // Setting attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a failed bind can leave the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClassTimePadBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each break lands after this block with id still naming the view that was not found, which
    // the error message then reports.
    missingId: {
      // Order matters for reporting: if back and tv_junior_used are both missing, only back is
      // named.
      id = ViewIds.back;
      BaseBackTitleView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.btnBookJunior;
      TextView btnBookJunior = ViewBindings.findChildViewById(rootView, id);
      if (btnBookJunior == null) {
        break missingId;
      }

      id = ViewIds.btnStableBookJunior;
      TextView btnStableBookJunior = ViewBindings.findChildViewById(rootView, id);
      if (btnStableBookJunior == null) {
        break missingId;
      }

      id = ViewIds.card_junior;
      CardView cardJunior = ViewBindings.findChildViewById(rootView, id);
      if (cardJunior == null) {
        break missingId;
      }

      id = ViewIds.iv_junior_cover_junior;
      // The result is cast to CornerImageView at this assignment, so a view of another class with
      // this id throws ClassCastException here.
      CornerImageView ivJuniorCoverJunior = ViewBindings.findChildViewById(rootView, id);
      if (ivJuniorCoverJunior == null) {
        break missingId;
      }

      id = ViewIds.ll_junior_class_time;
      ConstraintLayout llJuniorClassTime = ViewBindings.findChildViewById(rootView, id);
      if (llJuniorClassTime == null) {
        break missingId;
      }

      // Cast between the ll_junior_class_time and tv_junior_name_small_class lookups, so a root of
      // the wrong class fails here before any later missing text view is reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.tv_junior_name_small_class;
      TextView tvJuniorNameSmallClass = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorNameSmallClass == null) {
        break missingId;
      }

      id = ViewIds.tv_junior_remain;
      TextView tvJuniorRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorRemain == null) {
        break missingId;
      }

      id = ViewIds.tv_junior_remain_value;
      TextView tvJuniorRemainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorRemainValue == null) {
        break missingId;
      }

      id = ViewIds.tv_junior_tips_title;
      TextView tvJuniorTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorTipsTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_junior_used;
      TextView tvJuniorUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorUsed == null) {
        break missingId;
      }

      id = ViewIds.tv_junior_used_value;
      TextView tvJuniorUsedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorUsedValue == null) {
        break missingId;
      }

      // main fills both the private root and the public main field.
      return new ActivityClassTimePadBinding(main, back, btnBookJunior,
          btnStableBookJunior, cardJunior, ivJuniorCoverJunior, llJuniorClassTime, main,
          tvJuniorNameSmallClass, tvJuniorRemain, tvJuniorRemainValue, tvJuniorTipsTitle,
          tvJuniorUsed, tvJuniorUsedValue);
    }
    // Reached only after a break; getResourceName converts the saved numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial result exists: a missing view aborts the whole bind, so every id listed above
    // must exist in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
