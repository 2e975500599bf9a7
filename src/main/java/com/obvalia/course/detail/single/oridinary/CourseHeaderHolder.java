/*
 * Builds and fills the header view of a course detail page: the owner's name and avatar, the
 * selected price, the description, ratings, buyers and photos. The constructor inflates the
 * layout, caches its child views, attaches listeners and renders; setData renders again when a new
 * Course arrives. setViews does the full render and picks the selected extended price, and
 * setExtendPrice redraws only the price block when the user picks another package. The description
 * is shown in two text views that a pre-draw listener measures, to decide whether to show a "view
 * all" toggle. Clicks are routed through onClick or inline lambdas, which report analytics events
 * and open other pages; callers read the chosen price back through currentPrice and getFinalPrice.
 */
package com.obvalia.course.detail.single.oridinary;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.ToastActivityTracker;

import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.obvalia.picture.ShowBigPictureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.widgets.CopyableTextView;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.course.CourseStudentActivity;
import com.obvalia.course.ColorRes;
import com.obvalia.course.TalkedStudentAdapter;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.R;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.buy.model.CourseBuyOneQuery;
import com.obvalia.course.create.ExtendPriceSelectAdapter;
import com.obvalia.course.detail.other.OnShowPicturesListener;
import com.obvalia.course.model.LessonEvent;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.service.RatingListService;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;

import country.CountryManager;

import app.follow.FollowManager;

import app.image.ImageLoaderFactory;

import org.greenrobot.eventbus.EventBus;

import app.router.PageRouter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves as the click listener for several child views. The inflated root carries this holder as
 * its tag, so the holder can be got back from the view.
 */
public class CourseHeaderHolder implements View.OnClickListener {
    /**
     * Used both as the buyer query limit and as the grid's column count, so one query result fills
     * one row of avatars.
     */
    private static final int K_TALKED_STUDENT_GRID_VIEW_COLUMNS = 7;
    /**
     * Caps the thumbnails shown and the pictures passed to the full-screen viewer. The count label
     * still shows the total number of photos.
     */
    private static final int K_COURSE_PICTURE_LIMIT = 3;
    private static final int K_COURSE_RATING_DISPLAY_LIMIT = 3;

    /**
     * Built from the course's member info in the constructor and again in setViews. It stays null
     * when there is no member info, and then a tap on the owner area does nothing.
     */
    private ServicerProfile mServicerInfo;

    private final Context mContext;
    private final View layoutView;
    private Course mCourse;
    private ImageView pvTopBackground;
    private TextView tvCourseName;
    private FrameLayout vgSign;
    private TextView tvNickname;
    private TextView tvOriginalPrice;
    private TextView tvPictureCount;
    private TextView tvPrice;
    private TextView tvDuration;
    private TextView tvPeriod;
    private TextView tvStudentCount;
    private TextView tvTimeLength;

    private View vgStudents;
    private View vgPicture;

    private CopyableTextView tvSignLong;
    private TextView tvSign;
    private TextView tvMore;
    /**
     * Set by setSign and cleared when the user expands the text. While it is true, the pre-draw
     * listener measures again on every draw pass.
     */
    private boolean mMeasureTvSigns;
    /**
     * Result of the last measurement. Tapping the collapsed text expands it only when this is
     * true.
     */
    private boolean mDescriptionHasMore;

    private ImageView pvAvatar;
    private ImageView imvFrame;
    private ImageView imvFlag;
    private TextView tvOwnerSign;
    private Button btnBuyAgain;
    private TextView tvSellCount;
    private StatusView vStatus;

    private GridView gvTalkedStudents;
    private LinearLayout vgPictures;
    private TextView tvDetail;
    private View vgDivider1;
    private View vgScore;
    private View vgScoreAndTimeLength;

    private LinearLayout lisRating;

    private ListDataAdapter mRatingAdapter = null;
    private TextView tvAllComment;
    private LinearLayout vgAllComment;
    private TextView tvLimit;
    private TextView tvScore;

