/*
 * Builds and fills the header view of a customer profile screen from a UserInfo: a
 * purchased-course list, a photo grid, a sign text that can expand, a voice intro player, labels
 * and badges. The constructor inflates the data-bound layout and, when it gets a non-null
 * UserInfo, starts the course and photo queries through initViews; it then wires the click
 * handlers. setData does the rest of the filling and may be called again, but the queries are
 * created only on the first call that sees a non-null user. The sign's expand state is shared by
 * the pre-draw listener and the click handlers through mMeasureTvSigns and mDescriptionHasMore.
 */
package com.rendavel.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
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

import app.toast.ToastActivityTracker;

import app.userapi.BadgeApi;
import app.userapi.UserRecordApi;

import app.image.ImageLoaderFactory;

import v2.ResourceUtils;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.picture.PictureMessageContent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DeviceUtils;
import com.rendavel.profile.adapter.PhotoGridAdapter;
import com.rendavel.profile.databinding.CustomerProfileHeaderBinding;
import com.rendavel.profile.photo.ServicerPhotoActivity;
import com.rendavel.profile.photo.ServicerPhotoBigPictureActivity;
import com.rendavel.profile.photo.modle.PhotoListQuery;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.utils.ClipboardHelper;
import com.obvalia.baselogic.voice.VoiceSystemNotifier;
import com.obvalia.course.buy.OtherPurchasedCourseActivity;
import com.obvalia.course.buy.PurchasedLessonAdapter;
import com.obvalia.course.buy.model.CourseBuyListQuery;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.service.BadgeService;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.profile.filter.UserLabel;
import com.obvalia.talk.profile.profile.UserInfo;
import com.obvalia.utils.toast.ToastManager;

import java.util.ArrayList;

public class CustomerProfileHeader {
    private final Context mContext;
    private final Activity mActivity;
    private UserInfo mData;
    /**
     * True from setSign until the sign is expanded by a tap; only while it is true does the
     * pre-draw listener compare the two sign views.
     */
    private boolean mMeasureTvSigns;
    /**
     * Result of the last height comparison; tvSign taps expand the sign only when this is true.
     */
    private boolean mDescriptionHasMore;
    /**
     * Photo total last given to setPhotoCount, passed on when a grid photo is opened full screen.
     */
    private int mPhotoCount = 0;


    @SuppressLint("InflateParams")
    public CustomerProfileHeader(Activity context, UserInfo data) {
        mContext = context;
        mActivity = context;

        // Inflated with no parent, so the caller must attach getLayoutView() to its own container.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                LayoutIds.view_header_customer_profile, null, false);
        // Tagging the root with this header lets code that holds only the root view get back to
        // this object.
        dataBinding.getRoot().setTag(this);

        this.mData = data;
        // Does nothing when data is null; setData then runs it on its first non-null call.
        initViews(this.mData);
        setListeners();
    }

    private final static String RIGHT_OPTION = ")";
    private final static String LEFT_OPTION = " (";
    private final static String LEFT_OPTION_2 = "(";
    private final static String PEOPLE = "人";
    private final static String MEMBERS = "members";
    private final static String MEMBER = "member";
    private final static int S_GROUP_SHOW_LIMIT = 2;
    private static final int S_BADGE_COUNT_IN_FIRST_PAGE = 5;
    private static final int S_HEADER_LESSON_SHOW_MAX_LIMIT = 2;
    private static final int S_HEADER_PHOTO_LIMIT = 4;

    private final CustomerProfileHeaderBinding dataBinding;

    private CourseBuyListQuery purchaseList;
    private PurchasedLessonAdapter adapter;
    private PhotoListQuery mPhotoList;

    /**
     * The no-argument Handler binds to the looper of the thread running the constructor, which is
     * where the delayed sign taps in setData run.
     */
    private final Handler mHandler = new Handler();


    @SuppressLint("SetTextI18n")
    private View getBadgeView(Badge badge) {
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.view_badge, null);

