/*
 * Declares the three views of the moments_fragment_topic_monments layout along with static inflate
 * and bind methods. Each method casts the binding that ViewDataBinding creates for that layout id
 * to this type. TopicMomentsFragmentRootBinding supplies the views through the protected
 * constructor.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;
import cn.obvalia.moments.LayoutIds;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;

public abstract class TopicMomentsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final NavigationBarNew navBar;
    @NonNull
    public final QueryListView qvPodcast;
    @NonNull
    public final View viewBottom;

    /**
     * Keeps the views the subclass located, once and finally; _localFieldCount is 0 from the shown
     * subclass, so no observable slots exist.
     */
    protected TopicMomentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NavigationBarNew navBar, QueryListView qvPodcast, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.qvPodcast = qvPodcast;
        this.viewBottom = viewBottom;
    }



    @NonNull
    public static TopicMomentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicMomentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root or root only supplies layout
        // parameters; the cast needs the created binding to extend this class.
        return (TopicMomentsFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.moments_fragment_topic_monments, root, attachToRoot, component);
    }

    @NonNull
    public static TopicMomentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicMomentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout_ attributes are not applied as LayoutParams.
        return (TopicMomentsFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.moments_fragment_topic_monments, null, false, component);
    }

    public static TopicMomentsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static TopicMomentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from moments_fragment_topic_monments, because that id selects the
        // binding.
        return (TopicMomentsFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.moments_fragment_topic_monments);
    }
}
