/*
 * Builds the header view of a servicer profile page and fills it from a ServicerProfile: sign text
 * that can expand and collapse, a voice brief, labels, a photo grid, avatars of talked students,
 * ratings and badges. The constructor inflates the binding, runs initViews to start the student,
 * rating and photo queries, and wires the click listeners. setData fills the text sections and
 * recomputes section visibility, and setBadges fills the badge row. Callbacks from the photo
 * query, the rating service and EnjoySetApi write straight into the shared binding, and several
 * listeners read mData when they fire rather than the profile they were created with.
 */
package com.rendavel.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;
import app.userapi.BadgeApi;
import app.userapi.EnjoySetApi;
import app.userapi.UserRecordApi;

import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.picture.PictureMessageContent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.rendavel.profile.adapter.PhotoGridAdapter;
import com.rendavel.profile.databinding.ServicerProfileDetailHeaderBinding;
import com.rendavel.profile.model.UserInfoList;
import com.rendavel.profile.photo.ServicerPhotoActivity;
import com.rendavel.profile.photo.ServicerPhotoBigPictureActivity;
import com.rendavel.profile.photo.modle.PhotoListQuery;
import com.rendavel.profile.recommend.RecommendFilterServicerActivity;
import com.rendavel.profile.students.StudentAvatarAdapter;
import com.rendavel.profile.students.TalkedStudentsActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.voice.VoiceSystemNotifier;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.service.BadgeService;
import com.obvalia.talk.baseservice.service.RatingListService;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.profile.filter.UserLabel;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;
import java.util.Locale;

import v2.ResourceUtils;

public class ServicerProfileHeader2 {

    private static final String FORMAT = " (%d%s)";
    private static final String FORMAT_2 = "%s)";
    private static final String FORMAT_3 = "--)";
    private static final String FORMAT_4 = "%s(%d)";
    private static final String MEMBERS = " members";
    private static final String MEMBER = " member";
    private static final String PEOPLE = "人";
    private static final int S_GROUP_SHOW_LIMIT = 2;
    private static final int S_HEADER_RATING_SHOW_LIMIT = 3;//显示三条评价
    /**
     * initBadgeViews adds at most this many badge cells and shows tvBadgeMore only when the list
     * is longer; each cell is a fifth of the screen width, so five fill one row.
     */
    private static final int S_BADGE_COUNT_IN_FIRST_PAGE = 5;// 第一眼能看到的徽章个数

    private ServicerProfile mData;
    /**
     * Last value passed to setPhotoCount; the big-picture screen receives it as the total, so it
     * follows the latest setData or photo-query result.
     */
    private int mPhotoCount = 0;
    private UserInfoList mTalkedStudentList;
    /**
     * Set by setSign and cleared only by an expand click; while it is true, each pre-draw pass
     * compares the two sign views and collapses to the short one.
     */
    private boolean bNeedToMeasureTvSigns;
    /**
     * Result of the last sign measurement; a tap on the short sign expands it only when this is
     * true.
     */
    private boolean mDescriptionHasMore;
    /**
     * Used both as the grid column count and as the student query limit, so the avatars fill
     * exactly one row.
     */
    private static final int K_TALKED_STUDENT_GRID_VIEW_COLUMNS = 7;//一行显示的头像个数

    private final Activity mActivity;
    private final ServicerProfileDetailHeaderBinding viewBinding;
    private PhotoListQuery mPhotoList;
    /**
     * The rating callback reads this field to copy each of the adapter's item views into
     * lisRating.
     */
    private ListDataAdapter mRatingAdapter = null;

    private ArrayList<Badge> mBadges;//老师徽章
    /**
     * Serves as the photo grid's column count, the photo query's limit and the adapter's limit, so
     * the header shows one row of up to four photos.
     */
    private static final int S_HEADER_PHOTO_LIMIT = 4;

    /**
     * The InflateParams suppression covers inflating with a null parent; the root is attached by
     * whoever takes getLayoutView. mData is assigned before initViews because initRatingData and
     * the listeners read it; with null data, initViews does nothing and setData performs the setup
     * later.
     */
    @SuppressLint("InflateParams")
    public ServicerProfileHeader2(Activity activity, ServicerProfile data) {
        mActivity = activity;
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                LayoutIds.view_header_servicer_profile_detail, null, false);
        // The tag lets code that only holds the root view get back to this header object.
        viewBinding.getRoot().setTag(this);

