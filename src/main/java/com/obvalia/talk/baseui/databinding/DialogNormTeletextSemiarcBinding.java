package com.obvalia.talk.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_norm_teletext_semiarc (root only: only the data binding mapper names it).
 */
public abstract class DialogNormTeletextSemiarcBinding extends ViewDataBinding {
  protected DialogNormTeletextSemiarcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNormTeletextSemiarcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormTeletextSemiarcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNormTeletextSemiarcBinding>inflateInternal(inflater, com.obvalia.talk.baseui.R.layout.dialog_norm_teletext_semiarc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNormTeletextSemiarcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNormTeletextSemiarcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNormTeletextSemiarcBinding>inflateInternal(inflater, com.obvalia.talk.baseui.R.layout.dialog_norm_teletext_semiarc, null, false, component);
  }

  public static DialogNormTeletextSemiarcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNormTeletextSemiarcBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNormTeletextSemiarcBinding)bind(component, view, com.obvalia.talk.baseui.R.layout.dialog_norm_teletext_semiarc);
  }
}
