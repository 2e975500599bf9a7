/*
 * Same shape as SplashBinding but bound to the pad splash layout resource: one background image
 * view under a ConstraintLayout root. bind finds the image by ID and constructs the binding, or
 * throws a NullPointerException naming the missing ID.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class SplashPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplashBg;

  private SplashPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSplashBg) {
    this.rootView = rootView;
    this.ivSplashBg = ivSplashBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_splash_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_splash_bg;
      AppCompatImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      return new SplashPadBinding((ConstraintLayout) rootView, ivSplashBg);
    }
    // Only reached when iv_splash_bg is absent; id still holds ViewIds.iv_splash_bg, so the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
