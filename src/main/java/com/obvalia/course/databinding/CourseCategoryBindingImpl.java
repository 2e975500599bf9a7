/*
 * Connects CourseCategoryBinding's fields to the views of the course category layout and holds
 * only a dirty flag, because this layout binds no values. mapBindings walks the root and fills a
 * three-slot array, with the root at slot 0 and the ids in sViewsWithIds at their listed slots.
 * The private constructor casts those slots into the superclass fields, tags the root with this
 * binding and requests a first pass, which executeBindings completes by clearing the flag.
 */
package com.obvalia.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseCategoryBindingImpl extends CourseCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * navBar is given slot 1 and lvCourseCategory slot 2; slot 0 is left for the root, which has
     * no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.navBar, 1);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.lvCourseCategory, 2);
    }

    public CourseCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers slot 0 plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the super constructor's parameters, so the ListView from slot 2 comes
        // first and the root from slot 0 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tag is cleared here and setRootTag then stores this binding on the root for later
        // lookups.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is due; 1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flag is 1, so this returns true until the scheduled
            // executeBindings sets it to 0.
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
            // The flag is cleared under the same lock as the writes in invalidateAll, so a
            // concurrent invalidation is not lost halfway.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
