package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FreeTrialCourseBindingImpl extends AfterClassHeaderPadBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.itemTryGetIv1, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.itemTryGetTitleTv, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.itemTryGetTv1, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.itemTryImgIv, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.itemTryTipTv, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.itemTryimgRl, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.topView, 7);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvAppointment, 8);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvCourseTitle, 9);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvFreeTrial, 10);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewAppointment, 11);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewFreeTrial, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FreeTrialCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FreeTrialCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (cn.obvalia.junior.afterclass.order.view.CourseTopArcView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (cn.wj.android.colorcardview.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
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
