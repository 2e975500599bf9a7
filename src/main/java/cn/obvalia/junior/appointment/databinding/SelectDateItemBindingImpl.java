package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectDateItemBindingImpl extends JuniorAppointmentViewItemItemSelectDateBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvTime, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SelectDateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectDateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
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
        // openTime is the row's slot; a tap hands it to presenter.
        if (cn.obvalia.junior.appointment.BindingIds.openTime == variableId) {
            mOpenTime = variable;
        } else if (cn.obvalia.junior.appointment.BindingIds.presenter == variableId) {
            mPresenter = (com.obvalia.talk.baseui.databinding.OnItemClickListener) variable;
        } else {
            return false;
        }
        return true;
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
        tvTime.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.onItemClick(v, mOpenTime);
            }
        });
    }
    private Object mOpenTime;
    private com.obvalia.talk.baseui.databinding.OnItemClickListener mPresenter;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
