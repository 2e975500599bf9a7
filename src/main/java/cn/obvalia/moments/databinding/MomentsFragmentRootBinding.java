/*
 * Concrete binding for the moments fragment layout with a RelativeLayout root. mapBindings fills
 * nine slots, and the static table places slots 1 to 8 by view id. The private constructor casts
 * them into the parent's fields and keeps slot 0 as the root. With no variables, the dirty flag
 * just records whether the scheduled rebind has run.
 */
package cn.obvalia.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;
import cn.obvalia.moments.ViewIds;

import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

public class MomentsFragmentRootBinding extends MomentsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until invalidateAll narrows it to bit 0; nonzero means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public MomentsFragmentRootBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8; tvMine at 8 is the largest index in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                9, sIncludes, sViewsWithIds));
    }

    private MomentsFragmentRootBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Argument order is the parent's field order: argument 0, clFloatMenu, is slot 4, and
        // argument 7, viewPager, is slot 2. A widget type changed in the layout makes the matching
        // cast throw.
        super(bindingComponent, root, 0
                //0
                , (ConstraintLayout) bindings[4]
                //1
                , (ImageView) bindings[7]
                //2
                , (ImageView) bindings[5]
                //3
                , (NavigationBar) bindings[1]
                //4
                , (ViewPagerIndicator) bindings[3]
                //5
                , (TextView) bindings[8]
                //6
                , (TextView) bindings[6]
                //7
                , (ViewPagerFixed) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is not placed by id, and its plain tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from root through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the instance lock so that concurrent calls agree on it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): 无具体绑定变量
    flag mapping end*/
    static {
        // Ids map to the slots read above; for example, ViewIds.navBar maps to 1, which is cast to
        // NavigationBar as argument 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.navBar, 1);
        sViewsWithIds.put(ViewIds.viewPager, 2);
        sViewsWithIds.put(ViewIds.svpiTitle, 3);
        sViewsWithIds.put(ViewIds.clFloatMenu, 4);
        sViewsWithIds.put(ViewIds.ivPost, 5);
        sViewsWithIds.put(ViewIds.tvPost, 6);
        sViewsWithIds.put(ViewIds.ivMine, 7);
        sViewsWithIds.put(ViewIds.tvMine, 8);
    }
}
