/*
 * Gives typed access to the one text view of the online_class_item_classroom_help layout through
 * tvItemHelp. Views come either from the inflate overloads, which build the layout through
 * ViewDataBinding.inflateInternal, or from the bind overloads, which wrap an existing tree.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package cn.obvalia.talk.module.classroom.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.talk.module.classroom.classroom.LayoutIds;

public abstract class ItemClassroomHelpBinding extends ViewDataBinding {
  public final TextView tvItemHelp;

  /**
   * tvItemHelp arrives already cast from slot 1 of the subclass's bindings array.
   */
  protected ItemClassroomHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemHelp = tvItemHelp;
  }

  public static ItemClassroomHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassroomHelpBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemClassroomHelpBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.online_class_item_classroom_help, null, false, component);
  }

  /**
   * With attachToRoot false, root is used only so the inflater can build layout params, and the
   * caller adds the view itself. With true, the view is added to root at once.
   */
  public static ItemClassroomHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassroomHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemClassroomHelpBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.online_class_item_classroom_help, root, attachToRoot, component);
  }

  public static ItemClassroomHelpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassroomHelpBinding bind(View view, Object component) {
    return (ItemClassroomHelpBinding)bind(component, view,
        LayoutIds.online_class_item_classroom_help);
  }
}