        FrameLayout flRoot = view.findViewById(ProfileViewIds.innerRootView);
        TextView tvNum = view.findViewById(ProfileViewIds.tvCount);
        ImageView ivAvatar = view.findViewById(ProfileViewIds.pvBadge);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.getDeviceScreenWidth(mContext) / S_BADGE_COUNT_IN_FIRST_PAGE, ViewGroup.LayoutParams.WRAP_CONTENT);
        flRoot.setLayoutParams(params);

        // A count of 0 or 1 hides the number; a count of 3 shows "x3".
        if (badge.getCount() < 2) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setText("x" + badge.getCount());
        }

        ImageLoaderFactory.INSTANCE.getInstance().displayImage(badge.getAvatar(), ivAvatar);

        flRoot.setOnClickListener(v -> {
            EventReporter.reportEvent(mContext, "customer_profile", "点击徽章");
            // The badge service is looked up through ARouter on each tap; if nothing is registered
            // at that path the tap only reports the event.
            BadgeService badgeService = (BadgeService) ARouter.getInstance().build("/common_badge/service").navigation();
            if (null == badgeService) {
                return;
            }
            // The callback passed to the dialog shows a progress indicator and requests the
            // badge's share picture; both outcomes dismiss the indicator, and only failure shows
            // the error message as a toast.
            badgeService.showBadgeDetailDialog((Activity) mContext, mData, badge, () -> {
                ProgressHUD.showProgressHUB(mActivity);
                BadgeApi.getBadgeSharePicture(mActivity, badge.getKey(), new BadgeApi.BadgeShareListener() {
                    @Override
                    public void onGetBadgeShareImage(String imageUrl, String title, PictureMessageContent content) {
                        ProgressHUD.dismiss(mActivity);
                    }

                    @Override
                    public void onGetBadgeShareImageFailed(String errorMsg) {
                        ProgressHUD.dismiss(mActivity);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(errorMsg);
                    }
                });
            });
        });

        return view;
    }

    /**
     * Creates the course and photo queries for the user, each limited to the number of items the
     * header shows, and starts both with refresh.
     */
    private void initViews(UserInfo data) {
        if (data == null) {
            return;
        }

        this.purchaseList = new CourseBuyListQuery(data.id());
        this.purchaseList.setLimit(S_HEADER_LESSON_SHOW_MAX_LIMIT);
        this.adapter = new PurchasedLessonAdapter(mContext, purchaseList, Channel.kCourseList).hideBottomLine();
        this.adapter.setUMAnalytics("my_course_buy", "点击课程");
        dataBinding.lisCourse.setAdapter(adapter);

        this.purchaseList.refresh();

        dataBinding.gvPhoto.setNumColumns(S_HEADER_PHOTO_LIMIT);
        mPhotoList = new PhotoListQuery(new MemberInfo(data), false);
        mPhotoList.setLimit(S_HEADER_PHOTO_LIMIT);
        // Runs when the photo query finishes, whether or not it succeeded; it rebuilds the grid
        // adapter each time and uses the photo count of the UserInfo given to this first call, not
        // later setData values.
        mPhotoList.registerOnQueryFinishListener((isSucceed, hasMore, errorMsg) -> {
            setPhotoCount(data.getPhotoCount());
            // The "more" link appears only when the query reports more photos than the four it
            // fetched, and opens the full photo list.
            if (mPhotoList.hasMore()) {
                getLayoutView().findViewById(ProfileViewIds.tvPhotoMore).setVisibility(View.VISIBLE);
                getLayoutView().findViewById(ProfileViewIds.tvPhotoMore).setOnClickListener(v -> {
                    EventReporter.reportEvent(mContext, "customer_profile", "点击相册-更多");
                    ServicerPhotoActivity.open(mActivity, new MemberInfo(data), data.getPhotoCount());
                });
            } else {
                getLayoutView().findViewById(ProfileViewIds.tvPhotoMore).setVisibility(View.GONE);
            }

            // Hides the whole photo section when the query returned no items.
            getLayoutView().findViewById(ProfileViewIds.vgPhotos).setVisibility(mPhotoList.itemCount() == 0 ? View.GONE : View.VISIBLE);

            PhotoGridAdapter mAdapter = new PhotoGridAdapter(mPhotoList, "customer_profile", S_HEADER_PHOTO_LIMIT);
            // Taps open the big-picture view at the tapped index, using the current mData and the
            // total stored by setPhotoCount.
            mAdapter.setOnPhotoClick(index -> ServicerPhotoBigPictureActivity.open(mContext, mData, index, mPhotoCount, false));
            dataBinding.gvPhoto.setAdapter(mAdapter);
        });
        mPhotoList.refresh();
    }

    /**
     * Hides the label container when the user has no labels; otherwise it clears it and adds one
     * label view per entry.
     */
    private void loadLabels() {
        if (mData.getLabels() == null || mData.getLabels().isEmpty()) {
            dataBinding.vgLabelContainer.setVisibility(View.GONE);
            return;
        }

        dataBinding.vgLabelContainer.setVisibility(View.VISIBLE);
        dataBinding.vgLabelContainer.reset();

        for (UserLabel label : mData.getLabels()) {
            dataBinding.vgLabelContainer.addView(getLabel(label.name()));
        }

        // When the container reports that not all labels fit, a dotted label is set as its
        // load-more view.
        if (dataBinding.vgLabelContainer.canLoadMore()) {
            dataBinding.vgLabelContainer.setLoadMoreView(getLabel("  ∙ ∙ ∙  "));
        }

        // Tapping the container rebuilds all labels from the current mData.
        dataBinding.vgLabelContainer.setOnClickListener(v -> loadLabels());
    }

    private void setListeners() {
        // Compares the full and the shortened sign to decide whether "view all" is needed
        dataBinding.vgSign.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (mMeasureTvSigns) {
                int longSignHeight = dataBinding.tvSignLong.getMeasuredHeight();
                int shortSignHeight = dataBinding.tvSign.getMeasuredHeight();

                dataBinding.tvSignLong.setVisibility(View.GONE);
                dataBinding.tvSign.setVisibility(View.VISIBLE);

                // A taller full view means the short view cut off text, so the "view all" link is
                // shown and tvSign taps will expand.
                if (longSignHeight > shortSignHeight) {
                    dataBinding.tvMore.setVisibility(View.VISIBLE);
                    dataBinding.tvMore.setText(mContext.getString(StringResourceIds.view_all));
                    mDescriptionHasMore = true;
                } else {
                    dataBinding.tvMore.setVisibility(View.GONE);
                    mDescriptionHasMore = false;
                }
            }

            return true;
        });

        dataBinding.tvMore.setOnClickListener(v -> {
            // Clearing the flag stops the pre-draw listener from switching back to the short view
            // on the next frame.
            mMeasureTvSigns = false;
            dataBinding.tvSignLong.setVisibility(View.VISIBLE);
            dataBinding.tvSign.setVisibility(View.GONE);
            dataBinding.tvMore.setVisibility(View.GONE);
        });

        dataBinding.tvSign.setOnClickListener(v -> {
            if (mDescriptionHasMore) {
                mMeasureTvSigns = false;
                dataBinding.tvSign.setVisibility(View.GONE);
                dataBinding.tvSignLong.setVisibility(View.VISIBLE);
                dataBinding.tvMore.setVisibility(View.GONE);
            }
        });

        // Switches back to the short view and shows the "view all" link again without clearing or
        // re-measuring mDescriptionHasMore.
        dataBinding.tvSignLong.setOnClickListener(v -> {
            dataBinding.tvSign.setVisibility(View.VISIBLE);
            dataBinding.tvSignLong.setVisibility(View.GONE);
            dataBinding.tvMore.setVisibility(View.VISIBLE);
            dataBinding.tvMore.setText(mContext.getString(StringResourceIds.view_all));
        });

        dataBinding.vgCourseTitle.setOnClickListener(v -> {
            if (mData != null) {
                OtherPurchasedCourseActivity.open(mContext, mData, mData.getBuyCourseCount());
            }

        });

        dataBinding.tvBadgeMore.setOnClickListener(v -> {
            // Passes the user's full badge list and the user to the badge list page; this handler
            // reads mData without a null check, so it relies on setData having run.
            ARouter.getInstance().build("/common_badge/other/badgelist").withSerializable("badges", this.mData.getBadges()).withSerializable("user", this.mData).navigation();
            EventReporter.reportEvent(mContext, "customer_profile", "点击“全部徽章”");
        });

        dataBinding.textPuid.setOnClickListener(v -> {
            // Copies the user's Puid to the clipboard and confirms with a long toast.
            ClipboardHelper.copyText(mContext, mData.Puid(), false);
            ToastManager.showLENGTH_LONG(StringResourceIds.appointment_student_puid_copied);
        });

    }

    /**
     * Stores the total and shows it in the photo title, capped in text: 150 shows "99+", 42 shows
     * "42".
     */
    private void setPhotoCount(int count) {
        mPhotoCount = count;
        String strCount;
        if (count > 99) {
            strCount = "99+";
        } else {
            strCount = count + "";
        }
        ((TextView) getLayoutView().findViewById(ProfileViewIds.tvPhoto)).setText(mContext.getString(StringResourceIds.activity_servicer_picture_num, strCount));
    }

    /**
     * Sets both views visible so that both are measured on the next pre-draw pass, which then
     * hides the full one.
     */
    private void setSign(String sign) {
        mMeasureTvSigns = true;
        dataBinding.tvSign.setVisibility(View.VISIBLE);
        dataBinding.tvSignLong.setVisibility(View.VISIBLE);

        dataBinding.tvSignLong.setText(sign);
        dataBinding.tvSign.setText(sign);

    }

    /**
     * Builds one label chip: 30 dp tall, 8 dp top and right margin, 11 dp horizontal padding,
     * centred text at the text_size_14 dimension.
     */
    public TextView getLabel(String txt) {
        TextView textView = new TextView(mContext);
        ViewGroup.MarginLayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceUtils.dpToPx(30.0f, mContext));
        margin.setMargins(0, DeviceUtils.dpToPx(8.0f, mContext), DeviceUtils.dpToPx(8.0f, mContext), 0);
        textView.setLayoutParams(margin);
        float textSize = ResourceUtils.getDimension(mContext, DimenRes.text_size_14);
        textView.getPaint().setTextSize(textSize);
        textView.setTextColor(mContext.getResources().getColor(ColorRes.text_color_50));
        textView.setBackgroundResource(ProfileDrawables.bg_label);
        textView.setPadding(DeviceUtils.dpToPx(11.0f, mContext), 0, DeviceUtils.dpToPx(11.0f, mContext), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(txt);
        return textView;
    }

    /**
     * The inflated data-binding root; all findViewById lookups in this class go through it.
     */
    public View getLayoutView() {
        return dataBinding.getRoot();
    }

    /**
     * Ignores null; on the first non-null call it also creates the course and photo queries if the
     * constructor got no user.
     */
    public void setData(UserInfo data) {
        if (data == null) {
            return;
        }
        if (this.mData == null) {
            initViews(data);
        }

        this.mData = data;

        dataBinding.textPuid.setText(mContext.getString(StringResourceIds.appointment_student_puid, data.Puid()));

        setSign(data.sign(mContext));
        setPhotoCount(data.getPhotoCount());

        // The voice player is shown only when the user has an audio brief.
        if (TextUtils.isEmpty(data.audioBrief())) {
            dataBinding.viewVoicePlay.setVisibility(View.GONE);
        } else {
            dataBinding.viewVoicePlay.setVisibility(View.VISIBLE);
            dataBinding.viewVoicePlay.setPlayTimes(data.getAudioPlayCount());
            dataBinding.viewVoicePlay.setData(data.audioBrief(), data.audioBriefDuration());
            dataBinding.viewVoicePlay.setOnVoicePlayerActionListener((direction, state) -> {
                // A start reports the play to the server and, on success, shows the play count
                // from getAudioPlayCountPlus; start, pause and continue all post the same system
                // voice notification, and stop cancels it.
                if (state == VoicePlayerAction.kStart) {
                    UserRecordApi.reportPlayAudioSign(mContext, mData.id(), httpTask -> {
                        if (httpTask.m_result._succ) {
                            dataBinding.viewVoicePlay.setPlayTimes(mData.getAudioPlayCountPlus());
                        }
                    });

                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mContext.getString(StringResourceIds.voice_notify_recording_introduction), data.showName(), dataBinding.viewVoicePlay.getUriTag());
                } else if (state == VoicePlayerAction.kPause) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mContext.getString(StringResourceIds.voice_notify_recording_introduction), data.showName(), dataBinding.viewVoicePlay.getUriTag());
                } else if (state == VoicePlayerAction.kContinue) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(mContext.getString(StringResourceIds.voice_notify_recording_introduction), data.showName(), dataBinding.viewVoicePlay.getUriTag());
                } else if (state == VoicePlayerAction.kStop) {
                    VoiceSystemNotifier.instance().cancelNotify();

                }
            });
        }
        loadLabels();
        // Junior mode or no purchased courses hides the course section and adds 15 dp bottom
        // padding to the other-info block instead.
        if (BaseController.isJunior() || mData.getBuyCourseCount() == 0) {
            dataBinding.vgCourse.setVisibility(View.GONE);
            dataBinding.vgOtherInfo.setPadding(0, 0, 0, DeviceUtils.dpToPx(15.0f, mContext));
            // Collapse the sign once the layout has been measured
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataBinding.tvSign.performClick();
                }
            }, 50);

        } else {
            // When the full sign is still visible, a delayed tap on it shows the short sign with
            // the "view all" link.
            if (dataBinding.tvSignLong.getVisibility() == View.VISIBLE) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dataBinding.tvSignLong.performClick();
                    }
                }, 50);
            }
            dataBinding.vgCourse.setVisibility(View.VISIBLE);
            dataBinding.vgOtherInfo.setPadding(0, 0, 0, 0);
            // Two or fewer courses fit in the header, so the "more" link is hidden; with 5 courses
            // the title gets "(5)" appended.
            if (mData.getBuyCourseCount() <= S_HEADER_LESSON_SHOW_MAX_LIMIT) {
                dataBinding.tvLessonMore.setVisibility(View.GONE);
            } else {
                dataBinding.tvLessonMore.setVisibility(View.VISIBLE);
                dataBinding.tvCourseTitle.setText(mContext.getString(StringResourceIds.buy_course_other_title) + "(" + mData.getBuyCourseCount() + ")");
            }
        }

        ArrayList<Badge> badges = mData.getBadges();
        if (badges.size() > 0) {
            dataBinding.vgBadge.setVisibility(View.VISIBLE);
            dataBinding.badgeContainer.removeAllViews();

            // Only the first five badges get a cell in the header; a sixth or later badge is
            // reached through the badge list page.
            for (int i = 0; i < badges.size(); i++) {
                if (i < S_BADGE_COUNT_IN_FIRST_PAGE) {
                    View view = getBadgeView(badges.get(i));
                    dataBinding.badgeContainer.addView(view);
                }
            }

            if (badges.size() > S_BADGE_COUNT_IN_FIRST_PAGE) {
                dataBinding.tvBadgeMore.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvBadgeMore.setVisibility(View.GONE);
            }

            // The title total sums each badge's count, so badges with counts 1 and 3 show "(4)"
            // even though there are two badges.
            int badgeCount = 0;
            for (Badge badge : badges) {
                badgeCount += badge.getCount();
            }
            dataBinding.tvBadge.setText(mContext.getString(StringResourceIds.badges) + "(" + badgeCount + ")");
        } else {
            dataBinding.vgBadge.setVisibility(View.GONE);
        }

    }

    /**
     * Shows or hides the moment section of the header.
     */
    public void setMomentVisibility(boolean isVisible) {
        getLayoutView().findViewById(ProfileViewIds.vgMoment).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
