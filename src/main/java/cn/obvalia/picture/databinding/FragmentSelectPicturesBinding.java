/*
 * A data-binding base class for the select-pictures fragment layout. It exposes eight views: a
 * catalog list, a bottom bar, a navigation bar, the root, three text views and a picture grid. It
 * also holds one bindable variable, the owning SelectLocalPictureFragment. The static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or bind with this layout id, using the
 * default component when none is given. getFragment returns what the subclass's setFragment last
 * stored, and null before any call.
 */
package cn.obvalia.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.picture.LayoutIds;
import cn.obvalia.picture.local.SelectLocalPictureFragment;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public abstract class FragmentSelectPicturesBinding extends ViewDataBinding {
  @NonNull
  public final ListView listCatalog;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textConform;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvMorePicture;

  @NonNull
  public final GridView viewPictures;

  /**
   * The subclass writes this field in setFragment; the click callbacks read it when a click
   * happens.
   */
  @Bindable
  protected SelectLocalPictureFragment mFragment;

  /**
   * The subclass passes the views in this parameter order, so their casts must line up with it.
   */
  protected FragmentSelectPicturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listCatalog, LinearLayout llBottomBar, NavigationBar navBar,
      ConstraintLayout rootView, TextView textConform, TextView tvCenter, TextView tvMorePicture,
      GridView viewPictures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCatalog = listCatalog;
    this.llBottomBar = llBottomBar;
    this.navBar = navBar;
    this.rootView = rootView;
    this.textConform = textConform;
    this.tvCenter = tvCenter;
    this.tvMorePicture = tvMorePicture;
    this.viewPictures = viewPictures;
  }

  @NonNull
  public static FragmentSelectPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the result
    // itself.
    return ViewDataBinding.<FragmentSelectPicturesBinding>inflateInternal(inflater, LayoutIds.fragment_select_pictures, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentSelectPicturesBinding>inflateInternal(inflater, LayoutIds.fragment_select_pictures, null, false, component);
  }

  public static FragmentSelectPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_select_pictures, since bind resolves by
    // that layout id.
    return (FragmentSelectPicturesBinding)bind(component, view, LayoutIds.fragment_select_pictures);
  }

  @Nullable
  public SelectLocalPictureFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations must store the fragment in mFragment, because the click handling reads that
   * field.
   */
  public abstract void setFragment(@Nullable SelectLocalPictureFragment fragment);
}
