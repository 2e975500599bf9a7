/*
 * Declares the views of the moments_fragment_moments layout and static methods that inflate or
 * bind it. Each method passes the layout id to ViewDataBinding and casts the created binding to
 * this type. MomentsFragmentRootBinding fills the fields through the protected constructor. No
 * variables are declared, so the class is used only through its final view fields.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ViewPagerFixed;
import cn.obvalia.moments.LayoutIds;

import com.obvalia.talk.baseui.widgets.NavigationBar;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

public abstract class MomentsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clFloatMenu;
    @NonNull
    public final ImageView ivMine;
    @NonNull
    public final ImageView ivPost;
    @NonNull
    public final NavigationBar navBar;
    @NonNull
    public final ViewPagerIndicator svpiTitle;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final TextView tvPost;
    @NonNull
    public final ViewPagerFixed viewPager;

    /**
     * Stores the views the subclass has already located; MomentsFragmentRootBinding passes 0 for
     * _localFieldCount, so no observable slots are kept.
     */
    protected MomentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clFloatMenu, ImageView ivMine, ImageView ivPost, NavigationBar navBar
            , ViewPagerIndicator svpiTitle, TextView tvMine, TextView tvPost, ViewPagerFixed viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFloatMenu = clFloatMenu;
        this.ivMine = ivMine;
        this.ivPost = ivPost;
        this.navBar = navBar;
        this.svpiTitle = svpiTitle;
        this.tvMine = tvMine;
        this.tvPost = tvPost;
        this.viewPager = viewPager;
    }



    @NonNull
    public static MomentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil.setDefaultComponent and is null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MomentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root, otherwise root only supplies layout
        // parameters; the cast holds only when the binding made for this layout extends this
        // class.
        return (MomentsFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.moments_fragment_moments, root, attachToRoot, component);
    }

    @NonNull
    public static MomentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MomentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflate: the root's XML layout_ attributes are not turned into LayoutParams
        // until the view is added somewhere.
        return (MomentsFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.moments_fragment_moments, null, false, component);
    }

    public static MomentsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static MomentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is chosen by the moments_fragment_moments id, so the view must come from
        // that layout.
        return (MomentsFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.moments_fragment_moments);
    }
}
