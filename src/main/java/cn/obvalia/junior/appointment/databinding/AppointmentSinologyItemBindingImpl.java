/*
 * Connects the appointment row layout's views to a binding object without writing any data into
 * them. The static block assigns twelve view ids to slots 1–12 of the array that mapBindings
 * fills, with the root at slot 0. The private constructor casts each slot and passes it to the
 * superclass in that constructor's parameter order. The dirty flag then starts a rebind cycle that
 * only clears itself, because no variables or observed fields exist.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppointmentSinologyItemBindingImpl extends AppointmentListJuniorSingaporeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here must match a bindings[n] cast in the constructor. For example, the id
        // put at 4 becomes bindings[4], which is cast to TextView and passed as the first view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clContainer, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_appointment_time, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvNearAlert, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.aiEntrance, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.imgCancel, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewDivider, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.img_avatar, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_lesson_title, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_course_name, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_enter, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_preview, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvEvaluation, 12);
    }

    public AppointmentSinologyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppointmentSinologyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. bindings[0] is the
        // inflated root itself, cast to FrameLayout; it is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the tag the root carried from inflation. setRootTag then stores this binding on
        // the root so the binding can be looked up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, which in this class only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit, the only flag this class
                // uses. The lock keeps executeBindings from clearing it at the same moment.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so this returns true from construction until
            // executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
