package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderListBindingImpl extends ViewJuniorOrderFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.clRemindContainer, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.iv10Times, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.popup_course_filter, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.qvOrders, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.textFilter, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.titleBarContainer, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTitle, 7);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewFlipper, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obvalia.talk.baseui.widgets.CommonAdFloatingButton) bindings[2]
            , (com.obvalia.baselogic.popup.dialog.PopUpActionSheet) bindings[3]
            , (cn.cydevex.ui.widget.queryview.QueryListView2) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ViewFlipper) bindings[8]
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
