/*
 * Exposes the navigation bar and the FrameLayout named rootView from the cancel single class
 * layout, and offers inflate and bind entry points for that layout. The public overloads add the
 * default DataBindingComponent and delegate to deprecated overloads. Those pass the layout id to
 * inflateInternal, or to bind for an existing view. Both fields are final, and a subclass fills
 * them through the protected constructor.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public abstract class CancelSingleClassFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final FrameLayout rootView;

  /**
   * The navigation bar comes first and the container second; a subclass must keep this order.
   */
  protected CancelSingleClassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBarNew clNavBar, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavBar = clNavBar;
    this.rootView = rootView;
  }

  @NonNull
  public static CancelSingleClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, matching the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancelSingleClassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root element's layout_ attributes are not applied until
    // the caller places the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancelSingleClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding class.
    return (CancelSingleClassFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.fragment_cancel_single_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CancelSingleClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CancelSingleClassFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppointmentLayouts.fragment_cancel_single_class, null, false, component);
  }

  public static CancelSingleClassFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelSingleClassFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout using the given component.
    return (CancelSingleClassFragmentBinding)bind(component, view, AppointmentLayouts.fragment_cancel_single_class);
  }
}
