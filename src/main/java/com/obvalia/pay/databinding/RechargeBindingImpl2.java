/*
 * Concrete binding for the recharge layout. Construction walks the view tree once into an 18-slot
 * array, casts slot 0 and the seventeen id-bearing views into the parent's fields, and marks
 * itself dirty. A lock-guarded long of dirty flags signals a pending rebind to the base class. The
 * layout declares no variables or observed fields, so a rebind does no view work and only clears
 * the flags.
 */
package com.obvalia.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.R;
import com.obvalia.pay.pay.InputLabel;
import com.obvalia.pay.pay.SelectLabel;
import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public class RechargeBindingImpl2 extends RechargeBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its index in the bindings array
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 17; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.slFirst, 1);
        sViewsWithIds.put(R.id.slSecond, 2);
        sViewsWithIds.put(R.id.slThird, 3);
        sViewsWithIds.put(R.id.slForth, 4);
        sViewsWithIds.put(R.id.slFifth, 5);
        sViewsWithIds.put(R.id.slOther, 6);
        sViewsWithIds.put(R.id.tvTotalReward, 7);
        sViewsWithIds.put(R.id.vgAliPay, 8);
        sViewsWithIds.put(R.id.vgPayPal, 9);
        sViewsWithIds.put(R.id.vgOtherRechargeWays, 10);
        sViewsWithIds.put(R.id.vgWeiXinPay, 11);
        sViewsWithIds.put(R.id.tvDrawBack, 12);
        sViewsWithIds.put(R.id.vgTitle, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.tvDescription, 15);
        sViewsWithIds.put(R.id.btnJoinIn, 16);
        sViewsWithIds.put(R.id.navBar, 17);
    }

    public RechargeBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots = the root at 0 plus the 17 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RechargeBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slots are reordered:
        // slFifth comes before slFirst and takes slot 5, then slFirst takes slot 1 and slForth
        // takes slot 4.
        super(bindingComponent, root, 0
            , (NoShadowButton) bindings[16]
            , (NavigationBar) bindings[17]
            , (RelativeLayout) bindings[0]
            , (SelectLabel) bindings[5]
            , (SelectLabel) bindings[1]
            , (SelectLabel) bindings[4]
            , (InputLabel) bindings[6]
            , (SelectLabel) bindings[2]
            , (SelectLabel) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[11]
            );
        // The root is exposed as rootView, so its tag is cleared through that field before
        // setRootTag stores this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; hasPendingBindings returns true from here until
                // executeBindings sets the flags to 0.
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
            // No variables exist for this layout, so nothing is stored and any id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does here, and it ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
