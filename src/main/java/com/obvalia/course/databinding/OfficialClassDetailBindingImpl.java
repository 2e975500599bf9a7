/*
 * Concrete binding for the class detail layout that finds its fifteen views and keeps a
 * pending-rebind flag. The public constructor has mapBindings fill a fifteen-slot array from the
 * root, using the id-to-slot table built in the static block. The private constructor casts each
 * slot into the matching superclass field. invalidateAll then marks the binding dirty and requests
 * a rebind, and executeBindings only resets mDirtyFlags, since nothing is bound from variables.
 */
package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OfficialClassDetailBindingImpl extends OfficialClassDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table covers slots 1 to 14. Slot 0 has no id entry and is filled with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.navBar, 1);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.qvRecommendLessons, 2);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgButtons, 3);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvSchedule, 4);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgBuyStatus, 5);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvBuyStatus, 6);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgGroupBuy, 7);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgDirectBuy, 8);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvDirectPrice, 9);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgStartGroupBuy, 10);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvGroupBuyPrice, 11);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvGroupBuyPriceTip, 12);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvPrompt, 13);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.imvServicer, 14);
    }

    public OfficialClassDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 15 must be the highest slot plus one; otherwise storing imvServicer at
        // slot 14 would overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OfficialClassDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order. For example, imvServicer is slot 14 but the first view
        // argument, and tvBuyStatus is slot 6. Each cast index must therefore come from the table
        // above, not from the argument position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            , (cn.cydevex.ui.widget.queryview.QueryListView2) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the marker tag that let mapBindings recognize the root, then records this binding
        // on the root so it can be looked up from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value makes hasPendingBindings
                // return true.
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
    public boolean setVariable(int variableId, Object variable)  {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
