/*
 * Concrete binding for the Singapore vice-course record layout. It builds a nine-slot array with
 * mapBindings, where slot 0 is the root and slots 1 to 8 are the views with ids. It then hands
 * those views, cast to their types, to the parent constructor. Without variables or observed
 * fields, its bind cycle is a single dirty flag under synchronized(this), set by invalidateAll and
 * cleared by executeBindings.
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

public class ViceCourseRecordSingaporeBindingImpl extends ViceCourseRecordSingaporeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the mapBindings array. A new view with an id needs a new slot here,
   * a larger size below, and a matching cast in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AfterClassViewIds.viceCourseContainer, 1);
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTime, 2);
    sViewsWithIds.put(AfterClassViewIds.ivViceCourseRecordCover, 3);
    sViewsWithIds.put(AfterClassViewIds.teacherAvatar, 4);
    sViewsWithIds.put(AfterClassViewIds.tvCourseTitle, 5);
    sViewsWithIds.put(AfterClassViewIds.tvLessonTitle, 6);
    sViewsWithIds.put(AfterClassViewIds.tvViceCourseRecordTips, 7);
    sViewsWithIds.put(AfterClassViewIds.tvReport, 8);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public ViceCourseRecordSingaporeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViceCourseRecordSingaporeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow field order, so the slots are read as 3, 4, 5, 6, 8, 2, 7, 1. For example,
    // viceCourseContainer is last in field order but lives at slot 1.
    super(bindingComponent, root, 0
        , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's plain tag, which the mapping used to find slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass; until it runs, hasPendingBindings returns true.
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
        // No child bindings exist, so the flag alone decides the answer.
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
      // Writes nothing to the views; callers fill them through the public fields.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
