/*
 * Binds the included animation overlay layout, whose root is itself the animation container,
 * together with its close icon, animation view and name text. It can be inflated on its own or
 * built from an included view by HomeWorkPicPadBinding.bind. bind checks the three children in
 * order and throws an exception naming the first one that is absent, and that exception then also
 * ends the enclosing bind.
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

import cn.rendavel.ui.widget.LottieFixView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class IncludeAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout clAnimContainer;

  @NonNull
  public final ImageView ivCloseAnim;

  @NonNull
  public final LottieFixView lavAnim;

  @NonNull
  public final TextView tvNameDesc;

  private IncludeAnimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnimContainer, @NonNull ImageView ivCloseAnim,
      @NonNull LottieFixView lavAnim, @NonNull TextView tvNameDesc) {
    this.rootView = rootView;
    this.clAnimContainer = clAnimContainer;
    this.ivCloseAnim = ivCloseAnim;
    this.lavAnim = lavAnim;
    this.tvNameDesc = tvNameDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent supplying only layout params; the root is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.include_anim_layout_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAnimLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast needs no id, and id is first assigned at iv_close_anim, before any break can
      // reach the throw. A root of the wrong type throws ClassCastException here.
      ConstraintLayout clAnimContainer = (ConstraintLayout) rootView;

      id = ViewIds.iv_close_anim;
      ImageView ivCloseAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAnim == null) {
        break missingId;
      }

      id = ViewIds.lav_anim;
      // The view at lav_anim must be a LottieFixView or a subclass of it, or this assignment
      // throws ClassCastException.
      LottieFixView lavAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim == null) {
        break missingId;
      }

      id = ViewIds.tv_name_desc;
      TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      return new IncludeAnimLayoutBinding((ConstraintLayout) rootView, clAnimContainer, ivCloseAnim, lavAnim, tvNameDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
