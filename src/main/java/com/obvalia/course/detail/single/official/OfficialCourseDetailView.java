/*
 * Builds and fills the header of an official course's detail page from a Course: the banner pager,
 * name, buyers grid, photo strip, rating preview, level and teacher bars, the price or package
 * list, and the description photos. The constructor inflates the layout and binds every view in
 * initViews. It then wires the listeners and calls setData, which the host may call again with a
 * newer Course to redraw. The chosen package, level and teacher are kept in fields, which the host
 * reads through getters and changes through setCurrentLevel and setCurrentTeacher. The teacher
 * query's update callback draws the teacher row only while no teacher is chosen.
 */
package com.obvalia.course.detail.single.official;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import cn.obvalia.picture.ShowBigPictureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.CourseStudentActivity;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.PhotoPagerAdapter;
import com.obvalia.course.StringIds;
import com.obvalia.course.TalkedStudentAdapter;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.base.Level;
import com.obvalia.course.buy.model.CourseBuyOneQuery;
import com.obvalia.course.create.ExtendPriceAdapter;
import com.obvalia.course.detail.other.OfficialPhotoAdapter;
import com.obvalia.course.detail.other.OnShowPicturesListener;
import com.obvalia.course.model.CourseTeacherListQuery;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.service.RatingListService;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;
import java.util.Locale;

import country.CountryManager;

/**
 * One onClick serves the buyers link, the picture bar and both comment links, and tells them apart
 * by view id.
 */
public class OfficialCourseDetailView implements View.OnClickListener {
    /**
     * The most thumbnails setVgPictures draws in the photo strip, whatever the course's photo
     * count.
     */
    private static final int K_COURSE_PICTURE_LIMIT = 3;
    /**
     * Passed as the limit to the rating adapter, so the preview shows at most this many ratings.
     */
    private static final int K_COURSE_RATING_DISPLAY_LIMIT = 3;
    /**
     * Page size set on the teacher query before it is first refreshed.
     */
    private static final int K_OFFICIAL_TEACHER_DISPLAY_LIMIT = 4;
    /**
     * Used both as the buyers query limit and as the grid's column count, so one fetched page
     * matches the grid's width.
     */
    private static final int K_TALKED_STUDENT_GRID_VIEW_COLUMNS = 7;
    private Button btnBuyAgain;
    private GridView gvTalkedStudents;
    private LinearLayout lisRating;
    private ListView lvCourseDescPhotos;
    private ListView lvCoursePackage;
    private Course mCourse;
    /**
     * Created on the first setData that has a course and reused by later calls, so the grid
     * adapter is bound only once.
     */
    private CourseBuyOneQuery mCoursePurchaseList;
    /**
     * The selected price package. It stays null until initExtendPrice or the package list picks
     * one, and setPeriod and getFinalPrice dereference it.
     */
    private ExtendPrice mCurrentExtendPrice;
    private Level mCurrentLevel;
    /**
     * When non-null, the teacher row shows only this teacher, and the query's update listener
     * leaves the row alone.
     */
    private ServicerProfile mCurrentTeacher;
    private final View layoutView;
    /**
     * Built from the constructor's course id, and later setData calls reuse it unchanged.
     */
    private final CourseTeacherListQuery mOfficialTeacherList;
    private OnShowPicturesListener mOnShowPictures;
    private OfficialPhotoAdapter mPhotoAdapter;
    /**
     * Assigned in initScoreViews and read back inside that adapter's own update callback.
     */
    private ListDataAdapter mRatingAdapter = null;
    private final Context mContext;
    private ViewGroup teacherContainer;
    private TextView tvAllComment;
    private TextView tvCourseName;
    private TextView tvDetail;
    private TextView tvDuration;
    private TextView tvLevel;
    private TextView tvLevelChange;
    private TextView tvLevelTitle;
    private TextView tvOriginalPrice;
    private TextView tvPagePosition;
    private TextView tvPeriod;
    private TextView tvPictureCount;
    private TextView tvPictureTitle;
    private TextView tvPrice;
    private TextView tvReviewsScore;
    private TextView tvSellCount;
    private TextView tvStudentCount;
    private TextView tvTeacherCount;
    private TextView tvTeacherTitle;
    private LinearLayout vgAllComment;
    private View vgDescription;
    private View vgDivider2;
    private View vgDivider3;
    private ViewGroup vgLevel;
    private View vgPicture;
    private LinearLayout vgPictures;
    private View vgPrice;
    private View vgScore;
    private View vgStudents;
    private ViewGroup vgTeachers;
    private InfiniteLoopViewPager viewPager;

