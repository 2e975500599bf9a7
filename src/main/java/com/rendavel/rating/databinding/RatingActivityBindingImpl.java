/*
 * Concrete binding for activity_rating that resolves nine views plus the root in one walk and
 * hands them, cast, to RatingActivityBinding's constructor. With no variables or expressions in
 * the layout, the rebind cycle only sets and clears a dirty flag. Construction invalidates, and
 * executeBindings clears the flag without changing any view.
 */
package com.rendavel.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.ViewIds;

public class RatingActivityBindingImpl extends RatingActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * View id to slot index for mapBindings; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Nine ids fill slots 1 to 9, so mapBindings gets length 10. For example, ViewIds.tvMessage
    // goes to slot 2, and the constructor casts bindings[2] to TextView for tvMessage. A new view
    // needs a fresh slot, a larger length and a cast at that index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tvDuration, 1);
    sViewsWithIds.put(ViewIds.tvMessage, 2);
    sViewsWithIds.put(ViewIds.tvPayment, 3);
    sViewsWithIds.put(ViewIds.tvRatingIntro, 4);
    sViewsWithIds.put(ViewIds.vgScores, 5);
    sViewsWithIds.put(ViewIds.etComment, 6);
    sViewsWithIds.put(ViewIds.bnConfirm, 7);
    sViewsWithIds.put(ViewIds.checkBox, 8);
    sViewsWithIds.put(ViewIds.navBar, 9);
  }

  /**
   * 0x1 marks a pending pass and 0 none; -1 is overwritten when the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public RatingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RatingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order follows the superclass, so bindings[7], the bnConfirm slot, comes first even
    // though it was mapped seventh.
    super(bindingComponent, root, 0
        , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[9]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        );
    // Clears the root layout's tag before setRootTag links this binding to root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the lock that invalidateAll and executeBindings write it under.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing bound, clearing the flag is all a pass does.
      mDirtyFlags = 0;
    }
  }
}
