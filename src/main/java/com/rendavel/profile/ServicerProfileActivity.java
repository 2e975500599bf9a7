/*
 * Shows a teacher's profile page: a header with avatar, price or rating, followers and relation,
 * two pager tabs (details and lessons), a bottom call bar, and a "more" menu for sharing, notify,
 * alias, block and report. The profile arrives as a Serializable intent extra in initData, which
 * also sizes the tab arrays; getViews builds the fragments from that state, and initViews wires
 * the pager. After onCreate, updateProfile refetches the profile from the server and redraws the
 * header, the fragments, the call bar and the menu icon, while getAchievementCount loads badges in
 * parallel. Follow state is shared through FollowManager, whose listener is registered in onCreate
 * and removed in onDestroy.
 */
package com.rendavel.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.ViewPagerFixed;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessageType;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldalor.utils.PreferenceUtils;
import com.rendavel.profile.blacklist.SetBlackActivity;
import com.rendavel.profile.dialog.ServicerStatusDialog;
import com.rendavel.profile.photo.ServicerPhotoActivity;
import com.rendavel.profile.remark.RemarkUserActivity;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.CallEventType;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.course.ServicerCourseFragment;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.detail.single.BaseCallActivity;
import com.obvalia.course.trade.CourseTrade;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.service.CallManagerService;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.baseui.widgets.ViewPagerIndicator;
import com.obvalia.talk.profile.account.Privilege;
import com.obvalia.talk.profile.profile.PriceType;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;

import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import app.region.IpRegion;
import app.router.PageRouter;
import app.support.FragmentPagerSource;
import app.toast.ToastActivityTracker;
import app.userapi.BadgeApi;
import app.userapi.BlackListApi;
import app.userapi.TeacherLevelApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

@Route(path = "/profile/activity/teacher", group = "profile",
        name = "老师详情页：示例英语版")
