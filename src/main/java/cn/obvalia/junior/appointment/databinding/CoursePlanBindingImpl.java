package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CoursePlanBindingImpl extends CoursePlanHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.appointmentFavouriteContainer, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.coursePlanCard, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.layoutHeaderText, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llAppointmentClassesFix, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llAppointmentClassesSingle, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.textAppointFavouriteSetting, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAdjustProgress, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAppointmentFix, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvHeaderText, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvNextCoursePlan, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CoursePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CoursePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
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
