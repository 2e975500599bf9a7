package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppointmentListHeaderGlobalBindingImpl extends AppointmentListHeaderGlobalBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The column in slot 9 includes the course plan card, bound in slot 3 as level.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(9, new String[]{"appointment_list_header_course_plan"}, new int[]{3},
                new int[]{cn.obvalia.junior.appointment.AppointmentLayouts.appointment_list_header_course_plan});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivEmptyPhoto, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.layoutHeaderText, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llEmptyAppointment, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvAppointmentRecord, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvEmptyPrompt, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvHeaderText, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvStartFreeTrial, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppointmentListHeaderGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppointmentListHeaderGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.obvalia.junior.appointment.databinding.AppointmentListHeaderCoursePlanBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // level is contained here: its rebinds and pending bindings run through this binding.
        setContainedBinding(this.level);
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
        level.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (level.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(level);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
