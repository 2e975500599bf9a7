/*
 * Shows a member's profile page: a header with avatar, counts, role badge and region, a follow
 * button, and a two-tab pager holding a detail fragment and a notes fragment fetched by route
 * path. initData injects the routed MemberInfo and wraps it in mUserInfo, so getViews and
 * initViews need initData to have run first, because both read mUserInfo. initViews binds the
 * header and pager, and registerListeners wires clicks, tab paging and app-bar collapse. Another
 * user's profile is refetched once in onCreate and one's own on every onResume, and updateProfile
 * rebinds the header from the response. Follow changes arrive both from the button callback and
 * from the shared FollowManager listener, and both end in setRelation.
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.MemberInfoManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.weldalor.utils.PreferenceUtils;
import com.rendavel.profile.blacklist.SetBlackActivity;
import com.rendavel.profile.databinding.ActivityCustomerProfileBinding;
import com.rendavel.profile.photo.ServicerPhotoActivity;
import com.rendavel.profile.remark.RemarkUserActivity;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.profile.UserInfo;

import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import app.region.IpRegion;
import app.router.PageRouter;
import app.support.FragmentPagerSource;
import app.toast.ToastActivityTracker;
import app.userapi.BlackListApi;
import navbar.NavBarProvider;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Registered with the router under this path, so it can be opened by path with a memberInfo extra
 * that the generated injector reads.
 */
