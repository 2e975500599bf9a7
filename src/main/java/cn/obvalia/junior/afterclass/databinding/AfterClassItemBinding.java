/*
 * Backs an item layout by mapping 35 view slots from the inflated root and handing them, typed, to
 * the superclass constructor. The public constructor runs `mapBindings` with the id-to-slot table
 * built in the static block, and the private constructor casts each slot, tags the root and
 * schedules a first rebind. There are no bound variables or observable fields. The dirty-flag long
 * therefore only records whether a rebind is pending, and `executeBindings` simply clears it.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.AfterClassViewIds;

public class AfterClassItemBinding extends AfterClassItemOrderBinding  {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; slot 0 is the root, so indices run
        // 1 to 34 and `mapBindings` is asked for 35 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AfterClassViewIds.rl_item_container, 1);
        sViewsWithIds.put(AfterClassViewIds.text_lesson_time, 2);
        sViewsWithIds.put(AfterClassViewIds.textTopPlayBack, 3);
        sViewsWithIds.put(AfterClassViewIds.text_comment_teacher, 4);
        sViewsWithIds.put(AfterClassViewIds.img_course_picture, 5);
        sViewsWithIds.put(AfterClassViewIds.img_teacher_avatar, 6);
        sViewsWithIds.put(AfterClassViewIds.imgHighlightTime, 7);
        sViewsWithIds.put(AfterClassViewIds.aiEntrance, 8);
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
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AfterClassItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root's view tree and fills an `Object[35]` at the indices given
        // by `sViewsWithIds`.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order; for example `bindings[8]`
     * (`aiEntrance`) comes first and `bindings[3]` near the end, so reordering here mismatches
     * views and types.
     */
    private AfterClassItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, consistent with `onFieldChange` never reacting.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[32]
            , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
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
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            );
        // Slot 0 is the root `RelativeLayout` itself; it is not listed in `sViewsWithIds`, so the
        // views' slots start at 1.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag left on the root view by inflation.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with a single pending bit and requests the first
        // rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Every read and write of `mDirtyFlags` in this class happens under the binding's own
        // monitor.
        synchronized(this) {
                // Only one bit is ever used, since there are no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still outstanding; after `executeBindings` this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so executing bindings amounts to clearing the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, reporting success unconditionally.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }
}
