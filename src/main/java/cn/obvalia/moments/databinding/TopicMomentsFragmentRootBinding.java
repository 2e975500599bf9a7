/*
 * Concrete binding for the topic moments layout. mapBindings fills four slots, and the id table
 * places slots 1 to 3. The private constructor passes those to the parent and keeps slot 0 as the
 * RelativeLayout root. It has no variables, so the dirty flag only marks a rebind not yet run.
 */
package cn.obvalia.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;
import cn.obvalia.moments.ViewIds;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public class TopicMomentsFragmentRootBinding extends TopicMomentsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set; only bit 0 is used later, and any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public TopicMomentsFragmentRootBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3; the table tops out at 3, for viewBottom.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    private TopicMomentsFragmentRootBinding(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // navBar comes from slot 1, qvPodcast from slot 2 and viewBottom from slot 3, matching the
        // table; argument order follows the parent's fields.
        super(bindingComponent, root, 0
                //0
                , (NavigationBarNew) bindings[1]
                //1
                , (QueryListView) bindings[2]
                //2
                , (View) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the only view not placed by id, and its plain tag is cleared after mapping.
        this.rootLayout.setTag(null);
        // Stores the binding on root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true comes back for every id.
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
            // Resetting to 0 is all a rebind does here, and it ends hasPendingBindings' true
            // result.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): 无具体绑定变量
    flag mapping end*/
    static {
        // Each id gets the slot the private constructor reads, for example ViewIds.qvPodcast maps
        // to 2, which is cast to QueryListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.navBar, 1);
        sViewsWithIds.put(ViewIds.qvPodcast, 2);
        sViewsWithIds.put(ViewIds.viewBottom, 3);
    }
}
