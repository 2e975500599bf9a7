/*
 * Abstract binding for junior_appointment_view_footer_vice_course_join that gives callers one
 * final TextView, tvFooterTips, set through the protected constructor by a concrete subclass. The
 * three non-deprecated static methods add DataBindingUtil's default component and call the
 * deprecated component-taking ones. Those pass this layout's id to ViewDataBinding and return the
 * subclass it builds for that id.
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

public abstract class ViceCourseJoinFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFooterTips;

    /**
     * _localFieldCount is handed straight to ViewDataBinding; the TextView comes already found and
     * cast.
     */
    protected ViceCourseJoinFooterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvFooterTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFooterTips = tvFooterTips;
    }

    @NonNull
    public static ViceCourseJoinFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true makes root the view's parent; false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViceCourseJoinFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViceCourseJoinFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViceCourseJoinFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null and is passed through unchanged with this layout's id.
        return ViewDataBinding.<ViceCourseJoinFooterBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.junior_appointment_view_footer_vice_course_join, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViceCourseJoinFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViceCourseJoinFooterBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.junior_appointment_view_footer_vice_course_join, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViceCourseJoinFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general ViewDataBinding that bind returns for this layout id.
        return (ViceCourseJoinFooterBinding)bind(component, view, cn.obvalia.junior.appointment.AppointmentLayouts.junior_appointment_view_footer_vice_course_join);
    }
}
