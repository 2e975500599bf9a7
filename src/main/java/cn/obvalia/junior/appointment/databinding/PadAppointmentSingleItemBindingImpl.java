/*
 * Connects the pad appointment card layout to its binding without writing any data. The static
 * block assigns sixteen view ids to slots 1–16. mapBindings then fills a seventeen-slot array with
 * the card root at slot 0. The private constructor reorders those slots into the superclass's
 * alphabetical parameter order. A dirty-flag cycle follows that only resets the flag.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PadAppointmentSingleItemBindingImpl extends PadAppointmentSingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot index that the constructor must read back. For example, the
        // clEnter id is put at 11, and the first view argument is bindings[11] cast to
        // ConstraintLayout.
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.itemCourseCl, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.topView, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvCourseTitle, 3);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvCourseLessionName, 4);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvCourseLessionTime, 5);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clPreview, 6);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.itemItemBottomLine, 7);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewPreview, 8);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivPreviewIcon, 9);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivPreviewTitle, 10);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.clEnter, 11);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewEnterTopLine, 12);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.viewEnter, 13);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivEnterIcon, 14);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivEnterTitle, 15);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvCancelAppoint, 16);
    }

    public PadAppointmentSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = the card root at slot 0 plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PadAppointmentSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is alphabetical, not by slot. For example, the ninth argument, rootView,
        // is bindings[0], the card root. The tenth, topView, is bindings[2], because topView's id
        // was put at 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (cn.wj.android.colorcardview.CardView) bindings[0]
            , (cn.obvalia.junior.appointment.view.CourseTopArcView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            );
        // Clears the card's inflation tag. setRootTag then stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, under the same lock that
                // executeBindings uses to clear it.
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
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
