/*
 * Binding for one certification list item. It exposes the item's ImageView and keeps two bindable
 * values, an item object and a click listener, which the subclass uses when the item is clicked.
 * setInfo and setPresenter are abstract, so the subclass can mark its dirty flags and notify
 * observers when either changes, while the getters only return the stored fields. Instances come
 * from inflate on LayoutIds.view_item_teacher_certification or from bind on an existing view.
 */
package com.rendavel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.LayoutIds;
import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public abstract class ViewItemTeacherCertificationBinding extends ViewDataBinding {
  public final ImageView imgCertification;

  /**
   * May hold any object or null; the subclass passes it unchanged as the second argument to the
   * listener's onItemClick.
   */
  @Bindable
  protected Object mInfo;

  /**
   * While this is null, the subclass ignores clicks on the item.
   */
  @Bindable
  protected OnItemClickListener mPresenter;

  protected ViewItemTeacherCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCertification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCertification = imgCertification;
  }

  /**
   * Implementations store the value, then notify observers and request a rebind.
   */
  public abstract void setInfo(@Nullable Object info);

  public abstract void setPresenter(@Nullable OnItemClickListener presenter);

  @Nullable
  public Object getInfo() {
    return mInfo;
  }

  @Nullable
  public OnItemClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewItemTeacherCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemTeacherCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTeacherCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemTeacherCertificationBinding>inflateInternal(inflater, LayoutIds.view_item_teacher_certification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemTeacherCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemTeacherCertificationBinding>inflateInternal(inflater, LayoutIds.view_item_teacher_certification, null, false, component);
  }

  public static ViewItemTeacherCertificationBinding bind(@NonNull View view) {
    // Wraps an existing root view of the certification item layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTeacherCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewItemTeacherCertificationBinding)bind(component, view, LayoutIds.view_item_teacher_certification);
  }
}
