/*
 * Shows a member's profile page: a header with avatar, counters, follow and message buttons, and a
 * two-tab pager of child fragments. The routed memberInfo seeds mUserInfo in initData, which also
 * builds the tabs; initViews wires the clicks and, for another member's page, starts
 * updateProfile, while onResume refreshes the viewer's own page. updateProfile parses the server
 * reply into the same mUserInfo object, syncs FollowManager and the member cache, and then
 * initialDataViews repaints the header. Follow changes come back through the follow button's
 * callback and onFollowChanged into setRelation. The app bar's scroll offset drives mCurrentState,
 * which picks between the light nav bar and the dark nav bar with toolbar.
 */
package cn.obvalia.moments.profile;

import app.region.IpRegion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.toast.ToastActivityTracker;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import app.support.FragmentPagerSource;
import app.media2.BitmapUtil;
import app.follow.FollowManager;
import navbar.NavBarProvider;
import v2.ResourceUtils;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.chat.ChatInfo;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.MemberInfoManager;
import cn.obvalia.moments.DrawableIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.MomentsColorRes;
import cn.obvalia.moments.MomentsDrawableIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.databinding.FragmentCustomerInfoBinding;
import cn.obvalia.moments.dialog.UserProfileMenuDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.account.AccountProfileSource;
import com.obvalia.talk.profile.profile.UserInfo;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path; the router fills memberInfo from the "memberInfo"
 * argument before initData runs, and without it the page builds nothing.
 */
