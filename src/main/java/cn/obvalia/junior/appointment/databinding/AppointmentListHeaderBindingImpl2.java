/*
 * Fills its list-header parent with thirteen views found by id and runs a dirty-flag cycle that
 * has no variables or observed fields to write. The public constructor builds the lookup array in
 * one pass over the view tree, and the private constructor casts each slot into the parent's
 * fields. invalidateAll marks the binding dirty, and executeBindings, once the library runs it,
 * only clears the flag.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obvalia.junior.appointment.R;

public class AppointmentListHeaderBindingImpl2 extends AppointmentListHeaderBinding4 {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
   * root, so ids take slots 1 to 13 and the size passed below is 14.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvHeaderText, 1);
    sViewsWithIds.put(R.id.tvAppointmentRecord, 2);
    sViewsWithIds.put(R.id.clTableSheet, 3);
    sViewsWithIds.put(R.id.linearAdvertise, 4);
    sViewsWithIds.put(R.id.llAppointmentClassesSingle, 5);
    sViewsWithIds.put(R.id.llAppointmentClassesFix, 6);
    sViewsWithIds.put(R.id.viewLine, 7);
    sViewsWithIds.put(R.id.llRecord, 8);
    sViewsWithIds.put(R.id.ivRecord, 9);
    sViewsWithIds.put(R.id.llEmptyAppointment, 10);
    sViewsWithIds.put(R.id.ivEmptyPhoto, 11);
    sViewsWithIds.put(R.id.tvEmptyPrompt, 12);
    sViewsWithIds.put(R.id.tvStartFreeTrial, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AppointmentListHeaderBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Delegating to a private constructor lets the lookup array be built once, before the super
    // call, and then be read by every argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AppointmentListHeaderBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot assigned to that id above; clTableSheet, for example, comes from
    // slot 3. If a view's type changes in the layout, the cast throws here. The 0 registers no
    // observable fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[7]
        );
    // Slot 0 is the root; its plain tag is cleared, and setRootTag then stores this binding on the
    // root so it can be found from the view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flag with 1, so hasPendingBindings reports true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is read and written under the binding's monitor, so calls from different
        // threads see one value.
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
   * The layout declares no variables, so any id and value are ignored and true is returned.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, clearing the flag is the whole rebind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
