/*
 * Gives typed access to the views of a RelativeLayout-rooted profile detail layout that binds no
 * data variables. The public constructor has mapBindings fill a 35-slot array using the static
 * id-to-index table. The private constructor then casts each slot to its widget type and passes it
 * up to the parent class. One dirty-flag word, guarded by the instance lock, records whether a
 * rebind is pending: invalidateAll sets it and requests a pass, and executeBindings only clears
 * it, never writing to a view.
 */
package com.rendavel.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.ProfileViewIds;

public class ProfileDetailBinding extends ServicerProfileDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // Maps view ids to their index in the bindings array
    static {
        // Slots 0 and 1 are not registered by id here, so mapBindings fills them from the views'
        // binding tags. The highest index, 34, is why the array below has 35 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProfileViewIds.vgGroup1, 2);
        sViewsWithIds.put(ProfileViewIds.vgGroup2, 3);
        sViewsWithIds.put(ProfileViewIds.vgLabel, 4);
        sViewsWithIds.put(ProfileViewIds.vgLabelContainer, 5);
        sViewsWithIds.put(ProfileViewIds.vgBadge, 6);
        sViewsWithIds.put(ProfileViewIds.tvBadge, 7);
        sViewsWithIds.put(ProfileViewIds.tvBadgeMore, 8);
        sViewsWithIds.put(ProfileViewIds.badgeContainer, 9);
        sViewsWithIds.put(ProfileViewIds.vgPhotos, 10);
        sViewsWithIds.put(ProfileViewIds.tvPhoto, 11);
        sViewsWithIds.put(ProfileViewIds.tvPhotoMore, 12);
        sViewsWithIds.put(ProfileViewIds.gvPhoto, 13);
        sViewsWithIds.put(ProfileViewIds.viewVoicePlay, 14);
        sViewsWithIds.put(ProfileViewIds.vgSign, 15);
        sViewsWithIds.put(ProfileViewIds.tvSignLong, 16);
        sViewsWithIds.put(ProfileViewIds.tvSign, 17);
        sViewsWithIds.put(ProfileViewIds.tvMore, 18);
        sViewsWithIds.put(ProfileViewIds.vgBottom, 19);
        sViewsWithIds.put(ProfileViewIds.vgStudents, 20);
        sViewsWithIds.put(ProfileViewIds.tvTalkedStudent, 21);
        sViewsWithIds.put(ProfileViewIds.tvTalkedStudentMore, 22);
        sViewsWithIds.put(ProfileViewIds.gvTalkedStudents, 23);
        sViewsWithIds.put(ProfileViewIds.vgRating, 24);
        sViewsWithIds.put(ProfileViewIds.text_review_title, 25);
        sViewsWithIds.put(ProfileViewIds.text_review_score, 26);
        sViewsWithIds.put(ProfileViewIds.text_review_detail, 27);
        sViewsWithIds.put(ProfileViewIds.lisRating, 28);
        sViewsWithIds.put(ProfileViewIds.vgAllComment, 29);
        sViewsWithIds.put(ProfileViewIds.tvAllComment, 30);
        sViewsWithIds.put(ProfileViewIds.tvGroup, 31);
        sViewsWithIds.put(ProfileViewIds.tvGroupMore, 32);
        sViewsWithIds.put(ProfileViewIds.vgMoment, 33);
        sViewsWithIds.put(ProfileViewIds.tvMoment, 34);
    }
    /**
     * Starts with every bit set, so a new instance reports pending bindings; the constructor's
     * invalidateAll then narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ProfileDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length and must stay one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent constructor's parameter order. Each
        // cast checks the widget class, so a layout edit that changes a view's type fails here
        // with ClassCastException. The 0 is the count of observed local fields, which is why
        // onFieldChange has nothing to react to. Example: tvBadge is registered at 7, so
        // bindings[7] arrives as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (cn.cydevex.ui.widget.list.GridViewInScrollView) bindings[13]
            , (cn.cydevex.ui.widget.list.GridViewInScrollView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.cydevex.ui.widget.FlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (com.obvalia.talk.baseui.utils.voice.view.VoicePlayView) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Plain tags used during mapping are cleared on the root and on vgGroup before setRootTag
        // links root back to this binding.
        this.rootLayout.setTag(null);

        this.vgGroup.setTag(null);
        setRootTag(root);
        // Schedules the first pass, and that pass only zeroes mDirtyFlags.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock but calls requestRebind after releasing it, so the
     * scheduling call never runs while this instance is locked.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest write.
     */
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
     * Returns true for any id without storing the value or requesting a rebind; no view here
     * depends on a variable.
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

    /**
     * Only resets the flags to 0, which makes hasPendingBindings false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
