package com.obvalia.base.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleItemOtherJuniorBindingImpl extends ScheduleItemOtherJuniorBinding implements com.obvalia.base.appointment.generated.callback.ClickCallback.ClickCallbackListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.pvAvatar, 1);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.rootView, 2);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.tvItem, 3);
        sViewsWithIds.put(com.obvalia.base.appointment.AppointmentViewIds.tvReserved, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ScheduleItemOtherJuniorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduleItemOtherJuniorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvalia.base.appointment.generated.callback.ClickCallback(this, 1);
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
        // The adapter hands every slot its model as info and the shared presenter; a tap passes both on.
        boolean variableSet = true;
        if (com.obvalia.base.appointment.BrIds.info == variableId) {
            mInfo = (com.obvalia.base.appointment.adapter.ScheduleTableModel) variable;
        }
        else if (com.obvalia.base.appointment.BrIds.presenter == variableId) {
            mPresenter = (com.obvalia.talk.baseui.databinding.OnItemClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.obvalia.talk.baseui.databinding.OnItemClickListener presenter = mPresenter;
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, mInfo);
        }
    }
    private com.obvalia.base.appointment.adapter.ScheduleTableModel mInfo;
    private com.obvalia.talk.baseui.databinding.OnItemClickListener mPresenter;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
