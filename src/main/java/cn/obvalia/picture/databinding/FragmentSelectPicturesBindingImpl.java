/*
 * The concrete binding for the select-pictures fragment. It maps eight views and creates three
 * click callbacks with source ids 1, 2 and 3. On the first rebind it attaches them to tvCenter,
 * tvMorePicture and textConform. Every click on those views goes to the bound fragment's onClick
 * with the clicked view, and is dropped while no fragment is set. Flag 0x2 marks the initial full
 * pass, which attaches the listeners. Flag 0x1 marks a fragment change, and no view depends on it.
 */
package cn.obvalia.picture.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.BrIds;
import cn.obvalia.picture.IdRes;
import cn.obvalia.picture.local.SelectLocalPictureFragment;

import com.obvalia.talk.baseui.widgets.NavigationBar;

public class FragmentSelectPicturesBindingImpl extends FragmentSelectPicturesBinding implements cn.obvalia.picture.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These fill slots 4 to 7. From the constructor casts, slot 0 is the root, slot 1
        // tvCenter, slot 2 tvMorePicture and slot 3 textConform.
        sViewsWithIds.put(IdRes.navBar, 4);
        sViewsWithIds.put(IdRes.viewPictures, 5);
        sViewsWithIds.put(IdRes.listCatalog, 6);
        sViewsWithIds.put(IdRes.ll_bottom_bar, 7);
    }
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each callback wraps this binding with its source id, and a click comes back as
     * _internalCallbackOnClick(id, view).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentSelectPicturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three text views with bindings, and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPicturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[6]
            , (LinearLayout) bindings[7]
            , (NavigationBar) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (GridView) bindings[5]
            );
        this.rootView.setTag(null);
        // The three clickable text views also have their tags cleared, as the root does, before
        // setRootTag marks the root.
        this.textConform.setTag(null);
        this.tvCenter.setTag(null);
        this.tvMorePicture.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new cn.obvalia.picture.generated.callback.ClickCallback(this, 3);
        mCallback1 = new cn.obvalia.picture.generated.callback.ClickCallback(this, 1);
        mCallback2 = new cn.obvalia.picture.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set here, so the next executeBindings attaches the listeners even if no
            // fragment has been set yet.
            mDirtyFlags = 0x2L;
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
        // Only the fragment variable id is accepted; any other id returns false.
        if (BrIds.fragment == variableId) {
            setFragment((SelectLocalPictureFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SelectLocalPictureFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // This raises 0x1, which executeBindings never tests, so listeners are not
            // re-attached; a new fragment still takes effect because clicks read mFragment when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BrIds.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a flag raised after the copy stays set
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the listeners get attached. After only
        // setFragment they are 0x1, and 0x1 & 0x2 is 0, so nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textConform.setOnClickListener(mCallback3);
            this.tvCenter.setOnClickListener(mCallback1);
            this.tvMorePicture.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than the three created in the constructor are ignored.
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        SelectLocalPictureFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before setFragment, or after setting null, is dropped without effect.
        if (fragmentJavaLangObjectNull) {
            fragment.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
