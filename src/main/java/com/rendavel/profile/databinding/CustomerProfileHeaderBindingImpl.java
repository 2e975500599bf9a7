/*
 * Concrete binding for the customer profile header layout. Its constructor has mapBindings collect
 * 30 views of the inflated tree into an array. It hands 29 of them to the parent constructor in
 * that class's parameter order and keeps the root RelativeLayout itself. It then clears layout
 * tags, tags the root and marks everything dirty. Later binding passes only reset the dirty flag,
 * as setVariable stores nothing and executeBindings updates no view.
 */
package com.rendavel.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomerProfileHeaderBindingImpl extends CustomerProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array, here slots 2 to 29. Slot 0 (the
        // root) and slot 1 (vgGroup) are absent, so mapBindings finds them through their layout
        // tags instead.
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgGroup1, 2);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgGroup2, 3);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgOtherInfo, 4);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgLabel, 5);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgLabelContainer, 6);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgPhotos, 7);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvPhoto, 8);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvPhotoMore, 9);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.gvPhoto, 10);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.textPuid, 11);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.viewVoicePlay, 12);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgSign, 13);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvSignLong, 14);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvSign, 15);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvMore, 16);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgBadge, 17);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvBadge, 18);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvBadgeMore, 19);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.badgeContainer, 20);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgCourse, 21);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgCourseTitle, 22);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvCourseTitle, 23);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvLessonMore, 24);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.lisCourse, 25);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvGroup, 26);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvGroupMore, 27);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.vgMoment, 28);
        sViewsWithIds.put(com.rendavel.profile.ProfileViewIds.tvMoment, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public CustomerProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: the root at index 0 plus the 29 views stored by the parent class
        // at indices 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CustomerProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the indices jump. For
        // example, tvBadge has id slot 18, bindings[18] is the fifth view argument, and it ends up
        // in the field tvBadge. Passing 0 registers no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (cn.cydevex.ui.widget.list.GridViewInScrollView) bindings[10]
            , (cn.cydevex.ui.widget.list.ListViewInScrollView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.cydevex.ui.widget.FlowLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (com.obvalia.talk.baseui.utils.voice.view.VoicePlayView) bindings[12]
            );
        // Index 0 is the root RelativeLayout, which is kept only in this class and not in the
        // parent.
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Both tag-located views, the root and vgGroup, have their layout tags cleared once
        // mapping is done.
        this.relativeLayout.setTag(null);
        this.vgGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a binding pass, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings hold when writing the
        // flag, so the answer matches the latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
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
            // Only clears the flag; no view is written here, so executePendingBindings changes
            // nothing visible.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
