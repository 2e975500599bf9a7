/*
 * Builds or wraps the dlg_one_key_login_exception view tree and keeps references to its
 * ConstraintLayout root, a close ImageView and a text view. inflate creates the tree and passes it
 * to bind, which searches iv_close_dialog and then tv_go_to_login, throwing at the first one
 * absent. The root is cast and the instance built only once both are found.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

/**
 * Binding for the dlg_one_key_login_exception layout.
 */
public final class DlgOneKeyLoginExceptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root that bind casts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvGoToLogin;

  /**
   * Private, so instances come only from bind.
   */
  private DlgOneKeyLoginExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull TextView tvGoToLogin) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvGoToLogin = tvGoToLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller receives a detached root without container layout params.
   */
  @NonNull
  public static DlgOneKeyLoginExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgOneKeyLoginExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the new root is returned; parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.dlg_one_key_login_exception, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgOneKeyLoginExceptionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A break leaves id naming the absent view for the error code after the block.
    missingId: {
      // If both views are missing, only iv_close_dialog is reported, since it is checked first.
      id = ViewIds.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = ViewIds.tv_go_to_login;
      TextView tvGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLogin == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a missing child is reported first.
      return new DlgOneKeyLoginExceptionBinding((ConstraintLayout) rootView, ivCloseDialog,
          tvGoToLogin);
    }
    // getResourceName converts the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
