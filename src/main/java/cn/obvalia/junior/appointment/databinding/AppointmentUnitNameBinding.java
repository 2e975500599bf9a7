/*
 * Binds one selectable-course row: tvUnitName shows the course title, and a click on the root is
 * passed to an OnItemClickListener along with the current SelectableCourse. setPresenter and
 * setInfo, or setVariable by id, store the value, set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits under the lock, then updates only the parts whose
 * bits are set. Clicks go through a ClickCallback with source id 1, which calls
 * _internalCallbackOnClick. That method reads the presenter and info at click time.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentIds;
import cn.obvalia.junior.appointment.BindingIds;
import cn.obvalia.junior.appointment.generated.callback.ClickCallback;
import cn.obvalia.junior.appointment.model.SelectableCourse;
import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public class AppointmentUnitNameBinding extends SelectUnitItemBinding implements ClickCallback.OnClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the divider is placed through this id table, into slot 2. Slots 0 and 1, the root and
    // tvUnitName, are filled by mapBindings without it.
    sViewsWithIds.put(AppointmentIds.viewDivider, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback5;

  public AppointmentUnitNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AppointmentUnitNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvUnitName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls inside both masks tested in executeBindings (0x4 and 0x6), so a full invalidate
      // resets the listener and the title.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an unknown id so the caller knows this layout has no such variable. A
    // value of the wrong type throws ClassCastException on the cast.
    boolean variableSet = true;
    if (BindingIds.presenter == variableId) {
      setPresenter((OnItemClickListener) variable);
    } else if (BindingIds.info == variableId) {
      setInfo((SelectableCourse) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable OnItemClickListener Presenter) {
    this.mPresenter = Presenter;
    synchronized (this) {
      // Bit 0x1 is outside both masks in executeBindings, so this rebind changes no view. A new
      // presenter still takes effect because the click handler reads mPresenter on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.presenter);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable SelectableCourse Info) {
    this.mInfo = Info;
    synchronized (this) {
      // 0x2 lies inside the 0x6 mask, so new info causes the title to be re-read.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under one lock means bits set by a setter that runs during this pass
      // are kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.obvalia.junior.appointment.model.SelectableCourse info = mInfo;

    java.lang.String infoTitle = null;

    // Worked example: after only setInfo, dirtyFlags is 0x2. Then 0x2 & 0x6 is nonzero, so the
    // title is read, and 0x2 & 0x4 is 0, so the listener is left alone. A null info leaves
    // infoTitle null, and the text is set to null.
    if ((dirtyFlags & 0x6L) != 0) {

      if (info != null) {
        // read info.title
        infoTitle = info.getTitle();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnitName, infoTitle);
    }
  }

  // forwards a click on the root view to the presenter together with the bound info
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    OnItemClickListener presenter = mPresenter;
    SelectableCourse info = mInfo;

    // With no presenter set, the click is dropped. info may be null and is passed on as it is.
    if (presenter != null) {
      presenter.onItemClick(callbackArg_0, info);
    }
  }

  // dirty flags: 0x1L presenter, 0x2L info, 0x4L invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;
}