    /**
     * The null parent on inflate is why the lint warning is suppressed. Tagging the root with this
     * lets code that holds only the View get back to this controller. The order matters: initViews
     * binds the fields that setListeners and setData use, and the query limit is set before
     * setData's teacher refresh.
     */
    @SuppressLint({"InflateParams"})
    public OfficialCourseDetailView(Context context, Course course) {
        this.mContext = context;
        this.layoutView = LayoutInflater.from(context).inflate(LayoutIds.view_header_official_course_detail, null);
        this.layoutView.setTag(this);
        this.mOfficialTeacherList = new CourseTeacherListQuery(course.getId());
        this.mOfficialTeacherList.setLimit(K_OFFICIAL_TEACHER_DISPLAY_LIMIT);
        initViews();
        setListeners();
        setData(course, false, true);
    }

    /**
     * Wraps one thumbnail in a 1 px padded frame whose background shows as a border. Tapping it
     * opens the full-size viewer at this thumbnail's index.
     */
    private void addPicture(final InnerPhoto innerPhoto, final int position, final boolean publish) {
        LinearLayout linearLayout = new LinearLayout(this.mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setBackgroundResource(ColorRes.text_color_e5);
        linearLayout.setPadding(1, 1, 1, 1);
        // The first thumbnail sits flush, and each later one gets an 8 dp left gap.
        if (position == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(DeviceUtils.dpToPx(8.0f, this.mContext), 0, 0, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(this.mContext);
        imageView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(DeviceUtils.dpToPx(60.0f, this.mContext), DeviceUtils.dpToPx(60.0f, this.mContext)));
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(innerPhoto.getTinyStr(), imageView);
        imageView.setOnClickListener(
                v -> {
                    ArrayList<String> originPhotos = new ArrayList<>();
                    int maxPictures = 0;
                    // Owners and publish mode get every photo in the viewer, and everyone else
                    // gets the first three. For example, a viewer with 5 photos gets indices 0 to
                    // 2. The list comes from mCourse at tap time, and the tapped index is below
                    // the thumbnail limit, so it falls inside the list.
                    if (publish || mCourse.isOwner(AccountImpl.instance().getUserId())) {
                        maxPictures = mCourse.getPhotos().size();
                    } else {
                        maxPictures = Math.min(3, mCourse.getPhotos().size());
                    }
                    for (int index = 0; index < maxPictures; index++) {
                        originPhotos.add(mCourse.getPhotos().get(index).getOriginStr());
                    }
                    ShowBigPictureActivity.Companion.open(mContext, originPhotos, position);
        });

        linearLayout.addView(imageView);
        this.vgPictures.addView(linearLayout);
    }

    /**
     * Inflates one teacher cell: a circular avatar, a status badge and an optional country flag,
     * in a 50 dp wide clickable frame.
     */
    private View getOfficialCourseTeacherView(ServicerProfile teacher, boolean isCurrentTeacher) {
        View view = LayoutInflater.from(this.mContext).inflate(LayoutIds.view_official_course_teacher, null);
        FrameLayout flContainer = (FrameLayout) view.findViewById(CourseResourceIds.rootView);
        ImageView imvImage = (ImageView) view.findViewById(CourseResourceIds.imvAvatar);
        ImageView imvFlag = (ImageView) view.findViewById(CourseResourceIds.imvFlag);
        StatusView statusView = (StatusView) view.findViewById(CourseResourceIds.svStatus);
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(teacher.avatarStr(), imvImage, DrawableIds.default_avatar);
        statusView.setData(teacher.status());
        // The flag starts hidden and is shown only when the country code resolves to a country
        // that has a flag URL.
        imvFlag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(teacher.countryCode())) {
            Country country = CountryManager.getInstance().getCountry(teacher.countryCode());
            if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                imvFlag.setVisibility(View.VISIBLE);
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(country.countryFlagUrl(), imvFlag);
            }
        }
        flContainer.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.dpToPx(50.0f, this.mContext), LinearLayout.LayoutParams.WRAP_CONTENT));
        flContainer.setOnClickListener(v -> {
            // A chosen teacher's cell opens that teacher's profile through a routed service, and
            // nothing happens if the service is not found. Any other cell forwards the tap to the
            // teacher bar's handler from setOnClickSelectTeacher.
            if (isCurrentTeacher) {
                ProfileService service = (ProfileService)
                        ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (null != service) {
                    service.openProfile(mContext, teacher, true);
                }
            } else {
                OfficialCourseDetailView.this.vgTeachers.performClick();
            }
        });
        return view;
    }

    /**
     * Picks the first package when none is chosen yet or reset is true, and keeps the current
     * choice otherwise. With no packages it leaves mCurrentExtendPrice and the period text as they
     * were.
     */
    private void initExtendPrice(boolean reset) {
        if (!this.mCourse.getExtendPrices().isEmpty() && (this.mCurrentExtendPrice == null || reset)) {
            this.mCurrentExtendPrice = this.mCourse.getExtendPrices().get(0);
            setPeriod();
        }
    }

    /**
     * The adapter reports back through the lambda, which rebuilds the rating rows each time it is
     * called.
     */
    private void initScoreViews() {
        RatingListService service = (RatingListService) ARouter.getInstance().build("/rating/service/list/get").navigation();
        if (this.mCourse != null && service != null) {
            // If the rating service cannot be resolved, the section stays empty.
            this.mRatingAdapter = service.getLimitedRatingAdapter(this.mContext, 0, this.mCourse.getId(), K_COURSE_RATING_DISPLAY_LIMIT, true,
                    (hasData, hasMore) -> {
                        // The "all comments" link is shown only when more ratings exist than the
                        // preview shows.
                        if (hasMore) {
                            OfficialCourseDetailView.this.vgAllComment.setVisibility(View.VISIBLE);
                        } else {
                            OfficialCourseDetailView.this.vgAllComment.setVisibility(View.GONE);
                        }
                        // Old rows are cleared first, so repeated callbacks don't stack duplicate
                        // rows.
                        OfficialCourseDetailView.this.lisRating.removeAllViews();
                        for (int index = 0; index < OfficialCourseDetailView.this.mRatingAdapter.getCount(); index++) {
                            OfficialCourseDetailView.this.lisRating.addView(OfficialCourseDetailView.this.mRatingAdapter.getView(index, null, null));
                        }
                        // The callback's type expects a return value, so null is returned.
                        return null;
                    });
        }
    }

    /**
     * Looks up every child view once from the inflated root, so later methods work only with these
     * fields.
     */
    private void initViews() {
        this.viewPager = (InfiniteLoopViewPager) this.layoutView.findViewById(CourseResourceIds.viewPager);
        this.viewPager.setAutoPlay(true);
        this.viewPager.setIntervalMillSeconds(8000);
        // The banner height is three fifths of the screen width, for example 1080 px wide gives
        // 648 px tall.
        this.viewPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (DeviceUtils.getDeviceScreenWidth(this.mContext) * 3) / 5));
        this.tvPagePosition = (TextView) this.layoutView.findViewById(CourseResourceIds.tvPagePosition);
        this.tvCourseName = (TextView) this.layoutView.findViewById(CourseResourceIds.tvCourseName);
        this.tvStudentCount = (TextView) this.layoutView.findViewById(CourseResourceIds.tvStudentCount);
        this.tvPictureCount = (TextView) this.layoutView.findViewById(CourseResourceIds.tvPictureCount);
        this.vgStudents = this.layoutView.findViewById(CourseResourceIds.vgStudents);
        this.vgPicture = this.layoutView.findViewById(CourseResourceIds.vgPicture);
        this.vgScore = this.layoutView.findViewById(CourseResourceIds.vgScore);
        this.vgDivider2 = this.layoutView.findViewById(CourseResourceIds.vgDivider2);
        this.lisRating = (LinearLayout) this.layoutView.findViewById(CourseResourceIds.lisRating);
        this.gvTalkedStudents = (GridView) this.layoutView.findViewById(CourseResourceIds.gvTalkedStudents);
        this.vgPictures = (LinearLayout) this.layoutView.findViewById(CourseResourceIds.vgPictures);
        this.tvReviewsScore = (TextView) this.layoutView.findViewById(CourseResourceIds.tvReviewsScore);
        this.tvAllComment = (TextView) this.layoutView.findViewById(CourseResourceIds.tvAllComment);
        this.vgAllComment = (LinearLayout) this.layoutView.findViewById(CourseResourceIds.vgAllComment);
        this.tvDetail = (TextView) this.layoutView.findViewById(CourseResourceIds.tvDetail);
        this.vgLevel = (ViewGroup) this.layoutView.findViewById(CourseResourceIds.vgLevel);
        this.vgTeachers = (ViewGroup) this.layoutView.findViewById(CourseResourceIds.vgTeachers);
        this.teacherContainer = (ViewGroup) this.layoutView.findViewById(CourseResourceIds.teacherContainer);
        this.tvTeacherCount = (TextView) this.layoutView.findViewById(CourseResourceIds.tvTeacherCount);
        this.tvLevel = (TextView) this.layoutView.findViewById(CourseResourceIds.tvLevel);
        this.tvLevelTitle = (TextView) this.layoutView.findViewById(CourseResourceIds.tvLevelTitle);
        this.tvLevelChange = (TextView) this.layoutView.findViewById(CourseResourceIds.tvLevelChange);
        this.tvPictureTitle = (TextView) this.layoutView.findViewById(CourseResourceIds.tvPictureTitle);
        this.tvTeacherTitle = (TextView) this.layoutView.findViewById(CourseResourceIds.tvTeacherTitle);
        this.lvCoursePackage = (ListView) this.layoutView.findViewById(CourseResourceIds.lvCoursePackage);
        this.tvPeriod = (TextView) this.layoutView.findViewById(CourseResourceIds.tvPeriod);
        this.btnBuyAgain = (Button) this.layoutView.findViewById(CourseResourceIds.btnBuyAgain);
        this.tvSellCount = (TextView) this.layoutView.findViewById(CourseResourceIds.tvSellCount);
        this.vgPrice = this.layoutView.findViewById(CourseResourceIds.vgPrice);
        this.tvPrice = (TextView) this.layoutView.findViewById(CourseResourceIds.tvPrice);
        this.tvOriginalPrice = (TextView) this.layoutView.findViewById(CourseResourceIds.tvOriginalPrice);
        // setFlags replaces all paint flags, which clears anti-aliasing, so the next line turns it
        // back on after the strike-through is set.
        this.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.tvOriginalPrice.getPaint().setAntiAlias(true);
        this.tvDuration = (TextView) this.layoutView.findViewById(CourseResourceIds.tvDuration);
        this.vgDivider3 = this.layoutView.findViewById(CourseResourceIds.vgDivider3);
        this.vgDescription = this.layoutView.findViewById(CourseResourceIds.vgDescription);
        this.lvCourseDescPhotos = (ListView) this.layoutView.findViewById(CourseResourceIds.lvCourseDescPhotos);
        // Tapping the validity text opens a web page at the course-validity URL.
        this.tvPeriod.setOnClickListener(
                v -> ARouter.getInstance().build("/webview/web/webview").withString("url", RendaVelAppUrlSuffix.kCourseValidate.value()).navigation());
    }

    /**
     * Must run after initViews, since it attaches to the views bound there.
     */
    private void setListeners() {
        this.tvAllComment.setOnClickListener(this);
        this.tvDetail.setOnClickListener(this);
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based page counter, for example position 0 of 4 banners gives "1 /
                // 4". It reads mCourse when the page changes, which the constructor's setData has
                // already set.
                OfficialCourseDetailView.this.tvPagePosition.setText((position + 1) + " / " + OfficialCourseDetailView.this.mCourse.getAvatars().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.mOfficialTeacherList.registerOnListUpdateListener(
                () -> {
                    // Fires after the refresh in setCurrentTeacher(null). The null check stops the
                    // results from overwriting a chosen teacher's single cell.
                    if (mCurrentTeacher == null) {
                        OfficialCourseDetailView.this.teacherContainer.removeAllViews();
                        for (int index = 0; index < OfficialCourseDetailView.this.mOfficialTeacherList.itemCount(); index++) {
                            OfficialCourseDetailView.this.teacherContainer.addView(OfficialCourseDetailView.this.getOfficialCourseTeacherView((ServicerProfile) OfficialCourseDetailView.this.mOfficialTeacherList.itemAt(index), false));
                        }
                    }
                });
    }

    private void setPeriod() {
        // A period of 0 means the package never expires, and any other value goes into the days
        // format string.
        this.tvPeriod.setText(this.mCurrentExtendPrice.getPeriod() == 0 ? this.mContext.getString(StringIds.buy_course_never_expires) : this.mContext.getString(StringIds.buy_course_expired_days, this.mCurrentExtendPrice.getPeriod()));
    }

    public ExtendPrice currentPrice() {
        return this.mCurrentExtendPrice;
    }

    public Button getBtnBuyAgain() {
        return this.btnBuyAgain;
    }

    public Level getCurrentLevel() {
        return this.mCurrentLevel;
    }

    public ServicerProfile getCurrentTeacher() {
        return this.mCurrentTeacher;
    }

    /**
     * Prices are stored in cents, for example 4990 gives 49.9. It needs a selected package,
     * because mCurrentExtendPrice is dereferenced directly.
     */
    public float getFinalPrice() {
        return ((float) this.mCurrentExtendPrice.getPrice()) / 100.0f;
    }

    public View getLayoutView() {
        return this.layoutView;
    }

    public TextView getTvSellCount() {
        return this.tvSellCount;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        JsonMap points;
        // The buyers link reports an analytics event and then opens the full buyers screen.
        if (CourseResourceIds.tvStudentMore == id) {
            EventReporter.reportEvent(this.mContext, "lesson_detail", "点击学过的人的头像");
            CourseStudentActivity.open(this.mContext, this.mCourse);
            return;
        }
        // The picture bar does nothing unless a listener was set through setOnShowPictures.
        if (CourseResourceIds.vgPicture == id) {
            if (this.mOnShowPictures != null) {
                this.mOnShowPictures.onShowPictures();
                return;
            }
            return;
        }
        // Both comment links open the rating detail route only when member info is present, and
        // otherwise the click is ignored. The JsonMap carries the route's parameters.
        if ((CourseResourceIds.tvAllComment == id || CourseResourceIds.tvDetail == id) && this.mCourse.getMemberInfo() != null) {
            EventReporter.reportEvent(this.mContext, "lesson_detail", "点击进入课程分项评分");
            points = new JsonMap();
            points.set("isofficial", this.mCourse.courseType() == CourseType.kOfficial);
            points.set("ownerid", this.mCourse.getMemberInfo().id());
            points.set("courseid", this.mCourse.getId());
            points.set("commitcount", this.mCourse.getCommentCount());
            points.set("coursescore", this.mCourse.getCourseScore());
            points.set("teacherscore", this.mCourse.getScores());
            points.set("title", this.mContext.getString(StringIds.rating_lesson_detail_title));
            PageRouter.INSTANCE.openUrl(null, "/rating/activity/detail/lesson", points);
        }
    }

    /**
     * A null level clears the name, shows the "unselected" title and hides the change link.
     */
    public void setCurrentLevel(Level currentLevel) {
        this.mCurrentLevel = currentLevel;
        if (currentLevel != null) {
            this.tvLevel.setText(currentLevel.name());
            this.tvLevelTitle.setText(this.mContext.getString(StringIds.official_course_level_title));
            this.tvLevelChange.setVisibility(View.VISIBLE);
            return;
        }
        this.tvLevel.setText("");
        this.tvLevelTitle.setText(this.mContext.getString(StringIds.official_course_level_unselected));
        this.tvLevelChange.setVisibility(View.GONE);
    }

    /**
     * A non-null teacher replaces the row with one cell that opens that teacher's profile, and the
     * count label becomes the change text. Null restores the title and the teacher count, then
     * refreshes the query, whose listener redraws the row.
     */
    public void setCurrentTeacher(ServicerProfile currentTeacher) {
        this.mCurrentTeacher = currentTeacher;
        if (currentTeacher != null) {
            this.tvTeacherCount.setText(this.mContext.getString(StringIds.change));
            this.teacherContainer.removeAllViews();
            this.teacherContainer.addView(getOfficialCourseTeacherView(currentTeacher, true));
            this.tvTeacherTitle.setText(this.mContext.getString(StringIds.official_course_select_teacher));
            return;
        }
        this.tvTeacherTitle.setText(this.mContext.getString(StringIds.official_course_teacher));
        this.tvTeacherCount.setText(Integer.toString(this.mCourse.getTeacherCount()));
        this.mOfficialTeacherList.refresh();
    }

    /**
     * A null course is ignored. publish widens the photo viewer and picks the picture title. reset
     * forces the first package to be selected again.
     */
    public void setData(Course course, final boolean publish, boolean reset) {
        if (course != null) {
            this.mCourse = course;
            // Runs before the sections below, so the period text matches the package they show.
            initExtendPrice(reset);
            this.tvCourseName.setText(this.mCourse.getCourseName());
            // A new pager adapter is built on each call, from the course's banner images.
            this.viewPager.setAdapter(new PhotoPagerAdapter(this.mContext, this.mCourse.getAvatars()));
            this.layoutView.findViewById(CourseResourceIds.tvStudentMore).setOnClickListener(this);
            this.vgPicture.setOnClickListener(this);
            setScore(this.mCourse.getCommentCount());
            // The buyers query needs the course id, so it is built here on first use, not in the
            // constructor.
            if (this.mCoursePurchaseList == null) {
                this.mCoursePurchaseList = new CourseBuyOneQuery(this.mCourse.getId());
                this.mCoursePurchaseList.setLimit(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
                this.gvTalkedStudents.setNumColumns(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
                this.gvTalkedStudents.setAdapter(new TalkedStudentAdapter(this.mContext, this.mCoursePurchaseList));
            }
            // Zero sales hides the buyers section and skips the buyers fetch entirely.
            if (this.mCourse.getSellCount() == 0) {
                this.vgStudents.setVisibility(View.GONE);
            } else {
                this.vgStudents.setVisibility(View.VISIBLE);
                // For example, the label followed by "(12)" for 12 sales.
                this.tvStudentCount.setText(String.format(Locale.getDefault(), "%s(%d)", this.mContext.getString(StringIds.my_favourite_title_student), this.mCourse.getSellCount()));
                this.mCoursePurchaseList.refresh();
            }
            setVgPictures(this.mCourse, publish);
            if (this.mCourse.getCourseScore() > 0.0f) {
                // The closing parenthesis is appended after the formatted score string.
                this.tvReviewsScore.setText(this.mContext.getString(StringIds.servicer_profile_format_rating_point2, Float.toString(this.mCourse.getCourseScore())) + ")");
                this.tvReviewsScore.setVisibility(View.VISIBLE);
            } else {
                this.tvReviewsScore.setVisibility(View.GONE);
            }
            // The level is restored from the purchase's level id only when a purchase exists, and
            // otherwise the current level is kept.
            if (this.mCourse.getCoursePurchase() != null) {
                setCurrentLevel(this.mCourse.getLevel(this.mCourse.getCoursePurchase().getLevelId()));
            }
            if (this.mCourse.getLevels().isEmpty()) {
                this.vgLevel.setVisibility(View.GONE);
            } else {
                this.vgLevel.setVisibility(View.VISIBLE);
            }
            // Re-applies the current teacher so the row and labels match the new course data.
            setCurrentTeacher(this.mCurrentTeacher);
            // More than one package shows a selectable list, whose callback updates the selection
            // and the period. Exactly one shows the single price row, and none hides both.
            if (this.mCourse.getExtendPrices().size() > 1) {
                this.vgPrice.setVisibility(View.GONE);
                this.lvCoursePackage.setVisibility(View.VISIBLE);
                ExtendPriceAdapter adapter = new ExtendPriceAdapter(this.mContext, this.mCourse.getExtendPrices());
                adapter.setOnExtendPriceSelected(
                        extendPrice -> {
                            OfficialCourseDetailView.this.mCurrentExtendPrice = extendPrice;
                            OfficialCourseDetailView.this.setPeriod();
                        });
                this.lvCoursePackage.setAdapter(adapter);
            } else if (this.mCourse.getExtendPrices().isEmpty()) {
                this.vgPrice.setVisibility(View.GONE);
                this.lvCoursePackage.setVisibility(View.GONE);
            } else {
                this.vgPrice.setVisibility(View.VISIBLE);
                this.lvCoursePackage.setVisibility(View.GONE);
                // With a single package this selects it when none is chosen or reset is true,
                // before the price fields are read.
                initExtendPrice(reset);
                if (this.mCurrentExtendPrice != null) {
                    if (this.mCurrentExtendPrice.showOriginalPrice()) {
                        this.tvOriginalPrice.setText(this.mContext.getString(StringIds.rmb_unit) + this.mCurrentExtendPrice.getOriginalPrice());
                    } else {
                        this.tvOriginalPrice.setText("");
                    }
                    // Shows whole minutes by integer division, for example 1500 seconds shows as
                    // 25.
                    this.tvDuration.setText((this.mCurrentExtendPrice.getDurationSeconds() / 60) + this.mContext.getString(StringIds.mins_unit));
                    // The price is held in cents and converted to yuan text before the currency
                    // unit is added in front.
                    this.tvPrice.setText(this.mContext.getString(StringIds.rmb_unit) + FormatUtils.centToYuanString(this.mCurrentExtendPrice.getPrice()));
                } else {
                    this.vgPrice.setVisibility(View.GONE);
                }
            }
            // This must run after setScore and the sell-count block, because it reads the
            // visibility they set.
            if (this.vgScore.getVisibility() == View.VISIBLE || this.vgStudents.getVisibility() == View.VISIBLE) {
                this.vgDivider2.setVisibility(View.VISIBLE);
            } else {
                this.vgDivider2.setVisibility(View.GONE);
            }
            // The early return skips building the description adapter when there are no
            // description photos.
            if (this.mCourse.getDescPhotos().isEmpty()) {
                this.vgDivider3.setVisibility(View.GONE);
                this.vgDescription.setVisibility(View.GONE);
                return;
            }
            this.vgDivider3.setVisibility(View.VISIBLE);
            this.vgDescription.setVisibility(View.VISIBLE);
            this.mPhotoAdapter = new OfficialPhotoAdapter(this.mContext, this.mCourse.getDescPhotos());
            this.lvCourseDescPhotos.setAdapter(this.mPhotoAdapter);
        }
    }

    /**
     * The host decides what tapping the level bar does, such as opening a level chooser.
     */
    public void setOnClickLevelBar(View.OnClickListener onClickListener) {
        this.vgLevel.setOnClickListener(onClickListener);
    }

    /**
     * This handler also receives taps on teacher cells that are not the chosen teacher.
     */
    public void setOnClickSelectTeacher(View.OnClickListener onClickListener) {
        this.vgTeachers.setOnClickListener(onClickListener);
    }

    public void setOnShowPictures(OnShowPicturesListener onShowPictures) {
        this.mOnShowPictures = onShowPictures;
    }

    /**
     * setData passes the comment count here, and zero hides the score section and skips the rating
     * fetch.
     */
    public void setScore(int score) {
        if (score == 0) {
            this.vgScore.setVisibility(View.GONE);
            return;
        }
        this.vgScore.setVisibility(View.VISIBLE);
        this.tvAllComment.setText(this.mContext.getString(StringIds.servicer_profile_all_comment2));
        initScoreViews();
    }

    /**
     * The count label shows the total number of photos, but the strip draws at most the picture
     * limit. The title depends on publish mode or the servicer role.
     */
    public void setVgPictures(Course course, boolean publish) {
        if (course.getPhotos().size() > 0) {
            if (publish || BaseController.isServicer()) {
                this.tvPictureTitle.setText(this.mContext.getString(StringIds.course_pic_title));
            } else {
                this.tvPictureTitle.setText(this.mContext.getString(StringIds.course_pic_free_trial_title));
            }
            this.vgPicture.setVisibility(View.VISIBLE);
            this.tvPictureCount.setText("" + course.getPhotos().size());
            // Cleared before re-adding, so calling setData again doesn't stack the thumbnails.
            this.vgPictures.removeAllViews();
            for (int i = 0; i < Math.min(course.getPhotos().size(), K_COURSE_PICTURE_LIMIT); i++) {
                addPicture(course.getPhotos().get(i), i, publish);
            }
            return;
        }
        this.vgPicture.setVisibility(View.GONE);
    }
}
