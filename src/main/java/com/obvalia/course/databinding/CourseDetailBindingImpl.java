/*
 * Builds the course detail binding by mapping 62 id-bearing views plus the root onto the fields of
 * ClassCourseDetailBinding, and keeps only a one-bit dirty flag because the layout binds no
 * values. sViewsWithIds assigns each view id a fixed slot, and the public constructor has
 * mapBindings walk the root and fill a 63-slot array by those slots. The private constructor casts
 * each slot to its view type, passes the views in the super constructor's parameter order, tags
 * the root and schedules a first pass. executeBindings then just clears the flag, after which
 * hasPendingBindings reports false.
 */
package com.obvalia.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseDetailBindingImpl extends ClassCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to one distinct slot from 1 to 62, and slot 0 is reserved for the root,
     * which has no entry here. The private constructor reads every slot exactly once, so a new
     * entry needs both a free slot and a matching constructor argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // SparseIntArray keeps int keys against int values without boxing, which suits resource
        // ids used as keys.
        sViewsWithIds = new android.util.SparseIntArray();
        // vgTop takes slot 1 and viewPager slot 2; the private constructor passes these two last,
        // cast to FrameLayout and InfiniteLoopViewPager.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgTop, 1);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.viewPager, 2);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvPagePosition, 3);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgCourseTitle, 4);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvCourseName, 5);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgPrice, 6);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvAction, 7);
        // Worked example: tvPrice is given slot 8, so bindings[8] is cast to TextView and passed
        // as the 28th view argument of the super constructor.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvPrice, 8);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvOriginalPrice, 9);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvSellCount, 10);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvDuration, 11);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgDivider1, 12);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgClassRoom, 13);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvSelectClass, 14);
        // lvCourseClass in slot 15 is cast to ListViewInScrollView, so the view with this id must
        // be of that class or construction fails with ClassCastException.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.lvCourseClass, 15);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgInfoDivider, 16);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgInfo, 17);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.imvFrame, 18);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgOwnerInfo, 19);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgAvatar, 20);
        // pvAvatar in slot 21 is cast to ImageView and passed eighth, just before the root from
        // slot 0.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.pvAvatar, 21);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.imvFlag, 22);
        // vStatus in slot 23 is cast to StatusView; a view of any other class at this id would
        // make the cast fail.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vStatus, 23);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvNickname, 24);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgScoreAndTimeLength, 25);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvScore, 26);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvTimeLength, 27);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvOwnerSign, 28);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvFollow, 29);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgDivider2, 30);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgDescription, 31);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvDescription, 32);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgSign, 33);
        // tvSignLong in slot 34 is the only view cast to CopyableTextView, while the neighbouring
        // tvSign in slot 35 is a plain TextView.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvSignLong, 34);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvSign, 35);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvMore, 36);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgPicture, 37);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvPictureTitle, 38);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgPictures, 39);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvPictureCount, 40);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgDivider3, 41);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgStudents, 42);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvStudentCount, 43);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvStudentMore, 44);
        // gvTalkedStudents in slot 45 becomes the first view argument, which shows that the
        // argument order is not the slot order.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.gvTalkedStudents, 45);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgScore, 46);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvReviewsScore, 47);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvDetail, 48);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.lisRating, 49);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgAllComment, 50);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvAllComment, 51);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.llEmptyPrompt, 52);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvPrompt, 53);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgEnter, 54);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvEnter, 55);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgGroupBuy, 56);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgDirectBuy, 57);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvDirectPrice, 58);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.vgStartGroupBuy, 59);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvGroupBuyPrice, 60);
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.tvGroupBuyPriceTip, 61);
        // navBar takes slot 62, the highest, which is why the array size in the public constructor
        // is 63; adding a view means raising both.
        sViewsWithIds.put(com.obvalia.course.CourseResourceIds.navBar, 62);
    }

    public CourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 63 is the root slot plus the 62 ids above, and it must stay above the largest
        // slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private CourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All 63 slots are passed, each exactly once, in the super constructor's parameter order:
        // for example slot 45 comes first, the root from slot 0 is ninth and slot 2 is last.
        super(bindingComponent, root, 0
            , (cn.cydevex.ui.widget.list.GridViewInScrollView) bindings[45]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[52]
            , (cn.cydevex.ui.widget.list.ListViewInScrollView) bindings[15]
            , (com.obvalia.talk.baseui.widgets.NavigationBar) bindings[62]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (com.obvalia.baselogic.widgets.CopyableTextView) bindings[34]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[27]
            , (com.obvalia.baselogic.widgets.StatusView) bindings[23]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[1]
            , (cn.cydevex.ui.widget.InfiniteLoopViewPager) bindings[2]
            );
        // The root's tag is cleared and then setRootTag stores this binding on the root, so the
        // binding can later be found from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set every bit before this constructor body
                // runs, so the flag falls to 1 and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only whether a pass is due matters here, so any non-zero value counts as pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value, so clearing the flag under the lock is the whole pass, and it
            // stays 0 until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
