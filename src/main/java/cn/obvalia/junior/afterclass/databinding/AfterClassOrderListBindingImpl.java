/*
 * Binds an order-list layout whose root is a ConstraintLayout. Five view ids are mapped to slots 1
 * to 5, the views are handed to JuniorPadOrdersBinding, and slot 0 is kept as the root. There are
 * no variables, so invalidateAll, hasPendingBindings and executeBindings only track whether a
 * rebind is pending.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.AfterClassViewIds;

public class AfterClassOrderListBindingImpl extends JuniorPadOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // For example, qvOrders lands in slot 3 and is then cast to QueryListView2 in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AfterClassViewIds.line, 1);
        sViewsWithIds.put(AfterClassViewIds.iconTopIcon, 2);
        sViewsWithIds.put(AfterClassViewIds.qvOrders, 3);
        sViewsWithIds.put(AfterClassViewIds.flLazyLoading, 4);
        sViewsWithIds.put(AfterClassViewIds.avHomeLoading, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AfterClassOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AfterClassOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (avHomeLoading) is passed first and slot 3 (qvOrders) last, so editing either
        // list means checking both.
        super(bindingComponent, root, 0
                , (com.obvalia.talk.baseui.widgets.AnimationView) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
                , (cn.cydevex.ui.widget.queryview.QueryListView2) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it schedules runs against fully assigned fields.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
