/*
 * Holds typed references to every required view of the picture homework screen, including its
 * pager, scroll container, action buttons, tip texts and an included animation overlay. Both
 * inflate overloads end in bind, and bind can also take a root that is already inflated. bind
 * works through the ids in a fixed order and hands the included overlay to
 * IncludeAnimLayoutBinding.bind. It uses the root itself as the main container and passes
 * everything to the private constructor. The first missing id stops binding with an exception that
 * names it, and the object keeps no state beyond these references.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.base.widget.BottomTriangleLayout;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class HomeWorkPicPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ai_time_container; the assignment in bind throws ClassCastException if the layout
   * puts a view of another class at that id.
   */
  @NonNull
  public final BottomTriangleLayout aiTimeContainer;

  /**
   * Nested binding for the included overlay, so its close icon, animation and name text are
   * reached through animLayout rather than through fields of this class.
   */
  @NonNull
  public final IncludeAnimLayoutBinding animLayout;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final TextView btnComposition;

  @NonNull
  public final TextView btnPractice;

  @NonNull
  public final ImageView ivExample;

  /**
   * Typed as AppCompatImageView, unlike the other image fields, so the view at iv_example_play
   * must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivExamplePlay;

  @NonNull
  public final ImageView ivLeftMore;

  @NonNull
  public final ImageView ivPicGallery;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llAiHistory;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final ConstraintLayout topTabs;

  @NonNull
  public final TextView tvAiTime;

  @NonNull
  public final TextView tvContinueUpload;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModifyHomework;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadTips;

  @NonNull
  public final TextView tvViewAnswer;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field ends up null. The arguments are positional and many share the TextView type, so two
   * arguments swapped in bind would still compile but wire the wrong views.
   */
  private HomeWorkPicPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTriangleLayout aiTimeContainer, @NonNull IncludeAnimLayoutBinding animLayout,
      @NonNull BaseBackTitleView backTitle, @NonNull LinearLayout btnAction,
      @NonNull TextView btnComposition, @NonNull TextView btnPractice, @NonNull ImageView ivExample,
      @NonNull AppCompatImageView ivExamplePlay, @NonNull ImageView ivLeftMore,
      @NonNull ImageView ivPicGallery, @NonNull ImageView ivRightMore,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llAiHistory,
      @NonNull ConstraintLayout main, @NonNull ScrollView svContainer,
      @NonNull ConstraintLayout topTabs, @NonNull TextView tvAiTime,
      @NonNull TextView tvContinueUpload, @NonNull TextView tvDelete,
      @NonNull TextView tvModifyHomework, @NonNull TextView tvPageNum, @NonNull TextView tvSubmit,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadTips, @NonNull TextView tvViewAnswer,
      @NonNull ViewPager2 vpContent) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWorkPicPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWorkPicPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflater returns the new root, and attaching
    // follows below only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_home_work_pic_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWorkPicPadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every break leaves id set to the lookup that came back null and goes straight to the throw
    // below the block.
    missingId: {
      id = ViewIds.ai_time_container;
      BottomTriangleLayout aiTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiTimeContainer == null) {
        break missingId;
      }

      id = ViewIds.anim_layout;
      // Fetched as a plain View because IncludeAnimLayoutBinding.bind checks its children below,
      // not this method.
      View animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }
      // If the overlay lacks iv_close_anim, lav_anim or tv_name_desc, this call throws and names
      // that inner id, and every outer id after it stays unchecked.
      IncludeAnimLayoutBinding binding_animLayout = IncludeAnimLayoutBinding.bind(animLayout);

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

      // No lookup or null check happens here; the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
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
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the first argument and
      // main are the same object.
      return new HomeWorkPicPadBinding((ConstraintLayout) rootView, aiTimeContainer,
          binding_animLayout, backTitle, btnAction, btnComposition, btnPractice, ivExample,
          ivExamplePlay, ivLeftMore, ivPicGallery, ivRightMore, llAction, llAiHistory, main,
          svContainer, topTabs, tvAiTime, tvContinueUpload, tvDelete, tvModifyHomework, tvPageNum,
          tvSubmit, tvTip1, tvTip2, tvTitle, tvUploadTips, tvViewAnswer, vpContent);
    }
    // For example, a missing tv_submit leaves id equal to ViewIds.tv_submit, so the message ends
    // with its package:id/tv_submit name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
