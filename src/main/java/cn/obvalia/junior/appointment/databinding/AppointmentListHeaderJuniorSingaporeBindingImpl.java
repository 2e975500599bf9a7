/*
 * Builds the concrete list header binding: mapBindings walks the inflated tree into a nine-slot
 * array, using sIncludes for the included course plan layout and sViewsWithIds for views found by
 * id. The slots are cast and handed to the parent constructor, then the included binding is linked
 * as contained and invalidateAll marks a rebind. One long of dirty bits, guarded by
 * synchronized(this), records whether work is due. executeBindings sets no view values itself; it
 * clears the bits and runs the included binding's pending work.
 */
package cn.obvalia.junior.appointment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import cn.obvalia.junior.appointment.AppointmentIds;
import cn.obvalia.junior.appointment.AppointmentLayouts;
import cn.obvalia.junior.appointment.BindingIds;

public class AppointmentListHeaderJuniorSingaporeBindingImpl
    extends AppointmentListHeaderJuniorSingaporeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root in slot 0 holds one include, the course plan layout, whose binding is stored in
    // slot 1 of the mapped array.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0
        , new String[]{"appointment_list_header_course_plan"}
        , new int[]{1}
        , new int[]{AppointmentLayouts.appointment_list_header_course_plan});
    // Maps each view id to its array slot; the slots must match the casts in the private
    // constructor, e.g. tvHeaderText goes to 2 and so becomes bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppointmentIds.tvHeaderText, 2);
    sViewsWithIds.put(AppointmentIds.llEmptyAppointment, 3);
    sViewsWithIds.put(AppointmentIds.ivEmptyPhoto, 4);
    sViewsWithIds.put(AppointmentIds.tvEmptyPrompt, 5);
    sViewsWithIds.put(AppointmentIds.clEmptyFreeTrial, 6);
    sViewsWithIds.put(AppointmentIds.tvNoBuyPrompt, 7);
    sViewsWithIds.put(AppointmentIds.tvStartFreeTrial, 8);
  }

  /**
   * All bits start set so work counts as pending before the first invalidateAll; bit 0x1 marks a
   * change in level, bit 0x2 a full invalidation.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final ConstraintLayout rootLayout;

  public AppointmentListHeaderJuniorSingaporeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 is the highest slot index, 8, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9
        , sIncludes, sViewsWithIds));
  }

  private AppointmentListHeaderJuniorSingaporeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observable local field, index 0, which onFieldChange maps to the included
    // binding.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (cn.obvalia.junior.appointment.databinding.AppointmentListHeaderCoursePlanBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
    );
    // Links level to this binding as its container, so the included layout is bound as part of
    // this one.
    setContainedBinding(this.level);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR, replaces any earlier bits with the invalidation bit; level keeps its
      // own dirty state and so is invalidated separately.
      mDirtyFlags = 0x2L;
    }
    level.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work waiting in the included binding counts as pending here even when this binding's own
    // bits are all clear.
    if (level.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and value without storing the value anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same lifecycle owner as this one.
    level.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the included binding; any other id is reported as unchanged.
        return onChangeLevel((cn.obvalia.junior.appointment.databinding.AppointmentListHeaderCoursePlanBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLevel(
      cn.obvalia.junior.appointment.databinding.AppointmentListHeaderCoursePlanBinding level,
      int fieldId) {
    // Only a change to all fields (BindingIds._all) sets bit 0x1 and reports a change; any other
    // field id is ignored.
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Bits are cleared under the lock before the work runs, so a change arriving during the
      // nested rebind sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    // Runs level's pending bindings immediately, inside this pass.
    ViewDataBinding.executeBindingsOn(level);
  }
  /* flag mapping
      flag 0 (0x1L): level
      flag 1 (0x2L): null
    flag mapping end*/
}
