/*
 * Binds the fragment_follwers layout: construction maps the root and three id-matched views into a
 * four-slot array and hands them to FollowersBinding. With no expressions, the only state is
 * mDirtyFlags. invalidateAll sets it to 1 and schedules a rebind, executeBindings sets it to 0,
 * and hasPendingBindings reports whether it is non-zero.
 */
package com.rendavel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FollowersBindingImpl extends FollowersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root RelativeLayout.
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.navBar, 1);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.qvMemberInfo, 2);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvEmptyPrompt, 3);
    }

    public FollowersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FollowersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters: navBar is slot 1, qvMemberInfo slot 2,
        // rootView slot 0 and tvEmptyPrompt slot 3.
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            , (cn.cydevex.ui.widget.queryview.QueryListView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's layout tag once mapping is finished, then setRootTag stores this
        // binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Last step, so all fields are set first. It moves mDirtyFlags from all ones to 1.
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
        // The argument is dropped and true is returned for any variableId.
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
