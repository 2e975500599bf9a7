/*
 * Declares the views of the after_class_header_global layout as public final fields, plus the
 * static factories that create or attach a binding for it. Each field is set once in the
 * constructor from views a subclass passes in, and no variables or binding logic appear here. The
 * short inflate and bind overloads fill in DataBindingUtil's default component. They then forward
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AfterClassHeaderBinding2 extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final Group constrainRenew;
    @NonNull
    public final Group constrainShareCoin;
    @NonNull
    public final ImageView ivBoy;
    @NonNull
    public final ImageView ivBtn;
    @NonNull
    public final ImageView ivStar;
    @NonNull
    public final ImageView ivStarHand;
    @NonNull
    public final ImageView ivSun;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final ProgressBar lessonProgress;
    @NonNull
    public final TextView tvCoinCount;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvShareContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewRenew;
    @NonNull
    public final TextView viewShareCoinBg;

    /**
     * Stores each view exactly as given. _localFieldCount goes straight to ViewDataBinding as the
     * number of observable fields the binding may track.
     */
    protected AfterClassHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       View bottomLine, Group constrainRenew,
                                       Group constrainShareCoin, ImageView ivBoy, ImageView ivBtn,
                                       ImageView ivStar, ImageView ivStarHand, ImageView ivSun,
                                       ImageView ivTriangle, ProgressBar lessonProgress,
                                       TextView tvCoinCount, TextView tvMark,
                                       TextView tvShareContent, TextView tvTitle, View viewDivider,
                                       View viewRenew, TextView viewShareCoinBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.constrainRenew = constrainRenew;
        this.constrainShareCoin = constrainShareCoin;
        this.ivBoy = ivBoy;
        this.ivBtn = ivBtn;
        this.ivStar = ivStar;
        this.ivStarHand = ivStarHand;
        this.ivSun = ivSun;
        this.ivTriangle = ivTriangle;
        this.lessonProgress = lessonProgress;
        this.tvCoinCount = tvCoinCount;
        this.tvMark = tvMark;
        this.tvShareContent = tvShareContent;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewRenew = viewRenew;
        this.viewShareCoinBg = viewShareCoinBg;
    }

    /**
     * root supplies layout parameters, and the inflated view is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static AfterClassHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no container layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static AfterClassHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view tree already inflated from after_class_header_global; no new views are created.
     */
    @NonNull
    public static AfterClassHeaderBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component arrives as Object and is forwarded untouched to inflateInternal along with the
     * fixed layout id.
     */
    @Deprecated
    @NonNull
    public static AfterClassHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<AfterClassHeaderBinding2>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_header_global, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AfterClassHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<AfterClassHeaderBinding2>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_header_global, null, false, component);
    }

    /**
     * The cast depends on ViewDataBinding.bind returning the binding type for
     * after_class_header_global, the layout id passed here.
     */
    @Deprecated
    @NonNull
    public static AfterClassHeaderBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (AfterClassHeaderBinding2) ViewDataBinding.bind(component, view, cn.obvalia.junior.afterclass.R.layout.after_class_header_global);
    }
}
