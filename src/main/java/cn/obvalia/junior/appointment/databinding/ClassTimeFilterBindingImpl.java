/*
 * Fills its FragmentOfficialCourseSelectTeacherBestBinding parent with the root and five views
 * found by id, and runs a dirty-flag cycle with no variables to write. The public constructor
 * builds the slot array once, and the private constructor casts each slot into the parent's
 * constructor. invalidateAll marks the binding dirty, and executeBindings only clears the flag.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obvalia.junior.appointment.R;

public class ClassTimeFilterBindingImpl extends FragmentOfficialCourseSelectTeacherBestBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.qvTeachers, 1);
    sViewsWithIds.put(R.id.preTime, 2);
    sViewsWithIds.put(R.id.nextTime, 3);
    sViewsWithIds.put(R.id.currentTime, 4);
    sViewsWithIds.put(R.id.textChange, 5);
  }

  public ClassTimeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ClassTimeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order rather than slot order, reading slots 4,
    // 3, 2, 1, 0, 5; the root at slot 0 is cast to ConstraintLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (cn.cydevex.ui.widget.queryview.QueryListView2) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the plain tag of the inherited rootView before setRootTag records this binding on the
    // root view.
    this.rootView.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 so a first rebind is pending.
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
   * The layout declares no variables; any id and value are ignored and true is returned.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions are evaluated; the rebind only clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
