/*
 * Binds the views of the activity_home_pad layout to typed, final fields, so callers reach each
 * view without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both routes end in bind, which
 * looks up every required child by its ViewIds constant and hands the results to the private
 * constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming the missing resource, so a returned binding never has a field left
 * unset. The root must be a ConstraintLayout, and it is held both as the private rootView and as
 * the public main field.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.update.AppUpdateTipsView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;
import com.rendavel.syvetor.home.widget.HomeBigFloatCtr;
import com.obvalia.talk.baseui.widgets.CornerImageView;

/**
 * Implements ViewBinding so generic code can accept this object and reach its root through
 * getRoot. Apart from the view references assigned once in the constructor, an instance holds no
 * state.
 */
public final class ActivityHomePadBinding implements ViewBinding {
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Kept private and exposed only through getRoot. It is assigned once and never reassigned, so
   * the root cannot change for the life of the binding.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and is set from a lookup in bind. findChildViewById
   * returns its result through a generic cast to the declared type, so the layout must give each
   * ID a view of a compatible class, or the assignment in bind fails with a ClassCastException.
   */
  public final HomeBigFloatCtr adFloatView;

  public final AppUpdateTipsView appUpdateRoot;

  public final TextView btnGoToClass;

  public final ConstraintLayout cardAnalysis;

  public final ConstraintLayout cardCourse;

  public final CornerImageView cardTeacherView;

  public final ConstraintLayout clMoreFunctionContainer;

  public final ConstraintLayout clPreviewContainer;

  /**
   * Holds the ConstraintLayout Guideline itself, which is why bind requires it like any visible
   * child even though a guideline draws nothing.
   */
  public final Guideline guidelineV;

  public final LinearLayout item1;

  public final LinearLayout item2;

  public final LinearLayout item3;

  public final LinearLayout item4;

  public final ImageView ivAvatar;

  public final AppCompatImageView ivCopyUserId;

  public final CornerImageView ivDefaultPic;

  public final ImageView ivIntroduceImg;

  public final ImageView ivLabel;

  public final ImageView ivOpenClassRoom;

  public final ImageView ivTeacher;

  public final ImageView ivVersion;

  public final LinearLayout llAllClassTime;

  public final ConstraintLayout llCurVersion;

  public final LinearLayout llDeviceCheck;

  public final LinearLayout llGoToClass;

  public final LinearLayout llHelpCenter;

  public final LinearLayout llIntroduce;

  public final LinearLayout llMore;

  public final LinearLayout llMyClassTime;

  public final LinearLayout llMyFeedback;

  public final LinearLayout llMyMrd;

  public final LinearLayout llMyOrder;

  public final LinearLayout llMyPrivacy;

  public final LinearLayout llMyReading;

  public final LinearLayout llMyTeacher;

  public final LinearLayout llUnregister;

  /**
   * Refers to the root, not to a child found by ID, so main and getRoot() are the same object.
   * Code that changes the root through either reference affects both.
   */
  public final ConstraintLayout main;

  /**
   * The RecyclerView is only located here. Its adapter and layout manager are not set by this
   * class, so the caller must attach them before items appear.
   */
  public final RecyclerView rvFunctionList;

  public final TextView tvAllCourse;

  public final TextView tvAnalysisTitle;

  public final TextView tvCancelJunior;

  public final TextView tvCourseTitle;

  public final TextView tvCourseType;

  public final TextView tvIntroduceName;

  public final TextView tvLearnDay;

  public final TextView tvLearnHour;

  public final TextView tvLearnLectureCount;

  public final TextView tvLearnLevel;

  public final TextView tvLogOut;

  public final TextView tvName;

  public final TextView tvNextClassTime;

  public final TextView tvSchedule;

  public final TextView tvShare;

  public final TextView tvTeacherName;

  public final TextView tvTitle;

  public final TextView tvUserId;

  public final TextView tvVersion;

  /**
   * The last three fields are typed as plain View, so bind accepts any view class at those IDs.
   */
  public final View vCourseMore;

  public final View vDividerLine;

  public final View vRedPoint;

