/*
 * Concrete binding for the share item layout. mapBindings fills three slots: the root
 * ConstraintLayout, the icon and the title. The constructor keeps the root privately and passes
 * the other two upward. Because it binds no variables, a dirty flag is its only state.
 */
package com.obvalia.talk.baselogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obvalia.talk.baselogic.R;

public class ItemShareBindingImpl extends ItemShareBinding  {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemShareBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root, plus ivShareIcon at 1 and tvShareTitle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // No observed fields are registered (the count passed up is 0), so it always reports no
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object arg) {
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivShareIcon, 1);
        sViewsWithIds.put(R.id.tvShareTitle, 2);
    }

    private ItemShareBindingImpl(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        super(bindingComponent, view, 0, (ImageView)arrobject[1], (TextView)arrobject[2]);
        // -1 marks every bit dirty; invalidateAll below replaces it with 1 and requests the
        // rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout)arrobject[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
