package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

/**
 * Binds the views of dlg_app_download_progress. Once built, every field is non-null, because bind
 * throws rather than leave a view unset.
 */
public final class DlgAppDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUpdatePic;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final LinearLayout perRoot;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvUpdateName;

  @NonNull
  public final View vUpdateBg;

  private DlgAppDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView ivClose, @NonNull ImageView ivUpdatePic,
      @NonNull ProgressBar pbUpdate, @NonNull LinearLayout perRoot,
      @NonNull TextView tvUpdateDesc, @NonNull TextView tvUpdateName, @NonNull View vUpdateBg) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivClose = ivClose;
    this.ivUpdatePic = ivUpdatePic;
    this.pbUpdate = pbUpdate;
    this.perRoot = perRoot;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvUpdateName = tvUpdateName;
    this.vUpdateBg = vUpdateBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAppDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.dlg_app_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The first lookup that returns null jumps past the return. Later views are not searched, and
    // id still holds the missing view's id.
    missingId: {
      id = ViewIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_update_pic;
      ImageView ivUpdatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePic == null) {
        break missingId;
      }

      id = ViewIds.pb_update;
      ProgressBar pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

      // perRoot is the root view itself, not a child, so no id is recorded. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout perRoot = (LinearLayout) rootView;

      id = ViewIds.tv_update_desc;
      TextView tvUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_update_name;
      TextView tvUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateName == null) {
        break missingId;
      }

      id = ViewIds.v_update_bg;
      View vUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateBg == null) {
        break missingId;
      }

      return new DlgAppDownloadProgressBinding((LinearLayout) rootView, bottomDivider, ivClose,
          ivUpdatePic, pbUpdate, perRoot, tvUpdateDesc, tvUpdateName, vUpdateBg);
    }
    // This is reached only through a break. getResourceName turns the recorded id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
