package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GuideCancelFixedAppointBindingImpl extends FragmentGuideCancelFixedClassBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.btnLeft, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.btnRight, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clContent, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivGuideCancelFixedAppointDecorate, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivSuccessIcon, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvFixedAppointCourseName, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvFixedAppointTime, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvGuideCancelFixedAppointTitle, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvSuccessTitle, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvTeacherAvatar, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GuideCancelFixedAppointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GuideCancelFixedAppointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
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
