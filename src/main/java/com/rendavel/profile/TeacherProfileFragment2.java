/*
 * Shows a teacher's profile page: a ListView whose header holds the profile details and whose rows
 * are that teacher's moments, under a nav bar that fades in as the list scrolls. initData reads
 * the profile from the arguments and builds the view model, the share helper and the header.
 * initViews and loadData read those fields without null checks, so they depend on initData having
 * returned true. loadData only sends requests; their results come back through the LiveData
 * observers set up in initViews, which fill the header. The nav bar's more menu and the
 * block/alias screens update the same mProfile in place, and the share button reads from it.
 */
package com.rendavel.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;
import app.userapi.BlackListApi;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.data.list.PagedQueryList;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.chat.ChatMessageType;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldalor.utils.PreferenceUtils;
import com.rendavel.profile.blacklist.SetBlackActivity;
import com.rendavel.profile.databinding.ServicerProfileBinding;
import com.rendavel.profile.remark.RemarkUserActivity;
import com.rendavel.profile.utils.ScrollYTracker;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.service.MomentService;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;

import java.io.Serializable;

import teacherprofile.TeacherProfileViewModel;

import v2.ResourceUtils;

// 新老师详情页
@Route(path = "/profile/fragment/teachernew", name = "老师详情页fragment：少儿英语版", group = "profile")
public class TeacherProfileFragment2 extends BaseDataBindingFragment<ServicerProfileBinding>
        implements View.OnClickListener, ListDataSource.ListUpdateListener {
    /**
     * Used both as the key for the referring URL in the arguments and as a field name in the
     * reported event JSON.
     */
    static final String REFER_URL = "refer_url";
    static final String KEY_PROFILE = "profile";
    /**
     * Starts as the profile passed in the arguments. Each profile the view model emits replaces
     * it, and the favourite and block flows change it in place.
     */
    private ServicerProfile mProfile;
    private ServicerProfileHeader mHeaderHolder;
    private TeacherProfileViewModel mViewModel;
    /**
     * Set by the official-student observer. It picks the branch in performBottomButtonClick and
     * stays false until that result arrives.
     */
    private boolean bIsMeOfficialStudent;
    /**
     * A new window is built each time the menu opens, and the dismiss listener sets this back to
     * null.
     */
    private PopupWindow popupWindow = null;
    /**
     * Both request codes are matched in onActivityResult, and only RESULT_OK results are acted on.
     */
    private static final int REQUEST_CODE_SET_ALIAS = 102;
    private static final int REQUEST_CODE_SET_BLACK = 103;
    private String mReferUrl;
    /**
     * Wall-clock milliseconds of the latest onResume. onPause subtracts it to get how long the
     * page was shown.
     */
    private Long mReportTime = 0l;
    /**
     * Created only once. Because of the null check in initViews, a recreated view reuses the same
     * list rather than building a new one.
     */
    private PagedQueryList momentsList;
    private ViewModuleShare mViewShare;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_servicer_profile_junior;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.clNavBar;
    }

    @Override
    protected boolean initData() {
        // Returns false when there are no arguments or the profile entry is not a ServicerProfile.
        // In either case none of the fields used later are set.
        Bundle bundle = getArguments();
        if (null == bundle) {
            return false;
        }
        mReferUrl = bundle.getString(REFER_URL);
        // The entry event and the loading frame happen before the profile check, so they occur
        // even when initData then returns false.
        EventReporter.reportEvent(getMActivity(), "teacher_profile", "页面进入");
        dataBindingView.frameLoading.setVisibility(View.VISIBLE);
        // The content stays hidden until hideLoading runs, which happens only when the
        // official-student result arrives.
        if (dataBindingView.rLayout.getVisibility() != View.GONE) {
            dataBindingView.rLayout.setVisibility(View.GONE);
        }

        Serializable serializable = bundle.getSerializable(KEY_PROFILE);
        if (!(serializable instanceof ServicerProfile)) {
            return false;
        }
        // Saves the course channel to preferences for later reads. When the caller gave no
        // "channel" it falls back to the servicer-profile channel value.
        PreferenceUtils.putInt("server_profile_course_channel", bundle.getInt("channel", Channel.kServicerProfile.value()));
        mProfile = (ServicerProfile) serializable;
        mViewModel = LifecycleViewModel.Companion.instance(getMActivity().getApplication(), this,
                TeacherProfileViewModel.class, getActivity());
        mViewShare = new ViewModuleShare(getMActivity());
        mHeaderHolder = new ServicerProfileHeader(getMActivity(), mProfile);
        // The header reports clicks to onClick, which reacts only to the img_right id.
        mHeaderHolder.setAdapterHalfClickListener(this);
        return true;
    }

    @Override
    protected void initViews() {
        // Each emitted profile updates the header, title and follow state. It also asks for
        // labels, and asks for comments only for official teachers outside the
        // isGoogleSingaporeMath case.
        mViewModel.getTeacherProfile().observe(this, servicerProfile -> {
            mProfile = servicerProfile;
            mHeaderHolder.setData(mProfile);
            dataBindingView.clNavBar.setTitle(mProfile.showName());
            dataBindingView.clNavBar.setRightImgVisible(false);
            if (mProfile.isOfficial() && !isGoogleSingaporeMath()) {
                mViewModel.getTeacherComment(mProfile.id());
            }

            mViewModel.getTeacherLabels(mProfile.id());

            FollowManager.getFollowManager().updateFollowStatus(mProfile.id(), mProfile.followed());
        });

        // Only this result removes the loading frame, so a profile that loads without it leaves
        // the page covered.
        mViewModel.getOfficialStudent().observe(this, isOfficialStudent -> {
            bIsMeOfficialStudent = isOfficialStudent;
            hideLoading();
        });


        mViewModel.getTeacherWorkExperience().observe(this, experience -> mHeaderHolder.setTeacherExperience(experience));

        mViewModel.getTeacherEducation().observe(this, education -> mHeaderHolder.setTeacherEducation(education));

        mViewModel.getTeacherBadge().observe(this, badges -> mHeaderHolder.setTeacherAchievement(badges));

        mViewModel.getTeacherCertification().observe(this, certifications -> mHeaderHolder.setTeacherCertification(certifications));

        // An empty or null label list from the server falls back to the labels in the current
        // profile.
        mViewModel.getTeacherLabels().observe(this, labels -> mHeaderHolder.setTeacherLabels(labels == null || labels.isEmpty() ? mProfile.getLabels() : labels));


        // The header is added before the adapter is set, so it is the ListView's first row in both
        // the moments and the empty-adapter case.
        dataBindingView.qvMoments.disablePullDownRefresh();
        ((ListView) dataBindingView.qvMoments.getRefreshableView()).addHeaderView(mHeaderHolder.getLayoutView());

        // The moments service is looked up through ARouter and may be missing. In that case the
        // list uses EmptyAdapter and the header hides its moment section.
        MomentService momentService = (MomentService) ARouter.getInstance().build("/moments/service/moment").navigation();

        if (momentService != null) {
            if (null == momentsList) {
                momentsList = momentService.getQueryList(mProfile.id());
            }
            dataBindingView.qvMoments.setLoadMoreOnLastItemVisible(true);
            dataBindingView.qvMoments.init(momentsList, momentService.getQueryListAdapter(getActivity(), false, momentsList, true, false, false));
            // Starts loading moments. Each list update then calls onListUpdate, which shows the
            // header's moment section only when there are items.
            momentsList.refresh();
        } else {
            dataBindingView.qvMoments.setAdapter(new EmptyAdapter());
            if (mHeaderHolder != null) {
                mHeaderHolder.setMomentVisibility(false);
            }
        }

        // Runs after momentsList is assigned, so the list-update listener attaches whenever the
        // moment service exists.
        registerListeners();
    }

    @Override
    protected void loadData() {
        // Each request's result is delivered to the matching observer set up in initViews. The
        // profile result also starts the comment and label requests.
        mViewModel.updateProfile(mProfile.id());
        mViewModel.getTeacherEducation(mProfile.id());
        mViewModel.getTeacherWorkExperience(mProfile.id());
        mViewModel.getTeacherCertification(mProfile.id());
        mViewModel.getTeacherBadge(mProfile.id());

        mViewModel.getClassroomInfo(mProfile.id());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful block from SetBlackActivity only sets the local flag. After a successful
        // alias change the profile is fetched again, and the observer then shows the new name.
        if (REQUEST_CODE_SET_BLACK == requestCode && Activity.RESULT_OK == resultCode) {
            EventReporter.reportEvent(getActivity(), "teacher_profile", "拉黑成功");
            mProfile.setIsBlack(true);
        } else if (REQUEST_CODE_SET_ALIAS == requestCode && Activity.RESULT_OK == resultCode) {
            mViewModel.updateProfile(mProfile.id());
        }
    }

    @Override
    public void onClick(View v) {
        // The only view id handled here opens the same more menu that the nav bar's right image
        // opens.
        int id = v.getId();
        if (ProfileViewIds.img_right == id) {
            onNavBarRightViewClick();
        }
    }

    /**
     * Stops the loading animation together with hiding its frame, so the animation does not keep
     * running behind the content.
     */
    private void hideLoading() {
        dataBindingView.frameLoading.setVisibility(View.GONE);
        dataBindingView.loadingView.stopAnimation();
        if (dataBindingView.rLayout.getVisibility() != View.VISIBLE) {
            dataBindingView.rLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (momentsList != null) {
            momentsList.unregisterOnListUpdateListener(this);
        }

        FollowManager.getFollowManager().unregisterOnFollowChangedListener(mHeaderHolder);
    }

    private void share() {
        // The reported referrer value here is an empty string, not mReferUrl.
        EventReporter.reportBuriedLog(getMActivity(), false, 2,
                DataUtils.getJsonString(REFER_URL, ""),
                "1.2_A514327_page.2_Default_area.2_A514353_ele");
        EventReporter.reportEvent(getActivity(), "teacher_profile", "点击分享");
        // Clearing both listeners means an earlier share's callbacks do not fire for this one.
        mViewShare.setShareType(ViewModuleShare.WXMediaType.kWebPage);
        mViewShare.setShareReturnListener(null);
        mViewShare.setRendaVelShareListener(null);
        final String uri = mProfile.avatarStr();
        // Sharing waits for the avatar at 200x200. If the load fails, or the page was left before
        // it ends, no share sheet opens and nothing is reported to the user.
        ImageLoaderFactory.INSTANCE.getInstance().loadImage(uri, 200, 200, (success, bitmap, msg) -> {
            if (!success || null == getActivity()) {
                return;
            }
            // The share URL is built from the base URL template with the teacher id and then the
            // current user id twice, in that order.
            mViewShare.setShareContent("推荐老师", ViewModuleShare.createTeacherShareMessage(mProfile.showName()),
                    String.format(RendaVelShareUrlSuffix.kTeacherShareBaseUrl.value(),
                            mProfile.id(),
                            AccountImpl.instance().getUserId(),
                            AccountImpl.instance().getUserId()), bitmap, mProfile.avatarStr(), false);
            // The teacher's profile JSON is attached as a share-teacher chat message, in addition
            // to the web page.
            mViewShare.setAdditionalContent(new RendaVelShareContent(ChatMessageType.kShareTeacher, mProfile.toJson().toString()));
            mViewShare.show(getString(StringResourceIds.share), true);
        });
    }

    // 点击收藏
    private void setFavourite(boolean set) {
        // The progress HUD shown here is dismissed in the response callback, whether the request
        // succeeds or fails.
        ProgressHUD.showProgressHUB(getMActivity(), true);
        new HttpRequestBuilder("/favorite/favorite/" + "v2").addParam("teacher_id", mProfile.id())
                .addParam("relation", set ? 1 : 2).setLifeCycleOwner(getActivity()).setListener(task -> {
            ProgressHUD.dismiss(getActivity());
            if (task.m_result._succ) {
                // The state comes from the server's returned relation and not from the requested
                // one. The toast matches the resulting favourite() value, and a reply without
                // "relation" changes nothing and shows nothing.
                if (null != task.m_result._data && task.m_result._data.has("relation")) {
                    mProfile.setFavourite(task.m_result._data.optInt("relation"));
                    if (mProfile.favourite()) {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(DeviceUtils.isLanguageChinese() ? "老师上线后会通知你" : "You will get notice when teacher is online");
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "取消通知成功" : "Canceled the notice");
                    }
                }
            } else {
                // On failure the server's error message is shown, and the profile keeps its
                // previous favourite state.
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
            }
        }).build();
    }

    protected void onNavBarRightViewClick() {
        EventReporter.reportEvent(getActivity(), "teacher_profile", "点击右上角“更多”");

        // The star-count group is always made visible here, for every profile.
        View view = LayoutInflater.from(getMActivity()).inflate(LayoutIds.layout_servicer_profile_show_pop, null);
        View vgStarCount = view.findViewById(ProfileViewIds.vgStarCount);
        vgStarCount.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(getMActivity());
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);

        final TextView tvCallMe = view.findViewById(ProfileViewIds.tvCallMe);
        final TextView tvRemark = view.findViewById(ProfileViewIds.tvRemark);
        final TextView tvBlack = view.findViewById(ProfileViewIds.tvBlack);
        final TextView tvReport = view.findViewById(ProfileViewIds.tvReport);
        final View line1 = view.findViewById(ProfileViewIds.line1);
        final View line2 = view.findViewById(ProfileViewIds.line2);

        // The labels come from the current profile flags, so the menu reflects any favourite or
        // block change made since the page opened.
        tvCallMe.setText(mProfile.favourite() ? getString(StringResourceIds.servicer_profile_cancel_notify) :
                getString(StringResourceIds.servicer_profile_notify));
        String blackInfo = getString(mProfile.isBlack() ? StringResourceIds.unblock : StringResourceIds.block);
        // Alias and block, with their dividers, are offered only when the profile is not the
        // signed-in user's own.
        if (AccountImpl.instance().getUserId() != mProfile.id()) {
            tvRemark.setVisibility(View.VISIBLE);
            tvBlack.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            tvRemark.setText(StringResourceIds.set_alias);
            tvBlack.setText(blackInfo);
        } else {
            tvRemark.setVisibility(View.GONE);
            tvBlack.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        tvCallMe.setOnClickListener(v -> {
            popupWindow.dismiss();
            EventReporter.reportEvent(getActivity(), "teacher_profile", "点击取消上线通知");
            // Flips the current favourite state. For example, a teacher already being followed for
            // notices gets relation 2.
            setFavourite(!mProfile.favourite());
        });

        tvRemark.setOnClickListener(v -> {
            popupWindow.dismiss();
            RemarkUserActivity.open(getActivity(), mProfile, REQUEST_CODE_SET_ALIAS);
        });

        tvBlack.setOnClickListener(v -> {
            popupWindow.dismiss();
            // A blocked teacher is unblocked directly. For a user who is not yet blocked,
            // servicers go through SetBlackActivity, and the result is handled in
            // onActivityResult, while other users are blocked straight away.
            if (mProfile.isBlack()) {
                BlackListApi.removeFromBlackList(getActivity(), mProfile.id(), task -> {
                    // The callback can arrive after the fragment is gone, so it returns before
                    // touching the activity or the profile.
                    if (isDestroy()) {
                        return;
                    }
                    ProgressHUD.dismiss(getActivity());
                    if (task.m_result._succ) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringResourceIds.unblock_success));
                        EventReporter.reportEvent(getActivity(), "teacher_profile", "取消拉黑成功");
                        mProfile.setIsBlack(false);
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
                    }
                });
            } else if (BaseController.isServicer()) {
                SetBlackActivity.open(getActivity(), mProfile, REQUEST_CODE_SET_BLACK);
            } else {
                // The direct block passes an empty string as the third argument. Success only sets
                // the local flag, and the menu reads that flag the next time it opens.
                BlackListApi.addToBlackList(getActivity(), mProfile, "", task -> {
                    if (isDestroy()) {
                        return;
                    }

                    ProgressHUD.dismiss(getActivity());
                    if (task.m_result._succ) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringResourceIds.block_success));
                        EventReporter.reportEvent(getActivity(), "teacher_profile", "拉黑成功");
                        mProfile.setIsBlack(true);
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
                    }
                });
            }
        });

        tvReport.setOnClickListener(v -> {
            JsonMap jsonMap = new JsonMap();
            // The report page gets the teacher's id under the "uId" key.
            jsonMap.set("uId", mProfile.id());
            PageRouter.INSTANCE.openUrl(null, "/report/activity/illegality", jsonMap);
        });


        // The window was created a few lines earlier, so in practice this takes the show branch,
        // anchored below the nav bar's right view.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(dataBindingView.clNavBar.getRightView());
        }
        // Clearing the field on dismiss lets the next menu open start from a fresh window.
        popupWindow.setOnDismissListener(() -> {
            if (popupWindow != null) {
                popupWindow = null;
            }
        });
    }

    /**
     * A static accessor over the private field, used by the scroll listener to read the current
     * profile name.
     */
    static ServicerProfile getProfile(TeacherProfileFragment2 profileFragment) {
        return profileFragment.mProfile;
    }

    /**
     * Reports zero rows, so the ListView shows only the profile header when there is no moment
     * service.
     */
    private static class EmptyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    }

    private boolean canReserve() {
        // Only official teachers count as reservable, which affects only whether the reservation
        // events are reported.
        return mProfile.isOfficial();
    }

    private boolean isGoogleSingaporeMath() {
        return AppStatus.getAppHelper().isSingaporeMath() &&
                BaseController.isGooglePlayChannel();
    }

    /**
     * Official students open the fixed-teacher appointment route with the full profile. Everyone
     * else opens the junior free-trial URL (argument 1) in the web view. The reservation events
     * are sent only for official teachers.
     */
    private void performBottomButtonClick() {
        if (bIsMeOfficialStudent) {
            if (canReserve()) {
                EventReporter.reportEvent(getMActivity(), "teacher_profile",
                        "官方课用户点击预约");
                EventReporter.reportBuriedLog(getMActivity(), false, 2,
                        DataUtils.getJsonString("teacher_id", mProfile.id(), REFER_URL, mReferUrl),
                        "1.2_A670012_page.2_Default_area.2_A670014_ele");
            }

            JsonMap jsonMap = new JsonMap();
            jsonMap.set("method", "fixedTeacherAppointment");
            jsonMap.set("profile", mProfile);
            PageRouter.INSTANCE.openUrl(getMActivity(), "/junior_appointment/service/appointment/course", jsonMap);
        } else {
            EventReporter.reportEvent(getMActivity(), "teacher_profile",
                    "申请试听课点击");
            EventReporter.reportBuriedLog(getMActivity(), false, 2,
                    DataUtils.getJsonString(REFER_URL, mReferUrl),
                    "1.2_A514327_page.2_Default_area.2_A514358_ele");
            ARouter.getInstance().build("/webview/web/webview").withString("url",
                    FreeTrialUrlBuilder.INSTANCE.getFreeTrialJuniorUrl(1)).navigation();
        }
    }

    @Override
    public void onListUpdate() {
        if (mHeaderHolder != null) {
            // Hides the moment section whenever the list has no items, including before the first
            // page arrives.
            mHeaderHolder.setMomentVisibility(momentsList != null && momentsList.itemCount() != 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面停留时间
        EventReporter.reportBuriedLog(getMActivity(), false, 7,
                DataUtils.getJsonString(REFER_URL, "unknown", "client_ts", System.currentTimeMillis() - mReportTime),
                "1.2_A514327_page.2_Default_area.2_A608752_ele");
    }

    // 页面进入
    @Override
    public void onResume() {
        super.onResume();
        // Resets the start time each time the page is resumed, so each pause reports only the
        // latest visible stretch.
        mReportTime = System.currentTimeMillis();
        EventReporter.reportBuriedLog(getMActivity(), false, 1,
                DataUtils.getJsonString(REFER_URL, mReferUrl),
                "1.2_A514327_page.2_Default_area.2_A514328_ele");
    }

    private void registerListeners() {
        // Paired with the unregister call in onDestroyView, so the header stops getting follow
        // changes once the view is gone.
        FollowManager.getFollowManager().registerOnFollowChangedListener(mHeaderHolder);
        dataBindingView.clNavBar.setOnRightImageClick(v -> onNavBarRightViewClick());
        dataBindingView.clNavBar.setOnRightLeftImageClick(v -> share());
        dataBindingView.clNavBar.setBackViewClickListener(v -> {
            // Navigates back through the fragment transactor when there is one, and otherwise
            // through the activity's back press.
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (getMActivity() != null) {
                getMActivity().onBackPressed();
            }
        });
        if (momentsList != null) {
            momentsList.registerOnListUpdateListener(this);
        }
        ((ListView) dataBindingView.qvMoments.getRefreshableView()).setOnScrollListener(new ScrollYTracker() {
            @Override
            public void onScrollY(int y) {
                // The bar's opacity grows with scroll distance up to one bar height. For a 150 px
                // bar, y = 75 gives 127.5, used as 127, and y = 300 gives 510, capped at 255. With
                // a zero-height bar the float division gives Infinity, capped to 255, or NaN at y
                // = 0, which then fails the alpha > 0 test.
                float alpha = Math.min(255f, (float) y * 255 / dataBindingView.clNavBar.getHeight());
                if (alpha > 0) {
                    dataBindingView.clNavBar.setTitle(getProfile(TeacherProfileFragment2.this).showName());
                    dataBindingView.clNavBar.setBackgroundResource(ColorRes.white);
                    // The white background and the dark title color, both r = g = b = 51, share
                    // the same alpha, so the bar and its text fade in together.
                    dataBindingView.clNavBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    dataBindingView.clNavBar.setTitleTextColor(Color.argb((int) alpha, 51, 51, 51));
                    Drawable drawable = ResourceUtils.getDrawable(getContext(), ProfileDrawables.base_nav_back_new);
                    // The drawable is mutated before tinting, so the tint does not change other
                    // places that use the same back-icon resource.
                    dataBindingView.clNavBar.setBackImageDrawable(BitmapUtil.tintDrawable(drawable.mutate(), Color.argb((int) alpha, 51, 51, 51)));
                    dataBindingView.clNavBar.setRightImageResource(DrawableResources.more_horizontal_black_teacher);
                    dataBindingView.clNavBar.setRightLeftImageResource(DrawableResources.more_share_black_teacher);
                    // 已经在滚动中
                } else {
                    // At the top of the list the bar is transparent, with white icons and no
                    // title, so it sits over the header without hiding it.
                    dataBindingView.clNavBar.setTitle("");
                    dataBindingView.clNavBar.setBackgroundResource(ColorRes.transparent);
                    dataBindingView.clNavBar.setBackImageResource(ProfileDrawables.base_nav_back_new_white);
                    dataBindingView.clNavBar.setRightImageResource(DrawableResources.more_horizontal_white_teacher);
                    dataBindingView.clNavBar.setRightLeftImageResource(ProfileDrawables.base_nav_share_new_white);
                }
            }
        });
    }
}
