package com.obvalia.talk.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_norm_dialogue (root only: only the data binding mapper names it).
 */
public abstract class DialogNormDialogueBinding extends ViewDataBinding {
  protected DialogNormDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNormDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNormDialogueBinding>inflateInternal(inflater, com.obvalia.talk.baseui.R.layout.dialog_norm_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNormDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNormDialogueBinding>inflateInternal(inflater, com.obvalia.talk.baseui.R.layout.dialog_norm_dialogue, null, false, component);
  }

  public static DialogNormDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNormDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNormDialogueBinding)bind(component, view, com.obvalia.talk.baseui.R.layout.dialog_norm_dialogue);
  }
}