public class ServicerProfileActivity extends BaseCallActivity implements
        View.OnClickListener, FollowManager.FollowChangedListener {
    /**
     * Intent extra key for the ServicerProfile; initData returns false when the extra is missing
     * or of another type.
     */
    static final String K_KEY_PROFILE = "profile";
    /**
     * Intent extra key for a boolean that makes the page use the rating layout and hide the call
     * bar, like a junior build; it defaults to false.
     */
    static final String K_KEY_P_AS_JUNIOR = "as_junior";
    /**
     * Request codes for activities started from this page; only the block and alias codes are
     * handled in onActivityResult, and each must stay distinct.
     */
    private final static int K_REQUEST_CODE_SERVICER_PHOTO = 101;
    private final static int K_REQUEST_CODE_SET_ALIAS = 102;
    private final static int K_REQUEST_CODE_SET_BLACK = 103;
    /**
     * Parameter name sent to the favourite endpoint; the response is read back under the literal
     * key "relation".
     */
    private final static String RELATION = "relation";
    private final static String REMARK = "remark";
    /**
     * Format for follower counts, always used with Locale.getDefault() so digits follow the device
     * locale.
     */
    private final static String INTEGER_PLACE_HOLDER = "%d";

    /**
     * Relation values sent by setFavourite: the notify toggle sends 1 to turn on online notice and
     * 2 to cancel it.
     */
    private enum SetFavourite {
        kSetFavourite(1),
        kCancelFavourite(2),
        kUnFavourite(3);

        private final int mValue;

        SetFavourite(int value) {
            mValue = value;
        }

    }

    /**
     * Base key for the once-only status prompt; initData appends the current user id, so each
     * account on the device sees the prompt at most once.
     */
    private String mProfileSharedPreferenceKey = "has_shown_prompt";
    private ViewPagerFixed mViewPager;

    private ImageView pvAvatar;
    private TextView ivMessage;
    private TextView tvPhotoCount;
    private TextView tvNickname;
    private TextView tvCountry;
    private TextView tvPrice;
    private TextView tvPriceBottom;
    private TextView tvServiceTime;
    private TextView tvFollowers;
    private TextView tvCallStatus;
    private TextView tvSchedule;
    private View vgCallStatus;
    private View vgBottomBar;
    private ViewPagerIndicator mIndicator;

    /**
     * Tab fragments: index 0 holds the detail fragment and index 1 the course fragment. initData
     * shrinks this to one slot for junior builds, and code indexing it checks the length first.
     */
    private Fragment[] mFragments = new Fragment[2];
    private StatusView vStatus;
    private TextView tvFollow;

    private ServicerProfile mProfile;
    private boolean mAsJunior;
    private PagerAdapter mAdapter;

    private TextView tvRendaVelTeacher;
    private TextView tvTitle;
    private ImageView imvTeacherLevel;
    private TextView tvFrame;
    /**
     * Color bar text from the last profile response; empty until setFrame runs, which keeps the
     * free-call text and event off before the fetch.
     */
    private String mColorBarText = "";
    private ImageView imvMedal;
    private TextView tvIpRegion;

    /**
     * Tab titles, kept the same length as mFragments because the adapter counts with this array
     * and fetches from the other.
     */
    private String[] mTitles = new String[2];
    /**
     * Badges from getAchievementCount; starts empty so the detail fragment and the medal click
     * have a non-null list before the request returns.
     */
    private ArrayList<Badge> mBadges = new ArrayList<>();

    private ViewModuleShare mViewShare;

    /**
     * Requests the viewed user's badges, stores them for the medal click and pushes them into the
     * detail fragment, which was created earlier with the then-empty list.
     */
    private void getAchievementCount() {
        BadgeApi.getUserProfileBadges(
                this,
                mProfile.id(),
                (i, badges) -> {
                    // The callback can arrive after the activity is gone, so it drops the result
                    // instead of touching fragments.
                    if (isDestroy()) {
                        return;
                    }

                    // Replaces the list reference rather than filling it, so the detail fragment
                    // only sees the new badges through setBadges below.
                    mBadges = badges;
                    if (mFragments.length > 0) {
                        Fragment fragment = mFragments[0];
                        if (fragment != null && fragment instanceof ServicerProfileDetailFragment) {
                            ((ServicerProfileDetailFragment) fragment).setBadges(badges);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_servicer_profile;
    }

    /**
     * Binds header views and creates the tab fragments. It reads mProfile and the array sizes, so
     * initData must have run and succeeded first.
     */
    @Override
    protected void getViews() {
        mViewShare = new ViewModuleShare(this);
        pvAvatar = findViewById(R.id.pvAvatar);
        vStatus = findViewById(R.id.vStatus);
        tvFollow = findViewById(R.id.tvFollow);
        imvMedal = findViewById(R.id.imvMedal);
        ivMessage = findViewById(R.id.ivMessage);
        tvPhotoCount = findViewById(R.id.tvPhotoCount);
        tvNickname = findViewById(R.id.tvNickname);
        tvCountry = findViewById(R.id.tvCountry);
        tvPrice = findViewById(R.id.tvPrice);
        tvPriceBottom = findViewById(R.id.tvPriceBottom);
        tvServiceTime = findViewById(R.id.tvServiceTime);
        tvFollowers = findViewById(R.id.tvFollowers);

        tvCallStatus = findViewById(R.id.tvCallStatus);
        tvSchedule = findViewById(R.id.tvSchedule);
        vgCallStatus = findViewById(R.id.vgCallStatus);
        vgBottomBar = findViewById(R.id.vgBottomBar);

        tvRendaVelTeacher = findViewById(R.id.tvRendaVelTeacher);
        tvTitle = findViewById(R.id.tvTitle);
        tvFrame = findViewById(R.id.tvFrame);
        imvTeacherLevel = findViewById(R.id.imvTeacherLevel);
        tvIpRegion = findViewById(R.id.tvIpRegion);

        mIndicator = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.viewpager);
        // A single title happens in junior builds, where the one tab needs no indicator.
        if (mTitles.length < 2) {
            mIndicator.setVisibility(View.GONE);
        }
        // Length checks follow the array sizes chosen in initData: two fragments normally, only
        // the detail fragment in junior builds.
        if (mFragments.length > 0) {
            mFragments[0] = ServicerProfileDetailFragment.newInstance(mProfile, mBadges);
        }
        if (mFragments.length > 1) {
            mFragments[1] = ServicerCourseFragment.newInstance(mProfile);
        }
    }

    /**
     * Reads the intent and sizes the tab arrays; returns false when there is no usable profile,
     * and then no later method can rely on mProfile.
     */
    @Override
    protected boolean initData() {
        // For user id 42 the key becomes "has_shown_prompt42", tying the prompt flag to the
        // signed-in account.
        mProfileSharedPreferenceKey = mProfileSharedPreferenceKey + AccountImpl.instance().getUserId();
        Serializable serializable = getIntent().getSerializableExtra(K_KEY_PROFILE);

        // Read before the type check so the flag is set even when the method returns false.
        mAsJunior = getIntent().getBooleanExtra(K_KEY_P_AS_JUNIOR, false);
        if (!(serializable instanceof ServicerProfile)) {
            return false;
        }

        // Stores the entry channel from the intent in preferences; when the caller passes none,
        // the servicer-profile channel value is stored.
        PreferenceUtils.putInt("server_profile_course_channel", getIntent().getIntExtra("channel", Channel.kServicerProfile.value()));

        mProfile = (ServicerProfile) serializable;
        // Junior builds drop the lessons tab by reallocating both arrays at length one, which
        // keeps the adapter count and the fragment array in step.
        if (BaseController.isJunior()) {
            mTitles = new String[1];
            mFragments = new Fragment[1];
        }

        if(mTitles.length > 0) {
            mTitles[0] = getString(R.string.servicer_profile_title_homepage);
        }
        if(mTitles.length > 1) {
            mTitles[1] = getString(R.string.lessons);
        }

        return true;
    }

    /**
     * Fills the header from the intent profile, sets up the tab indicator and pager, and adjusts
     * the layout for junior builds and immersive status bars.
     */
    @Override
    protected void initViews() {
        // Hides the "more" icon at first; updateProfile shows it once the fetched profile gives a
        // non-empty menu.
        if (getMNavBar() != null) {
            getMNavBar().setRightImageResource(0);
        }

        initHeaderViews();
        updateCallStatusView();

        mIndicator.setTitles(mTitles);
        // The lessons tab gets a red point until the user first opens it; onPageSelected clears
        // the flag, so it appears at most once per install.
        if (PreferenceUtils.getBoolean("servicer_profile_lesson_table", true)) {
            if (mFragments.length == 2) {
                mIndicator.setRedPointPosition(1);
            }
        }
        mIndicator.setIndicatorColor(getResources().getColor(R.color.main_yellow));
        // getCount uses mTitles while getItem uses mFragments, which relies on initData having
        // sized both arrays together.
        mAdapter = getFragmentAdapter(new FragmentPagerSource() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // POSITION_NONE makes the ViewPager drop and rebuild its pages whenever the adapter is
            // notified of a change, instead of keeping stale fragments.
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        });

        if (BaseController.isJunior()) {
            findViewById(R.id.vgServiceTime).setVisibility(View.GONE);
            View divider = findViewById(R.id.viewDivider);
            divider.setVisibility(View.VISIBLE);
        }

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0, true);

        // In immersive mode the header draws under the status bar, so the nickname group is pushed
        // down by the status bar height.
        if (ImmersionHelper.INSTANCE.supportImmersion()) {
            View vgStateNickName = findViewById(R.id.vgStateNickname);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vgStateNickName.getLayoutParams();
            if (null != layoutParams) {
                layoutParams.topMargin = DeviceUtils.getStatusBarHeight(this);
            }
        }
    }

    /**
     * Redraws the header from mProfile; it runs once from initViews and again after each
     * successful profile fetch, so it has to overwrite each view it sets.
     */
    private void initHeaderViews() {
        // Junior layouts show a rating in the price slot: the score is multiplied by 1000 and
        // divided by 100.0f, i.e. scaled by ten, so a score of 9.5 shows as "95.0%".
        if (BaseController.isJunior() || mAsJunior) {
            tvPrice.setText(String.format(Locale.getDefault(),
                    "%.1f%%", mProfile.getScore() * 1000 / 100.0f));
            tvPriceBottom.setText(getString(R.string.good_rating_rate));
        } else {
            tvPrice.setText(mProfile.assignPriceStr());
            tvPriceBottom.setText(getString(R.string.price_unit));
        }

        // Viewing one's own profile shows a plain picture label; other users see the photo count
        // in the label.
        if (mProfile.id() == (AccountImpl.instance().getUserId())) {
            tvPhotoCount.setText(getString(R.string.activity_servicer_picture));
        } else {
            tvPhotoCount.setText(getString(R.string.activity_servicer_photo_count,
                    mProfile.photoCountString()));
        }
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(
                mProfile.avatarStr(), pvAvatar, R.mipmap.default_avatar);
        vStatus.setData(mProfile.status());
        tvNickname.setText(mProfile.showName());
        // The country label is always hidden, whatever the profile holds.
        tvCountry.setVisibility(View.GONE);
        tvServiceTime.setText(mProfile.serviceHours());
        tvFollowers.setText(String.format(Locale.getDefault(), INTEGER_PLACE_HOLDER,
                mProfile.followers()));

        if (mProfile.isRendavelTeacher()) {
            tvRendaVelTeacher.setVisibility(View.VISIBLE);
        } else {
            tvRendaVelTeacher.setVisibility(View.GONE);
        }

        setRelation();

        // Any privilege other than audit-through replaces the teacher's title with the not-passed
        // message.
        if (mProfile.privilege() != Privilege.kAuditThrough) {
            tvTitle.setText(getString(R.string.servicer_profile_audit_not_passed3));
        } else {
            tvTitle.setText(mProfile.getTitle());
        }
        setIpRegion();
        ImageView imvBlur = findViewById(R.id.imvBlur);
        imvBlur.setImageDrawable(BitmapUtil.getDrawableUnThrow(this, R.drawable.profile_header_bg));
    }

    /**
     * Shows the IP region label only when the parsed region text is non-empty; null or empty text
     * hides it.
     */
    @SuppressLint("SetTextI18n")
    private void setIpRegion() {
        IpRegion ipRegionInfo = IpRegion.Companion.getRegionInfo(mProfile.getIpRegionInfo());
        if (TextUtils.isEmpty(ipRegionInfo.getRegion())) {
            tvIpRegion.setVisibility(View.GONE);
        } else {
            tvIpRegion.setVisibility(View.VISIBLE);
            tvIpRegion.setText(ipRegionInfo.getRegion());
        }
    }

    /**
     * Sets the follow button from FollowManager's cache, not from the profile: it is hidden on
     * one's own page, shows the mutual-follow text when the user is followed and is also a fan,
     * the plain followed text when not a fan, and otherwise the follow prompt.
     */
    private void setRelation() {
        if (mProfile.id() == AccountImpl.instance().getUserId()) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            if (FollowManager.getFollowManager().isFollowed(mProfile.id())) {
                tvFollow.setBackgroundResource(R.drawable.servicer_profile_unfollow);
                if (mProfile.isFans()) {
                    tvFollow.setText(getString(R.string.already_followed_each_other));
                } else {
                    tvFollow.setText(getString(R.string.already_followed));
                }
            } else {
                tvFollow.setBackgroundResource(R.drawable.servicer_profile_follow);
                tvFollow.setText(getString(R.string.favourite));
            }
        }
    }


    /**
     * Applies results from the block and alias screens; other request codes, cancellations and
     * alias results without a remark extra change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (K_REQUEST_CODE_SET_BLACK == requestCode && Activity.RESULT_OK == resultCode) {
            EventReporter.reportEvent(this, "teacher_profile", "拉黑成功");
            mProfile.setIsBlack(true);
        } else if (K_REQUEST_CODE_SET_ALIAS == requestCode
                && Activity.RESULT_OK == resultCode && data != null && data.hasExtra(REMARK)) {
            // showName reflects the new remark, so the nickname is redrawn right away without a
            // refetch.
            mProfile.setRemark(data.getStringExtra(REMARK));
            tvNickname.setText(mProfile.showName());
        }
    }

    /**
     * Handles the call bar, followers, schedule and medal clicks; the follow button, message,
     * avatar and indicator have their own listeners in registerListeners.
     */
    @Override
    public void onClick(View v) {
        if (R.id.vgCallStatus == v.getId()) {
            JsonMap param = new JsonMap();
            param.set("profile", mProfile);
            param.set("callType", 1);
            PageRouter.INSTANCE.openUrl(this, "/freetalk/service/call/course", param);
            EventReporter.reportEvent(this, "teacher_profile", "点击开始通话");
            // The discount event fires only when the free-call text was shown, using the same two
            // conditions as updateCallStatusView.
            if (!TextUtils.isEmpty(mProfile.colorBar()) && !TextUtils.isEmpty(mColorBarText)) {
                EventReporter.reportEvent(this, "teacher_profile", "点击开始通话10分钟优惠");
            }
        } else if (R.id.vgFollowers == v.getId()) {
            ARouter.getInstance()
                    .build("/profile/activity/followers")
                    .withInt("fav_count", mProfile.followers())
                    .withSerializable("servicer_profile", mProfile)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (R.id.tvSchedule == v.getId()) {
            // Asks which courses the user has bought from this teacher: none, or a failed request,
            // goes straight to an unrestricted schedule; otherwise the user picks a course or a
            // direct booking first.
            CourseTrade.getActivePurchasedCourse(this, mProfile.id(), new CourseTrade.PurchaseListListener() {
                @Override
                public void onSuccess(ArrayList<CoursePurchase> purchaseList, long courseFreePrice) {
                    if (purchaseList.isEmpty()) {
                        openScheduleTable(CourseType.kAll, 0, 0, "");
                    } else {
                        EventReporter.reportEvent(ServicerProfileActivity.this, "teacher_profile", "预约选择弹出");
                        showCourseDialogToSchedule(purchaseList, courseFreePrice);
                    }
                }

                @Override
                public void onFailed(String message) {
                    openScheduleTable(CourseType.kAll, 0, 0, "");
                }
            });
        } else if (v.getId() == R.id.imvMedal) {
            EventReporter.reportEvent(this, "teacher_profile", "点击老师标识");
            ARouter.getInstance().build("/common_badge/other/badgelist")
                    .withSerializable("badges", mBadges)
                    .withSerializable("user", mProfile)
                    .navigation();
        }
    }

    /**
     * Builds a sheet whose item ids are list indices, plus one extra item for a direct booking
     * whose price is formatted from cents. With two purchases the ids are 0, 1 and 2; picking 2
     * fails the id check and opens the unrestricted schedule, while 0 or 1 passes that purchase's
     * course type, course id and purchase id.
     */
    private void showCourseDialogToSchedule(ArrayList<CoursePurchase> purchaseList, long courseFreePrice) {
        ArrayList<EditSheet.EditItem> items = new ArrayList<>();
        for (int i = 0; i < purchaseList.size(); ++i) {
            items.add(new EditSheet.EditItem(i, purchaseList.get(i).getCourse().getCourseName()));
        }
        items.add(new EditSheet.EditItem(purchaseList.size(),
                getString(R.string.servicer_profile_schedule_dlg_appointment,
                        getString(R.string.money_unit, FormatUtils.centToYuanString(courseFreePrice)))));
        EditSheet.show(ServicerProfileActivity.this,
                getString(R.string.servicer_profile_schedule_dlg_title), items,
                id -> {
                    if (id < purchaseList.size()) {
                        openScheduleTable(purchaseList.get(id).courseType(),
                                purchaseList.get(id).getCourseId(),
                                purchaseList.get(id).getId(),
                                "");
                        EventReporter.reportEvent(ServicerProfileActivity.this, "teacher_profile", "选择课程预约");
                    } else {
                        EventReporter.reportEvent(ServicerProfileActivity.this, "teacher_profile", "选择直接预约");

                        openScheduleTable(CourseType.kAll, 0, 0, "");
                    }
                });
    }

    /**
     * Packs the course restriction into the schedule option; passing kAll with zero ids and an
     * empty tip means no course restriction.
     */
    private void openScheduleTable(CourseType courseType, long courseId, long coursePurchaseId, String note) {
        OtherScheduleTableOption option = new OtherScheduleTableOption(mProfile);
        option.mCourseId = courseId;
        option.mCoursePurchasedId = coursePurchaseId;
        option.mCourseType = courseType;
        option.mTip = note;

        ARouter.getInstance().build("/base_appointment/schedule/activity/otherscheduletable")
                .withSerializable("option", option)
                .navigation();
    }

    /**
     * Both requests read mProfile, so they run only if the activity is not already being destroyed
     * once super.onCreate returns; the follow listener is registered either way and is removed in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isDestroy()) {
            updateProfile();
            getAchievementCount();
        }
        EventReporter.reportEvent(this, "teacher_profile", "页面进入");

        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    /**
     * Attaches click and page listeners; the lambdas read mProfile, mAdapter and mIndicator, so
     * these must be set before any click arrives.
     */
    @Override
    protected void registerListeners() {
        vgCallStatus.setOnClickListener(this);
        tvSchedule.setOnClickListener(this);
        imvMedal.setOnClickListener(this);
        findViewById(R.id.vgFollowers).setOnClickListener(this);
        mIndicator.setOnItemClick(position -> {
            // Guards against indicator positions past the adapter count, such as the second tab in
            // a junior build with one page.
            if (mAdapter.getCount() > position) {
                mViewPager.setCurrentItem(position, true);
            }
        });
        ivMessage.setOnClickListener(v -> {
            JsonMap param = new JsonMap();
            param.set("chat_info", ChatManager.instance().getChatInfoWithMember(mProfile));
            param.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);
            param.set("show_history", true);
            // Opened without an activity context, so FLAG_ACTIVITY_NEW_TASK is passed for the chat
            // screen to start as a new task.
            PageRouter.INSTANCE.openUrl(null, "/message/activity/chat", param);

            EventReporter.reportEvent(this, "teacher_profile", "点击私信");
        });

        pvAvatar.setOnClickListener(view -> {
            EventReporter.reportEvent(this, "teacher_profile", "点击老师头像");
            DebugLog.i("teacher_profile：点击老师头像");
            ServicerPhotoActivity.open(ServicerProfileActivity.this,
                    new MemberInfo(mProfile), mProfile.getPhotoCount(),
                    "teacher_photos", "页面进入", K_REQUEST_CODE_SERVICER_PHOTO);
        });

        // Toggles following through FollowManager while a progress HUD blocks input; each callback
        // path dismisses the HUD.
        tvFollow.setOnClickListener(v -> {
            ProgressHUD.showProgressHUB(this, true);
            FollowManager.getFollowManager().changeFollowStatus(this, mProfile.id(), new FollowManager.FollowActionListener() {
                @Override
                public void onActionSuccess(long userId, boolean isFollow) {
                    ProgressHUD.dismiss(ServicerProfileActivity.this);

                    // FollowManager's cache already holds the new state here, so setRelation draws
                    // the updated button.
                    refreshRelation(ServicerProfileActivity.this);

                    if (isFollow) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(ServicerProfileActivity.this.getString(R.string.servicer_follow_success));
                        EventReporter.reportEvent(ServicerProfileActivity.this, "teacher_profile", "点击“粉丝”");
                        // Adjusts the local follower count by one instead of refetching; for 10
                        // followers a follow shows 11 and an unfollow shows 9.
                        getProfile(ServicerProfileActivity.this).increaseFollowers();
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(ServicerProfileActivity.this.getString(R.string.servicer_unfollow_success));
                        EventReporter.reportEvent(ServicerProfileActivity.this, "teacher_profile", "点击取消粉丝");
                        // Checked before the count changes; a fan being unfollowed means the
                        // mutual-follow button was clicked.
                        if (getProfile(ServicerProfileActivity.this).isFans()) {
                            EventReporter.reportEvent(ServicerProfileActivity.this, "teacher_profile", "互相关注按钮点击");
                        }
                        getProfile(ServicerProfileActivity.this).decreaseFollowers();
                    }

                    getFollowersView(ServicerProfileActivity.this).setText(String.format(Locale.getDefault(), INTEGER_PLACE_HOLDER, getProfile(ServicerProfileActivity.this).followers()));
                }

                @Override
                public void onActionFailure(long userId, boolean isFollow, String errorMsg) {
                    ProgressHUD.dismiss(ServicerProfileActivity.this);
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(errorMsg);
                }
            });
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                getIndicator(ServicerProfileActivity.this).scroll(position, positionOffset);
            }

            // Opening the lessons tab (position 1) clears the red point permanently by writing the
            // preference to false.
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    if (PreferenceUtils.getBoolean("servicer_profile_lesson_table", true)) {
                        PreferenceUtils.putBoolean("servicer_profile_lesson_table", false);
                    }
                    getIndicator(ServicerProfileActivity.this).setRedPointPosition(-1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    /**
     * Returns true only when the profile is not audit-passed, the current user is a servicer and
     * the page is their own; then the "more" icon stays hidden and its click is ignored.
     */
    private boolean isMenuListEmpty() {
        boolean privilege = mProfile.privilege() == Privilege.kAuditThrough;
        if (privilege) {
            return false;
        }

        if (!BaseController.isServicer()) {
            return false;
        }

        boolean identity = AccountImpl.instance().getUserId() == mProfile.id();

        return identity;
    }

    /**
     * Builds the "more" menu from the current state and matches the chosen label back by string
     * equality, so every label added here must differ from the others.
     */
    @Override
    protected void onNavBarRightViewClick() {
        if (isMenuListEmpty()) {
            return;
        }

        EventReporter.reportEvent(this, "teacher_profile", "点击右上角“更多”");
        ArrayList<String> butList = new ArrayList<>();

        // Sharing is offered only for audit-passed profiles.
        if (mProfile.privilege() == Privilege.kAuditThrough) {
            butList.add(getString(R.string.servicer_profile_share));
        }

        // The notify label reflects the current favourite state and is shown only to non-servicer
        // users.
        String feature =
                mProfile.favourite() ? getString(R.string.servicer_profile_cancel_notify) :
                        getString(R.string.servicer_profile_notify);
        if (!BaseController.isServicer()) {
            butList.add(feature);
        }
        String blockTxt = getString(mProfile.isBlack() ? R.string.unblock : R.string.block);

        // Alias and block are offered only for other users; the block label flips with the current
        // blacklist state.
        if (AccountImpl.instance().getUserId() != mProfile.id()) {
            butList.add(getString(R.string.set_alias));
            butList.add(blockTxt);
        }

        String report = getString(R.string.report);
        butList.add(report);

        // Copied into a local so the lambda compares against the label captured when the menu was
        // built.
        String finalFeature = feature;
        ActionSheetView.show(this,
                butList,
                text -> {
                    if (text.equals(getString(R.string.servicer_profile_share))) {
                        EventReporter.reportEvent(this, "teacher_profile", "点击分享");
                        // Sharing waits for a 200 by 200 avatar bitmap; if loading fails, no share
                        // sheet appears.
                        ImageLoaderFactory.INSTANCE.getInstance().loadImage(mProfile.avatarStr(),
                                200, 200, (success, bitmap, url) -> {
                                    if (!success) {
                                        return;
                                    }
                                    // The share link is formatted with the teacher id followed by
                                    // the current user id twice, in the placeholder order of the
                                    // base URL.
                                    mViewShare.setShareContent(
                                            "推荐老师",
                                            ViewModuleShare.createTeacherShareMessage(mProfile.showName()),
                                            String.format(Locale.getDefault(), RendaVelShareUrlSuffix.kTeacherShareBaseUrl.value(), mProfile.id(), AccountImpl.instance().getUserId(), AccountImpl.instance().getUserId()),
                                            bitmap,
                                            mProfile.avatarStr(),
                                            false);

                                    // Adds the full profile as JSON so an in-app share can be sent
                                    // as a teacher-share chat message.
                                    mViewShare.setAdditionalContent(new RendaVelShareContent(
                                            ChatMessageType.kShareTeacher,
                                            mProfile.toJson().toString()));
                                    mViewShare.show(getString(R.string.share), true);
                                });
                    } else if (text.equals(finalFeature)) {
                        EventReporter.reportEvent(this, "teacher_profile", "点击取消上线通知");

                        // Sends 2 to cancel when already notified and 1 to turn it on otherwise,
                        // using the enum values.
                        if (mProfile.favourite()) {
                            setFavourite(SetFavourite.kCancelFavourite.mValue);
                        } else {
                            setFavourite(SetFavourite.kSetFavourite.mValue);
                        }
                    } else if (text.equals(blockTxt)) {
                        // An already blocked user is unblocked directly; blocking goes through
                        // SetBlackActivity for servicers, whose result lands in onActivityResult,
                        // and is a direct request with an empty string for others.
                        if (mProfile.isBlack()) {
                            BlackListApi.removeFromBlackList(
                                    this,
                                    mProfile.id(),
                                    httpTask -> {
                                        ProgressHUD.dismiss(this);

                                        if (httpTask.m_result._succ) {
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(R.string.unblock_success));
                                            EventReporter.reportEvent(this, "teacher_profile", "取消拉黑成功");

                                            mProfile.setIsBlack(false);
                                        } else {
                                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(httpTask.m_result.errMsg());
                                        }
                                    }
                            );
                        } else {
                            if (BaseController.isServicer()) {
                                SetBlackActivity.open(ServicerProfileActivity.this, mProfile, K_REQUEST_CODE_SET_BLACK);
                            } else {
                                BlackListApi.addToBlackList(
                                        this,
                                        mProfile,
                                        "",
                                        httpTask -> {
                                            ProgressHUD.dismiss(this);

                                            if (httpTask.m_result._succ) {
                                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(R.string.block_success));
                                                EventReporter.reportEvent(this, "teacher_profile", "拉黑成功");

                                                mProfile.setIsBlack(true);
                                            } else {
                                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(httpTask.m_result.errMsg());
                                            }
                                        }
                                );
                            }
                        }
                    } else if (text.equals(getString(R.string.set_alias))) {
                        RemarkUserActivity.open(ServicerProfileActivity.this, mProfile, K_REQUEST_CODE_SET_ALIAS);
                    } else if (text.equals(report)) {
                        ARouter.getInstance().build("/report/activity/illegality")
                                .withLong("uId", mProfile.id())
                                .navigation();
                    }
                })
                .setSupportImmersion(ImmersionHelper.INSTANCE.supportImmersion());
    }

    /**
     * Posts the relation for this teacher; on success the server's relation value, when present,
     * replaces the local favourite state and picks the toast, so the UI follows the server rather
     * than the request.
     */
    private void setFavourite(int relation) {
        ProgressHUD.showProgressHUB(this, true);
        new HttpRequestBuilder("/favorite/favorite/v2")
                .addParam("teacher_id", mProfile.id())
                .addParam(RELATION, relation)
                .setLifeCycleOwner(this)
                .setListener(httpTask -> {
                    ProgressHUD.dismiss(ServicerProfileActivity.this);
                    if (httpTask.m_result._succ) {
                        // A successful response without a relation field changes nothing and shows
                        // no toast.
                        if (httpTask.m_result._data != null && httpTask.m_result._data.has("relation")) {
                            mProfile.setFavourite(httpTask.m_result._data.optInt("relation"));
                            if (mProfile.favourite()) {
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(DeviceUtils.isLanguageChinese() ? "老师上线后会通知你":"You will get notice when teacher is online");
                            } else {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "取消通知成功":"Canceled the notice");
                            }
                        }
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(httpTask.m_result.errMsg());
                    }
                })
                .build();
    }

    /**
     * On a call-session update, refreshes the bottom bar; when the call service has no current
     * session, the status badge is reset to online.
     */
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (CallEventType.kSessionUpdate == event.getEventType()) {
            updateCallStatusView();
            CallManagerService service =
                    (CallManagerService) ARouter.getInstance().build("/freetalk/service/call/manager").navigation();
            if (service != null && service.getCurrentSession() == null) {
                vStatus.setData(ServicerStatus.kOnline);
            }
        }
    }

    /**
     * Hides the call bar for servicers and junior layouts; otherwise picks its text, with an
     * active call session taking precedence over pricing text.
     */
    private void updateCallStatusView() {
        if (BaseController.isServicer() || mAsJunior || BaseController.isJunior()) {
            vgBottomBar.setVisibility(View.GONE);
            return;
        }

        vgBottomBar.setVisibility(View.VISIBLE);
        String defaultText = "";

        // Pricing text priority: the free-call offer when both the color bar and its text are
        // present, then the trial or first-discount price, then a special price, then the plain
        // start-call text.
        if (!TextUtils.isEmpty(mProfile.colorBar()) && !TextUtils.isEmpty(mColorBarText)) {
            defaultText = getString(R.string.servicer_profile_call_free);
        } else if (mProfile.isOnTrail() || mProfile.priceType() == PriceType.kFirstDiscount) {
            defaultText = getString(R.string.first_time_benefit, mProfile.priceNumberStr());
        } else if (mProfile.priceType() == PriceType.kSpecPrice) {
            defaultText = getString(R.string.servicer_profile_your_own_price, mProfile.priceNumberStr());
        } else {
            defaultText = getString(R.string.servicer_profile_activity_start_call);
        }

        CallManagerService service =
                (CallManagerService) ARouter.getInstance().build("/freetalk/service/call/manager").navigation();
        // With a session, calling and in-call states get their own text, and an in-call session
        // also marks the teacher busy; without one the pricing text is shown.
        if (service != null && service.getCurrentSession() != null) {
            if (service.isCallSessionStatusCalling(service.getCurrentSession())) {
                tvCallStatus.setText(getString(R.string.call_session_status_calling));
            } else {
                tvCallStatus.setText(getString(R.string.call_session_status_in_call));
                vStatus.setData(ServicerStatus.kBusy);
            }
        } else {
            tvCallStatus.setText(defaultText);
            // The color bar frame is hidden for offline or busy teachers, even if setFrame made it
            // visible.
            if (mProfile.status() == ServicerStatus.kOffline
                    || mProfile.status() == ServicerStatus.kBusy) {
                tvFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the status dialog once per account key and sets the flag before showing, so the dialog
     * is not repeated on later visits.
     */
    private void showTeacherStatusPrompt() {

        boolean hasShown = PreferenceUtils.getBoolean(mProfileSharedPreferenceKey, false);

        if (!hasShown) {
            PreferenceUtils.putBoolean(mProfileSharedPreferenceKey, true);
            ServicerStatusDialog servicerStatusDialog = new ServicerStatusDialog(this, mProfile);

            servicerStatusDialog.show();
        }
    }

    /**
     * Refetches the profile, merges it into the same mProfile object, and redraws everything that
     * depends on it; a failure only shows a toast and keeps the intent data.
     */
    private void updateProfile() {
        ProgressHUD.showProgressHUB(this, true);
        new HttpRequestBuilder("/profile/teacher/other/v2")
                .addParam("user_id", mProfile.id())
                .setLifeCycleOwner(this)
                .setListener(httpTask -> {
                    ProgressHUD.dismiss(ServicerProfileActivity.this);
                    if (httpTask.m_result._succ) {
                        mProfile.parse(httpTask.m_result._data);
                        // Syncs FollowManager's cache with the server's follow flag, since
                        // setRelation reads the cache.
                        FollowManager.getFollowManager().updateFollowStatus(mProfile.id(), mProfile.followed());
                        tvFollowers.setText(String.format(Locale.getDefault(), INTEGER_PLACE_HOLDER, mProfile.followers()));
                        // setFrame runs before updateCallStatusView because the call text checks
                        // the color bar state that setFrame may clear.
                        setFrame(httpTask.m_result._data.optString("colorbar"));
                        initHeaderViews();
                        if (mFragments.length > 0) {
                            Fragment fragment = mFragments[0];
                            if (fragment != null && fragment instanceof ServicerProfileDetailFragment) {
                                ((ServicerProfileDetailFragment) fragment).setProfile(mProfile);
                            }
                        }
                        if (mFragments.length > 1) {
                            Fragment fragment = mFragments[1];
                            if (fragment != null && fragment instanceof ServicerCourseFragment) {
                                ((ServicerCourseFragment) fragment).setProfile(mProfile);
                            }
                        }
                        showTeacherStatusPrompt();
                        updateCallStatusView();
                        updateTeacherLevel();
                        // With 3 courses and two tabs, the second title becomes the lessons string
                        // followed by "(3)"; zero courses keeps the plain title.
                        if (mProfile.courseNumber() > 0) {
                            if (mTitles.length > 1) {
                                mTitles[1] = getString(R.string.lessons) + "(" + mProfile.courseNumber() + ")";
                                mIndicator.setTitles(mTitles);
                            }
                        }
                        // Shows the "more" icon only now that privilege and identity come from the
                        // server.
                        if (getMNavBar() != null && !isMenuListEmpty()) {
                            getMNavBar().setRightImageResource(R.mipmap.more_white);
                        }
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(httpTask.m_result.errMsg());
                    }
                }).build();
    }

    /**
     * Keeps the color bar only when its text is non-empty and the rounded price check is not
     * positive. A price of 0.1 gives round(0) = 0, so the bar stays; a price of 1.0 gives
     * round(90) = 90 and 0.9 > 0, so the bar is cleared.
     */
    private void setFrame(String colorBarText) {
        mColorBarText = colorBarText;
        if (TextUtils.isEmpty(colorBarText) || (int) Math.round((mProfile.priceNumber() - 0.1f) * 100) / 100.0F > 0) {
            mProfile.setColorBar(null);
        }
        // Header badge priority: the color bar frame, else the hat medal image chosen by the
        // user's VIP type, else neither.
        if (!TextUtils.isEmpty(mProfile.colorBar()) && !TextUtils.isEmpty(mColorBarText)) {
            imvMedal.setVisibility(View.GONE);
            tvFrame.setVisibility(View.VISIBLE);
            tvFrame.setText(mProfile.colorBar());
        } else if (mProfile.hasHat()) {
            tvFrame.setVisibility(View.GONE);
            imvMedal.setVisibility(View.VISIBLE);
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(
                    OnlineConfig.getInstance().getGovLogoUrl(1, mProfile.vipType2()),
                    imvMedal
            );
        } else {
            tvFrame.setVisibility(View.GONE);
            imvMedal.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the level icon only when the current user is a servicer; a zero resource id hides
     * the icon, and results after destruction are dropped.
     */
    private void updateTeacherLevel() {
        if (BaseController.isServicer()) {
            TeacherLevelApi.INSTANCE.getTeacherLevel(this, mProfile.id(), levelIcon -> {
                if (isDestroy()) {
                    return;
                }

                if (levelIcon == 0) {
                    imvTeacherLevel.setVisibility(View.GONE);
                } else {
                    imvTeacherLevel.setVisibility(View.VISIBLE);
                    imvTeacherLevel.setImageResource(levelIcon);
                }

            });
        }
    }

    /**
     * Static accessors give code holding an activity reference, such as the anonymous listeners
     * above, direct access to its private state and methods.
     */
    static ViewPagerIndicator getIndicator(ServicerProfileActivity activity) {
        return activity.mIndicator;
    }

    static ServicerProfile getProfile(ServicerProfileActivity activity) {
        return activity.mProfile;
    }

    static String[] getTitles(ServicerProfileActivity activity) {
        return activity.mTitles;
    }

    static TextView getFollowersView(ServicerProfileActivity activity) {
        return activity.tvFollowers;
    }

    static Fragment[] getFragments(ServicerProfileActivity activity) {
        return activity.mFragments;
    }

    static void refreshRelation(ServicerProfileActivity activity) {
        activity.setRelation();
    }

    static void openScheduleTableFor(ServicerProfileActivity activity, CourseType courseType, long courseId, long coursePurchasedId, String tip) {
        activity.openScheduleTable(courseType, courseId, coursePurchasedId, tip);
    }

    static void showCourseDialog(ServicerProfileActivity activity, ArrayList<CoursePurchase> purchases, long price) {
        activity.showCourseDialogToSchedule(purchases, price);
    }

    /**
     * FollowManager notifies for any user, so only changes for the shown teacher redraw the follow
     * button.
     */
    @Override
    public void onFollowChanged(long userId, boolean isFollow) {
        if (userId == mProfile.id()) {
            setRelation();
        }
    }
}
