/*
 * Builds and fills a profile header view from a ServicerProfile, using an inflated data-binding
 * layout that the caller gets from getLayoutView. The constructor fills the views and wires the
 * click handlers, in that order. setData can later swap the profile and refill the views. Separate
 * setters add labels, achievement badges, title lines from education and experience, and the
 * moments entry; these parts are not refilled by setData. FollowManager state drives the follow
 * button. Navigation goes through open(), which prefers an injected HalfClickListener over
 * PageRouter, and the top banner area is fed by a refreshable banner list with a built-in
 * placeholder.
 */
package com.rendavel.profile;

import app.follow.FollowManager;
import app.region.IpRegion;
import app.region.StudentRegionHelper;
import app.toast.ToastActivityTracker;
import app.router.PageRouter;
import app.userapi.UserRecordApi;
import app.image.ImageLoaderFactory;
import v2.ResourceUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cydevex.ui.widget.ProgressHUD;

import com.rendavel.profile.databinding.ServicerProfileJuniorHeaderBinding;
import com.rendavel.profile.model.UserInfoList;
import com.rendavel.profile.photo.ServicerPhotoActivity;
import com.rendavel.profile.students.TalkedStudentsActivity;
import com.obvalia.baselogic.banner.Banner;
import com.obvalia.baselogic.banner.ShadowedBannerView;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.HalfClickListener;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseui.databinding.BindingAdapter2;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.profile.filter.UserLabel;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import profile.certification.TeacherCertificationAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns one inflated header and the profile it shows; the root view's tag points back to this
 * instance so code holding only the view can reach it.
 */
public class ServicerProfileHeader implements FollowManager.FollowChangedListener {
    private static final String FLAGS = "flags";
    private static final String RATING_SCORE_HOLDER = "%.2f";
    private static final String KEY_ROOM_ID = "roomid";
    private static final String TITLE_SCORE_HOLDER = "%s: %s";
    private final ObservableArrayList<Object> certificationList = new ObservableArrayList<>();
    /**
     * Backing list handed to the achievement adapter; setTeacherAchievement clears it and refills
     * it after the adapter is attached, so the adapter reads the same list instance.
     */
    private final ObservableArrayList<Object> achieveMentList = new ObservableArrayList<>();
    private final Activity mActivity;
    /**
     * Created once from the constructor's profile id; setData does not replace it.
     */
    private final com.rendavel.profile.model.LiveTopBannerList topBanners;
    private final ServicerProfileJuniorHeaderBinding dataBinding;
    /**
     * Null by default; when set, open() passes navigation to it instead of PageRouter.
     */
    private HalfClickListener adapterHalfClickListener;
    private final FollowManager mFollowManager;
    private ServicerProfile mData;
    /**
     * This and teacherEducation come from their own setters, not from mData; setTeacherTitle
     * merges them with the profile title.
     */
    private String teacherExperience;
    private String teacherEducation;
    private static final int TALKED_STUDENT_GRID_VIEW_COLUMNS = 7;
    private static final int STUDENT_RATING_SHOW_COUNT = 3;
    /**
     * Set by setIntroduction and cleared by the expand clicks; while true, each pre-draw pass
     * compares the full and partial introduction heights and collapses to the partial view.
     */
    private boolean bNeedToMeasureTvSigns;
    private UserInfoList mTalkedStudentList;
    /**
     * Set by the pre-draw check when the full introduction is taller than the partial one; tapping
     * the partial text expands it only when this is true.
     */
    private boolean bDescriptionHasMore;

    /**
     * Assigns mData and topBanners before initViews, because initViews reads both and starts a
     * banner refresh; setListeners then wires the handlers, including the banner update listener.
     */
    @SuppressLint("InflateParams")
    public ServicerProfileHeader(Activity activity, ServicerProfile data) {
        mActivity = activity;
        // Inflated with a null parent and attachToRoot false so the caller decides where the root
        // goes, which is why the InflateParams lint is suppressed.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.view_header_servicer_profile_junior, null, false);
        dataBinding.getRoot().setTag(this);
        mData = data;
        mFollowManager = FollowManager.getFollowManager();
        topBanners = new com.rendavel.profile.model.LiveTopBannerList(mData.id());

        getViews();
        initViews();
        setListeners();
    }

