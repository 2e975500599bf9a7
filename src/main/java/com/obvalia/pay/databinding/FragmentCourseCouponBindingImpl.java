package com.obvalia.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvalia.pay.R;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;

/**
 * Concrete binding for layout fragment_course_coupon. Nothing is bound to variables; only the views with ids are captured.
 */
public class FragmentCourseCouponBindingImpl extends FragmentCourseCouponBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so 6 slots are mapped in all.
    sViewsWithIds.put(R.id.button_exchange, 1);
    sViewsWithIds.put(R.id.coupon_card_number, 2);
    sViewsWithIds.put(R.id.coupon_number, 3);
    sViewsWithIds.put(R.id.layout_item_container, 4);
    sViewsWithIds.put(R.id.navBar, 5);
  }

  /**
   * Any nonzero value means bindings are pending; invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public FragmentCourseCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentCourseCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (RelativeLayout) bindings[4]
        , (NavigationBarNew) bindings[5]);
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
