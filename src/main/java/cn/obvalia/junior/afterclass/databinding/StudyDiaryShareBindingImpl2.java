package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyDiaryShareBindingImpl2 extends StudyDiaryShareBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.imgCoursePicture, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.imgHighlightTime, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivClose, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivIcon, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.linearData, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.linearShareAwardContainer, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_open_mouth_container, 7);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_item_container, 8);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_open_mouth_times, 9);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_star_count, 10);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_talk_time_length, 11);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvClassReport, 12);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvShare, 13);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvShareAward, 14);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTime, 15);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTimeTips, 16);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.view_open_mouth_divider, 17);
    }

    public StudyDiaryShareBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StudyDiaryShareBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.viewStudyDiaryShare.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
