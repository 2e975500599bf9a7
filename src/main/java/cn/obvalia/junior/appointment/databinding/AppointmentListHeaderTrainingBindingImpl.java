/*
 * Concrete binding for the list header layout that maps the inflated tree into six slots, passes
 * typed views to its parent and keeps the included binding, level, in step with itself. Dirty
 * state is a bit mask guarded by this object's monitor: 0x1 means level reported a change to all
 * its fields, 0x2 means a full invalidation. invalidateAll and onChangeLevel set bits,
 * executeBindings clears them and then runs level's pending work, and hasPendingBindings reports
 * either its own bits or level's.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppointmentListHeaderTrainingBindingImpl extends AppointmentListHeaderTrainingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Six entries match the count passed to mapBindings; the one include sits under the root
        // (slot 0) and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appointment_list_header_course_plan_training"},
            new int[] {1},
            new int[] {cn.obvalia.junior.appointment.AppointmentLayouts.appointment_list_header_course_plan_training});
        // Views with ids take slots 2 to 5, the same indexes the private constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llEmptyAppointment, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivEmptyPhoto, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvEmptyPrompt, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvStartFreeTrial, 5);
    }

    public AppointmentListHeaderTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppointmentListHeaderTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, id 0, which onFieldChange treats as level;
        // arguments follow the parent's parameter order, so slot 3 is passed first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (cn.obvalia.junior.appointment.databinding.CoursePlanHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Makes level route its rebind requests through this binding instead of scheduling them on
        // its own.
        setContainedBinding(this.level);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, already read by mapBindings, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings does the
                // same work for either bit.
                mDirtyFlags = 0x2L;
        }
        level.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (level.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        level.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLevel((cn.obvalia.junior.appointment.databinding.CoursePlanHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLevel(cn.obvalia.junior.appointment.databinding.CoursePlanHeaderBinding Level, int fieldId) {
        // A change to a single field of level returns false, so no rebind is requested for it.
        if (fieldId == cn.obvalia.junior.appointment.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the work, so a change arriving during the pass sets a bit again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own; the only work is level's pending bindings, run
        // now in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(level);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): null
    flag mapping end*/
}
