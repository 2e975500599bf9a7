/*
 * Binds the phone screen that lists extra home functions. The screen has a back title bar, a
 * nested empty-state binding, a star summary row with its count text, and a RecyclerView list.
 * inflate loads the layout and passes its root to bind, which checks each child in order. bind
 * also binds the empty-state view through its own binding class and reuses the root as the main
 * field. Any missing required child stops the process with an exception naming its resource.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class HomeExtendFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  /**
   * A nested binding rather than a view, built by EmptyViewBinding.bind on the view found at
   * i_empty_view; its children are reached through this object.
   */
  @NonNull
  public final EmptyViewBinding iEmptyView;

  @NonNull
  public final LinearLayout llStarContent;

  /**
   * The same object as the root returned by getRoot; bind fills it from a cast of the root, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvFunctionList;

  @NonNull
  public final TextView tvStarCount;

  private HomeExtendFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull EmptyViewBinding iEmptyView,
      @NonNull LinearLayout llStarContent, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvFunctionList, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.iEmptyView = iEmptyView;
    this.llStarContent = llStarContent;
    this.main = main;
    this.rvFunctionList = rvFunctionList;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeExtendFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeExtendFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a non-null parent only supplies layout params; the conditional addView below
    // does the one attach and needs a parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_home_extend_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeExtendFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.backTitle;
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      // Found as a plain View because its typed wrapper is created on the next step.
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      // Runs before ll_star_content and later views are checked, so any exception the nested bind
      // throws comes before those lookups.
      EmptyViewBinding binding_iEmptyView = EmptyViewBinding.bind(iEmptyView);

      id = ViewIds.ll_star_content;
      LinearLayout llStarContent = ViewBindings.findChildViewById(rootView, id);
      if (llStarContent == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so id keeps its previous value and no
      // break can happen here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.rv_function_list;
      RecyclerView rvFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionList == null) {
        break missingId;
      }

      id = ViewIds.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // Both the rootView and main arguments receive the same cast root, which must be a
      // ConstraintLayout.
      return new HomeExtendFunctionBinding((ConstraintLayout) rootView, backTitle,
          binding_iEmptyView, llStarContent, main, rvFunctionList, tvStarCount);
    }
    // Converts the last attempted id into its resource name. For example, if rv_function_list is
    // missing, that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
