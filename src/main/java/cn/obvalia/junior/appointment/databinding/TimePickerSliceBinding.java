/*
 * Abstract binding for junior_appointment_time_picker_slice with a single final TextView,
 * tvTimeSlice, set once by the concrete subclass through the protected constructor. Callers get an
 * instance through the static inflate and bind methods. The short forms supply DataBindingUtil's
 * default component, and the deprecated forms give this layout's id to ViewDataBinding, which
 * returns the matching subclass.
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

public abstract class TimePickerSliceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTimeSlice;

    /**
     * TimePickerSliceBindingImpl passes 0 for _localFieldCount and the TextView it found in slot
     * 1.
     */
    protected TimePickerSliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTimeSlice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTimeSlice = tvTimeSlice;
    }

    @NonNull
    public static TimePickerSliceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimePickerSliceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are ignored until it is added
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimePickerSliceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimePickerSliceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TimePickerSliceBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.junior_appointment_time_picker_slice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TimePickerSliceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TimePickerSliceBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.junior_appointment_time_picker_slice, null, false, component);
    }

    @NonNull
    @Deprecated
    public static TimePickerSliceBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout; the general result is cast to this type.
        return (TimePickerSliceBinding)bind(component, view, cn.obvalia.junior.appointment.AppointmentLayouts.junior_appointment_time_picker_slice);
    }
}
