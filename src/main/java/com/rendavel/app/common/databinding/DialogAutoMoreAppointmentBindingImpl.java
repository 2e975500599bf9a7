/*
 * Finds the views of an inflated layout and hands them to DialogAutoMoreAppointmentBinding. The
 * root LinearLayout itself becomes the dlgBindStudyPlan field. With no variables or observed
 * fields, a rebind just clears the dirty flag.
 */
package com.rendavel.app.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendavel.app.common.ViewIds;

public class DialogAutoMoreAppointmentBindingImpl extends DialogAutoMoreAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each of the eight view ids to slots 1 to 8. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.ivClose, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
        sViewsWithIds.put(ViewIds.viewContent, 3);
        sViewsWithIds.put(ViewIds.rvAppointment, 4);
        sViewsWithIds.put(ViewIds.viewButtom, 5);
        sViewsWithIds.put(ViewIds.tvRemindTip, 6);
        sViewsWithIds.put(ViewIds.tvDialogueButtonCancel, 7);
        sViewsWithIds.put(ViewIds.tvDialogueButtonNormal, 8);
    }

    public DialogAutoMoreAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are requested: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAutoMoreAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are taken out of order
        // (4 before 7, 8, 6 and 2). A view of a different type under one of these ids fails its
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        this.dlgBindStudyPlan.setTag(null);
        setRootTag(root);
        // Forces one rebind after construction.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
