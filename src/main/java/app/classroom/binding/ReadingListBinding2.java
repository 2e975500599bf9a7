/*
 * Holds typed references to the views of the reading-list layout so callers skip repeated id
 * lookups. inflate creates the layout and passes it to bind, which finds each required child by
 * id, wraps the included empty view in its own binding, and builds the instance. The first missing
 * child stops binding with an exception naming its resource. The layout root must be a
 * ConstraintLayout, and it is stored both as the root and as main.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.refresh.horizontal.SmartRefreshHorizontal;
import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class ReadingListBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BaseBackTitleView backTitle;

  public final SmartRefreshHorizontal horiRefreshView;

  /**
   * Holds the binding of the included empty-state layout rather than its raw view.
   */
  public final IncludeEmptyLayoutBinding iEmptyView;

  public final LinearLayout llLevelInfo;

  public final LinearLayout llLevelSelect;

  /**
   * Same object as the root view, since bind casts the root instead of looking it up.
   */
  public final ConstraintLayout main;

  public final RecyclerView rvList;

  public final TextView tvLevel;

  private ReadingListBinding2(ConstraintLayout rootView,
      BaseBackTitleView backTitle, SmartRefreshHorizontal horiRefreshView,
      IncludeEmptyLayoutBinding iEmptyView, LinearLayout llLevelInfo,
      LinearLayout llLevelSelect, ConstraintLayout main,
      RecyclerView rvList, TextView tvLevel) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.horiRefreshView = horiRefreshView;
    this.iEmptyView = iEmptyView;
    this.llLevelInfo = llLevelInfo;
    this.llLevelSelect = llLevelSelect;
    this.main = main;
    this.rvList = rvList;
    this.tvLevel = tvLevel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReadingListBinding2 inflate(LayoutInflater inflater) {
    // Produces a layout with no parent, left detached.
    return inflate(inflater, null, false);
  }

  public static ReadingListBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the explicit addView below attaches the view only
    // when the flag asks for it.
    View root = inflater.inflate(LayoutIds.activity_reading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReadingListBinding2 bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, so the
    // code after the block can name it. Reaching the return inside the block skips the error path.
    missingId: {
      id = ViewIds.backTitle;
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.hori_refresh_view;
      SmartRefreshHorizontal horiRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (horiRefreshView == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      // The include's root view gets its own binding, so callers reach its children through
      // iEmptyView.
      IncludeEmptyLayoutBinding binding_iEmptyView = IncludeEmptyLayoutBinding.bind(iEmptyView);

      id = ViewIds.ll_level_info;
      LinearLayout llLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLevelInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_level_select;
      LinearLayout llLevelSelect = ViewBindings.findChildViewById(rootView, id);
      if (llLevelSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ReadingListBinding2((ConstraintLayout) rootView, backTitle, horiRefreshView,
          binding_iEmptyView, llLevelInfo, llLevelSelect, main, rvList, tvLevel);
    }
    // Turns the numeric id of the failed lookup into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
