/*
 * Gives typed access to the title and content text views of the
 * online_class_item_classroom_warning layout. The inflate overloads create the views through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap views that already exist. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms.
 */
package cn.obvalia.talk.module.classroom.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.talk.module.classroom.classroom.LayoutIds;

public abstract class ItemClassroomWarningBinding extends ViewDataBinding {
  public final TextView tvWarningContent;

  public final TextView tvWarningTitle;

  /**
   * Takes content before title, while the subclass puts title in slot 1 and content in slot 2, so
   * it passes bindings[2] first. Swapping either side alone would put each text view in the
   * other's field.
   */
  protected ItemClassroomWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWarningContent, TextView tvWarningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWarningContent = tvWarningContent;
    this.tvWarningTitle = tvWarningTitle;
  }

  /**
   * The inflated root has no parent and no parent-derived layout params.
   */
  public static ItemClassroomWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassroomWarningBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemClassroomWarningBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.online_class_item_classroom_warning, null, false, component);
  }

  public static ItemClassroomWarningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassroomWarningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemClassroomWarningBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.online_class_item_classroom_warning, root, attachToRoot, component);
  }

  /**
   * Wraps views already inflated from this layout rather than building new ones.
   */
  public static ItemClassroomWarningBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassroomWarningBinding bind(View view, Object component) {
    return (ItemClassroomWarningBinding)bind(component, view,
        LayoutIds.online_class_item_classroom_warning);
  }
}
