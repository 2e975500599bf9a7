/*
 * Concrete binding for the study plan item layout: it maps the inflated tree into five slots and
 * passes the four views found by id to its parent. The layout has no variables, expressions or
 * observed fields, so the only state is a dirty mask guarded by this object's monitor.
 * invalidateAll sets it to 0x1 and requests a pass, executeBindings clears it, and
 * hasPendingBindings is true only in between.
 */
package cn.obvalia.junior.appointment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ParentStudyPlanItemContentBindingImpl extends ParentStudyPlanItemContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1 to 4 come from ids and slot 0 is the root LinearLayout; the constructor reads
        // these same indexes, e.g. tv_action from slot 4 is passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tv_time, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tv_desc, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.v_bg_action, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tv_action, 4);
    }

    public ParentStudyPlanItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParentStudyPlanItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag mapBindings already read; setRootTag then stores this binding on
        // root.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined and no rebind follows.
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
