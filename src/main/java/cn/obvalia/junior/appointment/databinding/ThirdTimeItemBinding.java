/*
 * Binds a clickable list item: a root ConstraintLayout with an avatar and two time TextViews, plus
 * the presenter and info variables declared by the superclass. Setters store the value, set a
 * dirty bit, notify observers and request a rebind. executeBindings installs one ClickCallback on
 * the root, and a click routes through _internalCallbackOnClick to the presenter, reading the
 * variables at click time.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import appointment.studyplan.model.ScheduleItem;

import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public class ThirdTimeItemBinding extends ItemBindStudyPlanTimeBinding implements cn.obvalia.junior.appointment.generated.callback.ClickCallback.OnClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers tie each id to its cast: 1 avatar, 2 and 3 the TextViews, 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.ivThirdAvatar, 1);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvThirdTime, 2);
        sViewsWithIds.put(cn.obvalia.junior.appointment.AppointmentIds.tvStartThirdTime, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and reused; installed on the root only by the pass that sees
     * flag 0x4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ThirdTimeItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThirdTimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are swapped relative to id order because the superclass takes
        // tvStartThirdTime before tvThirdTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back in the callback but unused there, since this item has one
        // clickable view.
        mCallback4 = new cn.obvalia.junior.appointment.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own, separate from presenter (0x1) and info (0x2), and is
                // set only here.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave variableSet false so the caller learns the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (cn.obvalia.junior.appointment.BindingIds.presenter == variableId) {
            setPresenter((OnItemClickListener) variable);
        }
        else if (cn.obvalia.junior.appointment.BindingIds.info == variableId) {
            setInfo((ScheduleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setPresenter(@Nullable OnItemClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The flag is ORed in, so an earlier pending full refresh (0x4) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.obvalia.junior.appointment.BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable ScheduleItem Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Like setPresenter, this only schedules a pass; the click handler reads mInfo
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.obvalia.junior.appointment.BindingIds.info);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh reattaches the listener. Example: after construction flags are 0x4,
        // so the first pass installs mCallback4; a later setInfo leaves 0x2, and that pass touches
        // no views.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are copied to locals first so the call sees one consistent pair even if a
        // setter runs meanwhile.
        OnItemClickListener presenter = mPresenter;
        ScheduleItem info = mInfo;
        // With no presenter the click is dropped; a null info is still passed through.
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, info);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): info
        flag mapping end*/
}
