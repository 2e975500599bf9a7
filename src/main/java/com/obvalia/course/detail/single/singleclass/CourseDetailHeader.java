/*
 * Builds and fills the header view of a single-class course detail screen: a photo pager, course
 * name and validity period, student count with a row of past buyers, a rating summary with a few
 * ratings, a teacher picker and description photos. The constructor inflates the layout, finds the
 * child views, wires listeners and then calls setData, which callers may call again later. Two
 * lists load asynchronously: the official teacher query calls refreshOfficialTeachers on each
 * update, and the rating adapter from a routed service calls updateRatingViews. setCurrentTeacher
 * switches the teacher area between one chosen teacher and the official list.
 */
package com.obvalia.course.detail.single.singleclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;

import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.InfiniteLoopViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.course.CourseStudentActivity;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.PhotoPagerAdapter;
import com.obvalia.course.StringIds;
import com.obvalia.course.TalkedStudentAdapter;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.buy.model.CourseBuyOneQuery;
import com.obvalia.course.detail.other.OfficialPhotoAdapter;
import com.obvalia.course.model.CourseTeacherListQuery;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.service.RatingListService;
import com.obvalia.talk.profile.profile.ServicerProfile;

import country.CountryManager;

import java.util.Locale;

import kotlin.Unit;

public class CourseDetailHeader implements View.OnClickListener {
  private final View layoutView;
  private InfiniteLoopViewPager viewPager;
  private TextView tvPagePosition;
  private TextView tvCourseName;
  private View vgStudents;
  private View vgScore;
  private View vgDivider2;
  private TextView tvReviewsScore;
  private TextView tvAllComment;
  private TextView tvStudentCount;
  private LinearLayout lisRating;
  private ListView lvCourseDescPhotos;
  private LinearLayout vgAllComment;
  private ViewGroup vgDivider1;
  private View vgDivider3;
  private ViewGroup vgTeachers;
  private ViewGroup teacherContainer;
  private TextView tvTeacherCount;
  private GridView gvTalkedStudents;
  private TextView tvDetail;
  private TextView tvPeriod;
  private final Context mContext;
  private Course mCourse;
  private ExtendPrice mCurrentExtendPrice;
  private CourseBuyOneQuery mCoursePurchaseList;
  private ListDataAdapter mRatingAdapter = null;
  private ServicerProfile mCurrentTeacher;
  private OfficialPhotoAdapter mPhotoAdapter;
  private final CourseTeacherListQuery mOfficialTeacherList;
  private View vgDescription;

  /**
   * The purchase query fetches at most this many buyers, matching the grid's column count, so the
   * fetched buyers fill a single row.
   */
  private static final int K_TALKED_STUDENT_GRID_VIEW_COLUMNS = 7;
  /**
   * Passed as the row limit to the rating adapter, so the header lists at most three ratings.
   */
  private static final int K_COURSE_RATING_DISPLAY_LIMIT = 3;
  /**
   * Limits the official teacher query, so at most four teacher cells are added to
   * teacherContainer.
   */
  private static final int K_OFFICIAL_TEACHER_DISPLAY_LIMIT = 4;

  @SuppressLint("InflateParams")
  public CourseDetailHeader(Context context, Course course) {
    mContext = context;
    // Inflated without a parent, which is what the lint suppression covers, so the caller decides
    // where the root view is attached.
    layoutView = LayoutInflater.from(context).inflate(
        LayoutIds.view_header_single_class_detail, null);
    // Storing the header as the root view's tag lets code holding only the view get back to this
    // object.
    layoutView.setTag(this);

    // Created once from the constructor's course id; later setData calls with another course keep
    // using this query.
    mOfficialTeacherList = new CourseTeacherListQuery(course.getId());
    mOfficialTeacherList.setLimit(K_OFFICIAL_TEACHER_DISPLAY_LIMIT);

    // Order matters: views must be found before listeners are attached, and setData needs both;
    // passing true for isResetCourse selects the first extend price.
    initViews();
    setListeners();
    setData(course, false, true);
  }

