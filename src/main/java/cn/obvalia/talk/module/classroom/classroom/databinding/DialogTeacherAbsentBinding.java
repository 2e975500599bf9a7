/*
 * Gives typed access to the views of the online_class_dialog_teacher_absent layout: a button
 * container and five text views held as public final fields. The inflate overloads build new views
 * from that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree
 * that already exists. Either way, DialogTeacherAbsentBindingImpl supplies the view references to
 * the constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 */
package cn.obvalia.talk.module.classroom.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.talk.module.classroom.classroom.LayoutIds;

public abstract class DialogTeacherAbsentBinding extends ViewDataBinding {
  public final LinearLayout llButton;

  public final TextView tvDialogueButtonCancel;

  public final TextView tvDialogueButtonNormal;

  public final TextView tvDialogueContent;

  public final TextView tvDialogueTip;

  public final TextView tvDialogueTitle;

  /**
   * The views arrive already found and cast. Their order here (button row, cancel, normal,
   * content, tip, title) differs from the slot order the subclass uses, so the two must be changed
   * together.
   */
  protected DialogTeacherAbsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llButton, TextView tvDialogueButtonCancel, TextView tvDialogueButtonNormal,
      TextView tvDialogueContent, TextView tvDialogueTip, TextView tvDialogueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llButton = llButton;
    this.tvDialogueButtonCancel = tvDialogueButtonCancel;
    this.tvDialogueButtonNormal = tvDialogueButtonNormal;
    this.tvDialogueContent = tvDialogueContent;
    this.tvDialogueTip = tvDialogueTip;
    this.tvDialogueTitle = tvDialogueTitle;
  }

  /**
   * Passes no parent and false for attaching, so the returned root is detached and gets no layout
   * params from a parent; the caller must add it somewhere itself.
   */
  public static DialogTeacherAbsentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeacherAbsentBinding inflate(LayoutInflater inflater, Object component) {
    return (DialogTeacherAbsentBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.online_class_dialog_teacher_absent, null, false, component);
  }

  public static DialogTeacherAbsentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeacherAbsentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DialogTeacherAbsentBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.online_class_dialog_teacher_absent, root, attachToRoot, component);
  }

  /**
   * Wraps views the caller has already inflated from this layout, instead of creating new ones.
   */
  public static DialogTeacherAbsentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeacherAbsentBinding bind(View view, Object component) {
    return (DialogTeacherAbsentBinding)bind(component, view,
        LayoutIds.online_class_dialog_teacher_absent);
  }
}
