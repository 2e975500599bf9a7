/*
 * Gives typed access to a dialog layout whose LinearLayout root holds cancel, confirm, description
 * and title texts. bind looks up the four texts by id and fails on the first absent one, and it
 * also exposes the root a second time as vgBody. inflate builds the tree from the layout resource
 * and hands it to bind.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class DlgPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Refers to the same object as the root, so changes made through vgBody and through getRoot()
   * affect a single view.
   */
  @NonNull
  public final LinearLayout vgBody;

  private DlgPrivacyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textConfirm, @NonNull TextView textDesc, @NonNull TextView textTitle,
      @NonNull LinearLayout vgBody) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.vgBody = vgBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; it is used for attaching only if
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(LayoutIds.dlg_privacy_layout_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPrivacyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With all four texts present, control never breaks and returns below; otherwise id names the
    // absent text, for example textDesc when only textCancel and textConfirm were found.
    missingId: {
      id = ViewIds.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = ViewIds.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = ViewIds.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The body view is the root layout itself.
      LinearLayout vgBody = (LinearLayout) rootView;

      // The root and vgBody come from the same cast, so a root that is not a LinearLayout throws
      // ClassCastException even when all four texts were found.
      return new DlgPrivacyLayoutBinding((LinearLayout) rootView, textCancel, textConfirm, textDesc,
          textTitle, vgBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name of the absent view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
