/*
 * Builds a binding over a three-slot view array and passes a SearchBar, a QueryListView2 and a
 * RelativeLayout (slots 1, 2 and 0) to OfficialCourseSearchTeacherBinding2. Only navBar and
 * qvTeachers are looked up by id, and there are no included layouts. invalidateAll sets the single
 * dirty bit and executeBindings clears it without touching any view, so the binding only tracks
 * whether a rebind was requested.
 */
package cn.obvalia.junior.appointment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.obvalia.junior.appointment.AppointmentIds;

import com.obvalia.talk.baseui.widgets.SearchBar;

public class NavBarQueryBindingImpl extends OfficialCourseSearchTeacherBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots here must match the indexes cast in the private constructor: navBar to 1, qvTeachers
    // to 2.
    sViewsWithIds.put(AppointmentIds.navBar, 1);
    sViewsWithIds.put(AppointmentIds.qvTeachers, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public NavBarQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NavBarQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observable local fields for this binding.
    super(bindingComponent, root, 0
      , (SearchBar) bindings[1]
      , (QueryListView2) bindings[2]
      , (RelativeLayout) bindings[0]
      );
    // Clears the tag on the inherited rootView field once mapping has used it.
    rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 marks a full rebind as pending.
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
    // Returns true for any id and value without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Returns false, so no field change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the bit is the whole rebind; no view is updated.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
