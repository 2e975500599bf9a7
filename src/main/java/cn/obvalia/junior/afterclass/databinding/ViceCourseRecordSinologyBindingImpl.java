/*
 * Concrete binding for the sinology vice-course record layout. mapBindings fills an eight-slot
 * array, with the root at slot 0 and seven views with ids at slots 1 to 7, and the private
 * constructor casts those views into the parent's fields. With no variables and no observed
 * fields, a binding pass only clears one dirty flag, which invalidateAll sets under
 * synchronized(this).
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

public class ViceCourseRecordSinologyBindingImpl extends ViceCourseRecordSinologyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The largest slot is 7, so the array passed to mapBindings has size 8, and index 0 stays
   * reserved for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTime, 1);
    sViewsWithIds.put(AfterClassViewIds.viewTopDottedLine, 2);
    sViewsWithIds.put(AfterClassViewIds.teacherAvatar, 3);
    sViewsWithIds.put(AfterClassViewIds.tvCourseTitle, 4);
    sViewsWithIds.put(AfterClassViewIds.tvLessonTitle, 5);
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTips, 6);
    sViewsWithIds.put(AfterClassViewIds.tvReport, 7);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public ViceCourseRecordSinologyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViceCourseRecordSinologyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters follow field order, so the slots are read as 3, 4, 5, 7, 1, 6, 2. For example,
    // tvReport comes from bindings[7] because its id was put at slot 7.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Leaves one pass pending and scheduled, so a binding created here reports pending work until
    // the pass runs.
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
    // Nothing is registered for observation, so this is never asked to trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag; no view content is set by this class.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
