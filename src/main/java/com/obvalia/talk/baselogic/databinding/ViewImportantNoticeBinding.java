/*
 * Declares typed handles for the icon, right arrow and ViewFlipper of the view_important_notice
 * layout, plus static entry points that inflate that layout or bind an existing tree. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are
 * final and assigned once by the subclass constructor.
 */
package com.obvalia.talk.baselogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baselogic.R;

public abstract class ViewImportantNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * ivRightArrow comes before viewFlipper here, but in the layout's slot order the flipper is 2
     * and the arrow is 3. The subclass swaps them when passing them in.
     */
    protected ViewImportantNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon, ImageView ivRightArrow, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivRightArrow = ivRightArrow;
        this.viewFlipper = viewFlipper;
    }

    @NonNull
    public static ViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root; otherwise root only supplies layout
        // params.
        return (ViewImportantNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_important_notice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewImportantNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false return a detached tree.
        return (ViewImportantNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_important_notice, null, false, component);
    }

    public static ViewImportantNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewImportantNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from view_important_notice, and the
        // returned binding must be of this type for the cast to succeed.
        return (ViewImportantNoticeBinding)ViewDataBinding.bind(component, view, R.layout.view_important_notice);
    }
}
