/*
 * Builds or wraps the dlg_one_key_agree_privacy_pad view tree and keeps references to its
 * ConstraintLayout root and four text views. inflate creates the tree and hands it to bind, which
 * searches tv_agree, tv_cancel, tv_desc and tv_tips_title in that order and stops with an
 * exception at the first absent one. The root is cast and the instance built only when all four
 * exist, so a returned instance has every field set.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

/**
 * Binding for the dlg_one_key_agree_privacy_pad layout.
 */
public final class DlgOneKeyAgreePrivacyPadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Private, so bind is the only source of instances.
   */
  private DlgOneKeyAgreePrivacyPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root comes back detached and without container layout params.
   */
  @NonNull
  public static DlgOneKeyAgreePrivacyPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgOneKeyAgreePrivacyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; parent only lends layout
    // params.
    View root = inflater.inflate(LayoutIds.dlg_one_key_agree_privacy_pad, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgOneKeyAgreePrivacyPadBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A break skips to the error code below with id still set to the view that was not found.
    missingId: {
      // Because of this order, if tv_cancel and tv_desc are both absent, the message names only
      // tv_cancel.
      id = ViewIds.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Cast placed after all lookups, so a missing child is reported ahead of any
      // ClassCastException from the root.
      return new DlgOneKeyAgreePrivacyPadBinding((ConstraintLayout) rootView, tvAgree, tvCancel,
          tvDesc, tvTipsTitle);
    }
    // getResourceName turns the saved numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
