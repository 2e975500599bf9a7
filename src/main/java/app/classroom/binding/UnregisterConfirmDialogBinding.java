/*
 * Binds the account-deregistration confirmation dialog layout. It holds a scrollable description,
 * a title, and agree and cancel texts. inflate loads the layout and passes its root to bind. bind
 * looks up the four children in order and returns a holder whose fields are fixed for its
 * lifetime. A missing child makes bind throw with the name of the first one not found.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

/**
 * Created only through bind, so all four views are non-null and belong to the same root.
 */
public final class UnregisterConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the scroll container is bound; any text inside it is not exposed by this holder.
   */
  @NonNull
  public final ScrollView svDesc;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTipsTitle;

  private UnregisterConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView svDesc, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.svDesc = svDesc;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller adds it to a dialog or
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does that only for a true
    // attachToParent, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dlg_unregister_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in the order sv_desc, tv_agree, tv_cancel, tv_tips_title. For example, if only
    // tv_agree is missing, the message names tv_agree and the last two are not searched.
    missingId: {
      id = ViewIds.sv_desc;
      ScrollView svDesc = ViewBindings.findChildViewById(rootView, id);
      if (svDesc == null) {
        break missingId;
      }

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

      id = ViewIds.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new UnregisterConfirmDialogBinding((ConstraintLayout) rootView, svDesc, tvAgree,
          tvCancel, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
