/*
 * Looks up the ten id'd views and the root LinearLayout in one mapBindings pass, casts each slot
 * into the time-picker parent, and keeps the root in its own field. With no variables or observed
 * fields, invalidateAll sets the dirty flag and executeBindings only clears it.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obvalia.junior.appointment.R;

public class TimePickerFragmentBindingImpl extends TimePickerFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.clNavBar, 1);
    sViewsWithIds.put(R.id.calendarView, 2);
    sViewsWithIds.put(R.id.recycler_time_selector, 3);
    sViewsWithIds.put(R.id.viewDivider, 4);
    sViewsWithIds.put(R.id.textSingleAppointment, 5);
    sViewsWithIds.put(R.id.textFixAppointment, 6);
    sViewsWithIds.put(R.id.imgFixAppointmentArrow, 7);
    sViewsWithIds.put(R.id.textFixAppointmentArrow, 8);
    sViewsWithIds.put(R.id.fixAppointmentGroup, 9);
    sViewsWithIds.put(R.id.textNext, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public TimePickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private TimePickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so the slots are read as 2, 1, 9, 7, 3, 6, 8,
    // 10, 5, 4; a view whose type changes in the layout makes its cast throw here.
    super(bindingComponent, root, 0
        , (com.jalnerix.calendar.view.SingleCalendarView) bindings[2]
        , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    // The parent's constructor takes no root, so slot 0 is cast and held here.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the root's plain tag, then setRootTag stores this binding on the root view.
    setRootTag(root);
    // Overwrites the all-ones starting value with 1, so one rebind is pending.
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
    // Any nonzero flag counts as pending; access is under the binding's monitor.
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
