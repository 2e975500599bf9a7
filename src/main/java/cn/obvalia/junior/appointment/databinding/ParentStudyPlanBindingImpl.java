/*
 * Builds the study plan binding: mapBindings fills a nineteen-slot array, with the root at slot 0
 * and eighteen views found through sViewsWithIds at slots 1 to 18. The private constructor casts
 * each slot into the parent's alphabetically ordered parameters and keeps the root separately as
 * rootLayout. One dirty bit, guarded by synchronized(this), is set by invalidateAll and cleared by
 * executeBindings. No values are written to any view during a rebind.
 */
package cn.obvalia.junior.appointment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentIds;

public class ParentStudyPlanBindingImpl extends ParentStudyPlanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the casts below, e.g. textCloseTime maps to 11, bindings[11] is cast
    // to TextView, and it lands in the textCloseTime parameter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppointmentIds.clContainer, 1);
    sViewsWithIds.put(AppointmentIds.all_close_group, 2);
    sViewsWithIds.put(AppointmentIds.img_teacher_avatar, 3);
    sViewsWithIds.put(AppointmentIds.text_teacher_name, 4);
    sViewsWithIds.put(AppointmentIds.text_close_tip, 5);
    sViewsWithIds.put(AppointmentIds.img_close_tip_arrow, 6);
    sViewsWithIds.put(AppointmentIds.img_all_close_message, 7);
    sViewsWithIds.put(AppointmentIds.courseTypeContainer, 8);
    sViewsWithIds.put(AppointmentIds.time_close_group, 9);
    sViewsWithIds.put(AppointmentIds.tv_course_type, 10);
    sViewsWithIds.put(AppointmentIds.textCloseTime, 11);
    sViewsWithIds.put(AppointmentIds.img_close_time_message, 12);
    sViewsWithIds.put(AppointmentIds.dividerLine, 13);
    sViewsWithIds.put(AppointmentIds.textStartTime, 14);
    sViewsWithIds.put(AppointmentIds.img_start_time_message, 15);
    sViewsWithIds.put(AppointmentIds.img_title_background, 16);
    sViewsWithIds.put(AppointmentIds.tvCourseTime, 17);
    sViewsWithIds.put(AppointmentIds.img_remove, 18);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ParentStudyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 19 is the root at slot 0 plus the eighteen id-mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19
        , sIncludes, sViewsWithIds));
  }

  private ParentStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 declares no observable local fields; the casts follow the parent's alphabetical
    // parameter order, not slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
    );
    // Slot 0 is the root, which also serves as the root passed to setRootTag below.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single bit 0x1 marks a full rebind as pending.
      mDirtyFlags = 0x1L;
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
    synchronized (this) {
      // Clearing the bit completes the rebind; no view is changed.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
