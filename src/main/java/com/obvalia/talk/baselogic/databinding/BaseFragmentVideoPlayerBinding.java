/*
 * Declares typed handles for the eleven views of the base_fragment_video_player layout, from the
 * surface and seek bar to the duration texts and control group. It also provides static entry
 * points that inflate that layout or attach to an already inflated tree. Each overload funnels
 * into either ViewDataBinding.inflateInternal or ViewDataBinding.bind, using DataBindingUtil's
 * default component when none is passed. The fields are final and assigned once by the subclass
 * constructor.
 */
package com.obvalia.talk.baselogic.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baselogic.R;
import com.obvalia.talk.baseui.widgets.AnimationView;

public abstract class BaseFragmentVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imvLoading;
    @NonNull
    public final ImageView imvPlayOrPause;
    @NonNull
    public final ImageView imvVideoClose;
    @NonNull
    public final ImageView imvVideoMask;
    @NonNull
    public final AnimationView lottieLoading;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView tvDurationCurrent;
    @NonNull
    public final TextView tvDurationTotal;
    @NonNull
    public final RelativeLayout vgControls;

    /**
     * Parameters arrive in alphabetical field order, not in layout slot order, and the subclass
     * reorders them from its slot array. A new view must be added both here and to that mapping.
     */
    protected BaseFragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imvLoading, ImageView imvPlayOrPause, ImageView imvVideoClose,
            ImageView imvVideoMask, AnimationView lottieLoading, FrameLayout rootView,
            SeekBar seekBar, SurfaceView surfaceView, TextView tvDurationCurrent,
            TextView tvDurationTotal, RelativeLayout vgControls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvLoading = imvLoading;
        this.imvPlayOrPause = imvPlayOrPause;
        this.imvVideoClose = imvVideoClose;
        this.imvVideoMask = imvVideoMask;
        this.lottieLoading = lottieLoading;
        // This holds the same view as getRoot(); the subclass takes it from slot 0.
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.surfaceView = surfaceView;
        this.tvDurationCurrent = tvDurationCurrent;
        this.tvDurationTotal = tvDurationTotal;
        this.vgControls = vgControls;
    }

    @NonNull
    public static BaseFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root; with false, root only supplies
        // layout params and the tree stays detached.
        return (BaseFragmentVideoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_fragment_video_player, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BaseFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false return a detached tree, without applying the root's layout params
        // from the layout.
        return (BaseFragmentVideoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_fragment_video_player, null, false, component);
    }

    public static BaseFragmentVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseFragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this same layout; the cast fails if the binding returned for
        // this layout id is not of this type.
        return (BaseFragmentVideoPlayerBinding)ViewDataBinding.bind(component, view, R.layout.base_fragment_video_player);
    }
}
