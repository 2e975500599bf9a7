/*
 * Maps the activity_home_work_pic layout onto typed fields so callers reach its 27 required child
 * views, and one nested binding, without repeated lookups. inflate builds the tree and hands it to
 * bind. bind checks the children one by one in a fixed order and either returns a binding in which
 * every child was located or throws a NullPointerException naming the first id it could not find.
 * The included anim_layout is validated by AnimLayoutBinding.bind, so a failure inside that
 * subtree is reported with its own id.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.base.widget.BottomTriangleLayout;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class HomeWorkPicBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BottomTriangleLayout aiTimeContainer;

    /**
     * This is a nested binding rather than a raw view. bind resolves the anim_layout child and
     * then binds that child's own views, so all AnimLayoutBinding fields are present once this
     * object exists.
     */
    public final AnimLayoutBinding animLayout;

    public final BaseBackTitleView backTitle;

    public final LinearLayout btnAction;

    public final TextView btnComposition;

    public final TextView btnPractice;

    public final ImageView ivExample;

    public final AppCompatImageView ivExamplePlay;

    public final ImageView ivLeftMore;

    public final ImageView ivPicGallery;

    public final ImageView ivRightMore;

    public final LinearLayout llAction;

    public final LinearLayout llAiHistory;

    /**
     * This is the same object as rootView. bind takes it from the root rather than through a child
     * lookup, so main and getRoot() are interchangeable.
     */
    public final ConstraintLayout main;

    public final ScrollView svContainer;

    public final ConstraintLayout topTabs;

    public final TextView tvAiTime;

    public final TextView tvContinueUpload;

    public final TextView tvDelete;

    public final TextView tvModifyHomework;

    public final TextView tvPageNum;

    public final TextView tvSubmit;

    public final TextView tvTip1;

    public final TextView tvTip2;

    public final TextView tvTitle;

    public final TextView tvUploadTips;

    public final TextView tvViewAnswer;

    public final ViewPager2 vpContent;

    /**
     * The constructor is private, so every instance comes from bind, which calls it only after all
     * 27 child lookups have returned a non-null view.
     */
    private HomeWorkPicBinding(ConstraintLayout rootView,
            BottomTriangleLayout aiTimeContainer, AnimLayoutBinding animLayout,
            BaseBackTitleView backTitle, LinearLayout btnAction, TextView btnComposition,
            TextView btnPractice, ImageView ivExample, AppCompatImageView ivExamplePlay,
            ImageView ivLeftMore, ImageView ivPicGallery, ImageView ivRightMore,
            LinearLayout llAction, LinearLayout llAiHistory, ConstraintLayout main,
            ScrollView svContainer, ConstraintLayout topTabs, TextView tvAiTime,
            TextView tvContinueUpload, TextView tvDelete, TextView tvModifyHomework,
            TextView tvPageNum, TextView tvSubmit, TextView tvTip1, TextView tvTip2,
            TextView tvTitle, TextView tvUploadTips, TextView tvViewAnswer, ViewPager2 vpContent) {
        this.rootView = rootView;
        this.aiTimeContainer = aiTimeContainer;
        this.animLayout = animLayout;
        this.backTitle = backTitle;
        this.btnAction = btnAction;
        this.btnComposition = btnComposition;
        this.btnPractice = btnPractice;
        this.ivExample = ivExample;
        this.ivExamplePlay = ivExamplePlay;
        this.ivLeftMore = ivLeftMore;
        this.ivPicGallery = ivPicGallery;
        this.ivRightMore = ivRightMore;
        this.llAction = llAction;
        this.llAiHistory = llAiHistory;
        this.main = main;
        this.svContainer = svContainer;
        this.topTabs = topTabs;
        this.tvAiTime = tvAiTime;
        this.tvContinueUpload = tvContinueUpload;
        this.tvDelete = tvDelete;
        this.tvModifyHomework = tvModifyHomework;
        this.tvPageNum = tvPageNum;
        this.tvSubmit = tvSubmit;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTitle = tvTitle;
        this.tvUploadTips = tvUploadTips;
        this.tvViewAnswer = tvViewAnswer;
        this.vpContent = vpContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeWorkPicBinding inflate(LayoutInflater inflater) {
        // Detached inflation with no parent. The caller must place getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    public static HomeWorkPicBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view manually keeps one return path
        // through bind. parent is dereferenced only when attaching, so it may be null otherwise.
        View root = inflater.inflate(LayoutIds.activity_home_work_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeWorkPicBinding bind(View rootView) {
        // A missing view breaks out of the block; id then names it in the exception.
        int id;
        // Each lookup below follows one pattern: record the id, search rootView's descendants, and
        // break on null. The first failure ends the method, so the views after it are never
        // searched.
        missingId: {
            id = ViewIds.ai_time_container;
            // ai_time_container is checked first, so a tree lacking every child reports this id.
            BottomTriangleLayout aiTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (aiTimeContainer == null) {
                break missingId;
            }

            id = ViewIds.anim_layout;
            // Fetched as a plain View because its concrete type is settled by
            // AnimLayoutBinding.bind below, which casts it to ConstraintLayout.
            View animLayout = ViewBindings.findChildViewById(rootView, id);
            if (animLayout == null) {
                break missingId;
            }
            // If the included layout lacks one of its own children, this nested bind throws with
            // that child's id before backTitle and later views are checked. The local id variable
            // plays no part in that exception.
            AnimLayoutBinding binding_animLayout = AnimLayoutBinding.bind(animLayout);

            id = ViewIds.backTitle;
            BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
            if (backTitle == null) {
                break missingId;
            }

            id = ViewIds.btn_action;
            LinearLayout btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = ViewIds.btnComposition;
            TextView btnComposition = ViewBindings.findChildViewById(rootView, id);
            if (btnComposition == null) {
                break missingId;
            }

            id = ViewIds.btnPractice;
            TextView btnPractice = ViewBindings.findChildViewById(rootView, id);
            if (btnPractice == null) {
                break missingId;
            }

            id = ViewIds.iv_example;
            ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
            if (ivExample == null) {
                break missingId;
            }

            id = ViewIds.iv_example_play;
            AppCompatImageView ivExamplePlay = ViewBindings.findChildViewById(rootView, id);
            if (ivExamplePlay == null) {
                break missingId;
            }

            id = ViewIds.iv_left_more;
            ImageView ivLeftMore = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftMore == null) {
                break missingId;
            }

            id = ViewIds.iv_pic_gallery;
            ImageView ivPicGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivPicGallery == null) {
                break missingId;
            }

            id = ViewIds.iv_right_more;
            ImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
            if (ivRightMore == null) {
                break missingId;
            }

            id = ViewIds.ll_action;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = ViewIds.llAiHistory;
            LinearLayout llAiHistory = ViewBindings.findChildViewById(rootView, id);
            if (llAiHistory == null) {
                break missingId;
            }

            // Not a lookup: the root is cast here, so a root of another type raises
            // ClassCastException partway through the checks, after the preceding views were
            // already found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = ViewIds.sv_container;
            ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
            if (svContainer == null) {
                break missingId;
            }

            id = ViewIds.topTabs;
            ConstraintLayout topTabs = ViewBindings.findChildViewById(rootView, id);
            if (topTabs == null) {
                break missingId;
            }

            id = ViewIds.tv_ai_time;
            TextView tvAiTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAiTime == null) {
                break missingId;
            }

            id = ViewIds.tv_continue_upload;
            TextView tvContinueUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueUpload == null) {
                break missingId;
            }

            id = ViewIds.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = ViewIds.tv_modify_homework;
            TextView tvModifyHomework = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyHomework == null) {
                break missingId;
            }

            id = ViewIds.tv_page_num;
            TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPageNum == null) {
                break missingId;
            }

            id = ViewIds.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = ViewIds.tv_tip_1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = ViewIds.tv_tip_2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_upload_tips;
            TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTips == null) {
                break missingId;
            }

            id = ViewIds.tv_view_answer;
            TextView tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAnswer == null) {
                break missingId;
            }

            id = ViewIds.vp_content;
            // vp_content is the final check, so reaching the return below means every required
            // child was located.
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, and main holds the same
            // reference.
            return new HomeWorkPicBinding((ConstraintLayout) rootView, aiTimeContainer,
                    binding_animLayout, backTitle, btnAction, btnComposition, btnPractice,
                    ivExample, ivExamplePlay, ivLeftMore, ivPicGallery, ivRightMore, llAction,
                    llAiHistory, main, svContainer, topTabs, tvAiTime, tvContinueUpload, tvDelete,
                    tvModifyHomework, tvPageNum, tvSubmit, tvTip1, tvTip2, tvTitle, tvUploadTips,
                    tvViewAnswer, vpContent);
        }
        // Example: if every view up to tv_submit resolves but tv_tip_1 does not, id equals
        // ViewIds.tv_tip_1, and the message is the fixed prefix followed by a name of the form
        // package:id/tv_tip_1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
