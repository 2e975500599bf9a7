/*
 * Wires the class input layout to its binding fields and keeps a dirty flag for rebinding.
 * mapBindings walks the root and fills a six-slot array using sViewsWithIds. The private
 * constructor casts those slots into the superclass fields and then schedules a first rebind. No
 * variables or observable fields are tracked, so executeBindings only clears mDirtyFlags.
 */
package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CourseClassInputBindingImpl extends CourseClassInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, the id btnAddClass maps to 5, so bindings[5] becomes the btnAddClass field
        // through the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.navBar, 1);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvTitle, 2);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.lvCourseClass, 3);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvPrompt, 4);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.btnAddClass, 5);
    }

    public CourseClassInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CourseClassInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[5]
            , (android.widget.ListView) bindings[3]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // rootView comes from slot 0. Its marker tag is cleared before setRootTag stores this
        // binding on the root.
        this.rootView.setTag(null);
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
        // Any nonzero bit, including the all-ones starting value, means a rebind is still owed.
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
