/*
 * Gives typed access to the views of the activity_ai_home_work_history_pad layout. Both inflate
 * overloads end in bind, which resolves every required child by id from the given root and then
 * calls the private constructor. It has the same view set as the non-pad history binding, except
 * that the empty-state include is wrapped by EmptyLayoutBinding. Views are found once, when the
 * binding is made, and held in final fields. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name.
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

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiHomeWorkHistoryPadBinding implements ViewBinding {
  /**
   * The same object as main; getRoot hands it back to the host that displays the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final LinearLayout cardContent;

  /**
   * The included empty-state view wrapped by EmptyLayoutBinding, not IncludeEmptyLayoutBinding as
   * in the non-pad history binding.
   */
  @NonNull
  public final EmptyLayoutBinding iEmptyView;

  /**
   * The root itself, cast in bind rather than searched for.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final TextView tvHeaderDetail;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderScore;

  private ActivityAiHomeWorkHistoryPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull LinearLayout cardContent,
      @NonNull EmptyLayoutBinding iEmptyView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvHistoryList, @NonNull TextView tvHeaderDetail,
      @NonNull TextView tvHeaderName, @NonNull TextView tvHeaderScore) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.cardContent = cardContent;
    this.iEmptyView = iEmptyView;
    this.main = main;
    this.rvHistoryList = rvHistoryList;
    this.tvHeaderDetail = tvHeaderDetail;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderScore = tvHeaderScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHomeWorkHistoryPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHomeWorkHistoryPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false,
    // so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_ai_home_work_history_pad, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHomeWorkHistoryPadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking this label skips the constructor call and lands on the throw, and id tells which
    // lookup failed.
    missingId: {
      id = ViewIds.backTitle;
      // Returns null when no view under rootView has this id, which triggers the break.
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.cardContent;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so EmptyLayoutBinding.bind always receives a
      // non-null view.
      EmptyLayoutBinding binditEmptyView = EmptyLayoutBinding.bind(iEmptyView);

      // This cast throws ClassCastException when the root is not a ConstraintLayout; the
      // constructor call repeats the same cast for rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderDetail;
      TextView tvHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDetail == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = ViewIds.tvHeaderScore;
      TextView tvHeaderScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderScore == null) {
        break missingId;
      }

      return new ActivityAiHomeWorkHistoryPadBinding((ConstraintLayout) rootView, backTitle,
          cardContent, binditEmptyView, main, rvHistoryList, tvHeaderDetail, tvHeaderName,
          tvHeaderScore);
    }
    // Only a break reaches here. The numeric id becomes its resource name, for example the name of
    // ViewIds.tvHeaderScore when that last lookup fails after all the earlier ones succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
