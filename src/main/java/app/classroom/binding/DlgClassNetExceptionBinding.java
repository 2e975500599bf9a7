/*
 * Gives typed access to a small dialog layout, a ConstraintLayout root holding a confirm text and
 * top and bottom description texts. inflate builds the tree from the layout resource and passes it
 * to bind. bind finds the three texts by id in that order and either returns a complete instance
 * or throws naming the first one absent.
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

public final class DlgClassNetExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvTopDesc;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private DlgClassNetExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textConfirm, @NonNull TextView tvBottomDesc, @NonNull TextView tvTopDesc) {
    this.rootView = rootView;
    this.textConfirm = textConfirm;
    this.tvBottomDesc = tvBottomDesc;
    this.tvTopDesc = tvTopDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgClassNetExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgClassNetExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attaching happens below on
    // request, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.dlg_class_net_exception_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgClassNetExceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, with textConfirm present but tv_bottom_desc absent, id holds
      // ViewIds.tv_bottom_desc at the break and the message names it.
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

      id = ViewIds.tv_top_desc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the supplied view is not a ConstraintLayout.
      return new DlgClassNetExceptionBinding((ConstraintLayout) rootView, textConfirm,
          tvBottomDesc, tvTopDesc);
    }
    // Converts the stored id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
