/*
 * Binds the activity_class_resource_pad layout to typed fields. inflate creates the view tree and
 * passes its root to bind, which looks up each required child by id, in order. bind returns a
 * binding only when all of them are present, and otherwise throws with the resource name of the
 * first missing id. main and getRoot give the same root ConstraintLayout, and the i_empty_view
 * child is held as an EmptyLayoutBinding.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class ClassResourcePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final EmptyLayoutBinding iEmptyView;

  /**
   * Same reference as rootView, taken by casting the root, because findChildViewById looks only
   * beneath the root it is given.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvResourceList;

  private ClassResourcePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull EmptyLayoutBinding iEmptyView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvResourceList) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.iEmptyView = iEmptyView;
    this.main = main;
    this.rvResourceList = rvResourceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassResourcePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassResourcePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root use the parent's layout params;
    // attachToParent true then requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_class_resource_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassResourcePadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.backTitle;
      // The typed assignment casts what findChildViewById returns, so a view of a different class
      // under this id throws ClassCastException rather than the missing-view error.
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_iEmptyView = EmptyLayoutBinding.bind(iEmptyView);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.rvResourceList;
      RecyclerView rvResourceList = ViewBindings.findChildViewById(rootView, id);
      if (rvResourceList == null) {
        break missingId;
      }

      return new ClassResourcePadBinding((ConstraintLayout) rootView, backTitle, binding_iEmptyView,
          main, rvResourceList);
    }
    // id still holds the id whose lookup failed, e.g. ViewIds.rvResourceList when only that child
    // is missing, and getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
