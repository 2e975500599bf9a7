/*
 * Binds the fragment_followings layout: construction maps the root and three id-matched views into
 * a four-slot array and passes them to FollowingsBinding. No expressions are evaluated, so the
 * only state is mDirtyFlags. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings checks it, each under the object's monitor.
 */
package com.rendavel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FollowingsBindingImpl extends FollowingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array. Slot 0 belongs to the root, so these take 1
        // to 3.
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.navBar, 1);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.viewPager, 2);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.svpiTitle, 3);
    }

    public FollowingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FollowingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: navBar is slot 1,
        // rootView slot 0, svpiTitle slot 3 and viewPager slot 2.
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obvalia.talk.baseui.widgets.ViewPagerIndicator) bindings[3]
            , (cn.cydevex.ui.widget.ViewPagerFixed) bindings[2]
            );
        // Clears the root's layout tag after mapping, then setRootTag records this binding on
        // root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It drops mDirtyFlags from all ones to 1 and
        // schedules executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to push to the views, so resetting the flag to 0 completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
