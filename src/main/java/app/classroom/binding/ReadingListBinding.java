/*
 * Binds the reading list layout: a title bar, a horizontal refresh view, a RecyclerView list,
 * level info and selector rows, a level text and an included empty-state layout. Each inflate path
 * ends in bind, which resolves the children by ID in a fixed order, binds the include through
 * EmptyLayoutBinding, and takes the root as main. It throws a NullPointerException naming the
 * first missing ID. inflate reads the activity_reading_list_pad layout resource.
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

import com.rendavel.base.refresh.horizontal.SmartRefreshHorizontal;
import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class ReadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final SmartRefreshHorizontal horiRefreshView;

  /**
   * The include's own binding, built from the include root found in bind.
   */
  @NonNull
  public final EmptyLayoutBinding iEmptyView;

  @NonNull
  public final LinearLayout llLevelInfo;

  @NonNull
  public final LinearLayout llLevelSelect;

  /**
   * Same object as rootView and as getRoot's result.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLevel;

  private ReadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull SmartRefreshHorizontal horiRefreshView,
      @NonNull EmptyLayoutBinding iEmptyView, @NonNull LinearLayout llLevelInfo,
      @NonNull LinearLayout llLevelSelect, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvList, @NonNull TextView tvLevel) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root's layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it only uses parent for layout parameters; the
    // addView below does any attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.activity_reading_list_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves the failing view's ID here.
    int id;
    missingId: {
      id = ViewIds.backTitle;
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.hori_refresh_view;
      // The layout must declare this view as SmartRefreshHorizontal; the generic result of
      // findChildViewById is cast on assignment, so a different class throws ClassCastException.
      SmartRefreshHorizontal horiRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (horiRefreshView == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      // Binds the include before the lookups that follow it; the result is passed to the
      // constructor as the iEmptyView field.
      EmptyLayoutBinding binding_iEmptyView = EmptyLayoutBinding.bind(iEmptyView);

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

      // The root itself, cast rather than searched for, because the child search starts below the
      // root.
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

      return new ReadingListBinding((ConstraintLayout) rootView, backTitle, horiRefreshView,
          binding_iEmptyView, llLevelInfo, llLevelSelect, main, rvList, tvLevel);
    }
    // Reached only by break. If rvList were absent, id would equal ViewIds.rvList and the message
    // would end with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
