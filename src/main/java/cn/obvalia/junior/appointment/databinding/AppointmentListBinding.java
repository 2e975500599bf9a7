/*
 * Binds a list screen whose root LinearLayout contains an included header layout plus a header
 * text row and an empty-state block with image, prompt and trial button. The included header gets
 * its own binding, level, which this class treats as observable field 0: it registers as level's
 * container, forwards invalidation, lifecycle owner and pending checks to it, and runs level's
 * bindings inside its own executeBindings. The dirty flags only record that a pass is due; no view
 * properties are set here.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppointmentListBinding extends AppointmentListHeaderBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the bindings array built in the public constructor; setIncludes says
        // the include under slot 0, the root, fills slot 1 with the header layout's binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appointment_list_header_course_plan_junior"},
            new int[] {1},
            new int[] {cn.obvalia.junior.appointment.AppointmentLayouts.appointment_list_header_course_plan_junior});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 hold the plain views; slot 1 is reserved for the include, so no id here may
        // use it.
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.layoutHeaderText, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvHeaderText, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llEmptyAppointment, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivEmptyPhoto, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvEmptyPrompt, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvStartFreeTrial, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppointmentListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppointmentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, field 0, which onFieldChange routes to onChangeLevel;
        // bindings[1] is the header binding, not a View.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.obvalia.junior.appointment.databinding.AppointmentListHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Registers this binding as level's container, so a rebind requested by level is scheduled
        // through this binding rather than on its own.
        setContainedBinding(this.level);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; level.invalidateAll then marks the child as well,
                // so both rebind in the same pass.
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
        // A pending change in the header alone still counts, so callers waiting on
        // hasPendingBindings also wait for the child.
        if (level.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLevel((cn.obvalia.junior.appointment.databinding.AppointmentListHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLevel(cn.obvalia.junior.appointment.databinding.AppointmentListHeaderBinding Level, int fieldId) {
        // Only a whole-object change of level (fieldId equal to _all) sets bit 0x1 and reports
        // handled; any other field id returns false.
        if (fieldId == cn.obvalia.junior.appointment.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child must observe the same lifecycle owner, otherwise its LiveData-style bindings
        // would not update.
        level.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first under the lock; the child's bindings then run synchronously in
        // this pass.
        executeBindingsOn(level);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): null
        flag mapping end*/
}
