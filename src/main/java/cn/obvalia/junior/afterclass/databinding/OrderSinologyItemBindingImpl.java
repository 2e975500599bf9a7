/*
 * Wires the views of a layout with a RelativeLayout root into the
 * AfterClassItemOrderSingaporeBinding base, and keeps the root itself in rootContainer.
 * sViewsWithIds gives each of 35 view ids a slot from 1 to 35, and mapBindings fills a 36-slot
 * array from the inflated tree. The private constructor then casts each slot and passes it on in
 * the base's parameter order. There are no variables or observable fields, so the only state is
 * the dirty flag: invalidateAll sets bit 0 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderSinologyItemBindingImpl extends AfterClassItemOrderSingaporeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot and every number from 1 to 35 is used, so with slot 0 for
        // the root they exactly fill the 36-slot array requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_item_container, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_lesson_time, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.aiEntrance, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_comment_teacher, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_course_picture, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_teacher_avatar, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvCourseTitle, 7);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvLessonTitle, 8);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llClassRoomCondition, 9);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_open_mouth_container, 10);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_open_mouth_times, 11);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.view_open_mouth_divider, 12);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_talk_time_length, 13);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_star_count, 14);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_buttons_container, 15);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewContainer, 16);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvReview, 17);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llHomeworkContainer, 18);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvHomework, 19);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReportContainer, 20);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvReport, 21);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewPopup, 22);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewView, 23);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvPopUpPreview, 24);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.popUpPreviewDivider, 25);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvPopUpTextBook, 26);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.popUpTextBookDivider, 27);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_play_back, 28);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.flHomeworkStar, 29);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvHomeworkStarCount, 30);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.view_button_divider, 31);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.flShareButtonContainer, 32);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.animShareButton, 33);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.textShare, 34);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.imgHighlightTime, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootContainer;

    public OrderSinologyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one slot for the root plus one per entry in sViewsWithIds, so an entry given slot
        // 36 would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private OrderSinologyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // aiEntrance sits in slot 3 but goes first, and rl_item_container in slot 1 is cast to
        // ConstraintLayout and passed eighteenth. A view of another type at any slot makes its
        // cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[32]
            , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root and is not passed to the base; its tag is cleared before setRootTag
        // associates this binding with root.
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Runs last, so the binding starts with a rebind pending once every view is wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used, and setting it under the lock keeps it consistent with the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule pending bindings, which ends in executeBindings below.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-bits-set value the field holds until
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist to match, yet the method reports every id as set and ignores the
        // value.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, executing only resets the dirty flag to zero, which makes
        // hasPendingBindings return false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