        mData = data;
        initViews(data);
        setListeners();
    }

    /**
     * Hides the bottom block when none of the group, students and rating sections is visible. It
     * reads visibility at the moment of the call, which setData makes after it has set the
     * students section.
     */
    private void checkoutBottomViewVisible() {
        if (viewBinding.vgGroup.getVisibility() != View.VISIBLE
                && viewBinding.vgStudents.getVisibility() != View.VISIBLE
                && viewBinding.vgRating.getVisibility() != View.VISIBLE) {
            viewBinding.vgBottom.setVisibility(View.GONE);
        } else {
            viewBinding.vgBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one badge cell with the count label and image, and wires a click that opens the
     * badge detail dialog.
     */
    private View getBadgeView(final Badge badge) {
        View badgeView = LayoutInflater.from(mActivity).inflate(LayoutIds.view_badge, null);
        FrameLayout innerRootView = badgeView.findViewById(ProfileViewIds.innerRootView);
        TextView tvCount = badgeView.findViewById(ProfileViewIds.tvCount);
        ImageView pvBadge = badgeView.findViewById(ProfileViewIds.pvBadge);

        innerRootView.setLayoutParams(
                new LinearLayout.LayoutParams(DeviceUtils.getDeviceScreenWidth(mActivity) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A count of 0 or 1 hides the label; a count of 3 shows "x3".
        if (badge.getCount() < 2) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setText(String.format(Locale.getDefault(), "x%d", badge.getCount()));
        }
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(badge.getAvatar(), pvBadge);

        innerRootView.setOnClickListener(v -> {
            EventReporter.reportEvent(mActivity, "customer_profile", "老师成就点击");
            BadgeService service = (BadgeService) ARouter.getInstance().build("/common_badge/service").navigation();
            // If no badge service is registered under that path, the click does nothing beyond the
            // event report.
            if (service == null) return;

            // The dialog's share action shows a progress HUD while the share picture is fetched;
            // both the success and failure callbacks dismiss it, and failure also shows the
            // message as a long toast.
            service.showBadgeDetailDialog(mActivity, mData, badge, () -> {
                ProgressHUD.showProgressHUB(mActivity);
                BadgeApi.getBadgeSharePicture(mActivity, badge.getKey(), new BadgeApi.BadgeShareListener() {
                    @Override
                    public void onGetBadgeShareImage(String title, String msg, PictureMessageContent content) {
                        ProgressHUD.dismiss(mActivity);
                    }

                    @Override
                    public void onGetBadgeShareImageFailed(String msg) {
                        ProgressHUD.dismiss(mActivity);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
                    }
                });
            });
        });
        return badgeView;
    }

    /**
     * Rebuilds the badge row from mBadges; a null or empty list hides the whole section.
     */
    private void initBadgeViews() {
        if (mBadges != null && mBadges.size() > 0) {
            viewBinding.vgBadge.setVisibility(View.VISIBLE);

            // The container is cleared first because both setBadges and setData call this method,
            // and without the clear each call would append duplicate cells.
            viewBinding.badgeContainer.removeAllViews();
            for (int i = 0; i < mBadges.size() && i < S_BADGE_COUNT_IN_FIRST_PAGE; i++) {
                viewBinding.badgeContainer.addView(getBadgeView(mBadges.get(i)));
            }

            if (mBadges.size() > S_BADGE_COUNT_IN_FIRST_PAGE) {
                viewBinding.tvBadgeMore.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvBadgeMore.setVisibility(View.GONE);
            }

            // The title total sums the counts of all badges, not only those shown: six badges with
            // counts 2,1,1,1,1,3 give five cells, a visible "more" link and a total of 9.
            int allCount = 0;
            for (Badge badge : mBadges) {
                allCount += badge.getCount();
            }
            viewBinding.tvBadge.setText(String.format(Locale.getDefault(),
                    "%s(%d)", mActivity.getString(StringResourceIds.badges)
                    , allCount));

        } else {
            viewBinding.vgBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the rating service through ARouter; when none is registered, the rating section is
     * hidden.
     */
    private void initRatingData() {
        RatingListService service = (RatingListService) ARouter.getInstance().build("/rating/service/list/get").navigation();
        if (null != service) {
            mRatingAdapter = service.getLimitedRatingAdapter(mActivity, mData.id(), 0, S_HEADER_RATING_SHOW_LIMIT, false, (hasData, showAll) -> {
                // Official profiles are skipped here because setData drives their rating section
                // from EnjoySetApi; results that arrive after the activity is destroyed are
                // dropped.
                if (!mData.isOfficial() && !mActivity.isDestroyed()) {

                    if (hasData) {
                        viewBinding.vgRating.setVisibility(View.VISIBLE);
                        // vgAllComment and textReviewDetail share one visibility, controlled by
                        // the service's showAll flag.
                        if (showAll) {
                            viewBinding.vgAllComment.setVisibility(View.VISIBLE);
                            viewBinding.textReviewDetail.setVisibility(View.VISIBLE);
                        } else {
                            viewBinding.vgAllComment.setVisibility(View.GONE);
                            viewBinding.textReviewDetail.setVisibility(View.GONE);
                        }
                        // Old rows are removed before adding a fresh view for each adapter item,
                        // so repeated callbacks replace the list instead of growing it.
                        viewBinding.lisRating.removeAllViews();
                        for (int i = 0; i < mRatingAdapter.getCount(); ++i) {
                            viewBinding.lisRating.addView(mRatingAdapter.getView(i, null, null));
                        }

                    } else {
                        viewBinding.vgRating.setVisibility(View.GONE);
                    }
                }
                // The callback type expects a return value, and nothing here uses it, so null is
                // returned.
                return null;
            });
            mRatingAdapter.setUMAnalytics("teacher_profile", "点击评论回复展开");
        } else {
            viewBinding.vgRating.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for null data. The student list and its adapter are built only once, guarded by
     * the null check, and are filled later when setData calls refresh.
     */
    private void initViews(ServicerProfile data) {
        if (null != data) {

            //初始化学生信息
            //学生列表
            if (mTalkedStudentList == null) {
                mTalkedStudentList = new UserInfoList("/order/tea/stu");
                mTalkedStudentList.setUid(data.id());
                mTalkedStudentList.setLimit(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);//只显示7个头像

                viewBinding.gvTalkedStudents.setNumColumns(K_TALKED_STUDENT_GRID_VIEW_COLUMNS);
                ListDataAdapter adapter = new StudentAvatarAdapter(mActivity, mTalkedStudentList);
                adapter.setUMAnalytics("teacher_profile", "点击老师的学生进入");
                viewBinding.gvTalkedStudents.setAdapter(adapter);
            }

            // A new photo query is created on every call with a limit of four and refreshed at
            // once; its finish listener runs whether the query succeeded or not.
            initRatingData();

            //作品相册
            viewBinding.gvPhoto.setNumColumns(S_HEADER_PHOTO_LIMIT);

            mPhotoList = new PhotoListQuery(new MemberInfo(data), false);
            mPhotoList.setLimit(S_HEADER_PHOTO_LIMIT);
            mPhotoList.registerOnQueryFinishListener((success, isFromCache, errorMsg) -> {

                // The label uses the profile's photo count, not the number of loaded items, which
                // the limit caps at four.
                setPhotoCount(data.getPhotoCount());

                if (mPhotoList.hasMore()) {
                    getLayoutView().findViewById(ProfileViewIds.tvPhotoMore).setVisibility(View.VISIBLE);

                    getLayoutView().findViewById(ProfileViewIds.tvPhotoMore).setOnClickListener(view -> {
                        EventReporter.reportEvent(mActivity, "teacher_profile", "点击相册-更多");
                        ServicerPhotoActivity.open(mActivity, new MemberInfo(data),
                                data.getPhotoCount());
                    });
                } else {
                    getLayoutView().findViewById(ProfileViewIds.tvPhotoMore).setVisibility(View.GONE);
                }

                // A query that loaded no items, including a failed one, hides the whole photo
                // section.
                getLayoutView().findViewById(ProfileViewIds.vgPhotos).setVisibility(mPhotoList.itemCount() == 0 ?
                        View.GONE : View.VISIBLE);

                // A new adapter is set after each finished query so the grid reflects the current
                // items.
                PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(mPhotoList, "teacher_profile", S_HEADER_PHOTO_LIMIT);
                // Clicks pass mData and mPhotoCount as they are when clicked, not the profile
                // captured when the listener was created.
                photoGridAdapter.setOnPhotoClick(position -> {
                    ServicerPhotoBigPictureActivity.open(mActivity, mData, position,
                            mPhotoCount, false);
                });

                viewBinding.gvPhoto.setAdapter(photoGridAdapter);
            });
            mPhotoList.refresh();

        }
    }

    /**
     * Rebuilds the label row: it hides the group when there are no labels, otherwise it resets the
     * container and adds one TextView per label.
     */
    private void loadLabels() {
        if (mData.getLabels() == null || mData.getLabels().isEmpty()) {
            viewBinding.vgLabel.setVisibility(View.GONE);
            return;
        }
        viewBinding.vgLabel.setVisibility(View.VISIBLE);
        viewBinding.vgLabelContainer.reset();

        for (UserLabel label : mData.getLabels()) {
            viewBinding.vgLabelContainer.addView(getLabel(label.name()));
        }

        // When the container reports more to load, a "∙ ∙ ∙" label built the same way is set as
        // its load-more view.
        if (viewBinding.vgLabelContainer.canLoadMore()) {
            View loadMore = getLabel("  ∙ ∙ ∙  ");
            viewBinding.vgLabelContainer.setLoadMoreView(loadMore);
        }

        // A click on the container runs this method again and rebuilds the row from mData.
        viewBinding.vgLabelContainer.setOnClickListener(v -> {
            loadLabels();
        });
    }

    /**
     * After setSign, both sign views are laid out; the pre-draw pass compares the full text height
     * with the short view's height. For example, 120px against 60px collapses to the short view
     * and shows "view all". Returning true lets the draw go ahead.
     */
    private void setListeners() {
        viewBinding.vgSign.getViewTreeObserver().addOnPreDrawListener(() -> {
            // The flag is not cleared in this listener, so the comparison repeats on every
            // pre-draw until an expand click clears it.
            if (bNeedToMeasureTvSigns) {
                int startHeight = viewBinding.tvSignLong.getMeasuredHeight();
                int limitHeight = viewBinding.tvSign.getMeasuredHeight();
                viewBinding.tvSignLong.setVisibility(View.GONE);
                viewBinding.tvSign.setVisibility(View.VISIBLE);

                if (startHeight > limitHeight) {
                    viewBinding.tvMore.setVisibility(View.VISIBLE);
                    viewBinding.tvMore.setText(mActivity.getString(StringResourceIds.view_all));
                    mDescriptionHasMore = true;
                } else {
                    viewBinding.tvMore.setVisibility(View.GONE);
                    mDescriptionHasMore = false;
                }
            }
            return true;
        });

        viewBinding.tvMore.setOnClickListener(v -> {
            // Clearing the flag stops the pre-draw listener from collapsing the text again right
            // after it is expanded.
            bNeedToMeasureTvSigns = false;
            viewBinding.tvSignLong.setVisibility(View.VISIBLE);
            viewBinding.tvSign.setVisibility(View.GONE);
            viewBinding.tvMore.setVisibility(View.GONE);
        });

        viewBinding.tvSign.setOnClickListener(v -> {
            if (mDescriptionHasMore) {
                bNeedToMeasureTvSigns = false;
                viewBinding.tvSign.setVisibility(View.GONE);
                viewBinding.tvSignLong.setVisibility(View.VISIBLE);
                viewBinding.tvMore.setVisibility(View.GONE);
            }
        });

        // Collapsing shows tvMore without setting the measure flag again, so later pre-draws leave
        // the views as they are.
        viewBinding.tvSignLong.setOnClickListener(v -> {
            viewBinding.tvSign.setVisibility(View.VISIBLE);
            viewBinding.tvSignLong.setVisibility(View.GONE);
            viewBinding.tvMore.setVisibility(View.VISIBLE);
            viewBinding.tvMore.setText(mActivity.getString(StringResourceIds.view_all));
        });

        // Opens the rating detail page through PageRouter with the profile's scores and the
        // profile itself.
        viewBinding.tvAllComment.setOnClickListener(v -> {
            EventReporter.reportEvent(mActivity, "teacher_profile", "点击查看全部评价");

            JsonMap map = new JsonMap();
            map.set("scores", mData.getScores());
            map.set("owner", mData);
            PageRouter.INSTANCE.openUrl(mActivity, "/rating/activity/detail/teacher", map);
        });

        viewBinding.textReviewDetail.setOnClickListener(v -> {
            // Delegates to tvAllComment so both controls share the same event report and
            // navigation.
            viewBinding.tvAllComment.performClick();
        });

        viewBinding.tvTalkedStudentMore.setOnClickListener(v -> {
            EventReporter.reportEvent(mActivity, "teacher_profile", "点击老师的学生更多");
            TalkedStudentsActivity.open(mActivity, mData.id(), mData.talkedStudentCount());
        });

        // Passes the full badge list and the profile as serializable extras to the badge list
        // page.
        viewBinding.tvBadgeMore.setOnClickListener(v -> {
            ARouter.getInstance().build("/common_badge/other/badgelist")
                    .withSerializable("badges", mBadges)
                    .withSerializable("user", mData)
                    .navigation();
            EventReporter.reportEvent(mActivity, "customer_profile", "老师成就更多点击");
        });
    }

    /**
     * Stores the raw count and caps only the displayed text: 150 shows "99+" and 7 shows "7",
     * formatted into the photo-count string resource.
     */
    private void setPhotoCount(int photoCount) {
        mPhotoCount = photoCount;
        String countString = photoCount > 99 ? "99+" : photoCount + "";
        String photoText = mActivity.getString(StringResourceIds.activity_servicer_picture_num, countString);
        ((TextView) getLayoutView().findViewById(ProfileViewIds.tvPhoto)).setText(photoText);
    }

    private void setSign(String sign) {
        // Both texts are set and both views are made visible so each is measured before the
        // pre-draw listener keeps one of them.
        bNeedToMeasureTvSigns = true;
        viewBinding.tvSign.setVisibility(View.VISIBLE);
        viewBinding.tvSignLong.setVisibility(View.VISIBLE);
        viewBinding.tvSignLong.setText(sign);
        viewBinding.tvSign.setText(sign);
    }

    /**
     * Builds one pill-shaped label 30dp tall, with 8dp top and right margins and 11dp side
     * padding. The text size comes from a dimension resource through the BaseController instance.
     * A click opens the recommendation filter for the UserLabel that matches the text.
     */
    public TextView getLabel(String label) {
        TextView tv = new TextView(mActivity);
        ViewGroup.MarginLayoutParams layout = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, DeviceUtils.dpToPx(30, mActivity));
        layout.setMargins(0, DeviceUtils.dpToPx(8, mActivity), DeviceUtils.dpToPx(8, mActivity), 0);

        tv.setLayoutParams(layout);
        tv.getPaint().setTextSize(ResourceUtils.getDimension(BaseController.instance(), DimenRes.text_size_14));
        tv.setTextColor(mActivity.getResources().getColor(ColorRes.text_color_50));
        tv.setBackgroundResource(ProfileDrawables.bg_label);
        tv.setPadding(DeviceUtils.dpToPx(11, mActivity), 0, DeviceUtils.dpToPx(11, mActivity), 0);
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv.setText(label);

        tv.setOnClickListener(v -> {
            EventReporter.reportEvent(mActivity, "teacher_profile", "点击标签");
            RecommendFilterServicerActivity.open(mActivity, mData.getUserLabel(label));
        });

        return tv;
    }

    public View getLayoutView() {
        return viewBinding.getRoot();
    }

    /**
     * Stores the list and rebuilds the badge row; setData also rebuilds from the stored list, so
     * the two may be called in either order.
     */
    public void setBadges(ArrayList<Badge> badges) {
        mBadges = badges;
        initBadgeViews();
    }

    /**
     * Null input is ignored. The first call with data runs initViews; each call then fills the
     * sign, photo count, voice brief, labels, rating summary, students section and badges.
     */
    public void setData(ServicerProfile userInfo) {
        if (userInfo == null) return;

        if (mData == null) {
            // initRatingData reads mData, so it must be set before the views are initialized
            mData = userInfo;
            initViews(userInfo);
        }

        // Replacing mData on every call makes listeners that read it at click time use the latest
        // profile.
        mData = userInfo;
        // The sign is trimmed before setSign, so leading or trailing whitespace does not affect
        // the height comparison.
        setSign(userInfo.sign(mActivity).trim());
        setPhotoCount(userInfo.getPhotoCount());


        // The voice player is shown only when the profile has a non-empty audio brief.
        if (TextUtils.isEmpty(userInfo.audioBrief())) {
            viewBinding.viewVoicePlay.setVisibility(View.GONE);
        } else {
            viewBinding.viewVoicePlay.setVisibility(View.VISIBLE);

            viewBinding.viewVoicePlay.setPlayTimes(mData.getAudioPlayCount());
            viewBinding.viewVoicePlay.setData(userInfo.audioBrief(),
                    userInfo.audioBriefDuration());
            viewBinding.viewVoicePlay.setOnVoicePlayerActionListener((iFileDuration, action) -> {
                // Start reports the play to the server and, on success, shows
                // getAudioPlayCountPlus; start, pause and continue all send the same system
                // notification, and stop cancels it.
                if (action == VoicePlayerAction.kStart) {
                    //用户听课程介绍，服务器统计
                    UserRecordApi.reportPlayAudioSign(mActivity, mData.id(), httpTask -> {
                        if (httpTask.m_result._succ) {
                            viewBinding.viewVoicePlay.setPlayTimes(mData.getAudioPlayCountPlus());
                        }
                    });

                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mActivity.getString(StringResourceIds.voice_notify_recording_introduction),
                            userInfo.showName(), viewBinding.viewVoicePlay.getUriTag());
                } else if (action == VoicePlayerAction.kPause) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mActivity.getString(StringResourceIds.voice_notify_recording_introduction),
                            userInfo.showName(), viewBinding.viewVoicePlay.getUriTag());
                } else if (action == VoicePlayerAction.kContinue) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mActivity.getString(StringResourceIds.voice_notify_recording_introduction),
                            userInfo.showName(), viewBinding.viewVoicePlay.getUriTag());
                } else if (action == VoicePlayerAction.kStop) {
                    VoiceSystemNotifier.instance().cancelNotify();
                }
            });
        }

        loadLabels();
        // Official profiles switch the title and load their score and count from EnjoySetApi; a
        // count of 0 or a failed call hides the rating section.
        if (mData.isOfficial()) {
            viewBinding.textReviewTitle.setText(StringResourceIds.servicer_profile_format_rating_info_official2);

            EnjoySetApi.getEnjoySetByTeacherId(mActivity, mData.id(),
                    new EnjoySetApi.EnjoySetListener() {
                        @Override
                        public void onGetEnjoySet(double avgScore, double favorablePercent,
                                                  int count) {
                            if (count == 0) {
                                viewBinding.vgRating.setVisibility(View.GONE);
                            } else {
                                viewBinding.vgRating.setVisibility(View.VISIBLE);
                            }
                            // FORMAT_2 appends a closing parenthesis to the formatted score text;
                            // on failure FORMAT_3 shows "--)" instead.
                            viewBinding.textReviewScore.setText(String.format(Locale.getDefault(),
                                    FORMAT_2, mActivity.getString(StringResourceIds.servicer_profile_format_rating_point2, Double.toString(avgScore))
                            ));
                            viewBinding.textReviewDetail.setText(mActivity.getString(StringResourceIds.servicer_profile_format_rating_info_go, count));
                        }

                        @Override
                        public void onGetEnjoySetFailed(String msg) {
                            viewBinding.textReviewScore.setText(FORMAT_3);
                            viewBinding.vgRating.setVisibility(View.GONE);
                        }
                    });
        } else {
            //课程评分信息
            if (mData.getScore() > 0) {
                viewBinding.textReviewScore.setText(String.format(Locale.getDefault(),
                        FORMAT_2, mActivity.getString(StringResourceIds.servicer_profile_format_rating_point2, Float.toString(mData.getScore()))
                ));
            } else {
                viewBinding.textReviewScore.setText(FORMAT_3);
            }
            viewBinding.textReviewDetail.setText(mActivity.getString(StringResourceIds.servicer_profile_format_rating_info_go, mData.rankingCount()));

        }
        viewBinding.tvAllComment.setText(mActivity.getString(StringResourceIds.servicer_profile_all_comment2));

        // With 12 talked students the header reads the student title followed by "(12)", and the
        // avatar list is refreshed; with 0 the section is hidden.
        if (mData.talkedStudentCount() > 0) {
            viewBinding.vgStudents.setVisibility(View.VISIBLE);
            viewBinding.tvTalkedStudent.setText(String.format(Locale.getDefault(), FORMAT_4,
                    mActivity.getString(StringResourceIds.my_favourite_title_student),
                    mData.talkedStudentCount()));
            mTalkedStudentList.refresh();
        } else {
            viewBinding.vgStudents.setVisibility(View.GONE);
        }


        // Runs after the students section is set so the bottom block sees its current visibility.
        checkoutBottomViewVisible();

        initBadgeViews();
    }

    public void setMomentVisibility(boolean b) {
        getLayoutView().findViewById(ProfileViewIds.vgMoment).setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
