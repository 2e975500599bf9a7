/*
 * Concrete binding for the after_class_item_order_global layout: it finds every view with an id in
 * one pass and exposes them through AfterClassItemOrderGlobalBinding's fields. The static
 * sViewsWithIds table assigns each view id a slot in a bindings array. The public constructor has
 * mapBindings walk the inflated tree and fill that array. The private constructor then casts each
 * slot to its field type and passes the views to the parent. No variables or observable fields are
 * bound, so the dirty flag only records that a rebind was requested, and executeBindings only
 * clears it.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.AfterClassViewIds;

public class AfterClassItemOrderGlobalBindingImpl extends AfterClassItemOrderGlobalBinding {

  /**
   * Null because the layout pulls in no included layouts, so mapBindings creates no child
   * bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root, so id slots run from 1 to 35. A slot number must equal the
   * index the private constructor reads for that view, or a different view is cast into the field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AfterClassViewIds.rl_item_container, 1);
    sViewsWithIds.put(AfterClassViewIds.text_lesson_time, 2);
    sViewsWithIds.put(AfterClassViewIds.aiEntrance, 3);
    sViewsWithIds.put(AfterClassViewIds.text_comment_teacher, 4);
    sViewsWithIds.put(AfterClassViewIds.img_course_picture, 5);
    sViewsWithIds.put(AfterClassViewIds.img_teacher_avatar, 6);
    sViewsWithIds.put(AfterClassViewIds.tvCourseTitle, 7);
    sViewsWithIds.put(AfterClassViewIds.tvLessonTitle, 8);
    sViewsWithIds.put(AfterClassViewIds.ll_buttons_container, 9);
    sViewsWithIds.put(AfterClassViewIds.llReviewContainer, 10);
    sViewsWithIds.put(AfterClassViewIds.tvReview, 11);
    sViewsWithIds.put(AfterClassViewIds.llHomeworkContainer, 12);
    sViewsWithIds.put(AfterClassViewIds.tvHomework, 13);
    sViewsWithIds.put(AfterClassViewIds.llReportContainer, 14);
    sViewsWithIds.put(AfterClassViewIds.tvReport, 15);
    sViewsWithIds.put(AfterClassViewIds.llReviewPopup, 16);
    sViewsWithIds.put(AfterClassViewIds.llReviewView, 17);
    sViewsWithIds.put(AfterClassViewIds.tvPopUpPreview, 18);
    sViewsWithIds.put(AfterClassViewIds.popUpPreviewDivider, 19);
    sViewsWithIds.put(AfterClassViewIds.tvPopUpTextBook, 20);
    sViewsWithIds.put(AfterClassViewIds.popUpTextBookDivider, 21);
    sViewsWithIds.put(AfterClassViewIds.text_play_back, 22);
    sViewsWithIds.put(AfterClassViewIds.flHomeworkStar, 23);
    sViewsWithIds.put(AfterClassViewIds.tvHomeworkStarCount, 24);
    sViewsWithIds.put(AfterClassViewIds.view_button_divider, 25);
    sViewsWithIds.put(AfterClassViewIds.llClassRoomCondition, 26);
    sViewsWithIds.put(AfterClassViewIds.ll_open_mouth_container, 27);
    sViewsWithIds.put(AfterClassViewIds.text_open_mouth_times, 28);
    sViewsWithIds.put(AfterClassViewIds.view_open_mouth_divider, 29);
    sViewsWithIds.put(AfterClassViewIds.text_talk_time_length, 30);
    sViewsWithIds.put(AfterClassViewIds.text_star_count, 31);
    sViewsWithIds.put(AfterClassViewIds.flShareButtonContainer, 32);
    sViewsWithIds.put(AfterClassViewIds.animShareButton, 33);
    sViewsWithIds.put(AfterClassViewIds.textShare, 34);
    sViewsWithIds.put(AfterClassViewIds.imgHighlightTime, 35);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AfterClassItemOrderGlobalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 is the array length: the root at index 0 plus the 35 slots in sViewsWithIds. Adding a
    // view with an id needs a new table entry, a larger count and a new read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private AfterClassItemOrderGlobalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's alphabetical parameter order, not slot order. For example,
    // aiEntrance comes first and reads bindings[3] because its id was put in slot 3, and the last
    // argument, viewOpenMouthDivider, reads bindings[29].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[33]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.FrameLayout) bindings[32]
        , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[5]
        , (android.widget.ImageView) bindings[35]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[29]
        );
    // The root has no entry in sViewsWithIds; mapBindings puts it at index 0.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Resets the root's tag to null before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that later lookups for that view find this instance
    // instead of mapping the tree again.
    setRootTag(root);
    // Marks the binding dirty so one pass of executeBindings is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // All reads and writes of mDirtyFlags hold this lock, so invalidation and the clearing in
    // executeBindings see each other's writes. Bit 0x1 is the only flag because nothing else is
    // bound.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass of executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from the constructor's invalidateAll until executeBindings resets the flag to 0.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored. The value is ignored, and true is returned for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass: there are no expressions, so no view is written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
