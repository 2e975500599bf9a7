/*
 * Builds and fills the header of an official course detail page from one inflated layout. The
 * constructor inflates the layout, looks up views, wires listeners and then calls setData, which
 * can be called again with new course data. setData drives the photo pager, the buyer grid, the
 * rating list from a routed RatingListService, the extend-price list, the description photos and
 * the divider visibility. The selected ExtendPrice lives in mCurrentExtendPrice and changes
 * through initExtendPrice, list selection or setSharedExtentPrice; each path updates the period
 * text and notifies the listener. setPeriod and getFinalPrice read that field, so a price must be
 * chosen before either is called.
 */
package com.obvalia.course.detail.multi.official;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.InfiniteLoopViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.course.CourseStudentActivity;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.PhotoPagerAdapter;
import com.obvalia.course.StringIds;
import com.obvalia.course.TalkedStudentAdapter;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.buy.model.CourseBuyOneQuery;
import com.obvalia.course.create.ExtendPriceAdapter;
import com.obvalia.course.detail.other.OfficialPhotoAdapter;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.service.RatingListService;

import java.util.Locale;

import app.router.PageRouter;
import kotlin.Unit;

/**
 * 课程详情视图
 * 包含课程标题、介绍、课次价格、评论、学生和课程介绍等内容
 */
public class OfficialCourseHeaderView implements View.OnClickListener {
    /**
     * Used as both the buyer query limit and the grid column count, so the grid holds at most one
     * row of seven buyers.
     */
    private static final int K_TALKED_STUDENT_GRID_VIEW_COLUMNS = 7;
    /**
     * 评论展示请在{@link RatingListService#getLimitedRatingAdapter(Context, long, long, int, boolean, kotlin.jvm.functions.Function2)}不超过3条
     */
    private static final int K_COURSE_RATING_DISPLAY_LIMIT = 3;
    private final Context mContext;

    private final View layoutView;

    private InfiniteLoopViewPager viewPager;
    private TextView tvPagePosition;
    private TextView tvCourseName;
    private TextView tvStudentCount;
    private View vgStudents;
    private View vgScore;
    private View vgDivider2;
    private View vgDivider1;
    private GridView gvTalkedStudents;
    private TextView tvReviewsScore;
    private TextView tvAllComment;
    private View vgDescription;
    private LinearLayout lisRating;
    private ListView lvCoursePackage;
    private ListView lvCourseDescPhotos;
    private CourseBuyOneQuery mCoursePurchaseList;
    private Button btnBuyAgain;
    private ExtendPriceAdapter mExtendPriceAdapter;
    private Course mCourse;
    private ExtendPrice mCurrentExtendPrice;
    private OnExtendPriceChangedListener mOnExtendPriceChanged;
    private OfficialPhotoAdapter mPhotoAdapter;
    private LinearLayout vgAllComment;
    private TextView tvSellCount;
    private TextView tvPeriod;
    private TextView tvDetail;

    @SuppressLint("InflateParams")
    public OfficialCourseHeaderView(Context context, Course course) {
        mContext = context;
        // Inflated with no parent. The root is tagged with this instance, so any code holding only
        // the view can reach the header.
        layoutView = LayoutInflater.from(mContext).inflate(LayoutIds.view_header_official_class_detail, null);
        layoutView.setTag(this);
        initViews();
        setListeners();
        // shared is false here, so construction never preselects a price, and mCurrentExtendPrice
        // stays null until a list selection or setSharedExtentPrice.
        setData(course, false);
    }

    /**
     * Preselects the first price, shows its period and notifies the listener only when shared is
     * true and the course has prices; otherwise the current price is kept.
     */
    private void initExtendPrice(boolean shared) {
        if (!mCourse.getExtendPrices().isEmpty() && shared) {
            mCurrentExtendPrice = mCourse.getExtendPrices().get(0);
            setPeriod();
            if (mOnExtendPriceChanged != null) {
                mOnExtendPriceChanged.onExtendPriceChanged(mCurrentExtendPrice);
            }
        }
    }

    /**
     * Null until initScoreViews gets an adapter from the rating service; updateRatingViews copies
     * its rows into lisRating.
     */
    private ListDataAdapter mRatingAdapter = null;

