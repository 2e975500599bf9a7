/*
 * Concrete binding for the single-class rating form. A static table maps each view id to a slot,
 * so mapBindings can collect all 23 views (root in slot 0) in one pass. The private constructor
 * then casts each slot to the type the abstract parent expects. The layout has no variables or
 * observed fields, so binding work reduces to setting and clearing one dirty bit under the
 * object's lock.
 */
package com.rendavel.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.FlowLayout;

import com.rendavel.rating.ViewIds;
import com.rendavel.rating.teacher.widgets.RatingStarView;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public class RatingSingleClassBindingImpl extends RatingSingleClassBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each slot number must match the index cast in the private constructor. For example,
   * btn_confirm maps to 22 and ends up as (NoShadowButton) bindings[22] in btnConfirm.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.cl_nav_bar, 1);
    sViewsWithIds.put(ViewIds.scroll_container, 2);
    sViewsWithIds.put(ViewIds.tvAdviseTip, 3);
    sViewsWithIds.put(ViewIds.fl_avatar_container, 4);
    sViewsWithIds.put(ViewIds.img_avatar, 5);
    sViewsWithIds.put(ViewIds.img_flag, 6);
    sViewsWithIds.put(ViewIds.text_teacher_name, 7);
    sViewsWithIds.put(ViewIds.ll_rating_teacher_container, 8);
    sViewsWithIds.put(ViewIds.rating_star_teacher, 9);
    sViewsWithIds.put(ViewIds.text_teacher_tip, 10);
    sViewsWithIds.put(ViewIds.flow_rating_teacher_labels, 11);
    sViewsWithIds.put(ViewIds.ll_rating_course_ware_container, 12);
    sViewsWithIds.put(ViewIds.rating_star_course_ware, 13);
    sViewsWithIds.put(ViewIds.text_course_ware_tip, 14);
    sViewsWithIds.put(ViewIds.flow_rating_course_ware_labels, 15);
    sViewsWithIds.put(ViewIds.ll_rating_network_container, 16);
    sViewsWithIds.put(ViewIds.rating_star_network, 17);
    sViewsWithIds.put(ViewIds.text_network_tip, 18);
    sViewsWithIds.put(ViewIds.flow_rating_network_labels, 19);
    sViewsWithIds.put(ViewIds.edit_comment, 20);
    sViewsWithIds.put(ViewIds.check_follow, 21);
    sViewsWithIds.put(ViewIds.btn_confirm, 22);
  }

  public RatingSingleClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array size: the root in slot 0 plus the 22 id-mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private RatingSingleClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because no observable fields are tracked.
    super(bindingComponent, root, 0
        , (NoShadowButton) bindings[22]
        , (CheckBox) bindings[21]
        , (NavigationBarNew) bindings[1]
        , (EditText) bindings[20]
        , (FrameLayout) bindings[4]
        , (FlowLayout) bindings[15]
        , (FlowLayout) bindings[19]
        , (FlowLayout) bindings[11]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[8]
        , (RatingStarView) bindings[13]
        , (RatingStarView) bindings[17]
        , (RatingStarView) bindings[9]
        , (RelativeLayout) bindings[0]
        , (ScrollView) bindings[2]
        , (TextView) bindings[14]
        , (TextView) bindings[18]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        );
    // Clears the root view's tag, then setRootTag stores this binding on the root so later lookups
    // from that view find it.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit used; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings has reset the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    // With no observed fields, no field change ever forces a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions to evaluate, so clearing the flags is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Read and written only under synchronized(this). The all-ones start value is replaced by 0x1
   * when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
