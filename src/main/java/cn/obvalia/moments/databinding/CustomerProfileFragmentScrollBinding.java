/*
 * Concrete binding for the customer profile fragment layout whose root is a NestedScrollView. The
 * public constructor maps the tree into 22 slots, with the static id table placing slots 2 to 21.
 * The private constructor then casts the slots into the parent's fields and keeps the scroll root
 * itself. Like the other bindings here it has no variables, so its dirty flag only tracks whether
 * the pending rebind has run.
 */
package cn.obvalia.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.list.GridViewInScrollView;
import cn.obvalia.moments.ViewIds;

import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;

public class CustomerProfileFragmentScrollBinding extends CustomerProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; afterwards only bit 0 is ever set, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView scrollRoot;

    public CustomerProfileFragmentScrollBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21; the table's largest index is 21, for linearEmpty.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                22, sIncludes, sViewsWithIds));
    }

    private CustomerProfileFragmentScrollBinding(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: argument 0, badgeContainer,
        // comes from slot 18, the slot the table gives ViewIds.badgeContainer. Slot 1 has no table
        // entry yet feeds vgGroup as argument 14, so mapBindings fills it from something other
        // than the id table, as it does slot 0.
        super(bindingComponent, root, 0
                //0
                , (LinearLayout) bindings[18]
                //1
                , (GridViewInScrollView) bindings[8]
                //2
                , (LinearLayout) bindings[21]
                //3
                , (LinearLayout) bindings[9]
                //4
                , (TextView) bindings[16]
                //5
                , (TextView) bindings[17]
                //6
                , (TextView) bindings[19]
                //7
                , (TextView) bindings[20]
                //8
                , (TextView) bindings[14]
                //9
                , (TextView) bindings[6]
                //10
                , (TextView) bindings[7]
                //11
                , (TextView) bindings[12]
                //12
                , (TextView) bindings[13]
                //13
                , (LinearLayout) bindings[15]
                //14
                , (LinearLayout) bindings[1]
                //15
                , (View) bindings[2]
                //16
                , (View) bindings[3]
                //17
                , (LinearLayout) bindings[4]
                //18
                , (LinearLayout) bindings[5]
                //19
                , (FrameLayout) bindings[11]
                //20
                , (VoicePlayView) bindings[10]);
        // The scroll root is slot 0 and is kept here because the parent has no field for it.
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Slots 0 and 1 are the two views not placed by id, and both have their plain tags cleared
        // after mapping.
        this.scrollRoot.setTag(null);
        this.vgGroup.setTag(null);
        // Registers this binding as the tag of root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes and reads consistent across threads; requestRebind below runs
        // outside it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero between construction or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables; every call returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0 above), so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, executing only marks the work as done.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): 无具体绑定变量
    flag mapping end*/
    static {
        // Slot numbers are the array indices the private constructor reads; for example,
        // ViewIds.gvPhoto maps to 8, and slot 8 is cast to GridViewInScrollView as argument 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vgGroup1, 2);
        sViewsWithIds.put(ViewIds.vgGroup2, 3);
        sViewsWithIds.put(ViewIds.vgOtherInfo, 4);
        sViewsWithIds.put(ViewIds.vgPhotos, 5);
        sViewsWithIds.put(ViewIds.tvPhoto, 6);
        sViewsWithIds.put(ViewIds.tvPhotoMore, 7);
        sViewsWithIds.put(ViewIds.gvPhoto, 8);
        sViewsWithIds.put(ViewIds.linearUserSign, 9);
        sViewsWithIds.put(ViewIds.viewVoicePlay, 10);
        sViewsWithIds.put(ViewIds.vgSign, 11);
        sViewsWithIds.put(ViewIds.tvSign, 12);
        sViewsWithIds.put(ViewIds.tvSignTips, 13);
        sViewsWithIds.put(ViewIds.tvMore, 14);
        sViewsWithIds.put(ViewIds.vgBadge, 15);
        sViewsWithIds.put(ViewIds.tvBadge, 16);
        sViewsWithIds.put(ViewIds.tvBadgeMore, 17);
        sViewsWithIds.put(ViewIds.badgeContainer, 18);
        sViewsWithIds.put(ViewIds.tvGroup, 19);
        sViewsWithIds.put(ViewIds.tvGroupMore, 20);
        sViewsWithIds.put(ViewIds.linearEmpty, 21);
    }
}
