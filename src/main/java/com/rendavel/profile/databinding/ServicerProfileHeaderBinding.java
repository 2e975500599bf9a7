/*
 * Gives typed access to the 41 views, root included, of a LinearLayout-rooted servicer profile
 * header, reusing the public view fields declared by ServicerProfileJuniorHeaderBinding. The
 * public constructor has mapBindings fill a 41-slot array from the static id table. The private
 * constructor casts each slot and passes it to the parent, which stores it in the matching field;
 * slot 0, the root, is kept here instead. Pending work is tracked by one dirty-flag word under the
 * instance lock, which invalidateAll sets and executeBindings clears without changing any view,
 * because this class binds no variables.
 */
package com.rendavel.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.ProfileViewIds;

public class ServicerProfileHeaderBinding extends ServicerProfileJuniorHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 40 are all registered here, so only slot 0, the root, is left for
        // mapBindings to find by its layout tag. Every index must stay below the 41 passed to
        // mapBindings.
        sViewsWithIds.put(ProfileViewIds.banner_top_medias, 1);
        sViewsWithIds.put(ProfileViewIds.tvIpRegion, 2);
        sViewsWithIds.put(ProfileViewIds.fl_avatar_container, 3);
        sViewsWithIds.put(ProfileViewIds.img_avatar, 4);
        sViewsWithIds.put(ProfileViewIds.flParentScore, 5);
        sViewsWithIds.put(ProfileViewIds.text_rating, 6);
        sViewsWithIds.put(ProfileViewIds.text_teacher_name, 7);
        sViewsWithIds.put(ProfileViewIds.text_fan_count, 8);
        sViewsWithIds.put(ProfileViewIds.text_teach_time, 9);
        sViewsWithIds.put(ProfileViewIds.tvPUid, 10);
        sViewsWithIds.put(ProfileViewIds.text_follow_status, 11);
        sViewsWithIds.put(ProfileViewIds.img_chat, 12);
        sViewsWithIds.put(ProfileViewIds.rl_teacher_information, 13);
        sViewsWithIds.put(ProfileViewIds.text_teacher_information_title, 14);
        sViewsWithIds.put(ProfileViewIds.text_full_name_title, 15);
        sViewsWithIds.put(ProfileViewIds.text_full_name, 16);
        sViewsWithIds.put(ProfileViewIds.text_country_title, 17);
        sViewsWithIds.put(ProfileViewIds.text_country, 18);
        sViewsWithIds.put(ProfileViewIds.text_label_title, 19);
        sViewsWithIds.put(ProfileViewIds.flow_label_container, 20);
        sViewsWithIds.put(ProfileViewIds.text_title_title, 21);
        sViewsWithIds.put(ProfileViewIds.text_teacher_title, 22);
        sViewsWithIds.put(ProfileViewIds.text_certification_title, 23);
        sViewsWithIds.put(ProfileViewIds.rv_teacher_certificates, 24);
        sViewsWithIds.put(ProfileViewIds.linearAchieveMent, 25);
        sViewsWithIds.put(ProfileViewIds.tvAchieveMent, 26);
        sViewsWithIds.put(ProfileViewIds.recyclerViewAchieveMent, 27);
        sViewsWithIds.put(ProfileViewIds.text_introduction_title, 28);
        sViewsWithIds.put(ProfileViewIds.rl_introduction_container, 29);
        sViewsWithIds.put(ProfileViewIds.fl_introduction, 30);
        sViewsWithIds.put(ProfileViewIds.text_introduction_full, 31);
        sViewsWithIds.put(ProfileViewIds.text_introduction_part, 32);
        sViewsWithIds.put(ProfileViewIds.text_introduction_controller, 33);
        sViewsWithIds.put(ProfileViewIds.voice_introduction, 34);
        sViewsWithIds.put(ProfileViewIds.line_talked_students, 35);
        sViewsWithIds.put(ProfileViewIds.ll_talked_students, 36);
        sViewsWithIds.put(ProfileViewIds.text_talked_students, 37);
        sViewsWithIds.put(ProfileViewIds.text_more_students, 38);
        sViewsWithIds.put(ProfileViewIds.gv_talked_students, 39);
        sViewsWithIds.put(ProfileViewIds.text_teacher_moments, 40);
    }
    /**
     * These flags are separate from ProfileDetailBinding's. All bits are set at first, so a new
     * instance has pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the only mapped view the parent constructor does not take.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ServicerProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array length, one more than the largest registered index, 40.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ServicerProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order, and each must land in
        // the field of the same view. For example, text_rating is registered at 6, so bindings[6]
        // becomes textRating, and tvAchieveMent at 26 becomes tvAchieveMent. Because many
        // parameters are TextViews, swapping two of them still compiles and casts but puts each
        // view in the other's field. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.obvalia.baselogic.banner.ShadowedBannerView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[5]
            , (cn.cydevex.ui.widget.FlowLayout) bindings[20]
            , (cn.cydevex.ui.widget.list.GridViewInScrollView) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.obvalia.talk.baseui.utils.voice.view.VoicePlayView) bindings[34]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag, read during mapping, is cleared before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Queues the first pass, which only resets mDirtyFlags.
        invalidateAll();
    }

    /**
     * The lock covers only the flag write; requestRebind runs after it is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the flags, and again after each invalidateAll.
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
     * Reports success for every id and ignores the value: nothing is stored and no rebind is
     * requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    /**
     * With zero local fields no observable is registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view; any text or visibility on the mapped views is set by the code holding the
     * binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
