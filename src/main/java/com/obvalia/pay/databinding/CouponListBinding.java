/*
 * Binds a layout whose root is a LinearLayout holding a navigation bar and a query list view, and
 * declares no variables. The static table and the constructor find the three views once and hand
 * the bar and list to the superclass. The only state is a dirty flag. invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it without touching any view.
 */
package com.obvalia.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.pay.PayViewIds;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public class CouponListBinding extends CouponUsedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the two view ids to slots 1 and 2 of the array built by mapBindings; slot 0 holds
        // the root layout, hence the count of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(PayViewIds.navBar, 1);
        sViewsWithIds.put(PayViewIds.qvCoupon, 2);
    }

    public CouponListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CouponListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NavigationBarNew) bindings[1], (QueryListView2) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the root's tag after mapping, then setRootTag ties this binding to the root view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag means a rebind is pending. The initial -1 is also nonzero, so
            // hasPendingBindings is true until executeBindings resets the flag to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
