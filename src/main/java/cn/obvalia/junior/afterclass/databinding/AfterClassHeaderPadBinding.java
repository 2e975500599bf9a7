/*
 * Gives code direct, typed access to the views of the after_class_header_pad layout, and creates
 * or attaches bindings for that layout. Each inflate overload without a component fetches
 * DataBindingUtil's default component and hands off to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal with the layout id, and bind follows the same route for a
 * view that is already inflated. The fields are final and only the protected constructor fills
 * them, so a subclass must locate every view before the binding exists.
 */
package cn.obvalia.junior.afterclass.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract because a subclass supplies the constructor call and the rebind methods; callers keep
 * this type and read its public fields.
 */
public abstract class AfterClassHeaderPadBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView itemTryGetIv1;
    @NonNull
    public final android.widget.TextView itemTryGetTitleTv;
    @NonNull
    public final android.widget.TextView itemTryGetTv1;
    @NonNull
    public final android.widget.ImageView itemTryImgIv;
    @NonNull
    public final android.widget.TextView itemTryTipTv;
    @NonNull
    public final android.view.View itemTryimgRl;
    @NonNull
    public final cn.obvalia.junior.afterclass.order.view.CourseTopArcView topView;
    @NonNull
    public final android.widget.TextView tvAppointment;
    @NonNull
    public final android.widget.TextView tvCourseTitle;
    @NonNull
    public final android.widget.TextView tvFreeTrial;
    @NonNull
    public final cn.wj.android.colorcardview.CardView viewAppointment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewFreeTrial;

    /**
     * Arguments are assigned in the order the fields are declared. Six TextView and two ImageView
     * parameters sit side by side, so a caller that swaps two of them still compiles but points a
     * field at the wrong view.
     */
    protected AfterClassHeaderPadBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView itemTryGetIv1
        , android.widget.TextView itemTryGetTitleTv
        , android.widget.TextView itemTryGetTv1
        , android.widget.ImageView itemTryImgIv
        , android.widget.TextView itemTryTipTv
        , android.view.View itemTryimgRl
        , cn.obvalia.junior.afterclass.order.view.CourseTopArcView topView
        , android.widget.TextView tvAppointment
        , android.widget.TextView tvCourseTitle
        , android.widget.TextView tvFreeTrial
        , cn.wj.android.colorcardview.CardView viewAppointment
        , androidx.constraintlayout.widget.ConstraintLayout viewFreeTrial
    ) {
        // The superclass receives the binding component, the root view and the number of observed
        // local fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTryGetIv1 = itemTryGetIv1;
        this.itemTryGetTitleTv = itemTryGetTitleTv;
        this.itemTryGetTv1 = itemTryGetTv1;
        this.itemTryImgIv = itemTryImgIv;
        this.itemTryTipTv = itemTryTipTv;
        this.itemTryimgRl = itemTryimgRl;
        this.topView = topView;
        this.tvAppointment = tvAppointment;
        this.tvCourseTitle = tvCourseTitle;
        this.tvFreeTrial = tvFreeTrial;
        this.viewAppointment = viewAppointment;
        this.viewFreeTrial = viewFreeTrial;
    }

    /**
     * Inflates with no parent, so the new root takes no layout params from a container.
     */
    @NonNull
    public static AfterClassHeaderPadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new tree is added to root. With false, root only supplies layout
     * params for the new root, and a null root gives neither.
     */
    @NonNull
    public static AfterClassHeaderPadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AfterClassHeaderPadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when this layout id resolves to a binding of this type.
        return (AfterClassHeaderPadBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.after_class_header_pad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static AfterClassHeaderPadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AfterClassHeaderPadBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.after_class_header_pad, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static AfterClassHeaderPadBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AfterClassHeaderPadBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the layout id to the inherited bind, which returns the binding for view.
        return (AfterClassHeaderPadBinding)bind(bindingComponent, view, cn.obvalia.junior.afterclass.LayoutIds.after_class_header_pad);
    }
}
