/*
 * Concrete binding for the pad appointment header, with a CardView as its root. The public
 * constructor collects the root and nine views with ids into a ten-slot array via mapBindings. The
 * private constructor casts those slots into the parent's fields and tags the root with this
 * binding. No variables are stored and nothing observable is tracked, so invalidateAll only sets
 * flag 0 and requests a rebind, and executeBindings only clears it.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PadAppointmentHeaderBindingImpl extends PadAppointmentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot that the private constructor reads back; for example
        // viewClassesFixCard goes to slot 1 and becomes the seventh view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewClassesFixCard, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivSingle, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewClassesSingleCard, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivFix, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.coursePlanCard, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewCourseLevelCard, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvTitle, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvNextCoursePlan, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAdjustProgress, 9);
    }
    // views
    @NonNull
    private final cn.wj.android.colorcardview.CardView rootLayout;

    public PadAppointmentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PadAppointmentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. The casts put the slots in the parent's parameter order, so a
        // slot change in sViewsWithIds must be mirrored here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the root view, cast to the CardView class from the colorcardview package.
        this.rootLayout = (cn.wj.android.colorcardview.CardView) bindings[0];
        // Clears the tag that was used to locate the root during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so later bind calls on it return this instance.
        setRootTag(root);
        // Called after all fields are set, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0, which marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; resetting the flags is the whole effect.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
