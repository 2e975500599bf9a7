/*
 * Concrete binding for the absence-record layout. The public constructor walks the inflated tree
 * once, collects the root and eight views that have ids into an array, and passes them to the
 * parent constructor as typed fields. The layout declares no variables and no observed fields, so
 * the only state is one dirty flag, guarded by synchronized(this), which invalidateAll sets and
 * executeBindings clears.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.AfterClassViewIds;

public class AbsenceRecordSingaporeBindingImpl extends AbsenceRecordSingaporeBinding {
  /**
   * Null because the layout has no included layouts whose bindings must be built together with
   * this one.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root, so the ids use slots 1 to 8 and the array size passed below is 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AfterClassViewIds.absenceCourseContainer, 1);
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTime, 2);
    sViewsWithIds.put(AfterClassViewIds.ivBg, 3);
    sViewsWithIds.put(AfterClassViewIds.teacherAvatar, 4);
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTips, 5);
    sViewsWithIds.put(AfterClassViewIds.llButtonsContainer, 6);
    sViewsWithIds.put(AfterClassViewIds.llReviewContainer, 7);
    sViewsWithIds.put(AfterClassViewIds.tvHomework, 8);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public AbsenceRecordSingaporeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AbsenceRecordSingaporeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameters follow field order, not slot order, so the slots are taken as 1, 3,
    // 6, 7, 4, 8, 2, 5. For example, ivBg comes from bindings[3] because its id was put at slot 3
    // above. A change to either table needs the same change in the other.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can later return
    // it.
    setRootTag(root);
    // Sets the flag and schedules the first pass, so hasPendingBindings reports true until that
    // pass runs.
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
      // No view is written here. With no variables, the pass only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
