/*
 * Concrete binding for the select-date item that writes the value variable into tvWeekDay as text.
 * mapBindings fills three slots: slot 0 the root, slot 1 tvWeekDay found by its tag, and slot 2
 * rvSelectDate found by id. Two dirty bits drive updates: 0x4 is set by invalidateAll and 0x2 by
 * setValue. executeBindings reads and clears both under the lock, then sets the text if either bit
 * was set. The presenter is only stored.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.BindingIds;

public class SelectDateBindingImpl extends SelectDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rvSelectDate is located by id; tvWeekDay takes slot 1 through its tag.
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.rvSelectDate, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SelectDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, tvWeekDay and rvSelectDate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots: 2 for the RecyclerView and 1 for the TextView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvWeekDay also carried a lookup tag, which is cleared here like the root's.
        this.tvWeekDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2. It lies inside the 0x6 mask in executeBindings, so the first pass
                // sets the text even if setValue was never called, with mValue still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears both bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall to the else branch and return false. A variable of the wrong type makes
        // the cast throw ClassCastException.
        if (BindingIds.presenter == variableId) {
            setPresenter((com.obvalia.talk.baseui.databinding.OnItemClickListener) variable);
        }
        else if (BindingIds.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obvalia.talk.baseui.databinding.OnItemClickListener Presenter) {
        // Only stores the listener: it sets no dirty bit, sends no notifyPropertyChanged and
        // requests no rebind, and executeBindings never reads it.
        this.mPresenter = Presenter;
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Sets bit 0x2 under the same lock that executeBindings uses, so a pass running at the
            // same time either takes the bit or leaves it for the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the value property before scheduling the rebind.
        notifyPropertyChanged(BindingIds.value);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step, so bits set during the pass start a later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so that the check and the setText call use the same
        // string.
        java.lang.String mValue = this.mValue;
        // 0x6 is 0x2 | 0x4. For example, after setValue following the first pass the flags are
        // 0x2, 0x2 & 0x6 is 0x2, and the text is set. With flags 0 nothing is written.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekDay, mValue);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
}