    /**
     * Builds one label chip for the flow container: wrap-content size, centered text in
     * text_color_50. The text size is set twice; the later setTextSize call, in pixels converted
     * from 15dp, is the one that stays on the paint.
     */
    private TextView getLabel(CharSequence text) {
        TextView tv = new TextView(mActivity);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes left, top, right, bottom, so only the top and end get the space_8 gap
        // between chips.
        lp.setMargins(0, (int) ResourceUtils.getDimension(mActivity, DimenRes.space_8),
                (int) ResourceUtils.getDimension(mActivity, DimenRes.space_8),
                0);
        tv.setLayoutParams(lp);
        tv.getPaint().setTextSize(ResourceUtils.getDimension(BaseController.instance(), DimenRes.text_size_15));
        tv.setTextColor(mActivity.getResources().getColor(ColorRes.text_color_50));
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(mActivity, 15));
        return tv;
    }

    /**
     * Gives each badge row its own horizontal LinearLayoutManager, since a RecyclerView layout
     * manager can be attached to only one RecyclerView.
     */
    private void getViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvTeacherCertificates.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManagerAchieve = new LinearLayoutManager(mActivity);
        layoutManagerAchieve.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.recyclerViewAchieveMent.setLayoutManager(layoutManagerAchieve);
    }

    /**
     * Clears the activity's focused view, then refills the flow container with one chip per label.
     * An exception while resetting or adding views is printed and the later steps still run. If
     * the container reports it can load more, a chip with a down-arrow image is set as its
     * load-more view.
     */
    private void initLabels(ArrayList<UserLabel> adatas) {
        View currentFocus = mActivity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        try {
            dataBinding.flowLabelContainer.reset();
            for (UserLabel data : adatas) {
                dataBinding.flowLabelContainer.addView(getLabel(data.name()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dataBinding.flowLabelContainer.canLoadMore()) {
            // Worked example: formatting gives "{ICON} ", so start is 0 and the span covers
            // characters 0 to 6, which the arrow drawable replaces, leaving a trailing space after
            // the icon.
            @SuppressLint("LocalSuppress") String moreDes = String.format(Locale.getDefault(), "%s ", "{ICON}");
            int start = moreDes.indexOf("{ICON}");
            dataBinding.flowLabelContainer.setLoadMoreView(getLabel(
                    SpanUtils.getImageSpan(mActivity,
                            moreDes,
                            start,
                            start + "{ICON}".length(),
                            ProfileDrawables.base_nav_arrow_down)));
        }


        // The lambda keeps the same adatas list; each click rebuilds the chips from it and
        // registers this listener again.
        dataBinding.flowLabelContainer.setOnClickListener(v -> initLabels(adatas));
    }

    /**
     * Fills the profile-bound views from mData and returns early when mData is null. It runs from
     * the constructor and again from setData, so most steps set both the shown and the hidden
     * state to clear what an earlier profile left behind.
     */
    private void initViews() {
        if (null == mData) {
            return;
        }
        setRelation();
        setIpRegion();
        // A non-empty Puid shows as "ID: " plus the value, for example "ID: 12345"; otherwise the
        // text is emptied.
        if (!TextUtils.isEmpty(mData.Puid())) {
            dataBinding.tvPUid.setText(String.format(Locale.getDefault(), "ID: %s", mData.Puid()));
        } else {
            dataBinding.tvPUid.setText("");
        }
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(mData.avatarStr(), dataBinding.imgAvatar, DrawableResources.default_avatar);
        dataBinding.textTeacherName.setText(mData.showName());
        // Gender 1 gets the male icon, 2 the female icon, and any other value clears the end
        // drawable, so a previous profile's icon does not linger.
        if (mData.getGender() == 1) {
            dataBinding.textTeacherName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, ProfileDrawables.male_icon, 0);
        } else if (mData.getGender() == 2) {
            dataBinding.textTeacherName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, ProfileDrawables.female_icon, 0);
        } else {
            dataBinding.textTeacherName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0);
        }

        // Country views are hidden here whatever the profile holds.
        dataBinding.textCountry.setVisibility(View.GONE);
        dataBinding.textCountryTitle.setVisibility(View.GONE);

        dataBinding.textFanCount.setText(mActivity.getString(StringResourceIds.servicer_profile_followers1, mData.followers()));
        loadBannerViews();
        // Without an audio brief the voice player is hidden. Otherwise, when playback starts, an
        // event is reported and the play is sent to the server. The shown count is raised through
        // getAudioPlayCountPlus only when the server reply succeeds.
        if (TextUtils.isEmpty(mData.audioBrief())) {
            dataBinding.voiceIntroduction.setVisibility(View.GONE);
        } else {
            dataBinding.voiceIntroduction.setVisibility(View.VISIBLE);
            dataBinding.voiceIntroduction.setPlayTimes(mData.getAudioPlayCount());
            dataBinding.voiceIntroduction.setData(mData.audioBrief(), mData.audioBriefDuration());
            dataBinding.voiceIntroduction.setOnVoicePlayerActionListener((voicePlayer, action) -> {
                if (action == VoicePlayerAction.kStart) {
                    com.obvalia.data.EventReporter.reportBuriedLog(mActivity, false,
                            2 , com.obvalia.data.DataUtils.getJsonString("refer_url", "unknown"),
                            "1.2_A514327_page.2_Default_area.2_A514360_ele");
                    UserRecordApi.reportPlayAudioSign(mActivity, mData.id(), task -> {
                        if (task.m_result._succ) {
                            dataBinding.voiceIntroduction.setPlayTimes(mData.getAudioPlayCountPlus());
                        }
                    });
                }
            });
        }

        // Shown only when the full name is non-null and still non-empty after removing spaces; for
        // example, "  " hides the row and "A B" shows it. Only space characters are removed.
        if (mData.getMfullName() != null
                && !TextUtils.isEmpty(mData.getMfullName().replace(" ", ""))) {
            dataBinding.textFullNameTitle.setVisibility(View.VISIBLE);
            dataBinding.textFullName.setVisibility(View.VISIBLE);
            dataBinding.textFullName.setText(mData.getMfullName());
        } else {
            dataBinding.textFullName.setVisibility(View.GONE);
            dataBinding.textFullNameTitle.setVisibility(View.GONE);
        }

        String strSigns = mData.sign(mActivity);
        setIntroduction(strSigns);

        // The talked-students row and its divider are always hidden here; the teaching time is
        // hidden only for international-student regions.
        dataBinding.llTalkedStudents.setVisibility(View.GONE);
        dataBinding.lineTalkedStudents.setVisibility(View.GONE);
        dataBinding.textTeachTime.setVisibility(StudentRegionHelper.INSTANCE.isInterStudent() ? View.GONE : View.VISIBLE);
        dataBinding.textTeachTime.setText(mData.getTeacherAge());
    }

    private boolean isGoogleSingaporeMath() {
        return AppStatus
                .getAppHelper().isSingaporeMath() && BaseController.isGooglePlayChannel();
    }


    /**
     * Puts the same text into both the full and partial views and makes both visible, so the
     * pre-draw listener can measure both. Setting the flag re-arms that measurement for the new
     * text.
     */
    private void setIntroduction(String strSigns) {
        bNeedToMeasureTvSigns = true;
        dataBinding.textIntroductionPart.setVisibility(View.VISIBLE);
        dataBinding.textIntroductionFull.setVisibility(View.VISIBLE);
        dataBinding.textIntroductionFull.setText(strSigns);
        dataBinding.textIntroductionPart.setText(strSigns);
    }

    /**
     * An empty region makes the view INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    @SuppressLint("SetTextI18n")
    private void setIpRegion() {
        final IpRegion ipRegion = IpRegion.Companion.getRegionInfo(mData.getIpRegionInfo());
        if (TextUtils.isEmpty(ipRegion.getRegion())) {
            dataBinding.tvIpRegion.setVisibility(View.INVISIBLE);
            return;
        }
        dataBinding.tvIpRegion.setVisibility(View.VISIBLE);
        dataBinding.tvIpRegion.setText(ipRegion.getRegion());
    }

    /**
     * Wires the handlers once; they read mData when they run, so after setData they act on the new
     * profile.
     */
    private void setListeners() {
        // Opens the followers page with the current count and the whole profile, using the
        // clear-top and new-task flags.
        dataBinding.textFanCount.setOnClickListener(view -> {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("fav_count", mData.followers());
            jsonMap.set("servicer_profile", mData);
            jsonMap.set(FLAGS, Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            open("/profile/activity/followers", jsonMap);
        });

        // Opens the chat screen for this member with history shown, then reports two click events.
        dataBinding.imgChat.setOnClickListener(view -> {
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("chat_info", cn.weldalor.im.chat.ChatManager.instance().getChatInfoWithMember(mData));
            jsonMap.set(FLAGS, Intent.FLAG_ACTIVITY_NEW_TASK);
            jsonMap.set("show_history", true);
            open("/message/activity/chat", jsonMap);
            EventReporter.reportEvent(mActivity, "teacher_profile",
                    "点击私信");
            com.obvalia.data.EventReporter.reportBuriedLog(mActivity, false,
                    2 , com.obvalia.data.DataUtils.getJsonString("refer_url", "unknown"),
                    "1.2_A514327_page.2_Default_area.2_A514355_ele");
        });

        // Reports the click, then opens the photo viewer for this member at index 0 with the
        // profile's photo count.
        dataBinding.imgAvatar.setOnClickListener(view -> {
            com.obvalia.data.EventReporter.reportBuriedLog(mActivity, false,
                    2 , com.obvalia.data.DataUtils.getJsonString("refer_url", "unknown"),
                    "1.2_A514327_page.2_Default_area.2_A514357_ele");
            EventReporter.reportEvent(mActivity, "teacher_profile",
                    "点击老师头像");
            DebugLog.i("teacher_profile：点击老师头像");
            ServicerPhotoActivity.open(mActivity, new MemberInfo(mData), mData.getPhotoCount(), "teacher_photos", "页面进入", 0);
        });

        // Shows a progress HUD and asks FollowManager to toggle the follow state; both callbacks
        // dismiss the HUD. On failure, the server message is toasted. On success, the button is
        // restyled from FollowManager and the shown follower count is changed by one locally, not
        // fetched again.
        dataBinding.textFollowStatus.setOnClickListener(view -> {
            com.obvalia.data.EventReporter.reportBuriedLog(mActivity, false,
                    2 , com.obvalia.data.DataUtils.getJsonString("refer_url", "unknown"),
                    "1.2_A514327_page.2_Default_area.2_A514356_ele");
            ProgressHUD.showProgressHUB(mActivity, true);
            mFollowManager.changeFollowStatus(mActivity, mData.id(),
                    new FollowManager.FollowActionListener() {
                        @Override
                        public void onActionFailure(long followeeid, boolean follow, String errmsg) {
                            if (mActivity == null) {
                                return;
                            }

                            ProgressHUD
                                    .dismiss(mActivity);
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(errmsg);
                        }

                        @Override
                        public void onActionSuccess(long followeeid, boolean follow) {
                            if (mActivity == null) {
                                return;
                            }

                            ProgressHUD
                                    .dismiss(mActivity);
                            setRelation();

                            // follow is false after an unfollow. An extra event is reported when
                            // the profile is also a fan of the viewer, then the count drops by
                            // one.
                            if (!follow) {
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(mActivity
                                        .getString(StringResourceIds.servicer_unfollow_success));
                                EventReporter.reportEvent(mActivity, "teacher_profile",
                                        "点击取消粉丝");
                                if (mData.isFans()) {
                                    EventReporter.reportEvent(mActivity, "teacher_profile",
                                            "互相关注按钮点击");
                                }
                                mData.decreaseFollowers();
                                dataBinding.textFanCount
                                        .setText(mActivity
                                                .getString(StringResourceIds.servicer_profile_followers1,
                                                        mData.followers()));
                            } else {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(mActivity
                                        .getString(StringResourceIds.servicer_follow_success));
                                EventReporter.reportEvent(mActivity, "teacher_profile", "点击“粉丝”");
                                mData.increaseFollowers();
                                dataBinding.textFanCount
                                        .setText(mActivity
                                                .getString(StringResourceIds.servicer_profile_followers1,
                                                        mData.followers()));
                            }


                        }
                    });
        });

        // Runs before every draw of the introduction frame. While the flag is set, it reads the
        // heights measured with both views visible, hides the full view and shows the partial one;
        // a taller full view shows the view-all control. The flag is not cleared here. Returning
        // true lets the draw go ahead.
        dataBinding.flIntroduction.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (bNeedToMeasureTvSigns) {
                int heightFull = dataBinding.textIntroductionFull.getMeasuredHeight();
                int partHeight = dataBinding.textIntroductionPart.getMeasuredHeight();
                dataBinding.textIntroductionFull.setVisibility(View.GONE);
                dataBinding.textIntroductionPart.setVisibility(View.VISIBLE);
                if (heightFull > partHeight) {
                    dataBinding.textIntroductionController.setVisibility(View.VISIBLE);
                    dataBinding.textIntroductionController.setText(mActivity.getString(StringResourceIds.view_all));
                    bDescriptionHasMore = true;
                } else {
                    dataBinding.textIntroductionController.setVisibility(View.GONE);
                    bDescriptionHasMore = false;
                }
            }

            return true;
        });

        // Expands to the full text and hides the control. Clearing the flag stops the pre-draw
        // pass from collapsing it again.
        dataBinding.textIntroductionController.setOnClickListener(view -> {
            com.obvalia.data.EventReporter.reportBuriedLog(mActivity, false,
                    2 , com.obvalia.data.DataUtils.getJsonString("refer_url", "unknown"),
                    "1.2_A514327_page.2_Default_area.2_A514359_ele");
            bNeedToMeasureTvSigns = false;
            dataBinding.textIntroductionFull.setVisibility(View.VISIBLE);
            dataBinding.textIntroductionPart.setVisibility(View.GONE);
            dataBinding.textIntroductionController.setVisibility(View.GONE);
        });

        // Expands only when the measurement found more text than the partial view shows; otherwise
        // a tap does nothing.
        dataBinding.textIntroductionPart.setOnClickListener(view -> {
            if (bDescriptionHasMore) {
                bNeedToMeasureTvSigns = false;
                dataBinding.textIntroductionPart.setVisibility(View.GONE);
                dataBinding.textIntroductionFull.setVisibility(View.VISIBLE);
                dataBinding.textIntroductionController.setVisibility(View.GONE);
            }
        });

        // Collapses back to the partial text and shows the view-all control again; the flag stays
        // false, so no new measurement runs.
        dataBinding.textIntroductionFull.setOnClickListener(view -> {
            dataBinding.textIntroductionPart.setVisibility(View.VISIBLE);
            dataBinding.textIntroductionFull.setVisibility(View.GONE);
            dataBinding.textIntroductionController.setVisibility(View.VISIBLE);
            dataBinding.textIntroductionController.setText(mActivity.getString(StringResourceIds.view_all));
        });

        // Opens the full list of talked students, passing the profile id and its talked-student
        // count.
        dataBinding.textMoreStudents.setOnClickListener(view -> {
            EventReporter.reportEvent(mActivity, "teacher_profile",
                    "点击老师的学生更多");
            com.obvalia.data.EventReporter.reportBuriedLog(mActivity, false,
                    2 , com.obvalia.data.DataUtils.getJsonString("refer_url", "unknown"),
                    "1.2_A514327_page.2_Default_area.2_A514362_ele");
            TalkedStudentsActivity.open(mActivity, mData.id(), mData.talkedStudentCount());
        });

        // Called when the banner list updates. An empty list falls back to the placeholder.
        // Otherwise big-picture viewing is enabled and each item is cast to Banner and copied into
        // a new list, with option values 375 and 211, where the placeholder uses 129.
        topBanners.registerOnListUpdateListener(() -> {
            if (topBanners.itemCount() == 0) {
                loadDefaultBannerView();
                return;
            }
            dataBinding.bannerTopMedias.setCanShowBigPicture(true);
            ArrayList<Banner> banners = new ArrayList<>();
            for (int i = 0; i < topBanners.itemCount(); i++) {
                banners.add((Banner) topBanners.itemAt(i));
            }
            dataBinding.bannerTopMedias.setOption(new ShadowedBannerView.BannerOption(375, 211));
            dataBinding.bannerTopMedias.setBanners(banners);

        });

        // Only video-route banners report an event here; this handler does no navigation.
        dataBinding.bannerTopMedias.setBannerViewItemClick(banner -> {
            if (banner.isVideoRoute()) {
                com.obvalia.data.EventReporter.reportBuriedLog(mActivity, false,
                        2 , com.obvalia.data.DataUtils.getJsonString("refer_url", "unknown"),
                        "1.2_A514327_page.2_Default_area.2_A514354_ele");
            }
        });

    }

    /**
     * Re-renders the follow button from FollowManager. userID and follow are not compared here,
     * because setRelation looks up mData's id itself.
     */
    @Override
    public void onFollowChanged(long userID, boolean follow) {
        setRelation();
    }


    /**
     * Followed profiles get the outlined style with the "already followed" text; others get the
     * filled style with white text.
     */
    private void setRelation() {
        if (mFollowManager.isFollowed(mData.id())) {
            dataBinding.textFollowStatus.setBackgroundResource(ProfileDrawables.bg_corner_32d2ff_10_15);
            dataBinding.textFollowStatus.setTextColor(ResourceUtils.getColor(mActivity, ColorRes.c_32d2ff));
            dataBinding.textFollowStatus.setText(StringResourceIds.already_followed);
        } else {
            dataBinding.textFollowStatus.setBackgroundResource(ProfileDrawables.bg_corner_32d2ff_15);
            dataBinding.textFollowStatus.setTextColor(ResourceUtils.getColor(mActivity, ColorRes.white));
            dataBinding.textFollowStatus.setText(StringResourceIds.favourite);
        }
    }

    /**
     * Hides the title row when the title, education and experience are all empty, or for
     * international students. Otherwise it joins the non-empty parts with newlines in the order
     * title, education, experience. Example: title "", education "B", experience "C" gives "B\nC";
     * title "A" with only experience "C" gives "A\nC".
     */
    private void setTeacherTitle() {
        if ((TextUtils.isEmpty(mData.getTitle()) && TextUtils.isEmpty(teacherExperience) && TextUtils.isEmpty(teacherEducation)) || StudentRegionHelper.INSTANCE.isInterStudent()) {
            dataBinding.textTeacherTitle.setVisibility(View.GONE);
            dataBinding.textTitleTitle.setVisibility(View.GONE);
            return;
        }

        dataBinding.textTitleTitle.setVisibility(View.VISIBLE);
        dataBinding.textTeacherTitle.setVisibility(View.VISIBLE);
        String title = mData.getTitle();
        if (!TextUtils.isEmpty(teacherEducation)) {
            if (TextUtils.isEmpty(title)) {
                title = teacherEducation;
            } else {
                title = String.format(
                        Locale.getDefault(),
                        "%s\n%s",
                        title,
                        teacherEducation);
            }
        }
        if (!TextUtils.isEmpty(teacherExperience)) {
            if (TextUtils.isEmpty(title)) {
                title = teacherExperience;
            } else {
                title = String.format(
                        Locale.getDefault(),
                        "%s\n%s",
                        title,
                        teacherExperience);
            }
        }
        dataBinding.textTeacherTitle.setText(title);
    }


    /**
     * Shows the placeholder when no banners are loaded yet, so the area is not blank while refresh
     * runs. The refreshed items arrive through the update listener wired in setListeners.
     */
    private void loadBannerViews() {
        if (topBanners.itemCount() == 0) {
            loadDefaultBannerView();
        }
        topBanners.refresh();
    }


    /**
     * Builds a single Banner whose "img" is the bundled background's resource URI. If building the
     * JSON throws, the error is printed and the unparsed banner is still added.
     */
    private void loadDefaultBannerView() {
        dataBinding.bannerTopMedias.setCanShowBigPicture(false);
        ArrayList<Banner> banners = new ArrayList<>();
        Banner banner = new Banner();
        JSONObject js = new JSONObject();
        try {
            js.put("img", ResourceUtils.getDrawableResourceUri(ProfileDrawables.servicer_profile_top_bg_junior));
            banner.parse(js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        banners.add(banner);
        dataBinding.bannerTopMedias.setOption(new ShadowedBannerView.BannerOption(375, 129));
        dataBinding.bannerTopMedias.setBanners(banners);
    }

    /**
     * Passes the path and extras to the HalfClickListener with an empty third argument when one is
     * set; otherwise PageRouter opens the path in the activity.
     */
    private void open(String path, JsonMap map) {
        if (adapterHalfClickListener != null) {
            adapterHalfClickListener.onHalfClick(path, map, "");
        } else {
            PageRouter.INSTANCE.openUrl(mActivity, path, map);
        }
    }

    public View getLayoutView() {
        return dataBinding.getRoot();
    }

    public void setAdapterHalfClickListener(HalfClickListener adapterHalfClickListener) {
        this.adapterHalfClickListener = adapterHalfClickListener;
    }


    /**
     * A null profile is ignored. Only initViews runs again; labels, badges and the merged title
     * keep their last values.
     */
    public void setData(ServicerProfile data) {
        if (data == null) return;
        mData = data;
        initViews();
    }

    public void setMomentVisibility(boolean visible) {
        dataBinding.textTeacherMoments.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * achieveMent must not be null, since isEmpty is called on it directly. Icon width is the
     * screen width / 10 * 6.9; for a 1080-pixel screen that is 108 * 6.9 = 745.2. A new adapter is
     * built on each non-empty call.
     */
    public void setTeacherAchievement(List<Badge> achieveMent) {
        achieveMentList.clear();
        final int w = DeviceUtils.getDeviceScreenWidth(mActivity);
        final float iconWidth = (w * 1.0f / 10.0f) * 6.9f;
        if (!achieveMent.isEmpty()) {
            BindingAdapter2 adapter = new TeacherCertificationAdapter(mActivity, achieveMentList, iconWidth);
            adapter.setItemPresenter((view, item) -> {

            });
            dataBinding.recyclerViewAchieveMent.setAdapter(adapter);
            achieveMentList.addAll(achieveMent);
            dataBinding.recyclerViewAchieveMent.setVisibility(View.VISIBLE);
            dataBinding.tvAchieveMent.setVisibility(View.VISIBLE);
        } else {
            dataBinding.recyclerViewAchieveMent.setVisibility(View.GONE);
            dataBinding.tvAchieveMent.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the certification list and hides the certificate row and its title.
     */
    public void setTeacherCertification(List<com.rendavel.profile.model.TeacherCertification> certifications) {
        certificationList.clear();
        dataBinding.rvTeacherCertificates.setVisibility(View.GONE);
        dataBinding.textCertificationTitle.setVisibility(View.GONE);
    }


    /**
     * This and setTeacherExperience each re-render the title at once, so they can be called in
     * either order.
     */
    public void setTeacherEducation(String education) {
        this.teacherEducation = education;
        setTeacherTitle();
    }

    public void setTeacherExperience(String experience) {
        this.teacherExperience = experience;
        setTeacherTitle();
    }

    /**
     * Null or empty input hides the labels and their title. The copy gives initLabels, and the
     * click listener it registers, a list of their own.
     */
    public void setTeacherLabels(List<com.obvalia.talk.profile.filter.UserLabel> data) {
        if (data == null || data.isEmpty()) {
            dataBinding.flowLabelContainer.setVisibility(View.GONE);
            dataBinding.textLabelTitle.setVisibility(View.GONE);
            return;
        }
        dataBinding.flowLabelContainer.setVisibility(View.VISIBLE);
        dataBinding.textLabelTitle.setVisibility(View.VISIBLE);

        ArrayList<UserLabel> adatas = new ArrayList<>();
        adatas.addAll(data);
        initLabels(adatas);
    }

}
