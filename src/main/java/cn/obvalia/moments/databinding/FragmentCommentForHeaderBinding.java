/*
 * Gives typed access to the views of the moments_fragment_comment_for_header layout. These are a
 * navigation bar, a comment list, a comment input view, a prompt text and the ConstraintLayout
 * root. inflate creates the tree from that layout id and bind attaches to an existing tree. The
 * short overloads supply the default component and forward to the deprecated ones, which reach
 * inflateInternal or ViewDataBinding.bind. Each view field is final and is set exactly once by the
 * constructor.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;

import com.obvalia.baselogic.comment.CommentView;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class FragmentCommentForHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CommentView cvComment;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final QueryListView qlComments;

  /**
   * The layout root, also supplied by the subclass rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so text and visibility are the only properties exposed here beyond View.
   */
  @NonNull
  public final TextView tvPrompt;

  /**
   * Parameters are in alphabetical field order, not layout order. A subclass must match that
   * order. For example, the implementation passes array slot 3 first, for cvComment, and slot 0
   * fourth, for rootView.
   */
  protected FragmentCommentForHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommentView cvComment, NavigationBar navBar, QueryListView qlComments,
      ConstraintLayout rootView, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvComment = cvComment;
    this.navBar = navBar;
    this.qlComments = qlComments;
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static FragmentCommentForHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentForHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. Because no parent is given, the tree is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentForHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentForHeaderBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_fragment_comment_for_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommentForHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller decides where the returned tree is attached.
    return ViewDataBinding.<FragmentCommentForHeaderBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_fragment_comment_for_header, null, false, component);
  }

  public static FragmentCommentForHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentForHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding from this layout id before the cast, so the id must stay
    // identical to the one used in inflate.
    return (FragmentCommentForHeaderBinding)bind(component, view, cn.obvalia.moments.LayoutIds.moments_fragment_comment_for_header);
  }
}
