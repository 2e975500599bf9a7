/*
 * Concrete binding for activity_rating_detail_for_lesson that finds two views by id plus the root
 * in one walk and passes the two views to RatingDetailForLessonBinding. The root is kept
 * privately, since the parent class has no field for it. Without variables in the layout, a
 * binding pass only clears the dirty flag that construction set.
 */
package com.rendavel.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.ViewIds;

public class RatingDetailForLessonBindingImpl extends RatingDetailForLessonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Two ids take slots 1 and 2, so mapBindings is given length 3; for example,
    // ViewIds.qvServicerRating goes to slot 2 and becomes qvServicerRating.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.navBar, 1);
    sViewsWithIds.put(ViewIds.qvServicerRating, 2);
  }

  /**
   * The root layout from slot 0, held here because the parent class has no field for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * 0x1 while a pass is pending and 0 after one; -1 is replaced when the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public RatingDetailForLessonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RatingDetailForLessonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
        , (cn.cydevex.ui.widget.queryview.QueryListView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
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
      // The pass only resets the flag, which makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
}
