/*
 * Binds a course plan card whose root is a ConstraintLayout. Nine child views, among them a
 * constraint Group, two LinearLayouts and four TextViews, are collected by id and passed to
 * AppointmentListHeaderCoursePlanBinding. No variables are bound, so the dirty flag only tracks
 * whether a rebind is still pending.
 */
package cn.obvalia.junior.appointment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.R;

public class CoursePlanCardBinding extends AppointmentListHeaderCoursePlanBinding {

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Root ConstraintLayout from slot 0, kept here because the base constructor receives only the
     * nine child views.
     */
    private final ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The coursePlanCard id, slot 1, is cast to a constraintlayout Group rather than a
        // container, so it only drives the visibility of the views it references.
        sViewsWithIds.put(R.id.coursePlanCard, 1);
        sViewsWithIds.put(R.id.viewCourseLevelCardBg, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvNextCoursePlan, 4);
        sViewsWithIds.put(R.id.tvAdjustProgress, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
        sViewsWithIds.put(R.id.llAppointmentClassesSingle, 7);
        sViewsWithIds.put(R.id.llAppointmentClassesFix, 8);
        sViewsWithIds.put(R.id.textAppointFavouriteSetting, 9);
    }

    public CoursePlanCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CoursePlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it; invalidateAll then
        // marks the binding pending.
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
            // Any nonzero flag, including the initial -1, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Only resets the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
