/*
 * Exposes the single view of the after_class_item_order_training layout, a ComposeView, and the
 * static factories that inflate that layout or attach to an existing tree of it. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderTrainingItemBinding extends ViewDataBinding {
    /**
     * The only view the binding exposes, assigned once by the constructor.
     */
    @NonNull
    public final ComposeView composeView;

    protected OrderTrainingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    /**
     * root supplies layout parameters, and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static OrderTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as passing a null root and false to the three-argument form.
     */
    @NonNull
    public static OrderTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderTrainingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<OrderTrainingItemBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_order_training, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OrderTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<OrderTrainingItemBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.after_class_item_order_training, null, false, component);
    }

    /**
     * The cast depends on the binding returned for the after_class_item_order_training layout id
     * passed here.
     */
    @Deprecated
    @NonNull
    public static OrderTrainingItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderTrainingItemBinding) ViewDataBinding.bind(component, view, cn.obvalia.junior.afterclass.R.layout.after_class_item_order_training);
    }
}
