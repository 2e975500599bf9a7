/*
 * Concrete binding for the video player layout. mapBindings fills eleven slots, the root plus ten
 * id-tagged views, which the constructor casts and passes upward in the base class's parameter
 * order. With no variables to bind, its only state is a dirty flag that is set at construction and
 * cleared by executeBindings.
 */
package com.obvalia.talk.baselogic.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvalia.talk.baselogic.R;
import com.obvalia.talk.baseui.widgets.AnimationView;

public class BaseFragmentVideoPlayerBindingImpl extends BaseFragmentVideoPlayerBinding  {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public BaseFragmentVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 11 slots: the root at 0 plus the ten ids numbered 1 to 10 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized ( this ) {
            // Nothing is bound from variables, so running the bindings only marks them clean.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        ;
        synchronized ( this ) {
            ;
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object arg) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given a slot number here, and the constructor reads each field from the array
        // by that number.
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.imvVideoClose, 2);
        sViewsWithIds.put(R.id.imvVideoMask, 3);
        sViewsWithIds.put(R.id.imvLoading, 4);
        sViewsWithIds.put(R.id.lottieLoading, 5);
        sViewsWithIds.put(R.id.vgControls, 6);
        sViewsWithIds.put(R.id.imvPlayOrPause, 7);
        sViewsWithIds.put(R.id.tvDurationCurrent, 8);
        sViewsWithIds.put(R.id.seekBar, 9);
        sViewsWithIds.put(R.id.tvDurationTotal, 10);
    }

    private BaseFragmentVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        // Argument order is alphabetical, while slots follow the map above. For example,
        // imvLoading is the first argument but comes from arrobject[4], because R.id.imvLoading is
        // put at 4; rootView comes from arrobject[0], the root.
        super(bindingComponent, view, 0, (ImageView)arrobject[4], (ImageView)arrobject[7], (ImageView)arrobject[2], (ImageView)arrobject[3], (AnimationView)arrobject[5], (FrameLayout)arrobject[0], (SeekBar)arrobject[9], (SurfaceView)arrobject[1], (TextView)arrobject[8], (TextView)arrobject[10], (RelativeLayout)arrobject[6]);
        this.mDirtyFlags = -1;
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