@Route(
        name = "学生详情页",
        path = "/profile/activity/student",
        group = "profile"
)
public class CustomerProfileActivity extends BaseBindingActivity<LifecycleViewModel, ActivityCustomerProfileBinding> implements
        View.OnClickListener, NavBarProvider, FollowManager.FollowChangedListener {

    /**
     * Three app-bar positions tracked by the offset listener: EXPANDED at offset 0, COLLAPSED once
     * the offset reaches the total scroll range, and IDLE anywhere in between.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE }

    /**
     * Last app-bar state seen. It starts as IDLE, so the first callback at offset 0 still counts
     * as a change and applies the expanded layout.
     */
    private CustomerProfileActivity.State mCurrentState = State.IDLE;

    /**
     * Integer pattern used with the default locale to render follower and check-in counts, so 1200
     * shows as "1200" with no grouping separators.
     */
    private static final String FORMAT = "%d";
    /**
     * Distinct request codes that onActivityResult uses to tell the remark screen's result apart
     * from the block-settings screen's result.
     */
    private static final int K_REQUEST_CODE_SET_ALIAS = 102;
    private static final int K_REQUEST_CODE_SET_BLACK = 103;
    /**
     * Intent extra key for the member; it must match the key in the Autowired annotation and in
     * the generated injector.
     */
    private static final String MEMBER_INFO = "memberInfo";
    private static final String REMARK = "remark";
    private static final String EXTRAKEYTYPE = "ExtraKeyType";

    /**
     * Set only by router injection in initData; when it is null, initData returns false and
     * nothing else is built.
     */
    @Autowired(name = MEMBER_INFO, desc = "用信息")
    MemberInfo memberInfo;
    /**
     * Working profile built from memberInfo and refreshed by updateProfile. It is read by the view
     * setup, the click handlers, the result handlers and the follow handlers.
     */
    private UserInfo mUserInfo;
    private FollowManager mFollowManager;
    /**
     * Preference key for the one-time prompt flag. initData appends the current user id so each
     * account keeps its own flag; user 42 gives "has_shown_prompt_student42".
     */
    private String mProfileSharedPreferenceKey = "has_shown_prompt_student";
    /**
     * Tab titles filled in initData. The array length of 2 fixes the fragment count and the
     * adapter's page count.
     */
    private final String[] mTitles = new String[2];
    private final Fragment[] mFragments = new Fragment[mTitles.length];
    /**
     * Pager adapter whose getCount also bounds taps on the indicator in registerListeners.
     */
    private androidx.fragment.app.FragmentPagerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_profile;
    }

    @Override
    protected void getViews() {
        mFragments[0] = ProfileDetailFragment.newInstance(mUserInfo);
        mFragments[1] = (Fragment) ARouter.getInstance().build("/note/fragment/profile")
                .withLong("uid",mUserInfo.id()).navigation();

        // Consumes the system window insets at the root, so no child view receives them to apply
        // its own padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), (v, insets) -> {
            return insets.consumeSystemWindowInsets();
        });
    }

    @Override
    protected boolean initData() {
        ARouter.getInstance().inject(this);
        if (memberInfo == null) {
            return false;
        }

        // Runs once per successful initData; it turns the base key into the per-account key.
        mProfileSharedPreferenceKey += AccountImpl.instance().getUserId();
        mUserInfo = new UserInfo(memberInfo);
        mFollowManager = FollowManager.getFollowManager();
        // Junior users get a fixed first-tab title; everyone else gets the homepage string
        // resource.
        if (BaseController.isJunior()) {
            mTitles[0] = "成长圈动态";
        } else {
            mTitles[0] = getString(R.string.servicer_profile_title_homepage);
        }

        mTitles[1] = getString(R.string.notes);
        return true;
    }

    @Override
    protected void initViews() {
        // On one's own profile, the right nav-bar image is cleared by setting resource 0; that
        // image is what opens the alias, block and report sheet.
        if (mUserInfo.id() == AccountImpl.instance().getUserId()) {
            if (getMNavBar() != null) {
                getMNavBar().setRightImageResource(0);
            }
        }

        RelativeLayout.LayoutParams vgStateNicknameParam;

        // With immersion on, the nickname row's top margin is set to the status-bar height so it
        // sits below the bar. The cast assumes the row's parent is a RelativeLayout.
        if (ImmersionHelper.INSTANCE.supportImmersion()) {
            vgStateNicknameParam = (RelativeLayout.LayoutParams)
                    findViewById(R.id.vgStateNickname).getLayoutParams();

            if (vgStateNicknameParam != null) {
                vgStateNicknameParam.topMargin = DeviceUtils.getStatusBarHeight(this);
            }
        }

        ((ImageView)findViewById(R.id.imvBlur)).setImageDrawable(BitmapUtil.getDrawableUnThrow(this, R.drawable.profile_header_bg));
        initialDataViews(mUserInfo);

        mBindingView.viewPagerIndicator.setTitles(mTitles);
        mBindingView.viewPagerIndicator
                .setIndicatorColor(getResources().getColor(R.color.main_yellow));
        // Pages come straight from mFragments. Because ids are positions and every page reports
        // POSITION_UNCHANGED, the pager keeps the fragments it first received even after
        // notifyDataSetChanged.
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

            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_UNCHANGED;
            }
        });

        //设置ViewPager 的adapter
        mBindingView.viewPager.setAdapter(mAdapter);
        mBindingView.viewPager.setCurrentItem(0, true);

        // Follow toggle: a blocking progress HUD is shown while FollowManager flips the status. On
        // success the button, a toast, event reports and the local follower count are updated. On
        // failure only the HUD is dismissed and the error message is shown.
        mBindingView.tvFollow.setOnClickListener(view -> {
            ProgressHUD.showProgressHUB(this, true);
            mFollowManager.changeFollowStatus(this, mUserInfo.id(),
                    new FollowManager.FollowActionListener() {
                        @Override
                        public void onActionSuccess(long uid, boolean following) {
                            ProgressHUD.dismiss(CustomerProfileActivity.this);
                            setRelation();
                            if (following) {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                        getString(R.string.servicer_follow_success));
                                EventReporter.reportEvent(CustomerProfileActivity.this,
                                        "customer_profile", "点击“粉丝”");
                                // isFans is the same flag setRelation uses for the mutual label,
                                // so following now also reports a mutual-follow click.
                                if (mUserInfo.isFans()) {
                                    EventReporter.reportEvent(CustomerProfileActivity.this,
                                            "customer_profile", "互相关注按钮点击");
                                }

                                // Adjusts the count locally without a server round trip, so 10
                                // followers show as 11 until the next refresh replaces the number.
                                mUserInfo.increaseFollowers();
                            } else {
                                ToastActivityTracker.INSTANCE
                                        .showLENGTH_SHORT(getString(R.string.servicer_unfollow_success));
                                EventReporter.reportEvent(CustomerProfileActivity.this,
                                        "customer_profile", "点击取消粉丝");
                                mUserInfo.decreaseFollowers();
                            }

                            // Re-renders only the follower number; the rest of the header keeps
                            // what initialDataViews last set.
                            mBindingView.tvFollowers.setText(String.format(Locale.getDefault(),
                                    FORMAT, mUserInfo.followers()));
                        }

                        @Override
                        public void onActionFailure(long uid, boolean isFollow, String errorMsg) {
                            ProgressHUD.dismiss(CustomerProfileActivity.this);
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(errorMsg);
                        }
                    });
        });

        // Servicers see the student-moment tip; every other role sees the classmate-moment tip.
        if(BaseController.isServicer()) {
            mBindingView.tvClassmateMoments.setText(getString(R.string.follow_student_moment_tip));
        } else {
            mBindingView.tvClassmateMoments.setText(getString(R.string.follow_classmate_moment_tip));
        }

        // Only a junior user viewing their own profile gets the add button. Its dialog lists the
        // video option first and the create option second, and the tapped label is passed to
        // publishMoments.
        if (BaseController.isJunior() && mUserInfo.id() == AccountImpl.instance().getUserId()) {
            mBindingView.ivAddPoster.setVisibility(View.VISIBLE);
            mBindingView.ivAddPoster.setOnClickListener(view -> {
                // No dialog is shown when getActivity() returns null.
                if (getActivity() == null) {
                    return;
                }

                ArrayList<String> items = new ArrayList<>();
                String createTitle = getString(R.string.moments_create_title);
                String videoTitle = getString(R.string.teacher_school_video_title);
                items.add(videoTitle);
                items.add(createTitle);
                CharSequence[] cs = items.toArray(new CharSequence[0]);
                new AlertDialog.Builder(getActivity()).setItems(cs,
                        (dialog, which) -> publishMoments(videoTitle,createTitle,cs[which].toString())).create().show();
            });
        } else {
            mBindingView.ivAddPoster.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (K_REQUEST_CODE_SET_ALIAS == requestCode && Activity.RESULT_OK == resultCode) {
            // A result without the remark extra leaves the displayed name unchanged.
            if (data != null && data.hasExtra(REMARK)) {
                mUserInfo.setRemark(data.getStringExtra(REMARK));
                mBindingView.navBar.setTitle(mUserInfo.showName());
                mBindingView.navBarBlack.setTitle(mUserInfo.showName());
            }
        } else if (Activity.RESULT_OK == resultCode && K_REQUEST_CODE_SET_BLACK == requestCode) {
            EventReporter.reportEvent(this, "customer_profile", "拉黑成功");
            mUserInfo.setIsBlack(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.ivMessage == v.getId()) {
            DebugLog.i("customer_profile：发消息");
            EventReporter.reportEvent(this, "customer_profile", "发消息");
            // Chat is opened by URL with chat info built from this member, a new-task flag, and
            // history shown.
            JsonMap extras = new JsonMap();
            extras.set("chat_info",
                    ChatManager.instance().getChatInfoWithMember(mUserInfo));
            extras.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);
            extras.set("show_history", true);
            PageRouter.INSTANCE.openUrl(null, "/message/activity/chat", extras);
        } else if (R.id.vgFollowers == v.getId()) {
            // The followers page gets the current count and the whole profile. CLEAR_TOP reuses an
            // existing followers page in the task instead of stacking another one.
            ARouter.getInstance().build("/profile/activity/followers")
                    .withInt("fav_count", mUserInfo.followers())
                    .withSerializable("servicer_profile", mUserInfo)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else if (R.id.pvAvatar == v.getId()) {
            EventReporter.reportEvent(this, "customer_profile", "点击头像");
            // Passes a MemberInfo rebuilt from the current profile, so the photo page sees any
            // remark or refresh already applied.
            ServicerPhotoActivity.open(this, new MemberInfo(mUserInfo), mUserInfo.getPhotoCount());
        } else if (R.id.vgMomentGuide == v.getId()) {
            // Tapping the guide only hides it for this instance of the page.
            mBindingView.vgMomentGuide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.i("customer_profile： 页面进入");
        EventReporter.reportEvent(this, "customer_profile", "页面进入");

        if (!isDestroy()) {
            if (mUserInfo.id() != AccountImpl.instance().getUserId()) {
                updateProfile();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    @Override
    public void onFollowChanged(long uid, boolean isFollow) {
        if (uid == mUserInfo.id()) {
            setRelation();
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        ArrayList<String> items = new ArrayList<>();

        String blackTitle = getString(mUserInfo.isBlack() ? R.string.unblock : R.string.block);
        String illegalityTitle = getString(R.string.report);

        items.add(getString(R.string.set_alias));
        items.add(blackTitle);
        items.add(illegalityTitle);

        ActionSheetView view = ActionSheetView.show(this, items, selected -> {
            if (selected.equals(blackTitle)) {
                if (mUserInfo.isBlack()) {
                    // Unblocking calls the API directly. On success the local flag is cleared, so
                    // the next sheet offers block again.
                    BlackListApi.removeFromBlackList(this, mUserInfo.id(), task -> {
                        ProgressHUD.dismiss(this);
                        HttpEngine.Result r = task.m_result;
                        if (r._succ) {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(R.string.unblock_success));
                            EventReporter.reportEvent(this, "customer_profile", "取消拉黑成功");
                            mUserInfo.setIsBlack(false);
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(r.errMsg());
                        }
                    });
                } else {
                    //老师转入黑名单设置页面，其他角色直接拉黑
                    if (BaseController.isServicer()) {
                        // The outcome comes back through onActivityResult under
                        // K_REQUEST_CODE_SET_BLACK.
                        SetBlackActivity.open(this, mUserInfo, K_REQUEST_CODE_SET_BLACK);
                    } else {
                        // Non-servicers block immediately. On success the local flag is set,
                        // matching what onActivityResult does for servicers.
                        BlackListApi.addToBlackList(this, mUserInfo, "", task -> {
                            ProgressHUD.dismiss(this);
                            HttpEngine.Result r = task.m_result;
                            if (r._succ) {
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(R.string.block_success));
                                EventReporter.reportEvent(this, "customer_profile", "拉黑成功");
                                mUserInfo.setIsBlack(true);
                            } else {
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(r.errMsg());
                            }
                        });
                    }
                }
            } else if (selected.equals(getString(R.string.set_alias))) {
                RemarkUserActivity.open(this, mUserInfo, K_REQUEST_CODE_SET_ALIAS);
            } else if (selected.equals(illegalityTitle)) {
                EventReporter.reportEvent(this, "customer_profile", "举报按钮点击");
                ARouter.getInstance().build("/report/activity/illegality")
                        .withLong("uId", mUserInfo.id())
                        .navigation();
            }
        });

        // The sheet follows the same immersion setting as the page.
        view.setSupportImmersion(ImmersionHelper.INSTANCE.supportImmersion());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDestroy()) {
            if (mUserInfo.id() == AccountImpl.instance().getUserId()) {
                updateProfile();
            }
        }
    }

    @Override
    protected void registerListeners() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
        mBindingView.ivMessage.setOnClickListener(this);
        mBindingView.pvAvatar.setOnClickListener(this);
        mBindingView.vgMomentGuide.setOnClickListener(this);
        findViewById(R.id.vgFollowers).setOnClickListener(this);

        mBindingView.viewPagerIndicator.setOnItemClick(position -> {
            // Ignores taps on indicator positions at or beyond the adapter's page count.
            if (mAdapter.getCount() > position) {
                mBindingView.viewPager.setCurrentItem(position, true);
            }
        });

        //滑动viewpager
        mBindingView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwards swipe progress so the indicator tracks the finger; halfway from tab 0
                // to tab 1 passes (0, 0.5).
                mBindingView.viewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the notes tab at index 1 sets the indicator's red-point position to
                // -1.
                if (position == 1) {
                    mBindingView.viewPagerIndicator.setRedPointPosition(-1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBindingView.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses.
                // With a range of 300, an offset of -300 is COLLAPSED and -120 is IDLE.
                // onStateChanged runs only on a transition, not on every scrolled pixel.
                if (i == 0) {
                    if (mCurrentState != State.EXPANDED) {
                        onStateChanged(appBarLayout, State.EXPANDED);
                    }
                    mCurrentState = State.EXPANDED;
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (mCurrentState != State.COLLAPSED) {
                        onStateChanged(appBarLayout, State.COLLAPSED);
                    }
                    mCurrentState = State.COLLAPSED;
                } else {
                    if (mCurrentState != State.IDLE) {
                        onStateChanged(appBarLayout, State.IDLE);
                    }
                    mCurrentState = State.IDLE;
                }
            }

            // Both expanded and mid-scroll show the light nav bar. Only the fully collapsed state
            // swaps in the dark nav bar and the toolbar.
            void onStateChanged(AppBarLayout appBarLayout, CustomerProfileActivity.State state) {
                if (state == State.EXPANDED) {
                    mBindingView.navBarBlack.setVisibility(View.GONE);
                    mBindingView.toolBar.setVisibility(View.GONE);
                    mBindingView.navBar.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    mBindingView.navBarBlack.setVisibility(View.VISIBLE);
                    mBindingView.toolBar.setVisibility(View.VISIBLE);
                    mBindingView.navBar.setVisibility(View.GONE);
                } else {
                    mBindingView.navBarBlack.setVisibility(View.GONE);
                    mBindingView.toolBar.setVisibility(View.GONE);
                    mBindingView.navBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the follow state from FollowManager rather than from mUserInfo, so the button agrees
     * with changes made on other pages. isFans picks the mutual label when both users follow each
     * other.
     */
    private void setRelation() {
        if (mFollowManager.isFollowed(mUserInfo.id())) {
            mBindingView.tvFollow.setBackgroundResource(R.drawable.servicer_profile_unfollow);
            if (mUserInfo.isFans()) {
                mBindingView.tvFollow.setText(getString(R.string.already_followed_each_other));
            } else {
                mBindingView.tvFollow.setText(getString(R.string.already_followed));
            }
        } else {
            mBindingView.tvFollow.setBackgroundResource(R.drawable.servicer_profile_follow);
            mBindingView.tvFollow.setText(getString(R.string.favourite));
        }
    }

    /**
     * Binds all header data from the given profile. It is called at first layout and after each
     * successful refresh, so every step here must be safe to repeat. It ends with the role badge
     * and the follow button.
     */
    private void initialDataViews(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        setIpRegion();
        //设置相册信息
        if (mUserInfo.id() ==  AccountImpl.instance().getUserId()) {
            mBindingView.tvPhotoCount.setText(getString(R.string.activity_servicer_picture));
        } else {
            mBindingView.tvPhotoCount
                    .setText(getString(R.string.activity_servicer_photo_count, userInfo.photoCountString()));
        }

        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(userInfo.avatarStr(),
                mBindingView.pvAvatar, R.drawable.default_avatar);

        // 展开时显示的NavBar
        mBindingView.navBar.setTitle(userInfo.showName());
        mBindingView.navBar.setTitleTextColor(getResources().getColor(R.color.text_color_33));
        mBindingView.navBar.setTitle(userInfo.showName());
        // This later call sets the white title color, which is the color the expanded bar keeps.
        mBindingView.navBar.setTitleTextColor(getResources().getColor(R.color.c_ffffffff));
        mBindingView.navBar.setOnRightImageClick(view -> onNavBarRightViewClick());

        // 折叠时显示的NavBar
        mBindingView.navBarBlack.setTitle(userInfo.showName());
        mBindingView.navBarBlack.setTitleTextColor(getResources().getColor(R.color.text_color_33));
        mBindingView.navBarBlack.setOnRightImageClick(view -> onNavBarRightViewClick());

        mBindingView.tvPractice.setText(userInfo.serviceHours());
        mBindingView.tvFollowers.setText(String.format(Locale.getDefault(), FORMAT, userInfo.followers()));

        // Missing check-in data shows "0" instead of a count.
        if (null != userInfo.getCheckIn()) {
            mBindingView.tvDailyCheckIn.setText(String.format(Locale.getDefault(),
                    FORMAT, userInfo.getCheckIn().checkedInCount()));
        } else {
            mBindingView.tvDailyCheckIn.setText("0");
        }

        initRole();
        setRelation();
    }

    /**
     * Matches the tapped label against the two titles. The video choice opens the podcast editor
     * with ExtraKeyType 2, and the other opens the moment composer, both with request code 0.
     */
    private void publishMoments(String videoTitle,String createTitle, String selected) {
        if (selected.equals(createTitle)) {
            ARouter.getInstance().build("/moments/moments/create").navigation(getActivity(), 0);
        } else if (selected.equals(videoTitle)) {
            ARouter.getInstance().build("/moments/podcast/edit")
                    .withInt(EXTRAKEYTYPE, 2).navigation(getActivity(), 0);
        }
    }

    private void updateProfile() {
        // Fetches the profile for mUserInfo.id(), tied to this page's lifecycle. On success it
        // parses the response into mUserInfo, updates the caches, rebinds the header, and sets the
        // message button from private_letter_switch. On failure it hides the message button and
        // shows the error.
        ProgressHUD.showProgressHUB(this, true);

        HttpRequestBuilder builder = new HttpRequestBuilder("/profile/stu/other");
        builder.addParam("user_id", mUserInfo.id());
        builder.setLifeCycleOwner(this)
                .setListener(task -> {
            ProgressHUD.dismiss(CustomerProfileActivity.this);

            if (task.m_result._succ) {
                // Creates a blank profile before parsing if none exists, so parse always has a
                // target.
                if (mUserInfo == null) {
                    mUserInfo = new UserInfo();
                }

                mUserInfo.parse(task.m_result._data);

                // Updating FollowManager before initialDataViews makes the setRelation call inside
                // it show the server's follow flag.
                FollowManager.getFollowManager()
                        .updateFollowStatus(mUserInfo.id(), mUserInfo.followed());
                MemberInfoManager.instance().updateMemberInfoInMemory(mUserInfo);
                initialDataViews(mUserInfo);
                showPrivateLetter(task.m_result._data.optBoolean("private_letter_switch"));

                // The instanceof check also skips a null slot and a fragment of another type.
                if (mFragments[0] instanceof ProfileDetailFragment) {
                    ((ProfileDetailFragment) mFragments[0]).setProfile(mUserInfo);
                }

                // Re-sets the titles so the indicator redraws after the refresh.
                mBindingView.viewPagerIndicator.setTitles(mTitles);
                showTeacherStatusPrompt();
            } else {
                showPrivateLetter(false);
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
            }
        }).build();
    }

    private void showTeacherStatusPrompt() {
        // Only records, per account, that the prompt was shown. The first call stores true and
        // later calls change nothing.
        boolean hasShown = PreferenceUtils.getBoolean(mProfileSharedPreferenceKey, false);
        if (!hasShown) {
            PreferenceUtils.putBoolean(mProfileSharedPreferenceKey, true);
        }
    }

    /**
     * 设置私信入口是否可见
     *
     * @param show show
     */
    private void showPrivateLetter(Boolean show) {
        mBindingView.ivMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initRole() {
        // vipType 0 hides the badge but keeps its space. Values 1 and 2 pick their label strings.
        // Any other nonzero value shows the badge with the online-config icon and whatever text
        // tvRole already had.
        if (mUserInfo.vipType() == 0) {
            mBindingView.vgRole.setVisibility(View.INVISIBLE);
        } else {
            mBindingView.vgRole.setVisibility(View.VISIBLE);

            if (mUserInfo.vipType() == 1) {
                mBindingView.tvRole.setText(getString(R.string.customer_profile_vip_type_official_account));
            } else if (mUserInfo.vipType() == 2) {
                mBindingView.tvRole.setText(getString(R.string.customer_profile_vip_type_captain));
            }

            ImageLoaderFactory.INSTANCE.getInstance().displayImage(
                    OnlineConfig.getInstance().getVipIconUrl(mUserInfo.vipType()), mBindingView.imvRole);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setIpRegion() {
        IpRegion ipRegion = IpRegion.Companion.getRegionInfo(mUserInfo.getIpRegionInfo());
        if (TextUtils.isEmpty(ipRegion.getRegion())) {
            mBindingView.tvIpRegion.setVisibility(View.GONE);
        } else {
            mBindingView.tvIpRegion.setVisibility(View.VISIBLE);
            mBindingView.tvIpRegion.setText(ipRegion.getRegion());
        }
    }
}
