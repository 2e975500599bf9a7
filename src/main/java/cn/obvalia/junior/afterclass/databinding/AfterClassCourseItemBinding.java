/*
 * Builds the view holder for a course item layout that has no binding variables. A static table
 * maps 25 view ids to slots, and the library's mapBindings fills a 26-entry array from the
 * inflated tree. The private constructor then hands those views to the superclass fields. After
 * that, the only state is mDirtyFlags: invalidateAll raises it to 1, and executeBindings clears it
 * to 0. A rebind pass therefore writes nothing to the views and only marks the binding as settled.
 */
package cn.obvalia.junior.afterclass.databinding;

public class AfterClassCourseItemBinding extends CustomerAfterClassItemOrderBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers are positions in the array that mapBindings returns. Slot 0 is left out because
   * the layout root takes it, so the highest slot, 25, fits the array length of 26.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_lesson_time, 1);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_comment_teacher, 2);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_teacher_avatar, 3);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvOfficial, 4);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTitle, 5);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvTeacherName, 6);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvLessonTitle, 7);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_buttons_container, 8);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llPlayBackContainer, 9);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_play_back, 10);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewContainer, 11);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvReview, 12);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReportContainer, 13);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvReport, 14);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llClassRoomCondition, 15);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_open_mouth_container, 16);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_open_mouth_times, 17);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_talk_time_length, 18);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_star_count, 19);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewPopup, 20);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvPopUpHomework, 21);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.popUpHomeworkDivider, 22);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvPopUpPreview, 23);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.popUpPreviewDivider, 24);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvPopUpTextBook, 25);
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows it to the single bit 1.
   */
  private long mDirtyFlags = -1L;

  public AfterClassCourseItemBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root) {
    // The 26 here must stay one more than the largest slot in sViewsWithIds; adding a view id
    // without raising it would put that slot outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private AfterClassCourseItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                      android.view.View root, Object[] bindings) {
    // Declares zero local observable fields. Each slot is cast to the type the superclass
    // constructor expects in that position, so the casts must match both the widget types in the
    // layout and the parameter order. For example, slot 3 must hold an ImageView or construction
    // fails with ClassCastException.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
        (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[15],
        (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[11],
        (android.widget.RelativeLayout) bindings[20], (android.view.View) bindings[22],
        (android.view.View) bindings[24], (android.widget.RelativeLayout) bindings[0],
        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[23],
        (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5]);
    // Clears the tag that mapBindings read from the root, so the view stops carrying the layout
    // marker once its binding exists.
    this.rlItemContainer.setTag(null);

    // Stores this binding on the root view so the library can later find the binding from that
    // view.
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass at once, even though that pass has
    // nothing to write.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this object's lock because invalidateAll callers and the
    // rebind pass need not run on the same thread.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, so both the initial -1 and the 1 set by invalidateAll
      // report true until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts every variable id and reports success without storing the value; this class has no
   * field to receive it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observed fields are registered, so a change notification is never treated as needing a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the dirty flag and writes no view, so text or images set on the views by other
   * code stay as they are after each pass.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
