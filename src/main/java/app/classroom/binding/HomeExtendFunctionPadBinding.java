/*
 * Binds the pad screen that lists extra home functions, with the same structure as the phone
 * version. It holds a back title bar, a nested pad empty-state binding, a star summary row and
 * count, and a function RecyclerView. inflate loads the pad layout and passes the root to bind.
 * bind resolves the children in order, wraps the empty-state view in EmptyViewPadBinding, and uses
 * the root itself as main. A missing required child raises an exception that names its resource.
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

public final class HomeExtendFunctionPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  /**
   * Typed as EmptyViewPadBinding and built by that class's bind on the i_empty_view child, so the
   * pad layout must use the pad empty view.
   */
  @NonNull
  public final EmptyViewPadBinding iEmptyView;

  @NonNull
  public final LinearLayout llStarContent;

  /**
   * The same instance as rootView, taken from the root cast rather than searched for.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvFunctionList;

  @NonNull
  public final TextView tvStarCount;

  private HomeExtendFunctionPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull EmptyViewPadBinding iEmptyView,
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
  public static HomeExtendFunctionPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeExtendFunctionPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the explicit addView, never by the inflater, so a true
    // attachToParent with a null parent is not allowed.
    View root = inflater.inflate(LayoutIds.activity_home_extend_function_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeExtendFunctionPadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.backTitle;
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      // Fetched untyped here; the nested binding on the next step gives typed access to its
      // children.
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      // Executes before the star row, list and count lookups, so a failure raised inside the
      // nested bind happens before any of those are checked.
      EmptyViewPadBinding binding_iEmptyView = EmptyViewPadBinding.bind(iEmptyView);

      id = ViewIds.ll_star_content;
      LinearLayout llStarContent = ViewBindings.findChildViewById(rootView, id);
      if (llStarContent == null) {
        break missingId;
      }

      // The root itself, so no search and no break happens here; id still names i_empty_view.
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

      // The root is passed twice, as rootView and as main, and must be a ConstraintLayout for the
      // cast to succeed.
      return new HomeExtendFunctionPadBinding((ConstraintLayout) rootView, backTitle,
          binding_iEmptyView, llStarContent, main, rvFunctionList, tvStarCount);
    }
    // Names the failing lookup. For example, a layout without tv_star_count passes every earlier
    // check and then reports tv_star_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