    private void initScoreViews() {
        // The service is resolved by route path on each call. If nothing resolves, or no course is
        // set, no rating adapter is created and lisRating keeps its old rows.
        RatingListService service = (RatingListService) ARouter.getInstance().build("/rating/service/list/get").navigation();
        if (mCourse != null && service != null){
            // Requests at most three ratings for this course's id. The callback passes its two
            // values to updateRatingViews and returns null for the Kotlin function type.
            mRatingAdapter = service.getLimitedRatingAdapter(mContext, 0, mCourse.getId(), K_COURSE_RATING_DISPLAY_LIMIT, true, (adapter, isEmpty) -> {
                updateRatingViews(adapter, isEmpty);
                return null;
            });
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        viewPager = layoutView.findViewById(CourseResourceIds.viewPager);
        // The pager auto-advances every 8000 ms. Its height is three fifths of the screen width,
        // multiplied before dividing, so a 1080 px screen gives 3 * 1080 / 5 = 648 px.
        viewPager.setAutoPlay(true);
        viewPager.setIntervalMillSeconds(8000);
        viewPager.setLayoutParams(
                new FrameLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        3 * DeviceUtils.getDeviceScreenWidth(mContext) / 5)
        );

        tvPagePosition = layoutView.findViewById(CourseResourceIds.tvPagePosition);

        tvCourseName = layoutView.findViewById(CourseResourceIds.tvCourseName);
        tvStudentCount = layoutView.findViewById(CourseResourceIds.tvStudentCount);
        vgStudents = layoutView.findViewById(CourseResourceIds.vgStudents);
        vgScore = layoutView.findViewById(CourseResourceIds.vgScore);
        vgDivider2 = layoutView.findViewById(CourseResourceIds.vgDivider2);
        vgDivider1 = layoutView.findViewById(CourseResourceIds.vgDivider1);
        vgDescription = layoutView.findViewById(CourseResourceIds.vgDescription);
        lisRating = layoutView.findViewById(CourseResourceIds.lisRating);
        gvTalkedStudents = layoutView.findViewById(CourseResourceIds.gvTalkedStudents);
        tvReviewsScore = layoutView.findViewById(CourseResourceIds.tvReviewsScore);
        tvAllComment = layoutView.findViewById(CourseResourceIds.tvAllComment);
        vgAllComment = layoutView.findViewById(CourseResourceIds.vgAllComment);
        tvDetail = layoutView.findViewById(CourseResourceIds.tvDetail);
        lvCoursePackage = layoutView.findViewById(CourseResourceIds.lvCoursePackage);
        lvCourseDescPhotos = layoutView.findViewById(CourseResourceIds.lvCourseDescPhotos);

        tvPeriod = layoutView.findViewById(CourseResourceIds.tvPeriod);

        btnBuyAgain = layoutView.findViewById(CourseResourceIds.btnBuyAgain);
        tvSellCount = layoutView.findViewById(CourseResourceIds.tvSellCount);

        // Tapping the period text opens the course-validity page in the routed web view.
        tvPeriod.setOnClickListener(view -> {

            ARouter.getInstance().build("/webview/web/webview")
                    .withString("url",
                            RendaVelAppUrlSuffix.kCourseValidate.value())
                    .navigation();

        });
    }

    /**
     * 更新学生评价视图
     */
    private Unit updateRatingViews(Boolean adapter, Boolean isEmpty) {
        if (isEmpty){
            vgAllComment.setVisibility(View.VISIBLE);
        }else {
            vgAllComment.setVisibility(View.GONE);
        }
        // Rows are rebuilt from scratch: old views are removed, then one view per adapter item is
        // created with no convertView or parent, so repeated callbacks do not stack duplicate
        // rows.
        lisRating.removeAllViews();
        for (int index = 0; index < mRatingAdapter.getCount(); index++) {
            lisRating.addView(mRatingAdapter.getView(index, null, null));
        }
        return null;
    }

