package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppointmentListHeaderSinologyBindingImpl extends AppointmentListHeaderBinding4  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clTableSheet, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivEmptyPhoto, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivRecord, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.linearAdvertise, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llAppointmentClassesFix, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llAppointmentClassesSingle, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llEmptyAppointment, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llRecord, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAppointmentRecord, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvEmptyPrompt, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvHeaderText, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvStartFreeTrial, 12);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewLine, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppointmentListHeaderSinologyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppointmentListHeaderSinologyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
