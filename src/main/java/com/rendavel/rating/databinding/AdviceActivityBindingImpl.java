/*
 * Concrete binding for activity_advice that finds the layout's views by id in one tree walk and
 * hands them, cast to their widget types, to AdviceActivityBinding's constructor. The layout
 * declares no variables or expressions, so the dirty-flag cycle is bookkeeping only. Construction
 * marks the binding dirty and asks for a rebind, and executeBindings clears the flag without
 * touching any view. hasPendingBindings reports true from construction until that pass runs.
 */
package com.rendavel.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.ViewIds;

public class AdviceActivityBindingImpl extends AdviceActivityBinding {

  /**
   * Null because the layout includes no other bound layouts, so mapBindings has nothing extra to
   * resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array; slot 0 holds the root, so numbering here
   * starts at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Seventeen ids fill slots 1 to 17, and with the root in slot 0 that gives the length 18
    // passed to mapBindings. For example, ViewIds.tvDiscount goes to slot 10, which the private
    // constructor casts to TextView and passes as tvDiscount. Adding a view needs a new slot, a
    // larger length and a matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.vgUserInfo, 1);
    sViewsWithIds.put(ViewIds.pvAvatar, 2);
    sViewsWithIds.put(ViewIds.tvName, 3);
    sViewsWithIds.put(ViewIds.tvTime, 4);
    sViewsWithIds.put(ViewIds.divider, 5);
    sViewsWithIds.put(ViewIds.vgIncome, 6);
    sViewsWithIds.put(ViewIds.tvPrompt, 7);
    sViewsWithIds.put(ViewIds.imvKnowFee, 8);
    sViewsWithIds.put(ViewIds.tvPayment, 9);
    sViewsWithIds.put(ViewIds.tvDiscount, 10);
    sViewsWithIds.put(ViewIds.tvRatingIntro, 11);
    sViewsWithIds.put(ViewIds.tvStarDesc, 12);
    sViewsWithIds.put(ViewIds.vRatingView, 13);
    sViewsWithIds.put(ViewIds.etComment, 14);
    sViewsWithIds.put(ViewIds.bnConfirm, 15);
    sViewsWithIds.put(ViewIds.checkBox, 16);
    sViewsWithIds.put(ViewIds.navBar, 17);
  }

  /**
   * A single flag bit, 0x1, means everything is invalid; the initial -1 lasts only until the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public AdviceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and returns an 18-element array indexed by the
    // slots above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AdviceActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass constructor, not slot order; a wrong index or type
    // here throws ClassCastException when the layout is bound.
    super(bindingComponent, root, 0
        , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[15]
        , (android.widget.CheckBox) bindings[16]
        , (android.view.View) bindings[5]
        , (android.widget.EditText) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[17]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (com.rendavel.rating.teacher.widgets.RatingStarView) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Clears the root view's tag after mapping, and setRootTag then links this binding to root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under this object's lock, which hasPendingBindings and executeBindings
    // also take, so a 64-bit write is seen whole by the other methods.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

    /**
     * With a local field count of 0 there are no observed fields, so no field change ever triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing in the layout is bound to data, so the pass only resets the flag, which ends
      // hasPendingBindings reporting true.
      mDirtyFlags = 0;
    }
  }
}
