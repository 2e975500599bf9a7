/*
 * Concrete binding for the comment header layout. The public constructor has mapBindings build a
 * five-slot array: slot 0 comes from the root's tag, and slots 1 to 4 come from the id table. The
 * private constructor reorders those slots into the parent's parameter list. Since the layout has
 * no variables, the remaining methods only maintain a dirty mark that invalidateAll sets and
 * executeBindings clears.
 */
package cn.obvalia.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCommentForHeaderBindingImpl extends FragmentCommentForHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. For example, ViewIds.navBar goes to slot 1,
     * ViewIds.qlComments to 2, ViewIds.cvComment to 3 and ViewIds.tvPrompt to 4. Slot 0 is
     * reserved for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.obvalia.moments.ViewIds.navBar, 1);
        sViewsWithIds.put(cn.obvalia.moments.ViewIds.qlComments, 2);
        sViewsWithIds.put(cn.obvalia.moments.ViewIds.cvComment, 3);
        sViewsWithIds.put(cn.obvalia.moments.ViewIds.tvPrompt, 4);
    }

    private  long mDirtyFlags = -1L;

    public FragmentCommentForHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 is one more than the highest slot, 4. Adding a view with a new slot means
        // raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommentForHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.baselogic.comment.CommentView) bindings[3]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[1]
            , (cn.cydevex.ui.widget.queryview.QueryListView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root carried a marker tag for mapBindings. The four id-mapped views need no
        // clearing.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty mark and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Reports success for any variable id but stores nothing, as no variables exist in
            // this layout.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mark is the whole rebind, since no expressions target these views.
            mDirtyFlags = 0;
        }
    }
}
