/*
 * Binds an appointment list row. mapBindings collects the root RelativeLayout and fifteen child
 * views by id into a sixteen-slot array, and the constructor passes them in the order
 * AppointmentListCustomerBinding expects. The binding has no variables or observed fields, so a
 * rebind changes no view and only resets its dirty flag.
 */
package cn.obvalia.junior.appointment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.R;

public class AppointmentItemBinding extends AppointmentListCustomerBinding {

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array. The slot numbers must
        // match the casts in the private constructor, and the size passed to mapBindings must stay
        // one above the highest slot: 16 for slot 15.
        sViewsWithIds.put(R.id.view_click_delegate, 1);
        sViewsWithIds.put(R.id.text_appointment_time, 2);
        sViewsWithIds.put(R.id.text_current_appointment, 3);
        sViewsWithIds.put(R.id.img_more, 4);
        sViewsWithIds.put(R.id.img_avatar, 5);
        sViewsWithIds.put(R.id.ll_first_name_container, 6);
        sViewsWithIds.put(R.id.text_official, 7);
        sViewsWithIds.put(R.id.text_course_name, 8);
        sViewsWithIds.put(R.id.text_lesson_title, 9);
        sViewsWithIds.put(R.id.text_user_name, 10);
        sViewsWithIds.put(R.id.tvEvaluation, 11);
        sViewsWithIds.put(R.id.text_preview, 12);
        sViewsWithIds.put(R.id.text_enter, 13);
        sViewsWithIds.put(R.id.text_tip_message, 14);
        sViewsWithIds.put(R.id.view_divider, 15);
    }

    public AppointmentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AppointmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the base constructor, not by slot number: slot 5, the
        // img_avatar view, comes first, and slot 0, the root RelativeLayout, is passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[15]
            );
        // Clears the root's view tag; setRootTag then records this binding on the root so it can
        // be found from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and schedules a rebind; with no variables, that rebind
                // only clears the bit again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, so no field change can schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
