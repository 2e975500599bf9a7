/*
 * Gives typed access to the views of the lesson-material screen layout: a navigation bar, then two
 * parallel textbook and workbook sections, each with titles, a title background image and an audio
 * container. Callers get an instance from an inflate overload, which builds the view tree from
 * LayoutIds.activity_lesson_material, or from bind, which wraps a tree already inflated from that
 * layout. Every overload ends in a ViewDataBinding static helper, and overloads without a
 * component argument pass DataBindingUtil's default component. The constructor fills the view
 * fields once, and they are final.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;

import cn.obvalia.junior.afterclass.LayoutIds;

/**
 * Abstract, so any instance is a subclass that finds these views in the inflated tree and hands
 * them to the protected constructor.
 */
public abstract class ActivityLessonMaterialBinding extends ViewDataBinding {

  @NonNull
  public final NavigationBarNew clNavBar;

  @NonNull
  public final ImageView imgTextbookMaterialTitleBg;

  @NonNull
  public final ImageView imgWorkbookMaterialTitleBg;

  @NonNull
  public final LinearLayout layoutTextbook;

  @NonNull
  public final LinearLayout layoutWorkbook;

  @NonNull
  public final LinearLayout llTextbookMaterialAudioContainer;

  @NonNull
  public final LinearLayout llWorkbookMaterialAudioContainer;

  @NonNull
  public final RelativeLayout rlTextbookContainer;

  @NonNull
  public final RelativeLayout rlTextbookMaterialContainer;

  @NonNull
  public final RelativeLayout rlWorkbookContainer;

  @NonNull
  public final RelativeLayout rlWorkbookMaterialContainer;

  @NonNull
  public final TextView textbookMaterialTitle;

  @NonNull
  public final TextView textbookSubtitle;

  @NonNull
  public final TextView textbookTitle;

  @NonNull
  public final TextView workbookMaterialTitle;

  @NonNull
  public final TextView workbookSubtitle;

  @NonNull
  public final TextView workbookTitle;

  /**
   * The view parameters are in alphabetical order by field name, and a subclass must pass them in
   * exactly that order. Two views of the same type that are swapped would compile but land in the
   * wrong fields. _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable
   * fields with it.
   */
  protected ActivityLessonMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBarNew clNavBar, ImageView imgTextbookMaterialTitleBg,
      ImageView imgWorkbookMaterialTitleBg, LinearLayout layoutTextbook,
      LinearLayout layoutWorkbook, LinearLayout llTextbookMaterialAudioContainer,
      LinearLayout llWorkbookMaterialAudioContainer, RelativeLayout rlTextbookContainer,
      RelativeLayout rlTextbookMaterialContainer, RelativeLayout rlWorkbookContainer,
      RelativeLayout rlWorkbookMaterialContainer, TextView textbookMaterialTitle,
      TextView textbookSubtitle, TextView textbookTitle, TextView workbookMaterialTitle,
      TextView workbookSubtitle, TextView workbookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNavBar = clNavBar;
    this.imgTextbookMaterialTitleBg = imgTextbookMaterialTitleBg;
    this.imgWorkbookMaterialTitleBg = imgWorkbookMaterialTitleBg;
    this.layoutTextbook = layoutTextbook;
    this.layoutWorkbook = layoutWorkbook;
    this.llTextbookMaterialAudioContainer = llTextbookMaterialAudioContainer;
    this.llWorkbookMaterialAudioContainer = llWorkbookMaterialAudioContainer;
    this.rlTextbookContainer = rlTextbookContainer;
    this.rlTextbookMaterialContainer = rlTextbookMaterialContainer;
    this.rlWorkbookContainer = rlWorkbookContainer;
    this.rlWorkbookMaterialContainer = rlWorkbookMaterialContainer;
    this.textbookMaterialTitle = textbookMaterialTitle;
    this.textbookSubtitle = textbookSubtitle;
    this.textbookTitle = textbookTitle;
    this.workbookMaterialTitle = workbookMaterialTitle;
    this.workbookSubtitle = workbookSubtitle;
    this.workbookTitle = workbookTitle;
  }

  @NonNull
  public static ActivityLessonMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, so the root is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, a non-null root supplies layout params for the new root
    // view, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. inflateInternal inflates the layout id and returns the binding
    // tied to the new root view.
    return ViewDataBinding.<ActivityLessonMaterialBinding>inflateInternal(inflater, LayoutIds.activity_lesson_material, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityLessonMaterialBinding>inflateInternal(inflater, LayoutIds.activity_lesson_material, null, false, component);
  }

  public static ActivityLessonMaterialBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. It uses the default component, like the short
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLessonMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, and the cast assumes the view came from
    // activity_lesson_material.
    return (ActivityLessonMaterialBinding)bind(component, view, LayoutIds.activity_lesson_material);
  }
}
