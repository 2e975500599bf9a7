package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.cydevex.ui.widget.ViewPagerFixed;
import com.obvalia.course.R;

/**
 * Concrete binding for layout activity_course_list. Nothing is bound to variables; only the views with ids are captured.
 */
public class ActivityCourseListBindingImpl extends ActivityCourseListBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so 3 slots are mapped in all.
    sViewsWithIds.put(R.id.hlvSubCategories, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  /**
   * Any nonzero value means bindings are pending; invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public ActivityCourseListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ViewPagerFixed) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
