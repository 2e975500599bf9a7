package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AbsenceRecordItemBindingImpl extends AfterClassItemAbsenceRecordBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.absenceCourseContainer, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_buttons_container, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewContainer, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.teacherAvatar, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvHomework, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTime, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTips, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AbsenceRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AbsenceRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