@Route(path = "/moments/junior/student/profile/fragment", name = "学生详情页fragment")
public class CustomerInfoFragment
        extends BaseDataBindingFragment<FragmentCustomerInfoBinding>
        implements View.OnClickListener, NavBarProvider, FollowManager.FollowChangedListener {
    private static final String MEMBER_INFO = "memberInfo";
    /**
     * Follower counts are rendered through this pattern with the default locale, so 1200 shows as
     * "1200" with no grouping.
     */
    private static final String FORMAT = "%d";
    private static final String REMARK = "remark";
    /**
     * Route extras passed to other pages; the receiving screens must read the same key strings.
     */
    private static final String CAN_BACK_PRESS = "can_back_press";
    private static final String FAV_COUNT = "fav_count";
    private static final String SERVICER_PROFILE = "servicer_profile";
    private static final String DATA = "data";
    private static final String EXTRAKEYTYPE = "ExtraKeyType";

    /**
     * Package-private so the ARouter injector in the same package can assign it; null means the
     * page was opened without a member and both initData and initViews bail out.
     */
    @Autowired(
            name = MEMBER_INFO,
            desc = "用信息"
    )
    MemberInfo memberInfo;

    /**
     * Only a RESULT_OK reply carrying one of these codes is acted on in onActivityResult; any
     * other code is ignored apart from the super call.
     */
    private final static int K_REQUEST_CODE_SET_BLACK = 103;
    public final static int K_REQUEST_CODE_SET_ALIAS = 102;

    /**
     * Built from memberInfo in initData and later filled in place by updateProfile, so the child
     * fragments that were handed this instance see the refreshed data.
     */
    private UserInfo mUserInfo;
    /**
     * Made per-account in initData by appending the user id, e.g. user 42 gives
     * "has_shown_prompt_student42", so each account on the device keeps its own flag.
     */
    private String mProfileSharedPreferenceKey = "has_shown_prompt_student";
    private FollowManager mFollowManager;
    private BlackListController mViewModel;

    /**
     * Tab titles and tab fragments are parallel arrays; mFragments takes its length from mTitles,
     * so both always hold two entries at matching indexes.
     */
    private String[] mTitles = new String[2];
    private Fragment[] mFragments = new Fragment[mTitles.length];

    private FragmentPagerAdapter mAdapter;

    /**
     * Last app bar state seen; starts as IDLE and is compared before each transition so the bar
     * visibility is only switched when the state really changes.
     */
    private State mCurrentState = State.IDLE;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_fragment_customer_info;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    /**
     * Returning false when no member was routed tells the base class there is nothing to show.
     */
    @Override
    protected boolean initData() {
        if (null == memberInfo) {
            return false;
        }
        // Obtains the BlackListController view model through LifecycleViewModel; it is later
        // handed to UserProfileMenuDialog for the other-member menu.
        mViewModel =
                LifecycleViewModel.Companion.instance(
                        getMActivity().getApplication(), this, BlackListController.class,
                        getActivity());
        mProfileSharedPreferenceKey += AccountImpl.instance().getUserId();

        mUserInfo = new UserInfo(memberInfo);
        mFollowManager = FollowManager.getFollowManager();

        mTitles[0] = getString(StringIds.customer_profile_moments);
        mTitles[1] = getString(StringIds.customer_profile_grow_up);

        // Tab 0 receives mUserInfo through its factory, tab 1 through a Serializable "data"
        // argument; both start from the routed member before the network reply arrives.
        mFragments[0] = CustomerProfileDetailFragment.newInstance(mUserInfo);

        Fragment fragment = new CustomerProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(DATA, mUserInfo);
        fragment.setArguments(arguments);
        mFragments[1] = fragment;

        dataBindingView.viewPagerIndicator.setTitles(mTitles);
        dataBindingView.viewPagerIndicator.setIndicatorColor(
                getResources().getColor(MomentsColorRes.c_32d2ff));
        // The pager source reads straight from the two arrays, so the tab order here is fixed by
        // the array indexes.
        mAdapter = getFragmentAdapter(new FragmentPagerSource() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            // Using the position as the item id and reporting POSITION_UNCHANGED keeps the pager
            // from recreating or reordering the two fixed fragments when the adapter is notified.
            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_UNCHANGED;
            }
        });
        dataBindingView.viewPager.setAdapter(mAdapter);
        dataBindingView.viewPager.setCurrentItem(0, true);
        return true;
    }

    /**
     * Runs after initData; the memberInfo guard repeats here because initViews is reached even
     * when initData returned false.
     */
    @Override
    protected void initViews() {
        if (null == memberInfo) {
            return;
        }
        DebugLog.i("customer_profile： 页面进入");
        EventReporter.reportEvent(getMActivity(), "customer_profile", "页面进入");

        // Another member's profile is fetched once here; the viewer's own profile is fetched in
        // onResume instead, so it is not loaded twice on entry.
        if (!isDestroy()
                && mUserInfo.id() != AccountImpl.instance().getUserId()) {
            updateProfile();
        }

        // Consuming the system window insets stops the root view from being padded for the status
        // bar; the top margin below puts that gap back by hand when immersion is supported.
        ViewCompat.setOnApplyWindowInsetsListener(dataBindingView.rootView,
                (v, insets) ->
                        insets.consumeSystemWindowInsets()
        );

        if (ImmersionHelper.INSTANCE.supportImmersion()) {
            // 顶部留出状态栏的高度，防止遮挡
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) dataBindingView.vgStateNickname.getLayoutParams();
            if (null != params) {
                params.topMargin = DeviceUtils.getStatusBarHeight(getMActivity());
            }
        }

        dataBindingView.imvBlur.setImageDrawable(BitmapUtil.getDrawableUnThrow(
                getMActivity(), DrawableIds.moments_profile_header_bg));
        // 点击关注
        dataBindingView.tvFollow.setOnClickListener(view -> {
            // The HUD is dismissed in both callbacks, so it stays up exactly until FollowManager
            // reports success or failure.
            ProgressHUD.showProgressHUB(getMActivity(), true);
            // FollowManager decides whether this toggles to follow or unfollow; the callback's
            // follow flag says which happened.
            mFollowManager.changeFollowStatus(getMActivity(), mUserInfo.id(), new FollowManager.FollowActionListener() {
                @Override
                public void onActionFailure(long userId, boolean follow, String message) {
                    ProgressHUD.dismiss(getMActivity());
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(message);
                }

                @Override
                public void onActionSuccess(long userId, boolean follow) {
                    ProgressHUD.dismiss(getMActivity());
                    // Restyles the button first, then updates the local follower counter so the
                    // header count matches without waiting for a new profile fetch.
                    setRelation();
                    if (follow) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                getString(StringIds.servicer_follow_success));
                        EventReporter.reportEvent(getMActivity(),
                                "customer_profile", "点击“粉丝”");
                        // A successful follow of someone who already follows the viewer makes the
                        // relation mutual, which is reported as a separate event.
                        if (mUserInfo.isFans()) {
                            EventReporter.reportEvent(getMActivity(),
                                    "customer_profile", "互相关注按钮点击");
                        }
                        mUserInfo.increaseFollowers();
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(
                                getString(StringIds.servicer_unfollow_success));
                        EventReporter.reportEvent(getMActivity(),
                                "customer_profile", "点击取消粉丝");
                        mUserInfo.decreaseFollowers();
                    }
                    // Count is re-rendered after the local increase or decrease, e.g. 10 followers
                    // becomes 11 after a follow.
                    dataBindingView.tvFollowers.setText(String.format(Locale.getDefault(), FORMAT,
                            mUserInfo.followers()));
                }
            });
        });

        // The publish button is offered only in junior mode and only on the viewer's own profile;
        // every other case hides it.
        if (BaseController.isJunior()
                && mUserInfo.id() == AccountImpl.instance().getUserId()) {
            dataBindingView.ivAddPoster.setVisibility(View.VISIBLE);
            dataBindingView.ivAddPoster.setOnClickListener(view -> {
                if (null == getActivity()) {
                    return;
                }

                String createMomentString = getString(StringIds.moments_create_title);
                String uploadVideo = getString(StringIds.teacher_school_video_title);
                CharSequence[] itemText;
                // Video option is listed first and the moment option second; the chosen label is
                // compared against both strings in publishMoments to decide the route.
                itemText = new CharSequence[]{
                        uploadVideo,
                        createMomentString
                };
                new AlertDialog.Builder(
                        getActivity())
                        .setItems(itemText, (dialog, which) -> publishMoments(uploadVideo,
                                createMomentString, itemText[which].toString()))
                        .create()
                        .show();
            });
        } else {
            dataBindingView.ivAddPoster.setVisibility(View.GONE);
        }

        registerListeners();
    }

    /**
     * Called from initViews; the follow listener registered here is removed again in
     * onDestroyView, so the two must stay paired.
     */
    private void registerListeners() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
        dataBindingView.ivMessage.setOnClickListener(this);
        dataBindingView.pvAvatar.setOnClickListener(this);
        dataBindingView.vgFollowers.setOnClickListener(this);

        dataBindingView.viewPagerIndicator.setOnItemClick(position -> {
            // Ignores indicator taps beyond the adapter's page count, e.g. position 2 with only
            // two pages.
            if (mAdapter.getCount() > position) {
                dataBindingView.viewPager.setCurrentItem(position, true);
            }
        });

        dataBindingView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Moves the indicator continuously with the swipe offset so it tracks the finger,
                // not only the final page.
                dataBindingView.viewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the second tab hides the indicator's red dot by passing -1.
                if (position == 1) {
                    dataBindingView.viewPagerIndicator.setRedPointPosition(-1);
                }
            }
        });
        dataBindingView.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded; an absolute offset at or beyond the total scroll
                // range means collapsed, e.g. range 300 and offset -300; anything between, such as
                // -120, counts as IDLE.
                if (0 == verticalOffset) {
                    if (mCurrentState != State.EXPANDED) {
                        onStateChanged(appBarLayout, State.EXPANDED);
                    }
                    mCurrentState = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Collapsed
                    if (mCurrentState != State.COLLAPSED) {
                        onStateChanged(appBarLayout, State.COLLAPSED);
                    }
                    mCurrentState = State.COLLAPSED;
                } else {
                    // Intermediate state
                    if (mCurrentState != State.IDLE) {
                        onStateChanged(appBarLayout, State.IDLE);
                    }
                    mCurrentState = State.IDLE;
                }
            }

            // EXPANDED and IDLE look the same: only the light nav bar shows; COLLAPSED swaps to
            // the dark nav bar plus toolbar.
            void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    dataBindingView.navBarBlack.setVisibility(View.GONE);
                    dataBindingView.toolBar.setVisibility(View.GONE);
                    dataBindingView.navBar.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    dataBindingView.navBarBlack.setVisibility(View.VISIBLE);
                    dataBindingView.toolBar.setVisibility(View.VISIBLE);
                    dataBindingView.navBar.setVisibility(View.GONE);
                } else {
                    dataBindingView.navBarBlack.setVisibility(View.GONE);
                    dataBindingView.toolBar.setVisibility(View.GONE);
                    dataBindingView.navBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both nav bars share this back behaviour: the fragment transactor handles back when
        // present, otherwise the hosting activity's back press is used.
        dataBindingView.navBar.setBackViewClickListener(v -> {
            if (null != getMFragmentTransactor()) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (null != getMActivity()) {
                getMActivity().onBackPressed();
            }
        });
        dataBindingView.navBarBlack.setBackViewClickListener(v -> {
            if (null != getMFragmentTransactor()) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (null != getMActivity()) {
                getMActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A remark result updates the name shown in both nav bars, since showName reflects the new
        // remark; without the "remark" extra nothing changes.
        if (K_REQUEST_CODE_SET_ALIAS == requestCode
                && Activity.RESULT_OK == resultCode) {
            if (null != data
                    && data.hasExtra(REMARK)) {
                mUserInfo.setRemark(data.getStringExtra(REMARK));
                dataBindingView.navBar.setTitle(mUserInfo.showName());
                dataBindingView.navBarBlack.setTitle(mUserInfo.showName());
            }
        } else if (Activity.RESULT_OK == resultCode
                && K_REQUEST_CODE_SET_BLACK == requestCode) {
            EventReporter.reportEvent(getMActivity(), "customer_profile", "拉黑成功");
            mUserInfo.setIsBlack(true);
        }
    }

    /**
     * The right nav bar icon leads to the settings page on the viewer's own profile and to the
     * member menu dialog on anyone else's, matching the icons chosen in initialDataViews.
     */
    private void onNavBarRightViewClick() {
        if (mUserInfo == null) {
            return;
        }
        if (mUserInfo.id() == AccountImpl.instance().getUserId()) {
            // With a fragment transactor the settings page is opened through it and the method
            // returns; otherwise PageRouter opens the same path from the activity.
            if (null != getMFragmentTransactor()) {
                getMFragmentTransactor().transactActivity("/rendavel_settings/set/activity",
                        new JsonMap());
                return;
            }
            PageRouter.INSTANCE.openUrl(getActivity(), "/rendavel_settings/set/activity",
                    new JsonMap());
        } else {
            new UserProfileMenuDialog(getMActivity(), mUserInfo, mViewModel).show();
        }
    }

    /**
     * Collapse states of the app bar as classified in onOffsetChanged; mCurrentState holds one of
     * them.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (ViewIds.ivMessage == id) {
            DebugLog.i("customer_profile：发消息");
            EventReporter.reportEvent(getMActivity(), "customer_profile", "发消息");
            // The chat page receives a ChatInfo built from the displayed member rather than the
            // member itself.
            ChatInfo chatInfo = ChatManager.instance().getChatInfoWithMember(mUserInfo);
            ARouter.getInstance().build("/message/activity/chat")
                    .withSerializable("chat_info", chatInfo)
                    .navigation();
        } else if (ViewIds.vgFollowers == id) {
            // Follower list is opened through the transactor when one exists, otherwise directly
            // with ARouter; both pass the current follower count and the member.
            if (null != getMFragmentTransactor()) {
                JsonMap jsonMap = new JsonMap();
                jsonMap.set(FAV_COUNT, mUserInfo.followers());
                jsonMap.set(SERVICER_PROFILE, mUserInfo);
                getMFragmentTransactor().transactActivity("/profile/activity/followers", jsonMap);
                return;
            }

            ARouter.getInstance()
                    .build("/profile/activity/followers")
                    .withSerializable(FAV_COUNT, mUserInfo.followers())
                    .withSerializable(SERVICER_PROFILE, mUserInfo)
                    .navigation();
        } else if (ViewIds.pvAvatar == id) {
            EventReporter.reportEvent(getMActivity(), "customer_profile", "点击头像");
            ARouter.getInstance().build("/profile/activity/servicer/photo")
                    .withSerializable("total", mUserInfo.getPhotoCount())
                    .withSerializable("servicer", new MemberInfo(mUserInfo)).navigation();
        }
    }

    /**
     * Repaints the whole header from a fetched profile; it does nothing when the profile is null
     * or the fragment is no longer attached to an activity.
     */
    @SuppressLint("SetTextI18n")
    private void initialDataViews(UserInfo userInfo) {
        if (null == userInfo || null == getActivity()) {
            return;
        }

        setIpRegion();

        // Own profile gets settings icons, others get a more icon, in white and black variants for
        // the two nav bars.
        if (mUserInfo.id() == AccountImpl.instance().getUserId()) {
            dataBindingView.navBar.setRightImageDrawable(
                    ResourceUtils.getDrawable(getMActivity(),
                            DrawableIds.moments_ic_setting_white));
            dataBindingView.navBarBlack.setRightImageDrawable(
                    ResourceUtils.getDrawable(getMActivity(),
                            DrawableIds.moments_ic_setting_black));
        } else {
            dataBindingView.navBar.setRightImageDrawable(
                    ResourceUtils.getDrawable(getMActivity(),
                            MomentsDrawableIds.more_horizontal_white_teacher));
            dataBindingView.navBarBlack.setRightImageDrawable(
                    ResourceUtils.getDrawable(getMActivity(),
                            MomentsDrawableIds.more_horizontal_black_teacher));
        }

        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(userInfo.avatarStr(),
                dataBindingView.pvAvatar, DrawableIds.default_avatar);

        dataBindingView.navBar.setTitle(userInfo.showName());
        dataBindingView.navBar.setTitleTextColor(getResources().getColor(
                MomentsColorRes.text_color_33));

        // The light nav bar's title colour is set twice; the later white colour is the one that
        // stays, while the dark nav bar keeps the dark text colour.
        dataBindingView.navBar.setTitle(userInfo.showName());
        dataBindingView.navBar.setTitleTextColor(getResources().getColor(
                MomentsColorRes.c_ffffffff));
        dataBindingView.navBar.setOnRightImageClick(v -> onNavBarRightViewClick());

        dataBindingView.navBarBlack.setTitle(userInfo.showName());
        dataBindingView.navBarBlack.setTitleTextColor(getResources().getColor(
                MomentsColorRes.text_color_33));
        dataBindingView.navBarBlack.setOnRightImageClick(v -> onNavBarRightViewClick());
        dataBindingView.tvPractice.setText(userInfo.serviceHours());
        // The second setText replaces the service-hours text, so this field ends up showing the
        // lesson count.
        dataBindingView.tvPractice.setText(userInfo.getLessonNum() + "");
        // Tapping the practice area opens the course list only on the viewer's own profile, via
        // the transactor when present or directly through ARouter otherwise, with back press
        // allowed.
        dataBindingView.vgPractice.setOnClickListener(view -> {
            if (mUserInfo.id() == AccountImpl.instance().getUserId()) {
                if (null != getMFragmentTransactor()) {
                    JsonMap params = new JsonMap();
                    params.set(CAN_BACK_PRESS, Boolean.TRUE);
                    getMFragmentTransactor().transactActivity("/junior_afterclass/activity/mycourse", params);
                } else {
                    ARouter.getInstance().build("/junior_afterclass/activity/mycourse")
                            .withBoolean(CAN_BACK_PRESS, true)
                            .navigation();
                }
            }
        });
        dataBindingView.tvDailyCheckIn.setText(userInfo.followings() + "");
        // Opens the following list only on the viewer's own profile and only when both the profile
        // service and a fragment transactor are available; otherwise the tap does nothing.
        dataBindingView.vgClockIn1.setOnClickListener(view -> {
            if (mUserInfo.id() == AccountImpl.instance().getUserId()) {
                ProfileService profileService = (ProfileService) ARouter.getInstance()
                        .build("/app_common/service/profile")
                        .navigation();
                if (null != profileService) {
                    AccountProfileSource accountProfileSource =
                            profileService.getProfile();
                    if (accountProfileSource != null
                            && null != getMFragmentTransactor()) {
                        JsonMap jsonMap = new JsonMap();
                        jsonMap.set("followingstu", accountProfileSource.getFollowingStudents());
                        jsonMap.set("followingtea", accountProfileSource.getFollowingTeachers());
                        getMFragmentTransactor()
                                .transactActivity("/profile/activity/my/focus", jsonMap);
                    }
                }
            }
        });
        dataBindingView.tvFollowers.setText(
                String.format(Locale.getDefault(), FORMAT, userInfo.followers()));

        setRelation();

        // Pushes the refreshed profile into the second tab if it is the expected fragment type.
        Fragment fragment = mFragments[1];
        if (fragment instanceof CustomerProfileFragment) {
            ((CustomerProfileFragment) fragment).setProfile(mUserInfo);
        }

        // The app bar may already be collapsed when data arrives, so the bar visibility is
        // re-synced from mCurrentState rather than left at the layout defaults.
        if (mCurrentState == State.COLLAPSED) {
            dataBindingView.navBar.setVisibility(View.GONE);
            dataBindingView.navBarBlack.setVisibility(View.VISIBLE);
            dataBindingView.toolBar.setVisibility(View.VISIBLE);
        } else {
            dataBindingView.navBar.setVisibility(View.VISIBLE);
            dataBindingView.navBarBlack.setVisibility(View.GONE);
            dataBindingView.toolBar.setVisibility(View.GONE);
        }
    }

    /**
     * Routes by the tapped label: the moment label opens the moment editor, the video label opens
     * the podcast editor with type 2; both start with request code 0 from the hosting activity,
     * and any other label does nothing.
     */
    private void publishMoments(String videoText, String momentsText, String clickText) {
        if (clickText.equals(momentsText)) {
            ARouter.getInstance()
                    .build("/moments/moments/create")
                    .navigation(getActivity(), 0);
        } else if (clickText.equals(videoText)) {
            ARouter.getInstance()
                    .build("/moments/podcast/edit")
                    .withInt(EXTRAKEYTYPE, 2)
                    .navigation(getActivity(), 0);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setIpRegion() {
        IpRegion ipRegion = IpRegion.Companion.getRegionInfo(mUserInfo.getIpRegionInfo());
        if (TextUtils.isEmpty(ipRegion.getRegion())) {
            dataBindingView.tvIpRegion.setVisibility(View.GONE);
        } else {
            dataBindingView.tvIpRegion.setVisibility(View.VISIBLE);
            dataBindingView.tvIpRegion.setText(ipRegion.getRegion());
        }
    }

    /**
     * Own profile hides the follow and message buttons. For others the button shows a followed
     * style with white text, reading mutual when the member also follows back, or a follow style
     * in the accent colour when not followed.
     */
    private void setRelation() {
        if (mUserInfo.id() == AccountImpl.instance().getUserId()) {
            dataBindingView.tvFollow.setVisibility(View.GONE);
            dataBindingView.ivMessage.setVisibility(View.GONE);
        } else {
            dataBindingView.tvFollow.setVisibility(View.VISIBLE);
            dataBindingView.ivMessage.setVisibility(View.VISIBLE);
            if (mFollowManager.isFollowed(mUserInfo.id())) {
                dataBindingView.tvFollow.setBackgroundResource(
                        DrawableIds.moments_servicer_profile_unfollow);
                dataBindingView.tvFollow.setTextColor(
                        getResources().getColor(MomentsColorRes.c_ffffffff));

                if (mUserInfo.isFans()) {
                    dataBindingView.tvFollow.setText(
                            getString(StringIds.already_followed_each_other));
                } else {
                    dataBindingView.tvFollow.setText(getString(StringIds.already_followed));
                }
            } else {
                dataBindingView.tvFollow.setBackgroundResource(
                        DrawableIds.moments_servicer_profile_follow);
                dataBindingView.tvFollow.setText(getString(StringIds.favourite));
                dataBindingView.tvFollow.setTextColor(
                        getResources().getColor(MomentsColorRes.c_32d2ff));
            }
        }
    }

    /**
     * Records once per account key that the prompt was handled: the first call stores true, later
     * calls return at the check.
     */
    private void showTeacherStatusPrompt() {
        if (PreferenceUtils.getBoolean(mProfileSharedPreferenceKey, false)) {
            return;
        }

        PreferenceUtils.putBoolean(mProfileSharedPreferenceKey, true);
    }

    /**
     * Fetches the member's full profile by user_id; the request is tied to the activity's
     * lifecycle, and the HUD shown here is dismissed in the callback.
     */
    private void updateProfile() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", mUserInfo.id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProgressHUD.showProgressHUB(getMActivity(), true);
        new HttpRequestBuilder("/profile/stu/other").addParams(jsonObject)
                .setLifeCycleOwner(getActivity())
                .setListener(task -> {
                    // A reply arriving after the fragment is destroyed is dropped before any view
                    // is touched.
                    if (isDestroy()) {
                        return;
                    }

                    ProgressHUD.dismiss(getMActivity());
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        if (null == mUserInfo) {
                            mUserInfo = new UserInfo();
                        }

                        // Parses into the existing object so references held by the tabs stay
                        // valid, then syncs the follow state and member cache before repainting.
                        mUserInfo.parse(task.m_result._data);
                        mFollowManager.updateFollowStatus(mUserInfo.id(), mUserInfo.followed());
                        MemberInfoManager.instance().updateMemberInfoInMemory(mUserInfo);
                        initialDataViews(mUserInfo);
                        showTeacherStatusPrompt();
                    } else {
                        // On failure only the server's error message is shown; the previous header
                        // contents stay as they were.
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                    }
                })
                .build();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the follow listener added in registerListeners before the views go away.
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onFollowChanged(long uid, boolean isFans) {
        // Follow changes for other users are ignored; only the displayed member triggers a
        // restyle.
        if (uid == mUserInfo.id()) {
            setRelation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The viewer's own profile is refetched on every resume, so changes made on other pages
        // show up when returning here.
        if (!isDestroy() && null != mUserInfo
                && mUserInfo.id() == AccountImpl.instance().getUserId()) {
            updateProfile();
        }
    }
}
