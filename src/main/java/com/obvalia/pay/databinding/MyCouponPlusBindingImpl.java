/*
 * Concrete binding for the my-coupon-plus layout. Construction maps the view tree once into a
 * 9-slot array, passes the eight id-bearing views to the parent in its parameter order, and keeps
 * the root RelativeLayout privately. A lock-guarded long of dirty flags signals a pending rebind.
 * The layout has no variables or observed fields, so executing the rebind only clears the flags.
 */
package com.obvalia.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.R;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public class MyCouponPlusBindingImpl extends MyCouponPlusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this list's order, from the top background at 1 to the course coupon page
        // at 8.
        sViewsWithIds.put(R.id.img_top_background, 1);
        sViewsWithIds.put(R.id.navBar, 2);
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.layout_item_container, 4);
        sViewsWithIds.put(R.id.coupon_title, 5);
        sViewsWithIds.put(R.id.coupon_page, 6);
        sViewsWithIds.put(R.id.course_coupon_title, 7);
        sViewsWithIds.put(R.id.course_coupon_page, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MyCouponPlusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots = the root at 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyCouponPlusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slots are reordered:
        // couponPage, which comes first, takes slot 6, and couponTitle takes slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (NavigationBarNew) bindings[2]
            );
        // The parent exposes no root field here, so the root from slot 0 is held as mboundView0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on root so a later bind
        // of the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; hasPendingBindings stays true until executeBindings resets
                // it.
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
            // No variables are declared, so nothing is stored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (count 0), so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind, and it ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
