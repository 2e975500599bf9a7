/*
 * Concrete binding for the customer profile layout. It finds the layout's 34 views, hands them to
 * the abstract parent, and runs a rebind cycle with no expressions to apply. The static
 * sViewsWithIds table maps each view id to a slot in the array that mapBindings fills, and the
 * private constructor casts each slot to its field type. A dirty flag tracks whether a rebind is
 * pending: invalidateAll raises it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. No variables or observable fields are bound.
 */
package com.rendavel.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendavel.profile.ProfileViewIds;

public class ActivityCustomerProfileBindingImpl extends ActivityCustomerProfileBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, ProfileViewIds.appBar
        // goes to slot 2, which the constructor casts to AppBarLayout and passes as appBar. Slot 0
        // is not listed; the constructor reads it as the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProfileViewIds.contentView, 1);
        sViewsWithIds.put(ProfileViewIds.appBar, 2);
        sViewsWithIds.put(ProfileViewIds.toolbarLayout, 3);
        sViewsWithIds.put(ProfileViewIds.imvBlur, 4);
        sViewsWithIds.put(ProfileViewIds.vgAvatar, 5);
        sViewsWithIds.put(ProfileViewIds.tvFollow, 6);
        sViewsWithIds.put(ProfileViewIds.vgAvatarIcon, 7);
        sViewsWithIds.put(ProfileViewIds.pvAvatar, 8);
        sViewsWithIds.put(ProfileViewIds.tvPhotoCount, 9);
        sViewsWithIds.put(ProfileViewIds.ivMessage, 10);
        sViewsWithIds.put(ProfileViewIds.tvIpRegion, 11);
        sViewsWithIds.put(ProfileViewIds.vgRole, 12);
        sViewsWithIds.put(ProfileViewIds.imvRole, 13);
        sViewsWithIds.put(ProfileViewIds.tvRole, 14);
        sViewsWithIds.put(ProfileViewIds.vgServiceInfo, 15);
        sViewsWithIds.put(ProfileViewIds.vgClockIn1, 16);
        sViewsWithIds.put(ProfileViewIds.tvDailyCheckIn, 17);
        sViewsWithIds.put(ProfileViewIds.tvDailyCheckInPrompt, 18);
        sViewsWithIds.put(ProfileViewIds.vgFollowers, 19);
        sViewsWithIds.put(ProfileViewIds.tvFollowers, 20);
        sViewsWithIds.put(ProfileViewIds.vgPractice, 21);
        sViewsWithIds.put(ProfileViewIds.tvPractice, 22);
        sViewsWithIds.put(ProfileViewIds.vgStateNickname, 23);
        sViewsWithIds.put(ProfileViewIds.tvNickname, 24);
        sViewsWithIds.put(ProfileViewIds.toolBar, 25);
        sViewsWithIds.put(ProfileViewIds.navBarBlack, 26);
        sViewsWithIds.put(ProfileViewIds.viewPagerIndicator, 27);
        sViewsWithIds.put(ProfileViewIds.viewPager, 28);
        sViewsWithIds.put(ProfileViewIds.navBar, 29);
        sViewsWithIds.put(ProfileViewIds.vgMomentGuide, 30);
        sViewsWithIds.put(ProfileViewIds.imvFollowGuideMoment, 31);
        sViewsWithIds.put(ProfileViewIds.tvClassmateMoments, 32);
        sViewsWithIds.put(ProfileViewIds.ivAddPoster, 33);
    }

    public ActivityCustomerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size, one slot for each index from 0 to 33; it must exceed the largest
        // index in sViewsWithIds, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero tracked fields and the views in the parent's parameter order; each cast must
        // match the view's real type in the layout, or a ClassCastException is thrown during
        // construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[29]
            , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (cn.cydevex.ui.widget.ViewPagerFixed) bindings[28]
            , (com.obvalia.talk.baseui.widgets.ViewPagerIndicator) bindings[27]
            );
        // Clears the tag on the root view, then setRootTag attaches this binding to the root so
        // the library can find it from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones start
        // value with the full-rebind flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the one in executeBindings, so a flag raised on another thread is
        // either seen here or has already been cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables, so nothing is stored and the result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the parent was given a count of 0, so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a pass only resets the flag; after this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
