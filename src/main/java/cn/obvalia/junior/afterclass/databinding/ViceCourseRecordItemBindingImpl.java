/*
 * Concrete binding for a layout with seven id-mapped views and a ConstraintLayout root, all handed
 * to ViceCourseRecordItemBinding. Unlike the other Impl classes in this package, it keeps no root
 * field of its own. The root at index 0 is passed as the last superclass argument, and the tag is
 * then cleared on the inherited viceCourseContainer field. No variables exist, so binding only
 * clears the dirty flag.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViceCourseRecordItemBindingImpl extends ViceCourseRecordItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTime, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.teacherAvatar, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTitle, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTeacherName, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvLessonTitle, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTitle, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTips, 7);
    }

    public ViceCourseRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root at index 0 plus the seven ids at 1 to 7. A view with none of
        // these ids gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViceCourseRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: index 2 goes first and the root at
        // index 0 goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.viceCourseContainer.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and asks for a rebind. Since executeBindings writes nothing, that
        // rebind only clears the flag.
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
        // No observable objects are registered (local field count 0), so any change report is
        // ignored.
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
