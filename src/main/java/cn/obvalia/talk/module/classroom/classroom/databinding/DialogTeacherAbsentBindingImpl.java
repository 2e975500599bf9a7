/*
 * Fills the dialog binding's fields by matching view ids in an inflated tree to slots of an array.
 * The public constructor has mapBindings walk the tree, and the private one casts each slot into
 * the base class's fields. The layout binds no expressions, so the dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
package cn.obvalia.talk.module.classroom.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.talk.module.classroom.classroom.ViewIds;

public class DialogTeacherAbsentBindingImpl extends DialogTeacherAbsentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
     * example, tvDialogueTitle lands in slot 1, so bindings[1] is passed last to super as the
     * title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.tvDialogueTitle, 1);
        sViewsWithIds.put(ViewIds.tvDialogueContent, 2);
        sViewsWithIds.put(ViewIds.tvDialogueTip, 3);
        sViewsWithIds.put(ViewIds.llButton, 4);
        sViewsWithIds.put(ViewIds.tvDialogueButtonCancel, 5);
        sViewsWithIds.put(ViewIds.tvDialogueButtonNormal, 6);
    }

    private final ConstraintLayout mboundView0;

    public DialogTeacherAbsentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is one root slot plus the six ids above. If an id is added without raising it, the new
        // slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogTeacherAbsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
      return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after super(...) returns but before the constructor body, so the
     * invalidateAll call in the body replaces all ones with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
