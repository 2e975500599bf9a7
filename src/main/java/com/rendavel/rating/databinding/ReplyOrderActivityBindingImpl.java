/*
 * Binds the reply layout by mapping its tree into three slots: 0 for the root, and 1 and 2 for the
 * etReply and navBar ids registered in sViewsWithIds. The constructor hands those views to the
 * base class, clears the root's tag, registers the binding on the root and queues a first rebind.
 * No variables are bound, so each rebind only clears the single dirty bit.
 */
package com.rendavel.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public class ReplyOrderActivityBindingImpl extends ReplyOrderActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide the bindings[] indices used in the constructor; changing
        // one means changing the matching cast.
        sViewsWithIds.put(com.rendavel.rating.R.id.etReply, 1);
        sViewsWithIds.put(com.rendavel.rating.R.id.navBar, 2);
    }


    public ReplyOrderActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root slot plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReplyOrderActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: etReply comes
        // from bindings[1], navBar from [2] and rootView from [0].
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (NavigationBar) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Clears the layout tag on the root after mapping; setRootTag then attaches this binding
        // to root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it stays set until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can trigger this and it always returns
        // false.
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