    private void onExtendPriceSelected(ExtendPrice selectedExtendPrice) {
        // Compares object identity, so picking the same ExtendPrice again changes nothing and
        // fires no callback.
        if (mCurrentExtendPrice == null || mCurrentExtendPrice != selectedExtendPrice) {
            mCurrentExtendPrice = selectedExtendPrice;
            setPeriod();
            if (mOnExtendPriceChanged != null) {
                mOnExtendPriceChanged.onExtendPriceChanged(mCurrentExtendPrice);
            }
        }
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        tvAllComment.setOnClickListener(this);
        tvDetail.setOnClickListener(this);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the position counting from 1 against the avatar count, so position 0 of 4
                // photos reads "1 / 4".
                tvPagePosition.setText((position + 1) + " / " + mCourse.getAvatars().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * A period of 0 shows the never-expires text; any other value is formatted as a day count.
     * This needs mCurrentExtendPrice to be set.
     */
    private void setPeriod() {
        tvPeriod.setText(
                mCurrentExtendPrice.getPeriod() == 0 ?
                        mContext.getString(StringIds.buy_course_never_expires)
                        : mContext.getString(StringIds.buy_course_expired_days, mCurrentExtendPrice.getPeriod()));
    }

    public Button getBtnBuyAgain() {
        return btnBuyAgain;
    }


    /**
     * 获取当前选中的价格
     */
    public float getFinalPrice(boolean origin) {
        // With origin it uses the list price; otherwise it uses the direct-buy price when
        // positive, else the list price, then divides by 100. For example, price 9900 with
        // directBuyPrice 0 gives 99.0, and directBuyPrice 7900 gives 79.0.
        return (origin ? mCurrentExtendPrice.getPrice() : (mCurrentExtendPrice.getDirectBuyPrice() > 0 ? mCurrentExtendPrice.getDirectBuyPrice() : mCurrentExtendPrice.getPrice())) / 100f;
    }

    public View getLayoutView() {
        return layoutView;
    }

    public TextView getTvSellCount() {
        return tvSellCount;
    }

    public ExtendPrice currentPrice() {
        return mCurrentExtendPrice;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // tvStudentMore opens the buyer list and reports an analytics event; its listener is
        // attached in setData.
        if (CourseResourceIds.tvStudentMore == id) {
            CourseStudentActivity.open(mContext, mCourse);
            EventReporter.reportEvent(mContext, "Flow_Mini_Class", "更多购买人点击");

        } else if ((CourseResourceIds.tvAllComment == id || CourseResourceIds.tvDetail == id) && mCourse.getMemberInfo() != null) {
            // Both the comment and detail links open the lesson rating page, and only when member
            // info exists, since ownerid is read from it.
            JsonMap params = new JsonMap();
            params.set("isofficial", mCourse.courseType() == CourseType.kOfficial);
            params.set("ownerid", mCourse.getMemberInfo().id());
            params.set("courseid", mCourse.getId());
            params.set("commitcount", mCourse.getCommentCount());
            params.set("coursescore", mCourse.getCourseScore());
            params.set("teacherscore", mCourse.getScores());
            params.set("title",mContext.getString(StringIds.rating_lesson_detail_title));
            PageRouter.INSTANCE.openUrl(null, "/rating/activity/detail/lesson", params);
        }
    }

    /**
     * 设置数据
     */
    public void setData(Course params, boolean shared) {
        // A null course leaves the previous course and every view unchanged.
        if (params == null) return;
        mCourse = params;
        // Runs before the views are filled, so when shared is true the period text and the
        // listener already reflect the new course's first price.
        initExtendPrice(shared);

        tvCourseName.setText(mCourse.getCourseName());

        // Each call installs a new photo adapter, replacing the previous pager content.
        viewPager.setAdapter(new PhotoPagerAdapter(mContext, mCourse.getAvatars()));

        layoutView.findViewById(CourseResourceIds.tvStudentMore).setOnClickListener(this);

        setScore(mCourse.getCommentCount());

        // The buyer query and grid adapter are created once, bound to the first course's id; later
        // calls reuse them and only refresh.
        if (mCoursePurchaseList == null) {
            mCoursePurchaseList = new CourseBuyOneQuery(mCourse.getId());
            mCoursePurchaseList.setLimit(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
            gvTalkedStudents.setNumColumns(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
            ListDataAdapter adapter = new TalkedStudentAdapter(mContext, mCoursePurchaseList);
            adapter.setUMAnalytics("Flow_Mini_Class", "购买的人点击");
            gvTalkedStudents.setAdapter(adapter);
        }

        // A zero sell count hides the buyer section and skips the query refresh.
        if (mCourse.getSellCount() == 0) {
            vgStudents.setVisibility(View.GONE);
        } else {
            vgStudents.setVisibility(View.VISIBLE);
            tvStudentCount.setText(String.format(Locale.getDefault(), "%s(%d)", mContext.getString(StringIds.my_favourite_title_student), mCourse.getSellCount()));
            mCoursePurchaseList.refresh();
        }

        if (mCourse.getCourseScore() > 0) {
            // The formatted score gets a closing parenthesis appended after the resource string.
            tvReviewsScore.setText(mContext.getString(StringIds.servicer_profile_format_rating_point2, Float.toString(mCourse.getCourseScore())) + ")");
            tvReviewsScore.setVisibility(View.VISIBLE);
        } else {
            tvReviewsScore.setVisibility(View.GONE);
        }

        if (mCourse.getExtendPrices().isEmpty()) {
            lvCoursePackage.setVisibility(View.GONE);
        } else {
            lvCoursePackage.setVisibility(View.VISIBLE);
            // The price adapter is built on the first non-empty price list with class counts shown
            // and original prices hidden; later calls only notify the existing adapter.
            if (mExtendPriceAdapter == null) {
                mExtendPriceAdapter = new ExtendPriceAdapter(mContext, mCourse.getExtendPrices());
                mExtendPriceAdapter.setShowClassCount(true);
                mExtendPriceAdapter.setShowOriginalPrice(false);
                mExtendPriceAdapter.setOnExtendPriceSelected(selectedExtendPrice -> onExtendPriceSelected(selectedExtendPrice));
                lvCoursePackage.setAdapter(mExtendPriceAdapter);
            } else {
                mExtendPriceAdapter.notifyDataSetChanged();
            }
        }

        // The first divider and the description block show only when there are description photos,
        // and each such call builds a new photo adapter.
        if (mCourse.getDescPhotos().isEmpty()) {
            vgDivider1.setVisibility(View.GONE);
            vgDescription.setVisibility(View.GONE);

        } else {
            vgDivider1.setVisibility(View.VISIBLE);
            vgDescription.setVisibility(View.VISIBLE);
            mPhotoAdapter = new OfficialPhotoAdapter(mContext, mCourse.getDescPhotos());
            lvCourseDescPhotos.setAdapter(mPhotoAdapter);
        }

        // Must run last because it reads visibility set by setScore and the sell-count branch: the
        // divider hides only when both the score and student sections are hidden.
        if (vgScore.getVisibility() != View.VISIBLE && vgStudents.getVisibility() != View.VISIBLE) {
            vgDivider2.setVisibility(View.GONE);
        } else {
            vgDivider2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置课程的打分和评论
     *
     * @param reviewCount 评论的数量
     */
    public void setScore(int reviewCount) {
        // Zero reviews hides the score block. Otherwise the block is shown and initScoreViews
        // requests a new rating adapter on every call.
        if (reviewCount == 0) {
            vgScore.setVisibility(View.GONE);
        } else {
            vgScore.setVisibility(View.VISIBLE);
            tvAllComment.setText(mContext.getString(StringIds.servicer_profile_all_comment2));
            initScoreViews();
        }
    }

    /**
     * Has no effect until setData has created the price adapter, that is, until the course had at
     * least one price.
     */
    public void setExtendPriceSelectAble(boolean selectAble) {
        if (mExtendPriceAdapter != null) {
            mExtendPriceAdapter.setSelectAble(selectAble);
        }
    }

    /**
     * Replaces the course's price list in place with only the given price, selects row 0, makes it
     * current and notifies the listener. Does nothing while no price adapter exists.
     */
    public void setSharedExtentPrice(ExtendPrice price) {
        if (mExtendPriceAdapter != null) {
            mCourse.getExtendPrices().clear();
            mCourse.getExtendPrices().add(price);
            mExtendPriceAdapter.setSelection( 0);
            mCurrentExtendPrice = price;
            setPeriod();
            if (mOnExtendPriceChanged != null) {
                mOnExtendPriceChanged.onExtendPriceChanged(mCurrentExtendPrice);
            }
        }
    }

    /**
     * Only later changes are reported; registering does not fire for the price already current.
     */
    public void setOnExtendPriceChanged(OnExtendPriceChangedListener onExtendPriceChanged) {
        mOnExtendPriceChanged = onExtendPriceChanged;
    }

    /**
     * Receives the newly current price from initExtendPrice, list selection and
     * setSharedExtentPrice.
     */
    public interface OnExtendPriceChangedListener {
        void onExtendPriceChanged(ExtendPrice price);
    }

}
