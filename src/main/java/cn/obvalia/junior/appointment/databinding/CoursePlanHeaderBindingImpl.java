package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CoursePlanHeaderBindingImpl extends AppointmentListHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.appointmentFavouriteContainer, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.appointmentFavouriteIcon, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.appointmentFixSubTitle, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.appointmentFixTitle, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.appointmentSingleSubTitle, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.appointmentSingleTitle, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.coursePlanCard, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.imgArrow, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llAppointmentClassesFix, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llAppointmentClassesSingle, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.textAppointFavouriteSetting, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.textNotify, 12);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAdjustProgress, 13);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAppointmentFix, 14);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAppointmentSingle, 15);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvNextCoursePlan, 16);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewCourseLevelCardBg, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CoursePlanHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CoursePlanHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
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
