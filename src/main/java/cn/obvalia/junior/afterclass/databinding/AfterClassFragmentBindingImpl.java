/*
 * Binds a layout whose RelativeLayout root holds a NavigationBar, a ViewPagerFixed and a
 * ViewPagerIndicator, and passes all four views to the ActivityOrdersBinding base. There are no
 * binding variables, so the dirty flag is the only state: invalidateAll sets bit 0 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AfterClassFragmentBindingImpl extends ActivityOrdersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 of the array that mapBindings fills go to these ids, and slot 0 holds the
        // root, which is why 4 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.navBar, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewPager, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.indicator, 3);
    }

    public AfterClassFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AfterClassFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the indicator
        // from slot 3 comes first and the root from slot 0 third. A view of another type in any
        // slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.ViewPagerIndicator) bindings[3]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (cn.cydevex.ui.widget.ViewPagerFixed) bindings[2]
            );
        this.rootView.setTag(null);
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
