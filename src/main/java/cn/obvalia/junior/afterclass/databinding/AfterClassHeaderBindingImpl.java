/*
 * Binds a header layout with a LinearLayout root and no data variables. It maps 13 view ids into
 * slots 1 to 13 of a 14-entry array, passes those views to AfterClassHeaderBinding and keeps the
 * root itself. Rebind state is a single dirty-flag long guarded by this: the constructor sets it
 * through invalidateAll, and executeBindings only resets it because nothing is bound.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.AfterClassViewIds;

public class AfterClassHeaderBindingImpl extends AfterClassHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so a new id would take slot 14 and need a larger count in
        // the constructor.
        sViewsWithIds.put(AfterClassViewIds.constrainRenew, 1);
        sViewsWithIds.put(AfterClassViewIds.tvTitle, 2);
        sViewsWithIds.put(AfterClassViewIds.lessonProgress, 3);
        sViewsWithIds.put(AfterClassViewIds.ivBtn, 4);
        sViewsWithIds.put(AfterClassViewIds.constrainShareCoin, 5);
        sViewsWithIds.put(AfterClassViewIds.ivSun, 6);
        sViewsWithIds.put(AfterClassViewIds.ivBoy, 7);
        sViewsWithIds.put(AfterClassViewIds.ivTriangle, 8);
        sViewsWithIds.put(AfterClassViewIds.ivStar, 9);
        sViewsWithIds.put(AfterClassViewIds.viewDivider, 10);
        sViewsWithIds.put(AfterClassViewIds.tvShareContent, 11);
        sViewsWithIds.put(AfterClassViewIds.ivStarHand, 12);
        sViewsWithIds.put(AfterClassViewIds.tvCoinCount, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AfterClassHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the 13 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AfterClassHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: the ConstraintLayouts from slots 1 and 5 go first and
        // viewDivider from slot 10 goes last.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[10]
        );
        // The root LinearLayout from slot 0, held privately since the superclass takes only child
        // views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called once all fields are set, so the first scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the id and value and returns true regardless, since the layout has no variables to
     * store them in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all a rebind does, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
