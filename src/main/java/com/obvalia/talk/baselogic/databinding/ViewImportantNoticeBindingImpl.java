/*
 * Concrete binding for the important notice layout. mapBindings fills four slots: the root
 * ConstraintLayout, kept privately, then the icon, flipper and arrow, which are passed upward.
 * With no variables bound, a dirty flag set at construction and cleared by executeBindings is its
 * only state.
 */
package com.obvalia.talk.baselogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvalia.talk.baselogic.R;

public class ViewImportantNoticeBindingImpl extends ViewImportantNoticeBinding  {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewImportantNoticeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root plus the three ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized ( this ) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            if (this.mDirtyFlags != 0L) {
                // Any nonzero value counts as pending, including the -1 and 1 set during
                // construction.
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
            mDirtyFlags = 1L;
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
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.viewFlipper, 2);
        // The arrow is placed last, so its slot is 3 even though it comes before the flipper
        // alphabetically.
        sViewsWithIds.put(R.id.ivRightArrow, 3);
    }

    private ViewImportantNoticeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        // arrobject[1] becomes ivIcon, arrobject[3] becomes ivRightArrow and arrobject[2] becomes
        // viewFlipper, matching the parameter order rather than slot order.
        super(bindingComponent, view, 0, (ImageView)arrobject[1], (ImageView)arrobject[3], (ViewFlipper)arrobject[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout)arrobject[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
