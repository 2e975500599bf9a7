/*
 * Binds the class room warning dialog layout, keeping its confirm text, its title and its top and
 * bottom description views next to the ConstraintLayout root. Both inflate overloads end in bind.
 * bind finds the four children in a fixed order and, at the first one that is absent, throws a
 * NullPointerException naming it.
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

public final class DlgClassRoomWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopDesc;

  private DlgClassRoomWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textConfirm, @NonNull TextView tvBottomDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvTopDesc) {
    this.rootView = rootView;
    this.textConfirm = textConfirm;
    this.tvBottomDesc = tvBottomDesc;
    this.tvTitle = tvTitle;
    this.tvTopDesc = tvTopDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgClassRoomWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is not attached and has no layout params from any container, and leaves
    // the caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgClassRoomWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the new root; addView then attaches it
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dlg_class_room_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgClassRoomWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. For example, if tv_title is absent, textConfirm and tvBottomDesc
    // are found first, id is set to ViewIds.tv_title, and the break skips tv_top_desc entirely.
    missingId: {
      id = ViewIds.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_top_desc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      return new DlgClassRoomWarningBinding((ConstraintLayout) rootView, textConfirm, tvBottomDesc,
          tvTitle, tvTopDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
