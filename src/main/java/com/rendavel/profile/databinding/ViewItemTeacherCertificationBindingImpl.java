/*
 * Binds one certification item. It maps the item's ImageView, installs a single click listener on
 * the root FrameLayout, and forwards each click to the presenter along with the info object. Three
 * dirty bits are used: 0x1L after setPresenter, 0x2L after setInfo, and 0x4L after invalidateAll.
 * executeBindings reads and clears them under the lock, but only 0x4L leads to work. As a result,
 * the listener is set once after construction, and the click path reads mPresenter and mInfo when
 * the click happens.
 */
package com.rendavel.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rendavel.profile.BindingIds;
import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.generated.callback.OnClickCallback;

public class ViewItemTeacherCertificationBindingImpl extends ViewItemTeacherCertificationBinding implements OnClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the image; slot 0 is left for the root FrameLayout.
        sViewsWithIds.put(ProfileViewIds.img_certification, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewItemTeacherCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 holds the root at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemTeacherCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4L bit, so the next pass installs the click listener; the presenter
                // and info bits stay clear.
                mDirtyFlags = 0x4L;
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
        // Ids other than presenter and info return false. A presenter value of any other type
        // throws ClassCastException at the cast.
        if (BindingIds.presenter == variableId) {
            setPresenter((com.obvalia.talk.baseui.databinding.OnItemClickListener) variable);
        }
        else if (BindingIds.info == variableId) {
            setInfo((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obvalia.talk.baseui.databinding.OnItemClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Raises bit 0x1L, but executeBindings does no work for it, because the click path
            // reads mPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable java.lang.Object Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Raises bit 0x2L, which, like the presenter bit, leaves the views unchanged on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside one lock means a setter running concurrently
            // either lands in this pass or triggers the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setInfo, dirtyFlags is 0x2L, and 0x2L & 0x4L is 0, so the listener
        // is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.obvalia.talk.baseui.databinding.OnItemClickListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // info
        java.lang.Object info = mInfo;

        // A click with no presenter does nothing. info may be null and is passed as is. sourceId
        // is not checked, because this binding creates only one callback.
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, info);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
