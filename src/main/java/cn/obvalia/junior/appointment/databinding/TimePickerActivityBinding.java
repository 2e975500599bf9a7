/*
 * Wraps layout AppointmentLayouts.junior_appointment_time_picker_activity, whose only typed field
 * is the ConstraintLayout rootView. The static bind and inflate overloads resolve through
 * ViewDataBinding.bind or inflateInternal with that layout id. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent().
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentLayouts;

public abstract class TimePickerActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Records the component, root and local field count in ViewDataBinding, then keeps the
     * ConstraintLayout as rootView.
     */
    protected TimePickerActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public static TimePickerActivityBinding bind(@NonNull View view) {
        // Expects the root view of this layout and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimePickerActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The lookup by layout id yields a general ViewDataBinding, cast here to this type.
        return (TimePickerActivityBinding) bind(bindingComponent, view, AppointmentLayouts.junior_appointment_time_picker_activity);
    }

    @Deprecated
    public static TimePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root, attaching only if attachToRoot is true, and returns the new
        // binding.
        return (TimePickerActivityBinding)inflateInternal(inflater, AppointmentLayouts.junior_appointment_time_picker_activity, root, attachToRoot, bindingComponent);
    }

    public static TimePickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimePickerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attach, so the root gets no parent-based layout params and the caller
        // must add it to a container.
        return (TimePickerActivityBinding)inflateInternal(inflater, AppointmentLayouts.junior_appointment_time_picker_activity, null, false, bindingComponent);
    }
}
