/*
 * Builds or wraps the dlg_child_protected_agree view tree and keeps references to its
 * ConstraintLayout root and four text views. inflate creates the tree and passes it to bind, which
 * searches tv_agree, tv_cancel, tv_desc and tv_tips_title in that order and throws at the first
 * absent one. Only after all four are found is the root cast and the instance built, so every
 * returned instance has each field set.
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
 * Binding for the dlg_child_protected_agree layout.
 */
public final class DlgChildProtectedAgreeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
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
   * Private, so bind is the only way to create an instance.
   */
  private DlgChildProtectedAgreeBinding(@NonNull ConstraintLayout rootView,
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
   * With no parent, the root gets no container layout params and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static DlgChildProtectedAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChildProtectedAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; parent is used only for
    // layout params.
    View root = inflater.inflate(LayoutIds.dlg_child_protected_agree, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChildProtectedAgreeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A break out of this block skips to the error code with id still set to the view that was not
    // found.
    missingId: {
      // If tv_agree and tv_desc are both absent, only tv_agree is reported, since lookups stop at
      // the first failure.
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

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a root of the wrong class would fail.
      return new DlgChildProtectedAgreeBinding((ConstraintLayout) rootView, tvAgree, tvCancel,
          tvDesc, tvTipsTitle);
    }
    // getResourceName turns the saved id into its full resource name, e.g. a missing tv_cancel
    // puts its package-qualified name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
