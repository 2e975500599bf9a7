/*
 * Concrete binding for the base activity layout. It resolves the root container and the two
 * id-tagged views through mapBindings. Because it binds no variables or observed fields, its only
 * state is a dirty flag that the constructor raises and executeBindings clears.
 */
package com.obvalia.talk.baselogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvalia.talk.baselogic.R;
import com.obvalia.talk.baseui.widgets.AnimationView;

public class BaseActivityBindingImpl extends BaseActivityBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means bindings are pending. The overridden methods read and write this flag only
     * under synchronized(this).
     */
    private long mDirtyFlags;

    public BaseActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two ids below. Adding an id requires a larger
        // count, or the array will be too short for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized ( this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        ;
        synchronized ( this ) {
            ;
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object arg) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLoading, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
    }

    private BaseActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        // Slots are read by the indexes set in sViewsWithIds: 0 is container, 1 is frameLoading
        // and 2 is loadingView.
        super(bindingComponent, view, 0, (FrameLayout)arrobject[0], (LinearLayout)arrobject[1], (AnimationView)arrobject[2]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.setRootTag(view);
        // Replaces -1 with 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings resets the flag to 0.
        this.invalidateAll();
    }
}