    private GridView gvCoursePackage;

    /**
     * The selected package: the first extended price when tryDefaultPrice is set, otherwise kept
     * from earlier or replaced by a grid selection. While it is null, setExtendPrice leaves the
     * price views unchanged.
     */
    private ExtendPrice mCurrentExtendPrice;
    /**
     * Created once, on the first render, with that course's id and a limit of seven. Later renders
     * only refresh it, and only when the sell count is nonzero.
     */
    private CourseBuyOneQuery mCoursePurchaseList;
    private TextView tvFollow;
    private TextView tvReviewsScore;

    private final FollowManager mFollowManager;

    private OnShowPicturesListener mOnShowPictures;

    /**
     * Adds one thumbnail to vgPictures. The 60dp image sits inside a LinearLayout padded by 1px
     * over a background colour resource, and that padding draws a one-pixel border.
     */
    private void addPicture(InnerPhoto photo, final int index) {
        LinearLayout frameLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        frameLayout.setBackgroundResource(ColorRes.text_color_e5);
        frameLayout.setPadding(1, 1, 1, 1);
        // The first thumbnail sits flush left; each later one gets an 8dp gap before it.
        if (index == 0) {
            frameParams.setMargins(0, 0, 0, 0);
        } else {
            frameParams.setMargins(DeviceUtils.dpToPx(8, mContext), 0, 0, 0);
        }
        frameLayout.setLayoutParams(frameParams);

        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.dpToPx(60, mContext), DeviceUtils.dpToPx(60, mContext)));
        // The strip loads the tiny image, but the viewer opened on click gets the origin-size
        // URLs.
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(photo.getTinyStr(), imageView);
        // The URL list is built when the tap happens, from the current mCourse. For example, with
        // 5 photos a tap on index 1 passes the first 3 origin URLs and opens at position 1.
        imageView.setOnClickListener(view -> {
            ArrayList<String> picList = new ArrayList<>();
            for (int i = 0; i < Math.min(mCourse.getPhotos().size(), K_COURSE_PICTURE_LIMIT); i++) {
                picList.add(mCourse.getPhotos().get(i).getOriginStr());
            }
            ShowBigPictureActivity.Companion.open(mContext, picList, index);
        });
        frameLayout.addView(imageView);

        vgPictures.addView(frameLayout);
    }

    /**
     * Every later step dereferences these fields, so this must run before setListeners and
     * setViews. It ends by sizing the top background.
     */
    private void getViews() {
        pvTopBackground = layoutView.findViewById(R.id.pvTopBackground);
        tvCourseName = layoutView.findViewById(R.id.tvCourseName);
        tvNickname = layoutView.findViewById(R.id.tvNickname);
        tvOriginalPrice = layoutView.findViewById(R.id.tvOriginalPrice);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvOriginalPrice.getPaint().setAntiAlias(true); //抗锯齿
        tvPrice = layoutView.findViewById(R.id.tvPrice);
        tvDuration = layoutView.findViewById(R.id.tvDuration);
        tvPeriod = layoutView.findViewById(R.id.tvPeriod);
        tvStudentCount = layoutView.findViewById(R.id.tvStudentCount);
        tvPictureCount = layoutView.findViewById(R.id.tvPictureCount);

        vgStudents = layoutView.findViewById(R.id.vgStudents);
        vgPicture = layoutView.findViewById(R.id.vgPicture);
        vgScore = layoutView.findViewById(R.id.vgScore);
        vgDivider1 = layoutView.findViewById(R.id.vgDivider1);
        lisRating = layoutView.findViewById(R.id.lisRating);

        imvFlag = layoutView.findViewById(R.id.imvFlag);
        pvAvatar = layoutView.findViewById(R.id.pvAvatar);
        imvFrame = layoutView.findViewById(R.id.imvFrame);
        btnBuyAgain = layoutView.findViewById(R.id.btnBuyAgain);
        tvSellCount = layoutView.findViewById(R.id.tvSellCount);
        vStatus = layoutView.findViewById(R.id.vStatus);

        gvTalkedStudents = layoutView.findViewById(R.id.gvTalkedStudents);
        vgPictures = layoutView.findViewById(R.id.vgPictures);

        tvOwnerSign = layoutView.findViewById(R.id.tvOwnerSign);
        tvSign = layoutView.findViewById(R.id.tvSign);
        tvSignLong = layoutView.findViewById(R.id.tvSignLong);
        vgSign = layoutView.findViewById(R.id.vgSign);
        tvMore = layoutView.findViewById(R.id.tvMore);

        tvReviewsScore = layoutView.findViewById(R.id.tvReviewsScore);
        tvAllComment = layoutView.findViewById(R.id.tvAllComment);
        vgAllComment = layoutView.findViewById(R.id.vgAllComment);

        tvDetail = layoutView.findViewById(R.id.tvDetail);
        tvLimit = layoutView.findViewById(R.id.tvLimit);
        tvScore = layoutView.findViewById(R.id.tvScore);
        tvTimeLength = layoutView.findViewById(R.id.tvTimeLength);
        vgScoreAndTimeLength = layoutView.findViewById(R.id.vgScoreAndTimeLength);

        gvCoursePackage = layoutView.findViewById(R.id.gvCoursePackage);
        tvFollow = layoutView.findViewById(R.id.tvFollow);

        initTopBackground();
    }

    /**
     * Looks up the rating service by route path. If the service or the owner is missing, nothing
     * is loaded and the list keeps its current rows. The callback shows the "all comments" row
     * only when hasMore is true.
     */
    private void initScoreViews() {
        RatingListService listService = (RatingListService) ARouter.getInstance().build("/rating/service/list/get").navigation();
        if (mCourse != null && mCourse.getMemberInfo() != null && listService != null) {
            mRatingAdapter = listService.getLimitedRatingAdapter(mContext, mCourse.getMemberInfo().id(),
                    mCourse.getId(), K_COURSE_RATING_DISPLAY_LIMIT, false, (hasData, hasMore) -> {
                        if (hasMore) {
                            vgAllComment.setVisibility(View.VISIBLE);
                        } else {
                            vgAllComment.setVisibility(View.GONE);
                        }
                        // lisRating is a plain LinearLayout, not an adapter view, so its rows are
                        // rebuilt from the adapter on each callback. Clearing first stops repeated
                        // callbacks from stacking duplicate rows.
                        lisRating.removeAllViews();
                        for (int i = 0; i < mRatingAdapter.getCount(); i++) {
                            lisRating.addView(mRatingAdapter.getView(i, null, null));
                        }
                        return null;
                    });
        }

    }


    /**
     * Sets the cover height to two thirds of the screen width, e.g. 1080px wide gives 720px. The
     * cast requires LinearLayout params, and new params are created when none are assigned yet.
     */
    private void initTopBackground() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pvTopBackground.getLayoutParams();
        if (null == params) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getDeviceScreenWidth(mContext) * 2 / 3);
        } else {
            params.height = DeviceUtils.getDeviceScreenWidth(mContext) * 2 / 3;
        }
        pvTopBackground.setLayoutParams(params);
    }

    /**
     * The course may be null. In that case setViews returns at once and the views keep their
     * layout defaults until setData is called.
     */
    public CourseHeaderHolder(@NonNull Context context, @Nullable Course course, Channel channel) {
        mContext = context;
        // Inflated with no parent, so the root is not attached here; the caller places
        // getLayoutView() itself.
        layoutView = LayoutInflater.from(context).inflate(LayoutIds.view_header_course_detail, null);
        layoutView.setTag(this);

        mCourse = course;
        if (mCourse != null && mCourse.getMemberInfo() != null) {
            mServicerInfo = new ServicerProfile(mCourse.getMemberInfo());
        }

        // Must be assigned before setViews, because setViews calls initFollowed, which reads this
        // manager.
        mFollowManager = FollowManager.getFollowManager();
        getViews();
        setListeners();
        setViews(true);
    }

    /**
     * Null when the course has no extended prices, or when none was chosen because tryDefaultPrice
     * was false.
     */
    public ExtendPrice currentPrice() {
        return mCurrentExtendPrice;
    }

    public Button getBtnBuyAgain() {
        return btnBuyAgain;
    }

    /**
     * Prices are stored in cents, so 1999 becomes 19.99f. A package must be selected before this
     * is called.
     */
    public float getFinalPrice() {
        return (float) mCurrentExtendPrice.getPrice() / 100f;
    }

    public View getLayoutView() {
        return layoutView;
    }

    public TextView getTvSellCount() {
        return tvSellCount;
    }

    /**
     * Reads the follow state for the teacher id from the shared manager. It runs on every render
     * and again after a follow change succeeds, and it needs mCourse to be non-null.
     */
    public void initFollowed() {
        if (mFollowManager.isFollowed(mCourse.getTeacherId())) {
            tvFollow.setText(mContext.getString(R.string.already_followed));
            tvFollow.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
            tvFollow.setBackgroundResource(DrawableRes.bg_multiline_edit_selector);
        } else {
            tvFollow.setText(mContext.getString(R.string.favourite));
            tvFollow.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
            tvFollow.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_yellow);
        }
    }

    /**
     * Shared handler for the views registered with this holder; the branch is chosen by view id.
     */
    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (R.id.tvStudentMore == vid) {
            EventReporter.reportEvent(mContext, "lesson_detail", "点击学过的人的头像");
            CourseStudentActivity.open(mContext, mCourse);
        } else if (R.id.vgPicture == vid) {
            if (mOnShowPictures != null) {
                mOnShowPictures.onShowPictures();
            }
        } else if (R.id.vgOwnerInfo == vid) {
            // Opens the profile only when owner info exists. The service lookup may return null,
            // and then the tap has no effect.
            if (mServicerInfo != null) {
                EventReporter.reportEvent(mContext, "lesson_detail", "点击老师头像");
                ProfileService service = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (service != null) {
                    service.openProfile(mContext, mServicerInfo);
                }
            }
        } else if ((R.id.tvAllComment == vid || R.id.tvDetail == vid) && mCourse.getMemberInfo() != null) {
            EventReporter.reportEvent(mContext, "lesson_detail", "点击进入课程分项评分");
            JsonMap jsonObject = new JsonMap();
            jsonObject.set("isofficial", mCourse.courseType() == CourseType.kOfficial);
            jsonObject.set("ownerid", mCourse.getMemberInfo().id());
            jsonObject.set("courseid", mCourse.getId());
            jsonObject.set("commitcount", mCourse.getCommentCount());
            jsonObject.set("coursescore", mCourse.getCourseScore());
            jsonObject.set("teacherscore", mCourse.getScores());
            jsonObject.set("title", mContext.getString(R.string.rating_lesson_detail_title));


            PageRouter.INSTANCE.openUrl(null, "/rating/activity/detail/lesson", jsonObject);
        }
    }

    /**
     * Replaces the course and renders again. Pass true to reset to the first package, or false to
     * keep the current selection, which stays null if none was made yet.
     */
    public void setData(@NonNull Course course, boolean tryDefaultPrice) {
        mCourse = course;
        setViews(tryDefaultPrice);
    }

    public void setOnShowPictures(OnShowPicturesListener onShowPictures) {
        mOnShowPictures = onShowPictures;
    }

    /**
     * A null profile is ignored. Otherwise the owner title, the score row and the status are
     * updated.
     */
    public void setProfile(@Nullable ServicerProfile profile) {
        if (null == profile) {
            return;
        }

        if (!TextUtils.isEmpty(profile.getTitle())) {
            tvOwnerSign.setText(profile.getTitle());
        } else {
            tvOwnerSign.setText("");
        }

        // Scores at or below 0.001 count as none and hide the row. The value is rounded to two
        // decimals after scaling by ten, e.g. 9.567 becomes round(9567)/100 = 95.67, shown as
        // "95.67%".
        if (profile.getScore() > 0.001) {
            vgScoreAndTimeLength.setVisibility(View.VISIBLE);
            tvScore.setText(mContext.getString(R.string.good_rating_rate2,
                            String.valueOf((Math.round(profile.getScore() * 1000) / 100f)) + "%"));
            tvTimeLength.setText(mContext.getString(R.string.servicer_search_item_time2, profile.serviceHours()));
        } else {
            vgScoreAndTimeLength.setVisibility(View.GONE);
        }

        // The status is applied whether or not a title or score was present.
        setStatus(profile.status());
    }

    /**
     * A count of zero hides the section and skips loading. Any other count starts a new rating
     * load on each call.
     */
    public void setScore(int commentCount) {
        if (commentCount == 0) {
            vgScore.setVisibility(View.GONE);
        } else {
            vgScore.setVisibility(View.VISIBLE);
            tvAllComment.setText(mContext.getString(R.string.servicer_profile_all_comment2));
            initScoreViews();
        }
    }

    public void setStatus(@NonNull ServicerStatus status) {
        vStatus.setData(status);
    }

    /**
     * Redraws only the duration, period, price, original price and purchase-limit views for
     * mCurrentExtendPrice.
     */
    private void setExtendPrice() {
        if (mCurrentExtendPrice == null) {
            return;
        }

        // Integer division truncates to whole minutes, e.g. 1830 seconds shows as 30.
        tvDuration.setText((mCurrentExtendPrice.getDurationSeconds() / 60) + mContext.getString(R.string.mins_unit));
        // A period of 0 means the purchase never expires; any other value is formatted as a number
        // of days.
        tvPeriod.setText(mCurrentExtendPrice.getPeriod() == 0 ? mContext.getString(R.string.buy_course_never_expires) :
                mContext.getString(R.string.buy_course_expired_days, mCurrentExtendPrice.getPeriod()));
        tvPrice.setText(mContext.getString(R.string.rmb_unit) + FormatUtils.centToYuanString(mCurrentExtendPrice.getPrice()));

        // The original price is appended as returned, while the current price goes through the
        // cents-to-yuan formatter.
        if (mCurrentExtendPrice.showOriginalPrice()) {
            tvOriginalPrice.setText(mContext.getString(R.string.rmb_unit) + mCurrentExtendPrice.getOriginalPrice());
        } else {
            tvOriginalPrice.setText("");
        }
        // The limit notice is shown only when a positive buy-count limit is set.
        if (mCurrentExtendPrice.getBuyCountLimit() > 0) {
            tvLimit.setVisibility(View.VISIBLE);
        } else {
            tvLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the description measuring and toggling, the follow button, the period link and the
     * shared click handler.
     */
    private void setListeners() {
        // Compare the full and the collapsed description heights to decide whether "view all" is needed
        vgSign.getViewTreeObserver().addOnPreDrawListener(() -> {
            // setSign leaves both text views visible, so both heights are measured before the long
            // one is hidden.
            if (mMeasureTvSigns) {
                int lines = tvSignLong.getMeasuredHeight();
                int lines_ = tvSign.getMeasuredHeight();
                tvSignLong.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
                // These are pixel heights despite the names. If the full text is less than one
                // text size taller, the toggle is hidden; e.g. with a 42px text size, heights of
                // 210 and 180 differ by 30, so no toggle is shown.
                if (lines - lines_ < tvSign.getTextSize()) {
                    tvMore.setVisibility(View.GONE);
                    mDescriptionHasMore = false;
                } else {
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setText(mContext.getString(R.string.view_all));
                    mDescriptionHasMore = true;
                }
            }
            // Returning true lets the current draw pass go on.
            return true;
        });
        // Clearing the flag stops later draw passes from collapsing the expanded text again.
        tvMore.setOnClickListener(view -> {
            mMeasureTvSigns = false;
            tvSignLong.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            EventReporter.reportEvent(mContext, "lesson_detail", "展开课程介绍");
        });
        // Only descriptions measured as overflowing expand on tap; short ones ignore the click.
        tvSign.setOnClickListener(view -> {
            if (mDescriptionHasMore) {
                mMeasureTvSigns = false;
                tvSign.setVisibility(View.GONE);
                tvSignLong.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                EventReporter.reportEvent(mContext, "lesson_detail", "展开课程介绍");
            }
        });
        // Collapsing shows the toggle again but leaves the measuring flag off, so the earlier
        // measurement still stands.
        tvSignLong.setOnClickListener(view -> {
            tvSign.setVisibility(View.VISIBLE);
            tvSignLong.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(mContext.getString(R.string.view_all));
        });
        tvAllComment.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        pvTopBackground.setOnClickListener(this);
        layoutView.findViewById(R.id.vgOwnerInfo).setOnClickListener(this);
        // Opens a web view at a fixed URL suffix from the app's URL constants.
        tvPeriod.setOnClickListener(view -> {
            ARouter.getInstance().build("/webview/web/webview").withString("url", RendaVelAppUrlSuffix.kCourseValidate.value()).navigation();
        });

        // Both callbacks dismiss the progress indicator. On success, the label is redrawn from the
        // manager's state; on failure, the error text is shown as a toast.
        tvFollow.setOnClickListener(view -> {
            EventReporter.reportEvent(mContext, "lesson_detail", "关注按钮点击");
            // The context is cast to Activity here and in the callbacks, so this button requires
            // the holder to be built with an Activity context.
            ProgressHUD.showProgressHUB((Activity) mContext);
            mFollowManager.changeFollowStatus(mContext, mCourse.getTeacherId(), new FollowManager.FollowActionListener() {
                @Override
                public void onActionSuccess(long uid, boolean isFollowed) {
                    ProgressHUD.dismiss((Activity) mContext);
                    initFollowed();
                }

                @Override
                public void onActionFailure(long uid, boolean isFollowed, String error) {
                    ProgressHUD.dismiss((Activity) mContext);
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(error);
                }
            });
        });
    }

    /**
     * Shows both views with the same text and turns measuring on, so new text is measured again
     * and starts collapsed.
     */
    private void setSign(@Nullable String sign) {
        mMeasureTvSigns = true;
        tvSign.setVisibility(View.VISIBLE);
        tvSignLong.setVisibility(View.VISIBLE);
        tvSignLong.setText(sign);
        tvSign.setText(sign);
    }

    /**
     * Does nothing until a course is set. The order of steps matters: setScore runs before the
     * divider check, which reads vgScore's visibility.
     */
    private void setViews(boolean tryDefaultPrice) {
        if (null == mCourse) {
            return;
        }
        initFollowed();
        // When the list is empty or the flag is false, the previous selection is kept.
        if (!mCourse.getExtendPrices().isEmpty() && tryDefaultPrice) {
            mCurrentExtendPrice = mCourse.getExtendPrices().get(0);
        }

        tvCourseName.setText(mCourse.getCourseName());
        setSign(mCourse.getDescription());
        setExtendPrice();
        // With no member info, the owner views keep whatever they showed before.
        if (mCourse.getMemberInfo() != null) {
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(mCourse.getMemberInfo().avatarStr(), pvAvatar);
            // The frame image is fetched through the online config from the member's vipType2
            // value.
            if (mCourse.getMemberInfo().hasHat()) {
                imvFrame.setVisibility(View.VISIBLE);
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(
                        OnlineConfig.getInstance().getGovLogoUrl(1, mCourse.getMemberInfo().vipType2()), imvFrame);
            } else {
                imvFrame.setVisibility(View.GONE);
            }


            // The flag is shown only when the country code resolves to a country that has a flag
            // URL.
            if (!TextUtils.isEmpty(mCourse.getMemberInfo().countryCode())) {
                Country country = CountryManager.getInstance().getCountry(mCourse.getMemberInfo().countryCode());
                if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                    imvFlag.setVisibility(View.VISIBLE);
                    ImageLoaderFactory.INSTANCE.getInstance().displayImage(country.countryFlagUrl(), imvFlag);
                }
            }

            tvNickname.setText(mCourse.getMemberInfo().showName());
            if (mCourse.getMemberInfo().isRendavelTeacher()) {
                tvNickname.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.rendavel_teacher, 0, 0, 0);
            } else {
                tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Rebuilt so that profile taps open the current course's owner.
            mServicerInfo = new ServicerProfile(mCourse.getMemberInfo());
        }

        // Registered on every render; setting a listener again replaces the earlier one.
        layoutView.findViewById(R.id.tvStudentMore).setOnClickListener(this);
        layoutView.findViewById(R.id.vgPicture).setOnClickListener(this);

        setScore(mCourse.getCommentCount());

        // The adapter is attached only once, together with the query that feeds it.
        if (null == mCoursePurchaseList) {
            mCoursePurchaseList = new CourseBuyOneQuery(mCourse.getId());
            mCoursePurchaseList.setLimit(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
            gvTalkedStudents.setNumColumns(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
            gvTalkedStudents.setAdapter(new TalkedStudentAdapter(mContext, mCoursePurchaseList));
        }

        // With no sales, the buyers section is hidden and the query is not refreshed.
        if (mCourse.getSellCount() == 0) {
            vgStudents.setVisibility(View.GONE);
        } else {
            vgStudents.setVisibility(View.VISIBLE);
            tvStudentCount.setText(
                    String.format(Locale.getDefault(), "%s(%d)", mContext.getString(R.string.my_favourite_title_student),
                            mCourse.getSellCount()));
            mCoursePurchaseList.refresh();
        }

        // The divider shows whenever the ratings section or the buyers section is visible.
        if (vgScore.getVisibility() == View.VISIBLE || vgStudents.getVisibility() == View.VISIBLE) {
            vgDivider1.setVisibility(View.VISIBLE);
        } else {
            vgDivider1.setVisibility(View.GONE);
        }

        // The label shows the full photo count while the strip holds at most three. Clearing first
        // prevents duplicate thumbnails on a second render.
        if (mCourse.getPhotos().size() > 0) {
            vgPicture.setVisibility(View.VISIBLE);
            tvPictureCount.setText(mCourse.getPhotos().size() + "");

            vgPictures.removeAllViews();
            for (int i = 0; i < Math.min(mCourse.getPhotos().size(), K_COURSE_PICTURE_LIMIT); i++) {
                addPicture(mCourse.getPhotos().get(i), i);
            }
        } else {
            vgPicture.setVisibility(View.GONE);
        }

        // A score of zero or less hides the course score text.
        if (mCourse.getCourseScore() > 0) {
            tvReviewsScore.setText(mContext.getString(R.string.servicer_profile_format_rating_point2,
                    Float.toString(mCourse.getCourseScore())) + ")");
            tvReviewsScore.setVisibility(View.VISIBLE);
        } else {
            tvReviewsScore.setVisibility(View.GONE);
        }

        // The package grid appears only with more than one price, and a new adapter is built on
        // each render.
        if (mCourse.getExtendPrices().size() > 1) {
            gvCoursePackage.setVisibility(View.VISIBLE);
            ExtendPriceSelectAdapter adapter = new ExtendPriceSelectAdapter(mContext, mCourse.getExtendPrices());
            // A selection updates the price block and posts an event on the default bus, so other
            // listeners can react to the new price.
            adapter.setOnExtendPriceSelected(price -> {
                mCurrentExtendPrice = price;
                setExtendPrice();
                EventBus.getDefault().post(new EventMessage(LessonEvent.kEventChangeExtendPrice));
            });
            gvCoursePackage.setAdapter(adapter);
        } else {
            gvCoursePackage.setVisibility(View.GONE);
        }
        // The cover is loaded at origin size into the top background, which was sized in
        // initTopBackground.
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(mCourse.getCover().getOriginStr(), pvTopBackground);
    }
}
