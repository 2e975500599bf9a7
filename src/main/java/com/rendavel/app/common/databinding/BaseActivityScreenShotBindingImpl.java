/*
 * Binds base_activity_screen_shot with no variables. It locates the five views that have IDs and
 * the RelativeLayout root through a slot map and passes them to BaseActivityScreenShotBinding. Its
 * rebind cycle only sets and clears a dirty flag.
 */
package com.rendavel.app.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseActivityScreenShotBindingImpl extends BaseActivityScreenShotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot map: imgToShare 1, rlShareButtonContainer 2, imgShareWeiXin 3, imgShareWeiXinCircle
        // 4, tvCancel 5; slot 0 is kept for the root, so mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rendavel.app.common.ViewIds.imgToShare, 1);
        sViewsWithIds.put(com.rendavel.app.common.ViewIds.rlShareButtonContainer, 2);
        sViewsWithIds.put(com.rendavel.app.common.ViewIds.imgShareWeiXin, 3);
        sViewsWithIds.put(com.rendavel.app.common.ViewIds.imgShareWeiXinCircle, 4);
        sViewsWithIds.put(com.rendavel.app.common.ViewIds.tvCancel, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public BaseActivityScreenShotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BaseActivityScreenShotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order: slots 3, 4, 1, 2 and 5 become imgShareWeiXin,
        // imgShareWeiXinCircle, imgToShare, rlShareButtonContainer and tvCancel.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // After the base constructor the dirty field holds all ones; this call sets it to 1 and
        // requests a rebind, and hasPendingBindings is true until executeBindings clears it.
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

    /**
     * Returns true for any variableId without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
