/*
 * Gives typed access to the three required views of the class room rank dialog layout: an
 * animation header, a ranking list and a background view. Both inflate overloads end in bind,
 * which finds the children by id and throws an exception naming the first one that is absent. A
 * binding that is returned therefore has every field set.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class DlgClassRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavHeader;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final View vBg;

  private DlgClassRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavHeader, @NonNull RecyclerView rvRank, @NonNull View vBg) {
    this.rootView = rootView;
    this.lavHeader = lavHeader;
    this.rvRank = rvRank;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgClassRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgClassRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to the parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dlg_class_room_rank_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgClassRoomRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break lands on the throw with id left at the view that was not found; if all three are
    // found, the return inside the block is reached instead.
    missingId: {
      id = ViewIds.lav_header;
      LottieAnimationView lavHeader = ViewBindings.findChildViewById(rootView, id);
      if (lavHeader == null) {
        break missingId;
      }

      id = ViewIds.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ViewIds.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root that was inflated or passed in is not a
      // ConstraintLayout.
      return new DlgClassRoomRankBinding((ConstraintLayout) rootView, lavHeader, rvRank, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
