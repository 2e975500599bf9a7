/*
 * Binds an appointment list row that has no data variables. It only hands fourteen views from the
 * inflated layout to the superclass's typed fields. The public constructor has mapBindings walk
 * the root into a 14-slot array, with slot 0 as the root and slots 1–13 filled through
 * sViewsWithIds. The private constructor casts those slots into the superclass constructor. A
 * single dirty bit marks a pending rebind, and executeBindings only clears it.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.AppointmentIds;

public class AppointmentListItemBinding3 extends AppointmentListSinologyItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so
    // the highest slot here (13) must stay below the array size passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(AppointmentIds.clContent, 1);
    sViewsWithIds.put(AppointmentIds.text_appointment_time, 2);
    sViewsWithIds.put(AppointmentIds.tvNearAlert, 3);
    sViewsWithIds.put(AppointmentIds.imgCancel, 4);
    sViewsWithIds.put(AppointmentIds.viewDivider, 5);
    sViewsWithIds.put(AppointmentIds.img_avatar, 6);
    sViewsWithIds.put(AppointmentIds.text_lesson_title, 7);
    sViewsWithIds.put(AppointmentIds.text_course_name, 8);
    sViewsWithIds.put(AppointmentIds.text_ai_status, 9);
    sViewsWithIds.put(AppointmentIds.ll_buttons_container, 10);
    sViewsWithIds.put(AppointmentIds.text_preview, 11);
    sViewsWithIds.put(AppointmentIds.tvEvaluation, 12);
    sViewsWithIds.put(AppointmentIds.text_enter, 13);
  }

  public AppointmentListItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 covers slots 0 through 13; a smaller size would leave the higher-numbered views
    // with no slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AppointmentListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are matched by position to the superclass constructor, not by slot number. For
    // example, slot 1 goes first while slot 0, the root, goes fifth. A swapped pair would hand
    // over the wrong view or throw ClassCastException on the cast.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
    );
    // Clears the tag on the superclass's root field. setRootTag then records this binding on root
    // so a later bind on the same view can find it.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag this class uses, and hasPendingBindings reports it until
      // executeBindings runs.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No variables feed any view, so a rebind just resets the flags to zero.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set so a binding is pending from construction, before invalidateAll narrows
   * them to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
