package com.obvalia.base.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OtherScheduleTableFragmentBindingImpl extends OtherScheduleTableFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.btn_send_ask_message, 1);
        sViewsWithIds.put(com.obvalia.base.appointment.R.id.clNavBar, 2);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.constrainBannerContent, 3);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.edit_ask_teacher_open, 4);
        sViewsWithIds.put(com.obvalia.base.appointment.R.id.imgAvatar, 5);
        sViewsWithIds.put(com.obvalia.base.appointment.R.id.imgFlag, 6);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.ivBannerClose, 7);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.list_schedule_opened_days, 8);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.ll_no_schedule_available_single_class, 9);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.ll_teacher_no_open_tip, 10);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.relativeHead, 11);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.text_no_schedule_available, 12);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.text_refund, 13);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.text_teacher_name, 14);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.textTitle, 15);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.tvBannerContent, 16);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.viewDivider, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OtherScheduleTableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private OtherScheduleTableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
