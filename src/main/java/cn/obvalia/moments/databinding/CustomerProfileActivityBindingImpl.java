/*
 * Concrete binding for a layout that has no variables or expressions. The public constructor has
 * mapBindings collect a single tagged view, the root, and passes it to the parent. After that, the
 * class only tracks whether a rebind is pending. invalidateAll marks the binding dirty and
 * schedules a rebind, executeBindings clears the mark, and hasPendingBindings reports it.
 */
package cn.obvalia.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomerProfileActivityBindingImpl extends CustomerProfileActivityBinding {

    /**
     * Both tables are null because the layout includes no other layouts and no views are located
     * by id, so slot 0 (the root) is the only entry mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings returns true from construction until
     * executeBindings first runs.
     */
    private  long mDirtyFlags = -1L;

    public CustomerProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomerProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag that marked this view for mapBindings; setRootTag then stores this
        // binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Returns true for any variable id without storing anything, since the layout declares
            // no variables to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty mark, because there are no expressions to push into the views.
            mDirtyFlags = 0;
        }
    }
}
