/*
 * Gives typed access to the moments_activity_topic_monments layout, whose only exposed view is a
 * FrameLayout named frameContainer. inflate creates the tree from that layout id and bind attaches
 * to an existing one. The short overloads supply the default component and forward to the
 * deprecated overloads, which call inflateInternal or ViewDataBinding.bind with the same id.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TopicMonmentsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  protected TopicMonmentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static TopicMonmentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicMonmentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the tree is returned without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicMonmentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicMonmentsActivityBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_activity_topic_monments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopicMonmentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the result is detached until a caller adds it.
    return ViewDataBinding.<TopicMonmentsActivityBinding>inflateInternal(inflater, cn.obvalia.moments.LayoutIds.moments_activity_topic_monments, null, false, component);
  }

  public static TopicMonmentsActivityBinding bind(@NonNull View view) {
    // Attaches to an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicMonmentsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class before the cast, so it must match the id used by
    // inflate.
    return (TopicMonmentsActivityBinding)bind(component, view, cn.obvalia.moments.LayoutIds.moments_activity_topic_monments);
  }
}
