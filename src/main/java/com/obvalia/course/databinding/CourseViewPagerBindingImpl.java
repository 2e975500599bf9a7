package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.cydevex.ui.widget.ViewPagerFixed;
import com.obvalia.course.R;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;

/**
 * Concrete binding for layout activity_course_concerned. Nothing is bound to variables; only the views with ids are captured.
 */
public class CourseViewPagerBindingImpl extends CourseConcernedBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so 5 slots are mapped in all.
    sViewsWithIds.put(R.id.indicator, 1);
    sViewsWithIds.put(R.id.navBar, 2);
    sViewsWithIds.put(R.id.rootView, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  /**
   * Any nonzero value means bindings are pending; invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public CourseViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CourseViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPagerIndicator) bindings[1]
        , (NavigationBarNew) bindings[2]
        , (RelativeLayout) bindings[3]
        , (ViewPagerFixed) bindings[4]);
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
