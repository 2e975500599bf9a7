/*
 * Binds the fragment_servicer_profile_junior layout. Construction maps the root and five
 * id-matched views into a six-slot array and passes the five views to ServicerProfileBinding. The
 * root is kept in a private field because the parent has no field for it. With no expressions,
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.rendavel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ServicerProfileBindingImpl extends ServicerProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 go to id-matched views; slot 0 is left for the root.
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.rLayout, 1);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.qv_moments, 2);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.cl_nav_bar, 3);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.frameLoading, 4);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.loadingView, 5);
    }
    /**
     * Holds slot 0, the root RelativeLayout, which the parent class does not expose.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServicerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 rLayout, 2 qv_moments, 3 cl_nav_bar, 4 frameLoading and 5
        // loadingView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServicerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slots 3, 4, 5, 2, then 1.
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.obvalia.talk.baseui.widgets.AnimationView) bindings[5]
            , (cn.cydevex.ui.widget.queryview.QueryListView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root sits only in this private field, so its layout tag is cleared here before
        // setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every field is set first. It moves mDirtyFlags from all ones to 1 and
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
        // The argument is ignored and true is returned for any variableId.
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
