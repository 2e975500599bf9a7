/*
 * Wraps the layout LayoutIds.dlg_privacy_layout, whose root is a LinearLayout, in an object
 * holding four TextViews and a body container. inflate creates the view tree and hands it to bind.
 * bind finds the four TextViews by id and takes the root itself as vgBody. Because the constructor
 * is reached only after every lookup succeeds, all fields are non-null. vgBody and getRoot() refer
 * to the same LinearLayout, so a change made through one appears through the other.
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

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind. If textCancel is absent, it is the only id named in the error, even
   * when later views are missing too.
   */
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * The same object as the private rootView, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout vgBody;

  private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textConfirm, @NonNull TextView textDesc, @NonNull TextView textTitle,
      @NonNull LinearLayout vgBody) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.vgBody = vgBody;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the type that bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back unattached.
   */
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attach, and addView is the only place the root joins
   * parent. When attachToParent is true, parent must therefore be non-null.
   */
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dlg_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves textCancel, textConfirm, textDesc and textTitle in order under rootView, breaking out
   * at the first absent one and naming its id in the NullPointerException. vgBody needs no lookup,
   * so it can never be the id reported.
   */
  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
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

      // The body container is the root view itself.
      LinearLayout vgBody = (LinearLayout) rootView;

      // This cast and the one for vgBody both require a LinearLayout root. A root of another class
      // throws ClassCastException, after the four TextView lookups have already passed.
      return new PrivacyDialogBinding((LinearLayout) rootView, textCancel, textConfirm, textDesc,
          textTitle, vgBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
