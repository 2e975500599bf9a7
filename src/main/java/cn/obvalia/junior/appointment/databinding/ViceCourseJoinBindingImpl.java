package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViceCourseJoinBindingImpl extends ViceCourseJoinBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clNavBar, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.frameLoading, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.loadingView, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.rvCourseContent, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_appointment_class, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViceCourseJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViceCourseJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[1]
            , (android.view.View) bindings[2]
            , (com.obvalia.talk.baseui.widgets.AnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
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
        if (cn.obvalia.junior.appointment.BindingIds.fragment == variableId) {
            setFragment((cn.obvalia.junior.appointment.vicecourse.join.ViceCourseJoinFragment) variable);
            return true;
        }
        return false;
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
        // The join button books the selected slot through the fragment.
        textAppointmentClass.setOnClickListener(v -> {
            if (mFragment != null) {
                mFragment.joinCourse();
            }
        });
    }
    @Override
    public void setFragment(@Nullable cn.obvalia.junior.appointment.vicecourse.join.ViceCourseJoinFragment Fragment) {
        this.mFragment = Fragment;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
