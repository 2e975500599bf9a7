/*
 * Binds the check-in record layout by mapping its tree into four slots: 0 for the root, and 1 to 3
 * for the navBar, viewPager and svpiTitle ids. The constructor passes these views to the base
 * class, clears the root's layout tag, registers the binding on the root and queues a first
 * rebind. Nothing is bound to variables, so executeBindings only clears the dirty bit.
 */
package com.rendavel.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;

import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

public class ShareCheckInRecordActivityBindingImpl extends ShareCheckInRecordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indices read in the constructor. For example, svpiTitle maps
        // to 3 and is read as bindings[3].
        sViewsWithIds.put(com.rendavel.rating.R.id.navBar, 1);
        sViewsWithIds.put(com.rendavel.rating.R.id.viewPager, 2);
        sViewsWithIds.put(com.rendavel.rating.R.id.svpiTitle, 3);
    }


    public ShareCheckInRecordActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is one root slot plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareCheckInRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's parameter order, so the indices run 1, 0, 3,
        // 2 rather than in sequence.
        super(bindingComponent, root, 0
            , (NavigationBar) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ViewPagerIndicator) bindings[3]
            , (ViewPagerFixed) bindings[2]
            );
        // Clears the root's layout tag after mapping; setRootTag then links root back to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it here overrides the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and executeBindings has not yet run.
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
        // No observed fields exist (the local field count is 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing to execute
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