  /**
   * Private so that only bind can build an instance, which guarantees every argument has already
   * passed its null check. The parameter order must match the argument order of the call in bind
   * exactly. Many parameters share a type, so a swapped pair would still compile and would
   * silently bind the wrong view to a field.
   */
  private ActivityHomePadBinding(ConstraintLayout rootView, HomeBigFloatCtr adFloatView,
      AppUpdateTipsView appUpdateRoot, TextView btnGoToClass, ConstraintLayout cardAnalysis,
      ConstraintLayout cardCourse, CornerImageView cardTeacherView,
      ConstraintLayout clMoreFunctionContainer, ConstraintLayout clPreviewContainer,
      Guideline guidelineV, LinearLayout item1, LinearLayout item2, LinearLayout item3,
      LinearLayout item4, ImageView ivAvatar, AppCompatImageView ivCopyUserId,
      CornerImageView ivDefaultPic, ImageView ivIntroduceImg, ImageView ivLabel,
      ImageView ivOpenClassRoom, ImageView ivTeacher, ImageView ivVersion,
      LinearLayout llAllClassTime, ConstraintLayout llCurVersion, LinearLayout llDeviceCheck,
      LinearLayout llGoToClass, LinearLayout llHelpCenter, LinearLayout llIntroduce,
      LinearLayout llMore, LinearLayout llMyClassTime, LinearLayout llMyFeedback,
      LinearLayout llMyMrd, LinearLayout llMyOrder, LinearLayout llMyPrivacy,
      LinearLayout llMyReading, LinearLayout llMyTeacher, LinearLayout llUnregister,
      ConstraintLayout main, RecyclerView rvFunctionList, TextView tvAllCourse,
      TextView tvAnalysisTitle, TextView tvCancelJunior, TextView tvCourseTitle,
      TextView tvCourseType, TextView tvIntroduceName, TextView tvLearnDay, TextView tvLearnHour,
      TextView tvLearnLectureCount, TextView tvLearnLevel, TextView tvLogOut, TextView tvName,
      TextView tvNextClassTime, TextView tvSchedule, TextView tvShare, TextView tvTeacherName,
      TextView tvTitle, TextView tvUserId, TextView tvVersion, View vCourseMore,
      View vDividerLine, View vRedPoint) {
    // Each field takes the argument of the same name. rootView and main receive the same object,
    // because bind passes the cast root for both.
    this.rootView = rootView;
    this.adFloatView = adFloatView;
    this.appUpdateRoot = appUpdateRoot;
    this.btnGoToClass = btnGoToClass;
    this.cardAnalysis = cardAnalysis;
    this.cardCourse = cardCourse;
    this.cardTeacherView = cardTeacherView;
    this.clMoreFunctionContainer = clMoreFunctionContainer;
    this.clPreviewContainer = clPreviewContainer;
    this.guidelineV = guidelineV;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.ivAvatar = ivAvatar;
    this.ivCopyUserId = ivCopyUserId;
    this.ivDefaultPic = ivDefaultPic;
    this.ivIntroduceImg = ivIntroduceImg;
    this.ivLabel = ivLabel;
    this.ivOpenClassRoom = ivOpenClassRoom;
    this.ivTeacher = ivTeacher;
    this.ivVersion = ivVersion;
    this.llAllClassTime = llAllClassTime;
    this.llCurVersion = llCurVersion;
    this.llDeviceCheck = llDeviceCheck;
    this.llGoToClass = llGoToClass;
    this.llHelpCenter = llHelpCenter;
    this.llIntroduce = llIntroduce;
    this.llMore = llMore;
    this.llMyClassTime = llMyClassTime;
    this.llMyFeedback = llMyFeedback;
    this.llMyMrd = llMyMrd;
    this.llMyOrder = llMyOrder;
    this.llMyPrivacy = llMyPrivacy;
    this.llMyReading = llMyReading;
    this.llMyTeacher = llMyTeacher;
    this.llUnregister = llUnregister;
    this.main = main;
    this.rvFunctionList = rvFunctionList;
    this.tvAllCourse = tvAllCourse;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvCancelJunior = tvCancelJunior;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseType = tvCourseType;
    this.tvIntroduceName = tvIntroduceName;
    this.tvLearnDay = tvLearnDay;
    this.tvLearnHour = tvLearnHour;
    this.tvLearnLectureCount = tvLearnLectureCount;
    this.tvLearnLevel = tvLearnLevel;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
    this.tvNextClassTime = tvNextClassTime;
    this.tvSchedule = tvSchedule;
    this.tvShare = tvShare;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
    this.vCourseMore = vCourseMore;
    this.vDividerLine = vDividerLine;
    this.vRedPoint = vRedPoint;
  }

