package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CancelReasonBindingImpl extends CancelSingleClassReasonBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.btn_confirm, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clContent, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clReasonContainer, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivArrow, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivDecorate, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.rootView, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.rvReason, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvCourseName, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvHintTitle, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvLessonDay, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvLessonTime, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvReasonContent, 12);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvReasonTitle, 13);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvRemind, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CancelReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CancelReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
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
