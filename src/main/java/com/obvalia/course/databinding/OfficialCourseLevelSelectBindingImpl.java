/*
 * Binds the level selection layout. mapBindings fills a three-slot array from the root. The
 * private constructor passes slots 2 and 1 to the list and navigation bar fields and keeps slot 0,
 * the root RelativeLayout, privately in mboundView0. A first rebind is then requested, and because
 * there are no variables or observable fields, executeBindings just clears mDirtyFlags.
 */
package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OfficialCourseLevelSelectBindingImpl extends OfficialCourseLevelSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.navBar, 1);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.lvLevels, 2);
    }
    /**
     * Root layout from slot 0, held only so its tag can be cleared. It has no public field.
     */
    private final android.widget.RelativeLayout mboundView0;

    public OfficialCourseLevelSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfficialCourseLevelSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    /**
     * Starts with all bits set. The constructor's call to invalidateAll then narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
