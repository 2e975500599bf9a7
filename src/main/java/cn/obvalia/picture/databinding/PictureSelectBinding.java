/*
 * Binds the views of a picture-preview layout to the typed view fields of
 * FragmentShowBigPictureBinding, with no bound variables. The static id table gives each view id a
 * slot in a ten-element array that mapBindings fills from the root view. The private constructor
 * casts each slot to its widget type and passes it to the superclass, with slot 0 as the root
 * RelativeLayout. One dirty-flag field tracks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.obvalia.picture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PictureSelectBinding extends FragmentShowBigPictureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.obvalia.picture.IdRes.viewPager, 1);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.imvClose, 2);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.relativeTop, 3);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.ivBack, 4);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.bnSend, 5);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.vgBottom, 6);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.checkBox, 7);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.rlPhotoCount, 8);
        sViewsWithIds.put(cn.obvalia.picture.IdRes.tvCount, 9);
    }

    public PictureSelectBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PictureSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.cydevex.ui.widget.ViewPagerFixed) bindings[1]
            );
        // The root's own tag is cleared before setRootTag records this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout binds no variables that would need their
                // own bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is never stored and any id reports true.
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
            // No expressions are bound, so a rebind only clears the flag, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
