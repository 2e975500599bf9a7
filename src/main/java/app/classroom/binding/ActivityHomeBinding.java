/*
 * Holds typed references to the views of one layout so callers can reach them without repeated
 * lookups. The two inflate overloads build the view tree from LayoutIds.activity_home and hand its
 * root to bind. bind finds each required descendant by its ID from ViewIds, casts the root to
 * ConstraintLayout and passes everything to the private constructor. It stops at the first
 * required ID it cannot find, so an instance exists only when every field could be filled. Every
 * field is final and set once, so views added to or replaced in the tree afterwards are not
 * reflected in the binding.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as the public main field: bind passes the root, cast to ConstraintLayout, both as
   * this value and as the main argument, so getRoot() and main return one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type matches the variable its lookup in bind assigns to. Because
   * findChildViewById is generic, a view whose class differs from the declared type fails with
   * ClassCastException at that assignment, not with the missing-view error.
   */
  @NonNull
  public final HomeBigFloatCtr adFloatView;

  @NonNull
  public final AppUpdateTipsView appUpdateRoot;

  @NonNull
  public final TextView btnGoToClass;

  @NonNull
  public final ConstraintLayout cardAnalysis;

  @NonNull
  public final ConstraintLayout cardCourse;

  @NonNull
  public final CornerImageView cardTeacherView;

  @NonNull
  public final ConstraintLayout clMoreFunctionContainer;

  @NonNull
  public final ConstraintLayout clPreviewContainer;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCopyUserId;

  @NonNull
  public final CornerImageView ivDefaultPic;

  @NonNull
  public final ImageView ivIntroduceImg;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivOpenClassRoom;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final AppCompatImageView ivVersion;

  @NonNull
  public final LinearLayout llAllClassTime;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout fields around it, matching the variable
   * type at its lookup in bind.
   */
  @NonNull
  public final ConstraintLayout llCurVersion;

  @NonNull
  public final LinearLayout llDeviceCheck;

  @NonNull
  public final LinearLayout llGoToClass;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llMyClassTime;

  @NonNull
  public final LinearLayout llMyFeedback;

  @NonNull
  public final LinearLayout llMyMrd;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llMyPrivacy;

  @NonNull
  public final LinearLayout llMyReading;

  @NonNull
  public final LinearLayout llMyTeacher;

  @NonNull
  public final LinearLayout llUnregister;

  /**
   * Not found through findChildViewById but taken from the root by a cast in bind. That helper
   * searches only the root's descendants and never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvFunctionList;

  @NonNull
  public final TextView tvAllCourse;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvCancelJunior;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvIntroduceName;

  @NonNull
  public final TextView tvLearnDay;

  @NonNull
  public final TextView tvLearnHour;

  @NonNull
  public final TextView tvLearnLectureCount;

  @NonNull
  public final TextView tvLearnLevel;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextClassTime;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vCourseMore;

  @NonNull
  public final View vDividerLine;

  /**
   * Last of the public fields. Each is non-null once construction completes, because bind calls
   * the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final View vRedPoint;

  /**
   * Private, so instances come only through bind or through inflate, which calls bind. The
   * parameter order must match the argument list at the return in bind exactly. Many parameters
   * share a type, such as the long run of TextViews, so a swap would still compile but bind the
   * wrong view to a field.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull HomeBigFloatCtr adFloatView,
      @NonNull AppUpdateTipsView appUpdateRoot, @NonNull TextView btnGoToClass,
      @NonNull ConstraintLayout cardAnalysis, @NonNull ConstraintLayout cardCourse,
      @NonNull CornerImageView cardTeacherView, @NonNull ConstraintLayout clMoreFunctionContainer,
      @NonNull ConstraintLayout clPreviewContainer, @NonNull Guideline guidelineV,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull LinearLayout item4, @NonNull ImageView ivAvatar,
      @NonNull AppCompatImageView ivCopyUserId, @NonNull CornerImageView ivDefaultPic,
      @NonNull ImageView ivIntroduceImg, @NonNull ImageView ivLabel,
      @NonNull ImageView ivOpenClassRoom, @NonNull ImageView ivTeacher,
      @NonNull AppCompatImageView ivVersion, @NonNull LinearLayout llAllClassTime,
      @NonNull ConstraintLayout llCurVersion, @NonNull LinearLayout llDeviceCheck,
      @NonNull LinearLayout llGoToClass, @NonNull LinearLayout llHelpCenter,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llMyClassTime, @NonNull LinearLayout llMyFeedback,
      @NonNull LinearLayout llMyMrd, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llMyPrivacy, @NonNull LinearLayout llMyReading,
      @NonNull LinearLayout llMyTeacher, @NonNull LinearLayout llUnregister,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvFunctionList,
      @NonNull TextView tvAllCourse, @NonNull TextView tvAnalysisTitle,
      @NonNull TextView tvCancelJunior, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvCourseType, @NonNull TextView tvIntroduceName,
      @NonNull TextView tvLearnDay, @NonNull TextView tvLearnHour,
      @NonNull TextView tvLearnLectureCount, @NonNull TextView tvLearnLevel,
      @NonNull TextView tvLogOut, @NonNull TextView tvName, @NonNull TextView tvNextClassTime,
      @NonNull TextView tvSchedule, @NonNull TextView tvShare, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTitle, @NonNull TextView tvUserId, @NonNull TextView tvVersion,
      @NonNull View vCourseMore, @NonNull View vDividerLine, @NonNull View vRedPoint) {
    // Plain assignments with no checks of their own; the non-null guarantee on every field comes
    // from bind, not from here.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root captured in bind. The covariant ConstraintLayout return type lets
    // callers use the root as a ConstraintLayout without casting.
    return rootView;
  }

  /**
   * Overload with no parent. With a null parent the inflater does not generate LayoutParams from
   * the root element's layout attributes, and nothing is attached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the call to parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the new root when attachToRoot is true, and bind must receive the layout
    // root. Passing parent here still lets the inflater build LayoutParams of the parent's type
    // from the root's layout attributes.
    View root = inflater.inflate(LayoutIds.activity_home, parent, false);
    // Attaching here, after inflation, adds the root as the parent's last child using the
    // LayoutParams built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the inflated root stays in parent without a
    // binding being returned.
    return bind(root);
  }

  /**
   * Accepts any view, normally one inflated from the same layout. The root must be a
   * ConstraintLayout, because it is cast at the main step and again at construction. It must also
   * contain every ID looked up below among its descendants.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, so
    // the code after the block knows which view was missing. The only normal exit from the block
    // is the return at its end.
    missingId: {
      // One id variable is reused for every step and overwritten right before each lookup, so at
      // break time it holds exactly the ID being searched.
      id = ViewIds.adFloatView;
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

      // The lookup order decides which view is reported when several are absent; only the first
      // one in this sequence is named. For example, if both iv_avatar and tv_name are missing, the
      // lookups before iv_avatar succeed, id holds ViewIds.iv_avatar, the block breaks, and
      // tv_name is never checked.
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
      AppCompatImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = ViewIds.ll_all_class_time;
      LinearLayout llAllClassTime = ViewBindings.findChildViewById(rootView, id);
      if (llAllClassTime == null) {
        break missingId;
      }

      // The view with this ID must be a ConstraintLayout or a subclass, unlike the LinearLayout
      // lookups around it. Any other class fails here with ClassCastException rather than the
      // missing-view error.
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

      // The root itself is cast in the middle of the sequence. If it is not a ConstraintLayout,
      // this throws ClassCastException after the lookups above have succeeded, and the lookups
      // below never run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after the root step. id still holds ViewIds.ll_unregister until this
      // assignment, which is harmless because the cast above has no break path.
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

      // Each lookup walks the root's subtree again from the top, so the work grows with both the
      // number of required IDs and the tree's size. Calling bind again on the same tree repeats
      // every search and yields a new, separate binding.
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

      // This is the last lookup. Reaching the return below means every required view was found and
      // every local is non-null.
      id = ViewIds.v_red_point;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and the same reference goes in a second
      // time as main, so both fields hold one instance. Arguments follow the constructor's
      // parameter order one for one.
      return new ActivityHomeBinding((ConstraintLayout) rootView, adFloatView, appUpdateRoot,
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
    // Reached only through a break from the block above. getResourceName turns the numeric ID into
    // its full resource name, so the message names the layout entry rather than a raw number. If
    // the ID has no resource name, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces at bind time as this NullPointerException, naming the view,
    // instead of later when an unset field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
