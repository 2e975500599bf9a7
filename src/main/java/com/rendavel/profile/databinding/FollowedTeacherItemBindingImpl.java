/*
 * Binds the follow_item_followed_teacher row: construction maps the row's root and three
 * id-matched views into a four-slot array and passes them to FollowedTeacherItemBinding. No
 * expressions are bound, so the dirty flag is set by invalidateAll and cleared by executeBindings,
 * with hasPendingBindings reporting whether it is non-zero.
 */
package com.rendavel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FollowedTeacherItemBindingImpl extends FollowedTeacherItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings reserves slot 0 for the root LinearLayout.
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.img_avatar, 1);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.text_title, 2);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.text_desc, 3);
    }

    public FollowedTeacherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FollowedTeacherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: avatar is slot 1 and the
        // container slot 0, and text_desc (slot 3) comes before text_title (slot 2).
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the root's layout tag after mapping, then setRootTag stores this binding on
        // root.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Called last so the fields exist before a rebind is scheduled. It sets mDirtyFlags from
        // all ones to 1.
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
            // The flag is 1 after construction and 0 after executeBindings, so this is true only
            // between those two steps.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
