/*
 * Concrete binding for the detail fragment layout. The public constructor asks mapBindings for a
 * four-slot array built from view tags and from the id table. The private constructor then passes
 * the slots to the parent and keeps one tagged FrameLayout for itself. The layout has no
 * variables, so the rest of the class only sets, reports and clears a dirty mark.
 */
package cn.obvalia.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomerProfileDetailFragmentBindingImpl extends CustomerProfileDetailFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. For example, the view whose id is ViewIds.emptyView lands in
     * bindings[2], and the constructor passes it on as emptyView. Slots 0 and 1 are filled from
     * tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.obvalia.moments.ViewIds.emptyView, 2);
        sViewsWithIds.put(cn.obvalia.moments.ViewIds.podcastListView, 3);
    }
    /**
     * Tagged view kept in slot 1 with no public field, so outside code cannot reach it through
     * this binding.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    private  long mDirtyFlags = -1L;

    public CustomerProfileDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover the highest slot index used, 3. A smaller count would leave the
        // array too short for the podcast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomerProfileDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.rendavel.profile.widgets.PodCastListView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the marker tags on the two tag-mapped views, slot 1 and the root refresh layout.
        // The id-mapped views carry no such tag.
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root finds the same
        // instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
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
            // Accepts every variable id without storing it, since this layout defines no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty mark only. No view values are computed here.
            mDirtyFlags = 0;
        }
    }
}
