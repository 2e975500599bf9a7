/*
 * Exposes the three views of the after_class_item_unit_exam layout, with static factories that
 * inflate that layout or bind to a copy already inflated. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that accept one. Those pass the
 * layout id to ViewDataBinding.inflateInternal or to the inherited bind.
 */
package cn.obvalia.junior.afterclass.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UnitExamItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * UnitExamItemBindingImpl fills this RelativeLayout from slot 0, the layout root.
     */
    @NonNull
    public final android.widget.RelativeLayout rlUnitExamOverview;
    @NonNull
    public final android.widget.TextView tvUnitExamButton;
    @NonNull
    public final android.widget.TextView tvUnitExamTitle;

    /**
     * The two TextView parameters are adjacent, button before title. A subclass that passes them
     * the other way round compiles but swaps the fields.
     */
    protected UnitExamItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout rlUnitExamOverview
        , android.widget.TextView tvUnitExamButton
        , android.widget.TextView tvUnitExamTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlUnitExamOverview = rlUnitExamOverview;
        this.tvUnitExamButton = tvUnitExamButton;
        this.tvUnitExamTitle = tvUnitExamTitle;
    }

    @NonNull
    public static UnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the new tree to root; false uses root only for layout params.
     */
    @NonNull
    public static UnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while this layout id maps to a UnitExamItemBinding.
        return (UnitExamItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.after_class_item_unit_exam, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static UnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (UnitExamItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.after_class_item_unit_exam, null, false, bindingComponent);
    }
    public static UnitExamItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UnitExamItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding that the inherited bind produces for view and this layout id.
        return (UnitExamItemBinding)bind(bindingComponent, view, cn.obvalia.junior.afterclass.LayoutIds.after_class_item_unit_exam);
    }
}