  /**
   * Builds one teacher cell with a circular avatar, status and flag. The flag stays hidden unless
   * the country code resolves to a Country with a non-empty flag URL. openProfile chooses whether
   * a tap opens the profile or is forwarded to the teacher group.
   */
  private View getOfficialCourseTeacherView(ServicerProfile teacher, boolean openProfile) {
    View itemContainer = LayoutInflater.from(mContext).inflate(LayoutIds.view_official_course_teacher, null);
    FrameLayout root = itemContainer.findViewById(CourseResourceIds.rootView);
    ImageView imvAvatar = itemContainer.findViewById(CourseResourceIds.imvAvatar);
    ImageView imvFlag = itemContainer.findViewById(CourseResourceIds.imvFlag);
    StatusView svStatus = itemContainer.findViewById(CourseResourceIds.svStatus);

    ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(teacher.avatarStr(), imvAvatar, DrawableIds.default_avatar);
    //show status
    svStatus.setData(teacher.status());
    //show flag
    imvFlag.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(teacher.countryCode())) {
      Country country = CountryManager.getInstance().getCountry(teacher.countryCode());
      if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
        imvFlag.setVisibility(View.VISIBLE);
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(country.countryFlagUrl(), imvFlag);
      }
    }

    // Fixed width of 50dp converted to pixels for the device density, while the height wraps its
    // content.
    int size = DeviceUtils.dpToPx(50, mContext);
    root.setLayoutParams(new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));

    root.setOnClickListener((view) -> onTeacherViewClicked(openProfile, teacher, view));
    return itemContainer;
  }

  /**
   * The first extend price is taken only when the course has any and none was chosen yet or
   * shouldReset is set. With an empty list, nothing changes and tvPeriod keeps its old text.
   */
  private void initExtendPrice(boolean shouldReset) {
    if (!mCourse.getExtendPrices().isEmpty() && (mCurrentExtendPrice == null || shouldReset)) {
      mCurrentExtendPrice = mCourse.getExtendPrices().get(0);

      setPeriod();
    }
  }

  /**
   * If the rating service route resolves to nothing, no adapter is made and no rating rows appear.
   * Each call builds a new adapter for this course, with owner id 0L and a limit of three, and
   * replaces the field.
   */
  private void initScoreViews() {
    RatingListService service = (RatingListService) ARouter.getInstance()
        .build("/rating/service/list/get").navigation();
    if (mCourse != null && service != null) {
      this.mRatingAdapter = (service).getLimitedRatingAdapter(mContext, 0L, mCourse.getId(), K_COURSE_RATING_DISPLAY_LIMIT, true, this::updateRatingViews);
    }

  }

  private void initViews() {
    viewPager = layoutView.findViewById(CourseResourceIds.viewPager);
    viewPager.setAutoPlay(true);
    // Autoplay advances every 8 seconds. The height is three fifths of the screen width, e.g. 1080
    // px wide gives 648 px.
    viewPager.setIntervalMillSeconds(8000);
    viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getDeviceScreenWidth(mContext) * 3 / 5));

    tvPagePosition = layoutView.findViewById(CourseResourceIds.tvPagePosition);
    tvCourseName = layoutView.findViewById(CourseResourceIds.tvCourseName);
    tvStudentCount = layoutView.findViewById(CourseResourceIds.tvStudentCount);
    vgStudents = layoutView.findViewById(CourseResourceIds.vgStudents);
    vgScore = layoutView.findViewById(CourseResourceIds.vgScore);
    vgDivider2 = layoutView.findViewById(CourseResourceIds.vgDivider2);
    lisRating = layoutView.findViewById(CourseResourceIds.lisRating);
    gvTalkedStudents = layoutView.findViewById(CourseResourceIds.gvTalkedStudents);

    tvReviewsScore = layoutView.findViewById(CourseResourceIds.tvReviewsScore);
    tvAllComment = layoutView.findViewById(CourseResourceIds.tvAllComment);
    vgAllComment = layoutView.findViewById(CourseResourceIds.vgAllComment);

    tvDetail = layoutView.findViewById(CourseResourceIds.tvDetail);
    tvPeriod = layoutView.findViewById(CourseResourceIds.tvPeriod);

    vgTeachers = layoutView.findViewById(CourseResourceIds.vgTeachers);
    vgDivider1 = layoutView.findViewById(CourseResourceIds.vgDivider1);
    teacherContainer = layoutView.findViewById(CourseResourceIds.teacherContainer);
    tvTeacherCount = layoutView.findViewById(CourseResourceIds.tvTeacherCount);
    vgDivider3 = layoutView.findViewById(CourseResourceIds.vgDivider3);

    vgDescription = layoutView.findViewById(CourseResourceIds.vgDescription);
    lvCourseDescPhotos = layoutView.findViewById(CourseResourceIds.lvCourseDescPhotos);

    // Tapping the period text opens a web view on the course validity page URL.
    tvPeriod.setOnClickListener((unused) -> ARouter.getInstance()
        .build("/webview/web/webview")
        .withString("url", RendaVelAppUrlSuffix.kCourseValidate.value())
        .navigation());
  }

  /**
   * For official list cells openProfile is false, so the tap goes to vgTeachers and acts like
   * tapping the picker, whose listener the caller sets through setOnClickSelectTeacher.
   */
  private void onTeacherViewClicked(boolean openProfile, ServicerProfile teacher, View view) {
    if (openProfile) {
      ProfileService service = (ProfileService) ARouter.getInstance()
          .build("/app_common/service/profile").navigation();
      if (service != null) {
        service.openProfile(mContext, teacher, true);
      }
    } else {
      vgTeachers.performClick();
    }
  }

  /**
   * Rating adapter callback; hasData is not read. The all-comments row shows only while more
   * ratings exist. Rows are rebuilt from scratch, asking the adapter for a fresh view per position
   * with nothing recycled.
   */
  private Unit updateRatingViews(Boolean hasData, Boolean hasMore) {
      if (hasMore) {
        vgAllComment.setVisibility(View.VISIBLE);
      } else {
        vgAllComment.setVisibility(View.GONE);
      }
      lisRating.removeAllViews();
      for (int i = 0; i < mRatingAdapter.getCount(); i++) {
        lisRating.addView(mRatingAdapter.getView(i, null, null));
      }
      return null;
  }

  /**
   * Runs on each update of the official teacher query. It does nothing while a teacher is chosen,
   * so the single chosen cell is not replaced by the list.
   */
  private void refreshOfficialTeachers() {
    if(mCurrentTeacher == null){
      teacherContainer.removeAllViews();
      for (int i = 0; i < mOfficialTeacherList.itemCount(); i++) {
        ServicerProfile teacher = (ServicerProfile)mOfficialTeacherList.itemAt(i);
        teacherContainer.addView(getOfficialCourseTeacherView(teacher, false));
      }
    }
  }

  private void setListeners() {
    tvAllComment.setOnClickListener(this);
    tvDetail.setOnClickListener(this);
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // The label is 1-based: position 0 of 5 photos shows "1 / 5". mCourse is read at selection
        // time, so the count follows the latest setData.
        tvPagePosition.setText((position + 1) + " / " + mCourse.getAvatars().size());
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    // Registered once here; the refresh that triggers it comes from setCurrentTeacher(null).
    mOfficialTeacherList.registerOnListUpdateListener(this::refreshOfficialTeachers);
  }

  /**
   * A period of 0 means the course never expires; any other value is formatted into the days
   * string, e.g. 30 days. This expects mCurrentExtendPrice to be non-null, which initExtendPrice
   * ensures before calling it.
   */
  private void setPeriod() {
    tvPeriod.setText(mCurrentExtendPrice.getPeriod() == 0
        ? mContext.getString(StringIds.buy_course_never_expires)
        : mContext.getString(StringIds.buy_course_expired_days,
        mCurrentExtendPrice.getPeriod()));
  }


  public ServicerProfile getCurrentTeacher() {
    return mCurrentTeacher;
  }

  public View getLayoutView() {
    return layoutView;
  }

  /**
   * tvStudentMore opens the student list. tvAllComment and tvDetail open the rating detail page
   * only when the course has member info; otherwise the tap does nothing. The map passes course
   * type, owner, ids, counts, scores and the page title.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (CourseResourceIds.tvStudentMore == id) {
      EventReporter.reportEvent(mContext, "lesson_detail", "点击学过的人的头像");
      CourseStudentActivity.open(mContext, mCourse);
    } else if ((CourseResourceIds.tvAllComment == id || CourseResourceIds.tvDetail == id) && mCourse.getMemberInfo() != null) {
      EventReporter.reportEvent(mContext, "lesson_detail", "点击进入课程分项评分");
      JsonMap jsonMap = new JsonMap();
      jsonMap.set("isofficial", mCourse.courseType() == CourseType.kOfficial);
      jsonMap.set("ownerid", mCourse.getMemberInfo().id());
      jsonMap.set("courseid", mCourse.getId());
      jsonMap.set("commitcount", mCourse.getCommentCount());
      jsonMap.set("coursescore", mCourse.getCourseScore());
      jsonMap.set("teacherscore", mCourse.getScores());
      jsonMap.set("title", mContext.getString(StringIds.rating_lesson_detail_title));
      PageRouter.INSTANCE.openUrl(null,  "/rating/activity/detail/lesson", jsonMap);
    }
  }

  /**
   * A non-null teacher shows the change label and a single cell that opens the profile on tap.
   * Null shows the select label and refreshes the official query, whose listener then fills the
   * container.
   */
  public void setCurrentTeacher(ServicerProfile currentTeacher) {
    mCurrentTeacher = currentTeacher;
    if(currentTeacher != null){
      tvTeacherCount.setText(mContext.getString(StringIds.change));
      teacherContainer.removeAllViews();
      teacherContainer.addView(getOfficialCourseTeacherView(currentTeacher, true));
    } else {
      tvTeacherCount.setText(StringIds.select);
      mOfficialTeacherList.refresh();
    }
  }

  /**
   * A null course is ignored and the previous state stays. isResetCourse forces the first extend
   * price; isShowSelectTeacher shows or hides the teacher group with dividers 1 and 3.
   */
  public void setData(Course course, boolean isShowSelectTeacher, boolean isResetCourse) {
    if (course == null) {
      return;
    }
    mCourse = course;

    tvCourseName.setText(course.getCourseName());
    initExtendPrice(isResetCourse);
    viewPager.setAdapter(new PhotoPagerAdapter(mContext, mCourse.getAvatars()));

    // The listener is set again on each call, replacing the previous one with this same handler.
    layoutView.findViewById(CourseResourceIds.tvStudentMore).setOnClickListener(this);

    // Must run before the divider check below, because that check reads vgScore's visibility.
    setScore(mCourse.getCommentCount());

    // The purchase query and grid adapter are created only on the first call; later calls reuse
    // them and only refresh the query.
    if (null == mCoursePurchaseList) {
      mCoursePurchaseList = new CourseBuyOneQuery(mCourse.getId());
      mCoursePurchaseList.setLimit(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
      gvTalkedStudents.setNumColumns(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
      gvTalkedStudents.setAdapter(new TalkedStudentAdapter(mContext, mCoursePurchaseList));
    }

    // With zero sales the students group is hidden; otherwise the label reads the student title
    // followed by the count, e.g. "(12)", and buyers are reloaded.
    if (0 == mCourse.getSellCount()) {
      vgStudents.setVisibility(View.GONE);
    } else {
      vgStudents.setVisibility(View.VISIBLE);
      tvStudentCount.setText(String.format(Locale.getDefault(),
          "%s(%d)", mContext.getString(StringIds.my_favourite_title_student),
          mCourse.getSellCount()));
      mCoursePurchaseList.refresh();
    }

    // A closing parenthesis is appended to the formatted score, e.g. 4.5 gives the format output
    // followed by ")". Scores of 0 or below hide the text.
    if (mCourse.getCourseScore() > 0) {
      tvReviewsScore.setText(mContext.getString(StringIds.servicer_profile_format_rating_point2,
          Float.toString(mCourse.getCourseScore())) + ")");
      tvReviewsScore.setVisibility(View.VISIBLE);
    } else {
      tvReviewsScore.setVisibility(View.GONE);
    }

    if (isShowSelectTeacher) {
      vgTeachers.setVisibility(View.VISIBLE);
      vgDivider1.setVisibility(View.VISIBLE);
      vgDivider3.setVisibility(View.VISIBLE);
    } else {
      vgTeachers.setVisibility(View.GONE);
      vgDivider1.setVisibility(View.GONE);
      vgDivider3.setVisibility(View.GONE);
    }

    // Reapplies the chosen teacher so the teacher area matches the new data; with none chosen,
    // this reloads the official list.
    setCurrentTeacher(mCurrentTeacher);

    // Divider 2 is hidden only when both the score group and the students group are hidden.
    if (vgScore.getVisibility() != View.VISIBLE && vgStudents.getVisibility() != View.VISIBLE) {
      vgDivider2.setVisibility(View.GONE);
    } else {
      vgDivider2.setVisibility(View.VISIBLE);
    }

    // The description section is shown only when photos exist, and each call gets a new adapter
    // for the current course's photos.
    if (mCourse.getDescPhotos().isEmpty()) {
      vgDescription.setVisibility(View.GONE);
    } else {
      vgDescription.setVisibility(View.VISIBLE);
      mPhotoAdapter = new OfficialPhotoAdapter(mContext, mCourse.getDescPhotos());
      lvCourseDescPhotos.setAdapter(mPhotoAdapter);
    }
  }

  /**
   * This listener also receives clicks forwarded from official teacher cells.
   */
  public void setOnClickSelectTeacher(View.OnClickListener listener) {
    vgTeachers.setOnClickListener(listener);
  }

  /**
   * A comment count of zero hides the score group. Any other count sets the label and builds a new
   * rating adapter through initScoreViews, which reloads the shown ratings.
   */
  public void setScore(int commentCount) {
    if (commentCount == 0) {
      vgScore.setVisibility(View.GONE);
    } else {
      vgScore.setVisibility(View.VISIBLE);
      tvAllComment.setText(mContext.getString(StringIds.servicer_profile_all_comment2));
      initScoreViews();
    }
  }

}
