/*
 * A data-binding base class for the big-picture fragment layout. It exposes ten views as public
 * final fields: a send button, a check box, close and back images, the top bar, the photo-count
 * area and its count text, the root, the bottom bar and a ViewPagerFixed for paging through
 * pictures. It declares no bindable variables. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given. The views arrive through the protected constructor.
 */
package cn.obvalia.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;
import cn.obvalia.picture.LayoutIds;

import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class FragmentShowBigPictureBinding extends ViewDataBinding {
  @NonNull
  public final NoShadowButton bnSend;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RelativeLayout rlPhotoCount;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout vgBottom;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * A subclass must pass the ten views in exactly this order, because each argument goes straight
   * into the field of the same name.
   */
  protected FragmentShowBigPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoShadowButton bnSend, CheckBox checkBox, ImageView imvClose,
      ImageView ivBack, RelativeLayout relativeTop, RelativeLayout rlPhotoCount,
      RelativeLayout rootView, TextView tvCount, LinearLayout vgBottom, ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnSend = bnSend;
    this.checkBox = checkBox;
    this.imvClose = imvClose;
    this.ivBack = ivBack;
    this.relativeTop = relativeTop;
    this.rlPhotoCount = rlPhotoCount;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.vgBottom = vgBottom;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience form: it adds the default component and delegates to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShowBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentShowBigPictureBinding>inflateInternal(inflater, LayoutIds.fragment_show_big_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no parent layout parameters.
    return ViewDataBinding.<FragmentShowBigPictureBinding>inflateInternal(inflater, LayoutIds.fragment_show_big_picture, null, false, component);
  }

  public static FragmentShowBigPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowBigPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_show_big_picture, because bind resolves the binding by that
    // layout id and the result is cast to this type.
    return (FragmentShowBigPictureBinding)bind(component, view, LayoutIds.fragment_show_big_picture);
  }
}
