/*
 * Binds the dialog_mrd_set_loop_time layout to typed fields for ten child views. inflate creates
 * the view tree and passes its root to bind, which looks the children up one by one in a fixed
 * order. Only when all ten are found does it build the binding; otherwise it throws with the
 * resource name of the first missing id. The root ConstraintLayout is exposed only through
 * getRoot, and no child is wrapped in a nested binding, so each field refers directly to a view in
 * this layout.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class SetLoopTimeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so a Button or any other TextView subclass under btn_minus is accepted.
   */
  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final LinearLayout llCrateBookList;

  @NonNull
  public final ImageView noSetButton;

  @NonNull
  public final ImageView setButton;

  @NonNull
  public final LinearLayout stepperLayout;

  /**
   * AppCompatTextView is narrower than TextView: a plain TextView under tv_confirm_change would
   * fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvConfirmChange;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final AppCompatTextView tvName;

  private SetLoopTimeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMinus,
      @NonNull TextView btnPlus, @NonNull LinearLayout llCrateBookList,
      @NonNull ImageView noSetButton, @NonNull ImageView setButton,
      @NonNull LinearLayout stepperLayout, @NonNull AppCompatTextView tvConfirmChange,
      @NonNull TextView tvCount, @NonNull TextView tvLabel, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.llCrateBookList = llCrateBookList;
    this.noSetButton = noSetButton;
    this.setButton = setButton;
    this.stepperLayout = stepperLayout;
    this.tvConfirmChange = tvConfirmChange;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLoopTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLoopTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a parent passed with attachToParent false only
    // supplies layout params; true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_mrd_set_loop_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLoopTimeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // With ten lookups, a late failure discards all earlier finds. If only tv_name is missing,
    // nine views are located first, and then id, still ViewIds.tv_name, is reported.
    missingId: {
      id = ViewIds.btn_minus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = ViewIds.btn_plus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = ViewIds.ll_crate_book_list;
      LinearLayout llCrateBookList = ViewBindings.findChildViewById(rootView, id);
      if (llCrateBookList == null) {
        break missingId;
      }

      id = ViewIds.no_set_button;
      ImageView noSetButton = ViewBindings.findChildViewById(rootView, id);
      if (noSetButton == null) {
        break missingId;
      }

      id = ViewIds.set_button;
      ImageView setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = ViewIds.stepper_layout;
      LinearLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm_change;
      // The assignment casts to AppCompatTextView, so a wrong view class here throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView tvConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChange == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new SetLoopTimeDialogBinding((ConstraintLayout) rootView, btnMinus, btnPlus,
          llCrateBookList, noSetButton, setButton, stepperLayout, tvConfirmChange, tvCount, tvLabel,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
