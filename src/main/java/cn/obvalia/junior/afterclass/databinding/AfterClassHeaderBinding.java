/*
 * Holds direct references to the 13 views of the after_class_header layout: two ConstraintLayouts,
 * six ImageViews, a ProgressBar, three TextViews and a divider View. A subclass fills the public
 * final fields once through the constructor. Callers get instances from the static bind and
 * inflate methods, which resolve LayoutIds.after_class_header and cast the binding that
 * ViewDataBinding returns. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.LayoutIds;

public abstract class AfterClassHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrainRenew;

  @NonNull
  public final ConstraintLayout constrainShareCoin;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStarHand;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ProgressBar lessonProgress;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Views come after the three ViewDataBinding arguments, in the alphabetical order of the field
   * names. Because six parameters are ImageViews, a subclass that swaps two of them still compiles
   * but stores the wrong view in each field.
   */
  protected AfterClassHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainRenew, ConstraintLayout constrainShareCoin, ImageView ivBoy,
      ImageView ivBtn, ImageView ivStar, ImageView ivStarHand, ImageView ivSun,
      ImageView ivTriangle, ProgressBar lessonProgress, TextView tvCoinCount,
      TextView tvShareContent, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainRenew = constrainRenew;
    this.constrainShareCoin = constrainShareCoin;
    this.ivBoy = ivBoy;
    this.ivBtn = ivBtn;
    this.ivStar = ivStar;
    this.ivStarHand = ivStarHand;
    this.ivSun = ivSun;
    this.ivTriangle = ivTriangle;
    this.lessonProgress = lessonProgress;
    this.tvCoinCount = tvCoinCount;
    this.tvShareContent = tvShareContent;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static AfterClassHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AfterClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AfterClassHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated against the header layout id, and casts the result to
    // this type.
    return (AfterClassHeaderBinding)bind(component, view, LayoutIds.after_class_header);
  }

  @Deprecated
  @NonNull
  public static AfterClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated header is added to root. Otherwise root only
    // supplies layout parameters and the view is returned unattached.
    return (AfterClassHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.after_class_header, root, attachToRoot, component);
  }

  @NonNull
  public static AfterClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AfterClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the view is created with no parent layout
    // parameters, and the caller must add it somewhere.
    return (AfterClassHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.after_class_header, null, false, component);
  }
}
