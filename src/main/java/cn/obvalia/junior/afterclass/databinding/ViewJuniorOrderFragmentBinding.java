package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_junior_order_fragment with the views MyCourseFragment reads.
 */
public abstract class ViewJuniorOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRemindContainer;

  @NonNull
  public final com.obvalia.talk.baseui.widgets.CommonAdFloatingButton iv10Times;

  @NonNull
  public final com.obvalia.baselogic.popup.dialog.PopUpActionSheet popupCourseFilter;

  @NonNull
  public final cn.cydevex.ui.widget.queryview.QueryListView2 qvOrders;

  @NonNull
  public final android.widget.TextView textFilter;

  @NonNull
  public final android.view.View titleBarContainer;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  protected ViewJuniorOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clRemindContainer, com.obvalia.talk.baseui.widgets.CommonAdFloatingButton iv10Times, com.obvalia.baselogic.popup.dialog.PopUpActionSheet popupCourseFilter, cn.cydevex.ui.widget.queryview.QueryListView2 qvOrders, android.widget.TextView textFilter, android.view.View titleBarContainer, android.widget.TextView tvTitle, android.widget.ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRemindContainer = clRemindContainer;
    this.iv10Times = iv10Times;
    this.popupCourseFilter = popupCourseFilter;
    this.qvOrders = qvOrders;
    this.textFilter = textFilter;
    this.titleBarContainer = titleBarContainer;
    this.tvTitle = tvTitle;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static ViewJuniorOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJuniorOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJuniorOrderFragmentBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.view_junior_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJuniorOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJuniorOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJuniorOrderFragmentBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.view_junior_order_fragment, null, false, component);
  }

  public static ViewJuniorOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJuniorOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewJuniorOrderFragmentBinding)bind(component, view, cn.obvalia.junior.afterclass.R.layout.view_junior_order_fragment);
  }
}
