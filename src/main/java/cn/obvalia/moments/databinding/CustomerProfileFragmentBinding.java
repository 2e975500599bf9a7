/*
 * Declares the view fields of the moments_fragment_customer_profile layout and the static entry
 * points that inflate or bind it. Each inflate or bind method hands the layout id and a component
 * to ViewDataBinding, which creates the concrete binding, and the result is cast back to this
 * abstract type. The subclass CustomerProfileFragmentScrollBinding supplies the views through the
 * protected constructor. The class has no variables or binding logic of its own, so callers only
 * read the final fields.
 */
package cn.obvalia.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.list.GridViewInScrollView;
import cn.obvalia.moments.LayoutIds;

import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;

public abstract class CustomerProfileFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout badgeContainer;
    @NonNull
    public final GridViewInScrollView gvPhoto;
    @NonNull
    public final LinearLayout linearEmpty;
    @NonNull
    public final LinearLayout linearUserSign;
    @NonNull
    public final TextView tvBadge;
    @NonNull
    public final TextView tvBadgeMore;
    @NonNull
    public final TextView tvGroup;
    @NonNull
    public final TextView tvGroupMore;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final TextView tvPhotoMore;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvSignTips;
    @NonNull
    public final LinearLayout vgBadge;
    @NonNull
    public final LinearLayout vgGroup;
    /**
     * vgGroup1 and vgGroup2 are typed as plain View, so callers get no widget-specific methods on
     * them without a cast.
     */
    @NonNull
    public final View vgGroup1;
    @NonNull
    public final View vgGroup2;
    @NonNull
    public final LinearLayout vgOtherInfo;
    @NonNull
    public final LinearLayout vgPhotos;
    @NonNull
    public final FrameLayout vgSign;
    @NonNull
    public final VoicePlayView viewVoicePlay;

    /**
     * Receives each view already located and cast by the subclass and stores it once; the fields
     * are final, so they refer to the same views for the binding's lifetime. _localFieldCount sets
     * how many observable slots ViewDataBinding keeps, and the shown subclass passes 0.
     */
    protected CustomerProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout badgeContainer, GridViewInScrollView gvPhoto, LinearLayout linearEmpty
            , LinearLayout linearUserSign, TextView tvBadge, TextView tvBadgeMore, TextView tvGroup
            , TextView tvGroupMore, TextView tvMore, TextView tvPhoto, TextView tvPhotoMore
            , TextView tvSign, TextView tvSignTips, LinearLayout vgBadge, LinearLayout vgGroup
            , View vgGroup1, View vgGroup2, LinearLayout vgOtherInfo, LinearLayout vgPhotos
            , FrameLayout vgSign, VoicePlayView viewVoicePlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeContainer = badgeContainer;
        this.gvPhoto = gvPhoto;
        this.linearEmpty = linearEmpty;
        this.linearUserSign = linearUserSign;
        this.tvBadge = tvBadge;
        this.tvBadgeMore = tvBadgeMore;
        this.tvGroup = tvGroup;
        this.tvGroupMore = tvGroupMore;
        this.tvMore = tvMore;
        this.tvPhoto = tvPhoto;
        this.tvPhotoMore = tvPhotoMore;
        this.tvSign = tvSign;
        this.tvSignTips = tvSignTips;
        this.vgBadge = vgBadge;
        this.vgGroup = vgGroup;
        this.vgGroup1 = vgGroup1;
        this.vgGroup2 = vgGroup2;
        this.vgOtherInfo = vgOtherInfo;
        this.vgPhotos = vgPhotos;
        this.vgSign = vgSign;
        this.viewVoicePlay = viewVoicePlay;
    }



    @NonNull
    public static CustomerProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomerProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters. The cast holds only when the binding created for this layout
        // extends this class.
        return (CustomerProfileFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.moments_fragment_customer_profile, root, attachToRoot, component);
    }

    @NonNull
    public static CustomerProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomerProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's XML layout_ attributes are not turned into
        // LayoutParams until the view is added to a container.
        return (CustomerProfileFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.moments_fragment_customer_profile, null, false, component);
    }

    public static CustomerProfileFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static CustomerProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is chosen by the moments_fragment_customer_profile id, so the view must come
        // from that layout.
        return (CustomerProfileFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.moments_fragment_customer_profile);
    }
}
