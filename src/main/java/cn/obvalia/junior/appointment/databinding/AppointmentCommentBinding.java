/*
 * Binds a comment form whose root is a CommentRelativeLayout holding an EditText, a prompt
 * TextView and a NoShadowButton. The public constructor maps the view tree into a four-slot array
 * and the private one passes those slots to the superclass in its own argument order. There are no
 * variables or observable fields, so a bind pass only clears the single dirty flag.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvalia.talk.baseui.widgets.CommentRelativeLayout;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public class AppointmentCommentBinding extends FragmentCancelViceCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must agree with the casts in the private constructor: 1 is the EditText, 2
        // the prompt, 3 the button, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.etComment, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvPrompt, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.bnConfirm, 3);
    }

    public AppointmentCommentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppointmentCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order; swapping two casts would store
        // the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (NoShadowButton) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (CommentRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
            // The root's tag is cleared before setRootTag stores this binding on root.
            this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; while set, hasPendingBindings returns true until the
                // scheduled executeBindings zeroes it.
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
            // Every variable id is reported as accepted, yet nothing is stored.
            return true;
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
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
