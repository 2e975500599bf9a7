/*
 * Concrete binding for the sinology absence-record layout. It walks the inflated tree once with
 * mapBindings, placing the root at slot 0 and four views with ids at slots 1 to 4. It then passes
 * them, cast to their types, to the parent constructor. No variables or observed fields exist, so
 * binding passes do nothing except clear one synchronized dirty flag.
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

public class AbsenceRecordSinologyBindingImpl extends AbsenceRecordSinologyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must agree with the indices read in the private constructor. The largest
   * slot is 4, so the array size passed to mapBindings is 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTime, 1);
    sViewsWithIds.put(AfterClassViewIds.viewTopDottedLine, 2);
    sViewsWithIds.put(AfterClassViewIds.teacherAvatar, 3);
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTips, 4);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public AbsenceRecordSinologyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AbsenceRecordSinologyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parameters are in field order, so the slots are read as 3, 1, 4, 2. For example,
    // teacherAvatar is bindings[3] because its id was placed at slot 3.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the plain tag that data binding uses to spot the root while mapping, leaving that tag
    // free for other code.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks one pending pass and schedules it, so the binding is dirty from construction until the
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
    // The local field count is 0, so nothing is observed and no change notification ever asks for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; after it, hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
