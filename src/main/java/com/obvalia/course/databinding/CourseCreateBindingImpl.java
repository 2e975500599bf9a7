package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvalia.course.R;

/**
 * Concrete binding for layout activity_course_create. Nothing is bound to variables; only the views with ids are captured.
 */
public class CourseCreateBindingImpl extends CourseCreateBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so 4 slots are mapped in all.
    sViewsWithIds.put(R.id.gvPhotos, 1);
    sViewsWithIds.put(R.id.headerContainer, 2);
    sViewsWithIds.put(R.id.rootView, 3);
  }

  /**
   * Any nonzero value means bindings are pending; invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public CourseCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CourseCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (GridView) bindings[1]
        , (FrameLayout) bindings[2]
        , (RelativeLayout) bindings[3]);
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
