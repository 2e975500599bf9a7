/*
 * Concrete binding for a lesson record item: it shows a LessonItem's title and description and
 * keeps a click listener. The constructor maps a 7-slot view array, stores the root and calls
 * invalidateAll. setInfo stores the item, raises bit 0x2 and requests a rebind. executeBindings
 * copies info.getTitle() and info.getDesc() into the two text views whenever bit 0x2 or 0x4 is
 * set. setVariable routes the presenter and info ids to their setters, so callers can fill the
 * binding by id.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViceCourseRecordBindingImpl extends ViceCourseRecordBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four views without bound values are looked up by id, at slots 3 to 6. Slots 1
        // and 2 hold the title and description text views, which mapBindings fills without this
        // table, and slot 0 is the root.
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ivViceCourseRecordCover, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.viewDivider, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTime, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvViceCourseRecordTips, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViceCourseRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViceCourseRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvalia.utils.dialog.widget.BYCornerImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root ConstraintLayout has no field in the base type, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views that receive bound text have their tags cleared along with the
        // root's.
        this.tvViceCourseRecordDesc.setTag(null);
        this.tvViceCourseRecordTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; executeBindings tests it together with 0x2 through
                // the 0x6 mask.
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
        boolean variableSet = true;
        // The presenter and info ids go to their typed setters; a value of another type makes the
        // cast throw ClassCastException.
        if (cn.obvalia.junior.afterclass.BrIds.presenter == variableId) {
            setPresenter((com.obvalia.talk.baseui.databinding.OnItemClickListener) variable);
        }
        else if (cn.obvalia.junior.afterclass.BrIds.info == variableId) {
            setInfo((app.model.LessonItem) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.obvalia.talk.baseui.databinding.OnItemClickListener Presenter) {
        // The listener is only stored: no dirty bit is raised and no rebind is requested, so
        // setting it alone changes no view.
        this.mPresenter = Presenter;
    }
    @Override
    public void setInfo(@Nullable app.model.LessonItem Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps bits already pending; for example, 0x4 from invalidateAll becomes 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Listeners for the info property are told of the change before the rebind is scheduled.
        notifyPropertyChanged(cn.obvalia.junior.afterclass.BrIds.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setInfo on another thread either
        // lands in this pass or sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvViceCourseRecordDescInfoDesc = null;
        java.lang.String tvViceCourseRecordTitleInfoTitle = null;
        // mInfo is read once into a local, so both texts come from the same item even if setInfo
        // runs meanwhile.
        app.model.LessonItem info = mInfo;

        // Example: after construction and setInfo the flags are 0x6, and 0x6 & 0x6 = 0x6, so the
        // strings are read; a value of 0x1 alone gives 0 and skips the work.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item both strings stay null, and the next block passes null to both
                // setText calls.
                if (info != null) {
                    // read info.desc
                    tvViceCourseRecordDescInfoDesc = info.getDesc();
                    // read info.title
                    tvViceCourseRecordTitleInfoTitle = info.getTitle();
                }
        }
        // Uses the same mask as the read step, so the views are written exactly when fresh strings
        // were computed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViceCourseRecordDesc, tvViceCourseRecordDescInfoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViceCourseRecordTitle, tvViceCourseRecordTitleInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