  /**
   * Inflates with no parent and no attachment. The root's own layout parameters from the XML are
   * then not resolved against any parent until the caller adds the view somewhere.
   */
  public static ActivityHomePadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly. When attachToParent is false, parent may be null; if it is given, it only supplies
   * layout parameters to the inflated root.
   */
  public static ActivityHomePadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater returns the parent instead of
    // the inflated view, and bind would then search the wrong root.
    View root = inflater.inflate(LayoutIds.activity_home_pad, parent, false);
    // Attaching by hand after inflation keeps the inflated view as the value passed to bind, while
    // still adding it to the parent when the caller asks.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so an inflated layout that lacks a required view throws
    // from bind before any binding is returned.
    return bind(root);
  }

  /**
   * Checks the views one at a time in a fixed order, and the first missing one ends the method.
   * For example, suppose a layout has every view up to ll_my_mrd but none with ID ll_my_order. The
   * earlier lookups succeed, id is set to ViewIds.ll_my_order, the lookup returns null, the block
   * is left, and the exception names that resource. Views after it are never searched.
   */
  public static ActivityHomePadBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed; the code after the block reads it from there.
    int id;
    // The labeled block acts as a single exit for any missing view. Falling through to the end is
    // impossible, because the block either returns a binding or is left by a break.
    missingId: {
      // Each step assigns id before its lookup, not after. This order is what lets the failure
      // path report the right resource; moving the assignment would make the message name the
      // previous view.
      id = ViewIds.adFloatView;
      // findChildViewById searches the views under rootView. If rootView is not a ViewGroup, no
      // lookup can succeed, and the first check already breaks out.
      HomeBigFloatCtr adFloatView = ViewBindings.findChildViewById(rootView, id);
      if (adFloatView == null) {
        break missingId;
      }

      id = ViewIds.appUpdateRoot;
      AppUpdateTipsView appUpdateRoot = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateRoot == null) {
        break missingId;
      }

      id = ViewIds.btn_go_to_class;
      TextView btnGoToClass = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToClass == null) {
        break missingId;
      }

      id = ViewIds.cardAnalysis;
      ConstraintLayout cardAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalysis == null) {
        break missingId;
      }

      id = ViewIds.cardCourse;
      ConstraintLayout cardCourse = ViewBindings.findChildViewById(rootView, id);
      if (cardCourse == null) {
        break missingId;
      }

      id = ViewIds.cardTeacherView;
      CornerImageView cardTeacherView = ViewBindings.findChildViewById(rootView, id);
      if (cardTeacherView == null) {
        break missingId;
      }

      id = ViewIds.cl_more_function_container;
      ConstraintLayout clMoreFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMoreFunctionContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_preview_container;
      ConstraintLayout clPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewContainer == null) {
        break missingId;
      }

      // A Guideline has an ID like any child, so it is looked up and checked the same way as the
      // views around it.
      id = ViewIds.guidelineV;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = ViewIds.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = ViewIds.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = ViewIds.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = ViewIds.item4;
      LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_user_id;
      AppCompatImageView ivCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUserId == null) {
        break missingId;
      }

      id = ViewIds.iv_default_pic;
      CornerImageView ivDefaultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultPic == null) {
        break missingId;
      }

      id = ViewIds.iv_introduce_img;
      ImageView ivIntroduceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduceImg == null) {
        break missingId;
      }

      id = ViewIds.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = ViewIds.iv_open_class_room;
      ImageView ivOpenClassRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClassRoom == null) {
        break missingId;
      }

      id = ViewIds.ivTeacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = ViewIds.iv_version;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = ViewIds.ll_all_class_time;
      LinearLayout llAllClassTime = ViewBindings.findChildViewById(rootView, id);
      if (llAllClassTime == null) {
        break missingId;
      }

      id = ViewIds.ll_cur_version;
      ConstraintLayout llCurVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCurVersion == null) {
        break missingId;
      }

      id = ViewIds.ll_device_check;
      LinearLayout llDeviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceCheck == null) {
        break missingId;
      }

      id = ViewIds.ll_go_to_class;
      LinearLayout llGoToClass = ViewBindings.findChildViewById(rootView, id);
      if (llGoToClass == null) {
        break missingId;
      }

      id = ViewIds.ll_help_center;
      LinearLayout llHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = ViewIds.ll_introduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = ViewIds.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = ViewIds.ll_my_class_time;
      LinearLayout llMyClassTime = ViewBindings.findChildViewById(rootView, id);
      if (llMyClassTime == null) {
        break missingId;
      }

      id = ViewIds.ll_my_feedback;
      LinearLayout llMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llMyFeedback == null) {
        break missingId;
      }

      id = ViewIds.ll_my_mrd;
      LinearLayout llMyMrd = ViewBindings.findChildViewById(rootView, id);
      if (llMyMrd == null) {
        break missingId;
      }

      id = ViewIds.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = ViewIds.ll_my_privacy;
      LinearLayout llMyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llMyPrivacy == null) {
        break missingId;
      }

      id = ViewIds.ll_my_reading;
      LinearLayout llMyReading = ViewBindings.findChildViewById(rootView, id);
      if (llMyReading == null) {
        break missingId;
      }

      id = ViewIds.ll_my_teacher;
      LinearLayout llMyTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llMyTeacher == null) {
        break missingId;
      }

      id = ViewIds.ll_unregister;
      LinearLayout llUnregister = ViewBindings.findChildViewById(rootView, id);
      if (llUnregister == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no null check inside the block. A root
      // of any other class throws a ClassCastException here, after every earlier lookup has
      // succeeded. It sits in alphabetical field order between llUnregister and rvFunctionList, so
      // a missing view before this line is reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups continue after the cast in the same pattern. Adding a view means adding its step
      // in this block, a field, a constructor parameter and an argument in the final call.
      id = ViewIds.rv_function_list;
      RecyclerView rvFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionList == null) {
        break missingId;
      }

      id = ViewIds.tvAllCourse;
      TextView tvAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourse == null) {
        break missingId;
      }

      id = ViewIds.tvAnalysisTitle;
      TextView tvAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCancelJunior;
      TextView tvCancelJunior = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelJunior == null) {
        break missingId;
      }

      id = ViewIds.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCourseType;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = ViewIds.tv_introduce_name;
      TextView tvIntroduceName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceName == null) {
        break missingId;
      }

      id = ViewIds.tv_learn_day;
      TextView tvLearnDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDay == null) {
        break missingId;
      }

      id = ViewIds.tv_learn_hour;
      TextView tvLearnHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnHour == null) {
        break missingId;
      }

      id = ViewIds.tv_learn_lecture_count;
      TextView tvLearnLectureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnLectureCount == null) {
        break missingId;
      }

      id = ViewIds.tv_learn_level;
      TextView tvLearnLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_next_class_time;
      TextView tvNextClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextClassTime == null) {
        break missingId;
      }

      id = ViewIds.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = ViewIds.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Typed as plain View, so this check only tests that the ID exists somewhere under the root,
      // not which class it has.
      id = ViewIds.v_course_more;
      View vCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (vCourseMore == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The last required lookup; only after it succeeds can control reach the constructor call.
      id = ViewIds.v_red_point;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor never receives
      // a null child. The root is cast a second time for the rootView parameter, and main is
      // passed separately further down the list.
      return new ActivityHomePadBinding((ConstraintLayout) rootView, adFloatView, appUpdateRoot,
          btnGoToClass, cardAnalysis, cardCourse, cardTeacherView, clMoreFunctionContainer,
          clPreviewContainer, guidelineV, item1, item2, item3, item4, ivAvatar, ivCopyUserId,
          ivDefaultPic, ivIntroduceImg, ivLabel, ivOpenClassRoom, ivTeacher, ivVersion,
          llAllClassTime, llCurVersion, llDeviceCheck, llGoToClass, llHelpCenter, llIntroduce,
          llMore, llMyClassTime, llMyFeedback, llMyMrd, llMyOrder, llMyPrivacy, llMyReading,
          llMyTeacher, llUnregister, main, rvFunctionList, tvAllCourse, tvAnalysisTitle,
          tvCancelJunior, tvCourseTitle, tvCourseType, tvIntroduceName, tvLearnDay, tvLearnHour,
          tvLearnLectureCount, tvLearnLevel, tvLogOut, tvName, tvNextClassTime, tvSchedule,
          tvShare, tvTeacherName, tvTitle, tvUserId, tvVersion, vCourseMore, vDividerLine,
          vRedPoint);
    }
    // Turns the numeric ID into its resource name for the message. This needs the Resources object
    // of the root's Context, so the root itself must be non-null.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing view. Callers that inflate an
    // incomplete layout see this exception type, not a null result, and the message carries the
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
