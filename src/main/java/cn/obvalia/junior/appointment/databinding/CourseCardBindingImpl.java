package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseCardBindingImpl extends ViceCourseJoinHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivArrowDown, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivCourseCover, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvCourseDesc, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvCourseName, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvSelectTime, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CourseCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.obvalia.utils.dialog.widget.BYCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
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
                mDirtyFlags = 0x4L;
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
        if (cn.obvalia.junior.appointment.BindingIds.info == variableId) {
            setInfo((cn.obvalia.junior.appointment.model.ShareCard) variable);
        }
        else if (cn.obvalia.junior.appointment.BindingIds.presenter == variableId) {
            setPresenter((com.obvalia.talk.baseui.databinding.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable cn.obvalia.junior.appointment.model.ShareCard Info) {
        this.mInfo = Info;
    }
    @Override
    public void setPresenter(@Nullable com.obvalia.talk.baseui.databinding.OnItemClickListener Presenter) {
        this.mPresenter = Presenter;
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
        // A tap on the card hands its ShareCard to the presenter (the fragment offers the other units).
        mboundView0.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.onItemClick(v, mInfo);
            }
        });
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
