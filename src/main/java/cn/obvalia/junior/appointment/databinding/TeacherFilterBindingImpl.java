/*
 * Concrete binding that extends OfficialCourseSelectTeacherBinding2 and wires fifteen views into
 * it: the root RelativeLayout, two LinearLayouts, a button, four FrameLayout and TextView pairs, a
 * QueryListView2, a divider View and a PopUpActionSheet. The views are found once by id in the
 * constructor and passed up to the parent. After that the class keeps no data of its own beyond a
 * dirty mask. invalidateAll sets the mask to 0x1 and executeBindings clears it without binding
 * anything, so hasPendingBindings is true only between an invalidation and the next pass.
 */
package cn.obvalia.junior.appointment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TeacherFilterBindingImpl extends OfficialCourseSelectTeacherBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 14 come from ids and slot 0 is the root; these numbers must match the indexes
        // the private constructor reads, e.g. qv_teachers is slot 12, cast to QueryListView2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.llEmptyFollowed, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvSelectTeacher, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ll_filter_item_container, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.fl_country_filter, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_country_filter, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.fl_gender_filter, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_gender_filter, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.fl_time_filter, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_time_filter, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.fl_title_filter, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.text_title_filter, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.qv_teachers, 12);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.view_divider, 13);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.popup_teacher_filter, 14);
    }

    public TeacherFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the largest slot index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TeacherFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked. Arguments follow the parent
        // constructor's parameter order, not slot order: slot 4 goes first and the root, slot 0,
        // ninth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.obvalia.baselogic.popup.dialog.PopUpActionSheet) bindings[14]
            , (cn.cydevex.ui.widget.queryview.QueryListView2) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[2]
            , (android.view.View) bindings[13]
            );
        // The root is kept in no separate field here; rootView from ViewDataBinding is that view,
        // and its plain tag, already read by mapBindings, is cleared.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, any change report is declined with false, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
