/*
 * Concrete binding for the study diary share layout: it finds the views once, passes them to the
 * StudyDiaryShareBinding constructor, and then only records whether a rebind is pending.
 * mapBindings fills an 18-slot array from the root using the id table, with the root in slot 0.
 * The private constructor then casts each slot to the field's view type. invalidateAll raises the
 * dirty flag and requests a rebind, and executeBindings only clears it, because this layout has no
 * bound values or variables.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyDiaryShareBindingImpl extends StudyDiaryShareBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 17, and slot 0 is kept for the root, which makes 18 slots.
     * The keys mix names such as rl_item_container and tvTime. Each must match the id used in the
     * layout, or that slot stays empty.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_item_container, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTime, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTimeTips, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.imgCoursePicture, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.imgHighlightTime, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.linearData, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_open_mouth_container, 7);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_open_mouth_times, 8);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.view_open_mouth_divider, 9);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_talk_time_length, 10);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_star_count, 11);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvShare, 12);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvClassReport, 13);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.linearShareAwardContainer, 14);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvShareAward, 15);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivIcon, 16);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivClose, 17);
    }

    public StudyDiaryShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow the superclass parameter order, so the indices jump around: slot 4 comes first
     * for imgCoursePicture, and slot 0 comes last for the root viewStudyDiaryShare.
     */
    private StudyDiaryShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root is reached through the viewStudyDiaryShare field, so no separate root field is
        // kept. Its tag is cleared before setRootTag stores this binding on root.
        this.viewStudyDiaryShare.setTag(null);
        setRootTag(root);
        // Requests the first rebind right after the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces whatever value was there, including the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: the id and value are ignored and true is returned
        // for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
