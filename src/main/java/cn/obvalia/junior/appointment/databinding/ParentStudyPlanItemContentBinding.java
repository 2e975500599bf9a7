/*
 * Abstract binding for parent_study_plan_item_content that exposes three TextViews and a plain
 * View as final fields. ParentStudyPlanItemContentBindingImpl finds them by id and passes them to
 * the protected constructor. The static inflate and bind methods are how callers reach that
 * subclass. The short forms add DataBindingUtil's default component, and the deprecated forms pass
 * this layout's id to ViewDataBinding.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ParentStudyPlanItemContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTime;

    /**
     * Declared as a plain View, so any view class in the layout fits, but only generic View
     * methods are available through it.
     */
    @NonNull
    public final View vBgAction;

    /**
     * The subclass passes 0 for _localFieldCount, since the layout observes nothing.
     */
    protected ParentStudyPlanItemContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvAction, TextView tvDesc, TextView tvTime, View vBgAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.vBgAction = vBgAction;
    }

    @NonNull
    public static ParentStudyPlanItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument form; attachToRoot decides whether root takes the view as a
        // child or only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParentStudyPlanItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParentStudyPlanItemContentBinding bind(@NonNull View view) {
        // view has to be the root of a tree inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParentStudyPlanItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ParentStudyPlanItemContentBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.parent_study_plan_item_content, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ParentStudyPlanItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ParentStudyPlanItemContentBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.parent_study_plan_item_content, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ParentStudyPlanItemContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ParentStudyPlanItemContentBinding)bind(component, view, cn.obvalia.junior.appointment.AppointmentLayouts.parent_study_plan_item_content);
    }
}
