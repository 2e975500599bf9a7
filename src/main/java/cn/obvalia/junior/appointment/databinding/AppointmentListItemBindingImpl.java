package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppointmentListItemBindingImpl extends AppointmentListItemBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.aiEntrance, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clContainer, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.img_avatar, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.imgCancel, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivCourseRecordCover, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_appointment_time, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_course_name, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_enter, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_lesson_title, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_preview, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvNearAlert, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvEvaluation, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AppointmentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppointmentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
