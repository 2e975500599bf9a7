/*
 * Ties the activity_class_resource layout to typed view fields. inflate builds the tree and hands
 * its root to bind, which finds each required child by id in a fixed order. bind either returns a
 * binding holding them or throws, naming the first id not found. The root ConstraintLayout is
 * exposed both by getRoot and by main, and the i_empty_view child is wrapped in an
 * IncludeEmptyLayoutBinding.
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

public final class ClassResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final IncludeEmptyLayoutBinding iEmptyView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because the child
   * search looks only beneath the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvResourceList;

  private ClassResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull IncludeEmptyLayoutBinding iEmptyView,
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
  public static ClassResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, but attaching is done separately below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_class_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassResourceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id holds the last id tried: with backTitle found but i_empty_view absent, the break leaves
    // id at ViewIds.i_empty_view for the message.
    missingId: {
      id = ViewIds.backTitle;
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      IncludeEmptyLayoutBinding binding_iEmptyView = IncludeEmptyLayoutBinding.bind(iEmptyView);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before
      // rvResourceList is even looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.rvResourceList;
      RecyclerView rvResourceList = ViewBindings.findChildViewById(rootView, id);
      if (rvResourceList == null) {
        break missingId;
      }

      return new ClassResourceBinding((ConstraintLayout) rootView, backTitle, binding_iEmptyView,
          main, rvResourceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
