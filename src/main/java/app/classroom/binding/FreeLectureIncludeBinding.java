/*
 * Wraps the inflated free-lecture layout so callers reach its close icon, its Lottie animation
 * view and its root container through typed fields instead of repeated lookups. Either inflate
 * overload turns the layout resource into a view tree and hands it to bind, which resolves each
 * child by ID and throws on the first one missing. bind can also be called directly on a view
 * inflated elsewhere.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class FreeLectureIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseFreeLecture;

  @NonNull
  public final LottieAnimationView ivFreeLectureLottile;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rlAdContainer;

  private FreeLectureIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseFreeLecture,
      @NonNull LottieAnimationView ivFreeLectureLottile,
      @NonNull ConstraintLayout rlAdContainer) {
    this.rootView = rootView;
    this.ivCloseFreeLecture = ivCloseFreeLecture;
    this.ivFreeLectureLottile = ivFreeLectureLottile;
    this.rlAdContainer = rlAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeLectureIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeLectureIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching;
    // with attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.include_main_recom_free_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeLectureIncludeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = ViewIds.iv_close_free_lecture;
      ImageView ivCloseFreeLecture = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFreeLecture == null) {
        break missingId;
      }

      id = ViewIds.iv_free_lecture_lottile;
      LottieAnimationView ivFreeLectureLottile = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeLectureLottile == null) {
        break missingId;
      }

      // The root view itself is the ad container.
      ConstraintLayout rlAdContainer = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FreeLectureIncludeBinding((ConstraintLayout) rootView, ivCloseFreeLecture,
          ivFreeLectureLottile, rlAdContainer);
    }
    // Reached only by a break, since the block otherwise returns; an ID unknown to the root's
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
