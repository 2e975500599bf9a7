package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseLoadingView;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

/**
 * Binds include_base_loading. blv_loading is the only child looked up, and flBg is the root
 * itself.
 */
public final class IncludeBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseLoadingView blvLoading;

  @NonNull
  public final FrameLayout flBg;

  private IncludeBaseLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull BaseLoadingView blvLoading, @NonNull FrameLayout flBg) {
    this.rootView = rootView;
    this.blvLoading = blvLoading;
    this.flBg = flBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.include_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = ViewIds.blv_loading;
      BaseLoadingView blvLoading = ViewBindings.findChildViewById(rootView, id);
      if (blvLoading == null) {
        break missingId;
      }

      // No lookup is needed because the root is the background layout. A root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout flBg = (FrameLayout) rootView;

      return new IncludeBaseLoadingBinding((FrameLayout) rootView, blvLoading, flBg);
    }
    // blv_loading is the only lookup that can break, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
