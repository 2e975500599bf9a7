/*
 * Connects the views of a comment-entry screen to an ActivitySetBlackBinding. Construction walks
 * the root view once and places the root and three id-matched views into a four-slot array, then
 * passes them to the parent's constructor. No binding expressions exist, so the only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the object's monitor.
 */
package com.rendavel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommentEditBindingImpl extends ActivitySetBlackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot its view lands in. Slot 0 is kept for the root, so the ids
        // take 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.etComment, 1);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.bnConfirm, 2);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.navBar, 3);
    }

    public CommentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: 0 is the root RelativeLayout, 1 the comment EditText, 2
        // the confirm button and 3 the navigation bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root's layout tag once mapping is done, before setRootTag records this
        // binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It lowers mDirtyFlags from its all-ones initial
        // value to 1 and schedules executeBindings.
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
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind, so
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
