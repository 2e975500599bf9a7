/*
 * Abstract binding for the podcast fragment layout, exposing a navigation bar, a QueryListView,
 * and an empty-state container with its tips text. The inflate overloads without a component
 * supply DataBindingUtil's default and forward to the deprecated overloads, which inflate
 * moments_view_podcast_fragment through ViewDataBinding.inflateInternal. bind wraps a view already
 * inflated from that layout. PodcastFragmentBindingImpl finds the four views and passes them to
 * the constructor.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;
import cn.obvalia.moments.LayoutIds;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class PodcastFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyPrompt;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final QueryListView qvPodcast;

  @NonNull
  public final TextView tvEmptyTips;

  /**
   * Parameters are in alphabetical order of field name, so the subclass must pass its slots in
   * this order rather than in slot order.
   */
  protected PodcastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmptyPrompt, NavigationBar navBar, QueryListView qvPodcast, TextView tvEmptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyPrompt = llEmptyPrompt;
    this.navBar = navBar;
    this.qvPodcast = qvPodcast;
    this.tvEmptyTips = tvEmptyTips;
  }

  @NonNull
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through, so with attachToRoot true the inflated
    // root is added to root at once.
    return ViewDataBinding.<PodcastFragmentBinding>inflateInternal(inflater, LayoutIds.moments_view_podcast_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PodcastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastFragmentBinding>inflateInternal(inflater, LayoutIds.moments_view_podcast_fragment, null, false, component);
  }

  public static PodcastFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id and returns ViewDataBinding, so the result is cast.
    return (PodcastFragmentBinding)bind(component, view, LayoutIds.moments_view_podcast_fragment);
  }
}
