package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViceCourseRecordBindingImpl2 extends ViceCourseRecordBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivViceCourseRecordCover, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordDesc, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTime, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTips, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTitle, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewDivider, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViceCourseRecordBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViceCourseRecordBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.utils.dialog.widget.BYCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (cn.obvalia.junior.afterclass.BrIds.info == variableId) {
            setInfo((app.model.LessonItem) variable);
        }
        else if (cn.obvalia.junior.afterclass.BrIds.presenter == variableId) {
            setPresenter((com.obvalia.talk.baseui.databinding.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable app.model.LessonItem Info) {
        this.mInfo = Info;
    }
    @Override
    public void setPresenter(@Nullable com.obvalia.talk.baseui.databinding.OnItemClickListener Presenter) {
        this.mPresenter = Presenter;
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
