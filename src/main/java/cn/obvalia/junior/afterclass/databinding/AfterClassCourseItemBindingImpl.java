/*
 * Binds a course-item layout whose root is a LinearLayout and which declares no data variables, so
 * the class only finds its 35 identified child views and hands them to its superclass. The public
 * constructor calls ViewDataBinding.mapBindings once to fill a 36-slot array. The private
 * constructor casts each slot into the superclass, clears the root's tag and schedules a first
 * rebind. mDirtyFlags, guarded by synchronizing on this, is the only mutable state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it without touching any view.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.AfterClassViewIds;

public class AfterClassCourseItemBindingImpl extends AfterClassItemSinologyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are array slots, so each id appears only once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is absent because it holds the root, so the listed slots run from 1 to 35; a new
        // id needs slot 36 and a matching increase in the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AfterClassViewIds.rl_item_container, 1);
        sViewsWithIds.put(AfterClassViewIds.text_lesson_time, 2);
        sViewsWithIds.put(AfterClassViewIds.text_comment_teacher, 3);
        sViewsWithIds.put(AfterClassViewIds.viewTopDottedLine, 4);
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
        sViewsWithIds.put(AfterClassViewIds.viewButtonDivider, 16);
        sViewsWithIds.put(AfterClassViewIds.llReviewPopup, 17);
        sViewsWithIds.put(AfterClassViewIds.llReviewView, 18);
        sViewsWithIds.put(AfterClassViewIds.tvPopUpPreview, 19);
        sViewsWithIds.put(AfterClassViewIds.popUpPreviewDivider, 20);
        sViewsWithIds.put(AfterClassViewIds.tvPopUpTextBook, 21);
        sViewsWithIds.put(AfterClassViewIds.popUpTextBookDivider, 22);
        sViewsWithIds.put(AfterClassViewIds.text_play_back, 23);
        sViewsWithIds.put(AfterClassViewIds.flHomeworkStar, 24);
        sViewsWithIds.put(AfterClassViewIds.tvHomeworkStarCount, 25);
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
    private final LinearLayout rootLayout;

    /**
     * The view tree is walked once here and the resulting array is passed on, so no view lookup
     * happens after construction.
     */
    public AfterClassCourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is slot 0 for the root plus the 35 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private AfterClassCourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type expected at its argument position. For example, slot
        // 33 (animShareButton) becomes a LottieAnimationView and is passed first. The 0 is the
        // local field count, matching onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[33]
                , (android.widget.FrameLayout) bindings[24]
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
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[4]
        );
        // Slot 0 is kept here because no superclass argument takes the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Runs last, after every field is assigned; it replaces the all-ones initial flags with 1
        // and requests the first rebind.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag used, since the layout has no variables whose changes need their
     * own bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value, stores neither, and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because with a local field count of 0 there is nothing observed whose change
     * could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a scheduled rebind only ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
