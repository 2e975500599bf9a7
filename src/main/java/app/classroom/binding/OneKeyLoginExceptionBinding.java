/*
 * Wraps the layout LayoutIds.dlg_one_key_login_exception_pad so its close ImageView and two
 * TextViews can be used through typed fields. inflate creates the views, and bind resolves the
 * three ids before constructing the object. The private constructor guarantees every field is set,
 * because bind throws before reaching it if any view is absent.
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

public final class OneKeyLoginExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvGoToLogin;

  /**
   * Filled from ViewIds.tv_title, which is a different id from the ViewIds.tvTitle used by
   * ExtendReadingBinding's field of the same name.
   */
  @NonNull
  public final TextView tvTitle;

  private OneKeyLoginExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull TextView tvGoToLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvGoToLogin = tvGoToLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static OneKeyLoginExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView runs only when attachToParent is true. That
   * path dereferences parent, so it must not be null then.
   */
  @NonNull
  public static OneKeyLoginExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dlg_one_key_login_exception_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_close_dialog, then tv_go_to_login, then tv_title under rootView. On the first miss
   * it breaks out, and the resource name of that id goes into the NullPointerException, so at most
   * one missing view is reported per call.
   */
  @NonNull
  public static OneKeyLoginExceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all three lookups pass, so a root of
      // another class fails here with ClassCastException.
      return new OneKeyLoginExceptionBinding((ConstraintLayout) rootView, ivCloseDialog, tvGoToLogin,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
