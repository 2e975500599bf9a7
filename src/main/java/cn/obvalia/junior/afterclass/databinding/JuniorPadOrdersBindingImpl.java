/*
 * Binds a layout whose ConstraintLayout root holds a QueryListView and a VoicePlayViewController,
 * passes those two to the FragmentCustomerOrdersBinding base, and keeps the root in its own field.
 * With no binding variables, the dirty flag is the only state: invalidateAll sets bit 0 and
 * requests a rebind, executeBindings resets it to zero, and hasPendingBindings reports whether it
 * is set.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JuniorPadOrdersBindingImpl extends FragmentCustomerOrdersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids get slots 1 and 2 of the mapBindings array, and slot 0 stays for the root,
        // which is why three slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.qvOrders, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.vpcRecordPlayController, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public JuniorPadOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private JuniorPadOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.cydevex.ui.widget.queryview.QueryListView) bindings[1]
            , (com.obvalia.talk.baseui.utils.voice.controller.VoicePlayViewController) bindings[2]
            );
        // The root in slot 0 is not passed to the base, so this class keeps it and clears its tag
        // before setRootTag links the binding to root.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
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
        // No variable ids exist to match, yet every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
