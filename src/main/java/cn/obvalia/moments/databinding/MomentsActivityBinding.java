/*
 * Gives typed access to the single view exposed by the moments_activity_moments layout, its
 * RelativeLayout root. inflate builds the tree from that layout id and bind attaches to an
 * existing tree. The overloads that lack a component argument add the default component and
 * forward to the deprecated ones, so every path reaches inflateInternal or ViewDataBinding.bind
 * with the same id.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MomentsActivityBinding extends ViewDataBinding {
  /**
   * Root of the layout, handed over by the subclass constructor and fixed for the life of the
   * binding.
   */
  @NonNull
  public final RelativeLayout rootView;

  protected MomentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static MomentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. No parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MomentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MomentsActivityBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_activity_moments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MomentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller attaches the returned tree.
    return ViewDataBinding.<MomentsActivityBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_activity_moments, null, false, component);
  }

  public static MomentsActivityBinding bind(@NonNull View view) {
    // Attaches to an already inflated tree, using the same default component as the short inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MomentsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class before the cast, so it must equal the id used in
    // inflate.
    return (MomentsActivityBinding)bind(component, view, cn.obvalia.moments.LayoutIds.moments_activity_moments);
  }
}
