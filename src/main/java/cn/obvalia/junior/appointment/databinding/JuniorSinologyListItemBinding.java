package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JuniorSinologyListItemBinding extends AppointmentListSinologyItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clContent, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.img_avatar, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.imgCancel, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ll_buttons_container, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_ai_status, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_appointment_time, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_course_name, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_enter, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_lesson_title, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_preview, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvEvaluation, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvNearAlert, 12);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewDivider, 13);
    }

    public JuniorSinologyListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private JuniorSinologyListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.rootView.setTag(null);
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
