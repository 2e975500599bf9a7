/*
 * Concrete binding for a layout whose views have ids but no bound values: it finds each view once,
 * passes them to the AfterClassHeaderBinding2 constructor, and afterward only tracks whether a
 * rebind is pending. The public constructor runs mapBindings with an 18-slot array and the
 * id-to-slot table, and the private constructor casts each slot to its view type. invalidateAll
 * sets mDirtyFlags under the instance lock and calls requestRebind, which schedules
 * executeBindings. executeBindings then clears the flags without writing to any view.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RenewShareCoinBindingImpl extends AfterClassHeaderBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 through 17, which is why mapBindings is given 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.constrainRenew, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewRenew, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTitle, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.lessonProgress, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivBtn, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvMark, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.constrainShareCoin, 7);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewShareCoinBg, 8);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivSun, 9);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivBoy, 10);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivTriangle, 11);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivStar, 12);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewDivider, 13);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvShareContent, 14);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.bottomLine, 15);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivStarHand, 16);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvCoinCount, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RenewShareCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go in the base constructor's parameter order, not index order: bindings[15] first,
     * then bindings[1], bindings[7] and so on. Each cast must match the view class the layout puts
     * at that id, or construction throws ClassCastException.
     */
    private RenewShareCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The root ConstraintLayout in slot 0 has no field in the base type, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value, so this one bit stays set until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value from construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding holds no variables, so nothing is stored; true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so nothing is observed and no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock means a flag raised after this point is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
