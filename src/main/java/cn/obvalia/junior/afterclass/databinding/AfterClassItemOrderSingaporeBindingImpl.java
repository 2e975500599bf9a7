/*
 * Looks up thirty-three id-mapped views plus the root in one tree walk, casts each to its widget
 * type and hands them to the AfterClassOrderPadBinding constructor. The root RelativeLayout stays
 * in a private field. The class binds no data, so the ViewDataBinding lifecycle reduces to one
 * dirty bit. The constructor sets that bit through invalidateAll, requestRebind schedules
 * executeBindings, and executeBindings clears it again. setVariable and onFieldChange therefore
 * keep no state.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the pad order item layout (after_class_item_order_pad). It declares no variables, so its only work is to
 * look up the views once and pass them to the superclass constructor.
 */
public class AfterClassItemOrderSingaporeBindingImpl extends AfterClassOrderPadBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to bind beyond the views in this
     * tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is reserved for the root, so the
        // ids use slots 1 to 33. These slot numbers must stay in step with the casts in the
        // private constructor. Moving an id to another slot without changing its cast passes the
        // wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_item_container, 1);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_lesson_time, 2);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.aiEntrance, 3);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_comment_teacher, 4);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_course_picture, 5);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_teacher_avatar, 6);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.imgHighlightTime, 7);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_buttons_container, 8);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewContainer, 9);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvReview, 10);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llHomeworkContainer, 11);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvHomework, 12);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReportContainer, 13);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvReport, 14);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewPopup, 15);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llReviewView, 16);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvPopUpPreview, 17);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.popUpPreviewDivider, 18);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvPopUpTextBook, 19);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.popUpTextBookDivider, 20);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_play_back, 21);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.flHomeworkStar, 22);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.tvHomeworkStarCount, 23);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.view_button_divider, 24);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.llClassRoomCondition, 25);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_open_mouth_container, 26);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_open_mouth_times, 27);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.view_open_mouth_divider, 28);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_talk_time_length, 29);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.text_star_count, 30);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.flShareButtonContainer, 31);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.animShareButton, 32);
        sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.textShare, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AfterClassItemOrderSingaporeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root in slot 0 plus the 33 mapped slots. The array is built
        // before the private constructor runs because the superclass constructor has to be called
        // first, with the views already found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private AfterClassItemOrderSingaporeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 3 goes first and
        // slot 28 last. A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[31]
            , (com.obvalia.talk.baseui.widgets.CornerImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings read on the root. setRootTag then records this
        // binding on the root view so later lookups return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, even though that pass writes
        // nothing to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there is a single binding scope and no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
