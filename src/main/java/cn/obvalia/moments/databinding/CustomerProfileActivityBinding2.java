/*
 * Binds the views of one layout to a FragmentCustomerInfoBinding without any data variables. The
 * public constructor asks ViewDataBinding.mapBindings to walk the inflated tree into a 27-slot
 * array, and the static id table decides each view's slot. The private constructor then casts
 * those slots into the parent's view fields. The dirty-flag methods follow the data binding cycle:
 * invalidateAll marks work and requests a rebind, and executeBindings clears the mark. Since
 * nothing is bound, that cycle only keeps hasPendingBindings accurate.
 */
package cn.obvalia.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.moments.ViewIds;

public class CustomerProfileActivityBinding2 extends FragmentCustomerInfoBinding {

    /**
     * No included layouts carry their own bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; it is filled once in the static block
     * below, before any instance exists.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and afterwards only bit 0 is used; any nonzero value counts as
     * pending work, so a new instance reports pending bindings until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CustomerProfileActivityBinding2(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 sizes the array to slots 0 to 26, which must cover the highest index in
        // sViewsWithIds (26, for ivAddPoster).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private CustomerProfileActivityBinding2(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Each cast relies on the view found for that slot having that class, so a layout change
        // that swaps a widget type throws ClassCastException here. The inline numbers are argument
        // positions, not slots: argument 0 is the AppBarLayout from slot 2, the slot the table
        // gives ViewIds.appBar. Slot 0 has no table entry and is passed as argument 8.
        super(bindingComponent, root, 0
                //0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                //1
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                //2
                , (android.widget.ImageView) bindings[4]
                //3
                , (android.widget.ImageView) bindings[26]
                //4
                , (android.widget.TextView) bindings[6]
                //5
                , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[25]
                //6
                , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[22]
                //7
                , (android.widget.ImageView) bindings[8]
                //8
                , (android.widget.RelativeLayout) bindings[0]
                //9
                , (androidx.appcompat.widget.Toolbar) bindings[21]
                //10
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                //11
                , (android.widget.TextView) bindings[13]
                //12
                , (android.widget.TextView) bindings[14]
                //13
                , (android.widget.TextView) bindings[9]
                //14
                , (android.widget.TextView) bindings[16]
                //15
                , (android.widget.TextView) bindings[10]
                //16
                , (android.widget.TextView) bindings[20]
                //17
                , (android.widget.TextView) bindings[18]
                //18
                , (android.widget.LinearLayout) bindings[5]
                //19
                , (android.widget.FrameLayout) bindings[7]
                //20
                , (android.widget.LinearLayout) bindings[12]
                //21
                , (android.widget.LinearLayout) bindings[15]
                //22
                , (android.widget.LinearLayout) bindings[17]
                //23
                , (android.widget.LinearLayout) bindings[11]
                //24
                , (android.widget.LinearLayout) bindings[19]
                //25
                , (cn.cydevex.ui.widget.ViewPagerFixed) bindings[24]
                //26
                , (com.obvalia.talk.baseui.widgets.ViewPagerIndicator) bindings[23]);
        // Clears the plain tag on the parent's rootView once mapping has finished with the tree.
        this.rootView.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one value even when called from different
        // threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind asks the library to run executeBindings later
        // rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id and value, including null, give true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so no observable is registered and no
        // change can lead to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so running the bindings amounts to clearing the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): 无具体绑定变量
    flag mapping end*/
    static {
        // Each put gives a view id its slot in bindings, and slots must be unique and below 27.
        // For example, ViewIds.navBar maps to 25, and slot 25 is cast to NavigationBarNew as
        // argument 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentView, 1);
        sViewsWithIds.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.toolbarLayout, 3);
        sViewsWithIds.put(ViewIds.imvBlur, 4);
        sViewsWithIds.put(ViewIds.vgAvatar, 5);
        sViewsWithIds.put(ViewIds.ivMessage, 6);
        sViewsWithIds.put(ViewIds.vgAvatarIcon, 7);
        sViewsWithIds.put(ViewIds.pvAvatar, 8);
        sViewsWithIds.put(ViewIds.tvFollow, 9);
        sViewsWithIds.put(ViewIds.tvIpRegion, 10);
        sViewsWithIds.put(ViewIds.vgServiceInfo, 11);
        sViewsWithIds.put(ViewIds.vgClockIn1, 12);
        sViewsWithIds.put(ViewIds.tvDailyCheckIn, 13);
        sViewsWithIds.put(ViewIds.tvDailyCheckInPrompt, 14);
        sViewsWithIds.put(ViewIds.vgFollowers, 15);
        sViewsWithIds.put(ViewIds.tvFollowers, 16);
        sViewsWithIds.put(ViewIds.vgPractice, 17);
        sViewsWithIds.put(ViewIds.tvPractice, 18);
        sViewsWithIds.put(ViewIds.vgStateNickname, 19);
        sViewsWithIds.put(ViewIds.tvNickname, 20);
        sViewsWithIds.put(ViewIds.toolBar, 21);
        sViewsWithIds.put(ViewIds.navBarBlack, 22);
        sViewsWithIds.put(ViewIds.viewPagerIndicator, 23);
        sViewsWithIds.put(ViewIds.viewPager, 24);
        sViewsWithIds.put(ViewIds.navBar, 25);
        sViewsWithIds.put(ViewIds.ivAddPoster, 26);
    }
}
