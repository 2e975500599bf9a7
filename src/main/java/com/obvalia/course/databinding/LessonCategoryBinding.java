/*
 * Data binding for a layout with a root RelativeLayout, a NavigationBar and a GridView. The static
 * id table puts the two views in binding slots 1 and 2, mapBindings fills a three-slot array with
 * the root in slot 0, and the private constructor casts each slot for the superclass. The layout
 * has no bound variables: setVariable accepts any id, field changes never ask for a rebind, and
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public class LessonCategoryBinding extends ActivityCourseSubCategoryMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CourseResourceIds.navBar, 1);
        sViewsWithIds.put(CourseResourceIds.gvLessonCategory, 2);
    }

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll and the first executeBindings run.
     */
    private long mDirtyFlags = -1;

    public LessonCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LessonCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (GridView) bindings[2]
                , (NavigationBar) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // Clears the root's tag before setRootTag stores this binding there, then invalidateAll
        // schedules the first binding pass.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so setting and clearing
        // the flags never interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
