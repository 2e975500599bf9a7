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
 * Binds dlg_app_download_progress_pad. Its fields and lookup order match
 * DlgAppDownloadProgressBinding, so both layouts must define the same ids with compatible view
 * types.
 */
public final class DlgAppDownloadProgressPadBinding implements ViewBinding {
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

  private DlgAppDownloadProgressPadBinding(@NonNull LinearLayout rootView,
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
  public static DlgAppDownloadProgressPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppDownloadProgressPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent for layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.dlg_app_download_progress_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppDownloadProgressPadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Lookups stop at the first missing view. Only that view's id reaches the error message, even
    // if others are absent too.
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

      // The root doubles as perRoot without a lookup. If the pad layout's root changes type, this
      // cast throws ClassCastException.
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

      return new DlgAppDownloadProgressPadBinding((LinearLayout) rootView, bottomDivider, ivClose,
          ivUpdatePic, pbUpdate, perRoot, tvUpdateDesc, tvUpdateName, vUpdateBg);
    }
    // This runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
