/*
 * Concrete binding that finds six views of its layout and hands five of them to
 * MyCourseActivityBinding, keeping the root RelativeLayout for itself. The layout declares no
 * variables or expressions, so the dirty-flag methods only record and clear a single pending bit.
 * executeBindings writes nothing to the views.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StudyRankingBindingImpl extends MyCourseActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is kept for the root, so the five ids take 1 to 5 and mapBindings is asked for
        // an array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rootView, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.cl_nav_bar, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.flFragmentContainer, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.fl_study_ranking, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_study_ranking, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public StudyRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StudyRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of zero local fields means nothing observable is tracked, which is why
        // onFieldChange returns false. The arguments follow the superclass parameter order, not
        // index order: index 2 goes first and index 1 last.
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the view, so later
        // lookups find it.
        this.rootLayout.setTag(null);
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
        // Read under the same lock as the writes, so a flag set on another thread is seen here.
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
