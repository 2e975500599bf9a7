/*
 * Concrete binding for the study-plan-success layout. The public constructor walks the root view
 * once with mapBindings, collecting the root and thirteen views with ids into a fourteen-slot
 * array. The private constructor then casts each slot to the type the parent's fields expect. No
 * variables are stored and no observable fields are watched, so the update cycle is minimal:
 * construction calls invalidateAll, which sets flag 0 and requests a rebind, and executeBindings
 * only clears the flags.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BindStudyPlanSuccessBindingImpl extends BindStudyPlanSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // indices the private constructor reads; for example btnRight in slot 10 becomes the first
        // view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clNavBar, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivSuccessIcon, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvSuccessTitle, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvSuccessRemind, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clContent, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivGuideCancelFixedAppointDecorate, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvTeacherAvatar, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvFixedAppointTime, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvFixedAppointCourseName, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.btnRight, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clIntro, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvTipTitle, 12);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvTipContent, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BindStudyPlanSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 means slot 0 for the root plus slots 1 to 13 from sViewsWithIds, so every slot
        // number in that map must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BindStudyPlanSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The casts reorder the slots
        // into the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root view itself, filled by mapBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for lookup during mapBindings.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later bind calls on that view return it.
        setRootTag(root);
        // Runs last, after every field is assigned, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so setting it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, so this method always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
