/*
 * Finds the two id'd views and the root in one mapBindings pass and hands them to the parent, with
 * vEmpty taking the root. No variables or observed fields exist, so the dirty-flag cycle ends with
 * executeBindings simply clearing the flag.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obvalia.junior.appointment.R;

public class ParentStudyPlanEmptyBindingImpl extends ParentStudyPlanEmptyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivEmpty, 1);
    sViewsWithIds.put(R.id.tvEmptyNotes, 2);
  }

  public ParentStudyPlanEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ParentStudyPlanEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // vEmpty receives slot 0, so it is also the root view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the root's plain tag, then setRootTag stores this binding on the root.
    this.vEmpty.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with 1, leaving one rebind pending.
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

  /**
   * No variables exist; any id and value are ignored and true is returned.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The rebind only clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
