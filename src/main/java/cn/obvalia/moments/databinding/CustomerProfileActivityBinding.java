/*
 * Gives typed access to the views of the moments_activity_customer_profile layout. Callers obtain
 * an instance either from inflate, which builds a new view tree from that layout id, or from bind,
 * which attaches to a tree that is already inflated. The overloads without a component argument
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. As a result, every
 * path ends in inflateInternal or ViewDataBinding.bind with the same layout id.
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

public abstract class CustomerProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  protected CustomerProfileActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static CustomerProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With it false, root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerProfileActivityBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_activity_customer_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomerProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and has no parent layout
    // parameters until a caller adds it somewhere.
    return ViewDataBinding.<CustomerProfileActivityBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_activity_customer_profile, null, false, component);
  }

  public static CustomerProfileActivityBinding bind(@NonNull View view) {
    // Uses the default component, so a tree bound here and one inflated through the short inflate
    // overloads share the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must be the one used by inflate, because the library picks the binding class
    // from this id before the cast is applied.
    return (CustomerProfileActivityBinding)bind(component, view, cn.obvalia.moments.LayoutIds.moments_activity_customer_profile);
  }
}
