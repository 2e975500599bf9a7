/*
 * Lists the signed-in account's own moments. The screen shows a title with a count and an add
 * button that opens a dialog for creating new content. initData loads the profile and the
 * account's MyPodcastListQuery, initViews binds them to the list view, and registerListeners
 * connects the profile and list callbacks plus the adapter's click and voice handlers. List
 * changes trigger a profile update, profile updates set the empty prompt and the title count, and
 * onDestroy removes the registrations.
 */
package cn.obvalia.moments.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.data.list.QueryableList;
import cn.cydevex.ui.widget.queryview.QueryListView;
import cn.obvalia.moments.DrawableIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.adapter.MomentsAdapter;
import cn.obvalia.moments.dialog.AddMomentsTipsDialog;
import cn.obvalia.moments.model.MyPodcastListQuery;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.moments.model.PodcastEventType;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.profile.account.AccountProfileSource;
import com.velraria.utils.EventMessage;

@Route(path = "/moments/teacher/pod/activity")
public class MyPodcastActivity extends RendaVelBaseActivity
        implements AccountProfileSource.OnProfileUpdateListener, QueryableList.OnQueryFinishListener,
        ListDataSource.ListUpdateListener {

    /**
     * These two codes are passed to AddMomentsTipsDialog as the request codes for its two creation
     * choices.
     */
    private static final int K_REQUEST_CODE_CREATE_PODCAST = 1;
    private static final int K_REQUEST_CODE_CREATE_MOMENTS = 2;

    private static final String K_OBJECT_COUNT = "count";

    private static final String LEFT_BRACE = "(";
    private static final String RIGHT_BRACE = ")";

    private QueryListView qvServicerPoscast;

    private TextView tvPrompt;

    private MyPodcastListQuery mNewsList;
    private AccountProfileSource profile;

    /**
     * Holds the count passed by the launcher; the title shows it until the profile supplies its
     * own podcast count.
     */
    @Autowired(name = K_OBJECT_COUNT)
    int mCount;

    private MomentsAdapter mMomentsAdapter;

    /**
     * Junior accounts see the grow-up title with the count, customers see the moments title
     * without it, and all other accounts see the moments title with it. For a count of 5, the text
     * is the title string followed by (5).
     */
    private void showNavTitle(int count) {
        if (BaseController.isJunior()) {
            getMNavBar().setLeftText(getString(StringIds.my_grow_up) + LEFT_BRACE + count + RIGHT_BRACE);
        } else if (BaseController.isCustomer()) {
            getMNavBar().setLeftText(getString(StringIds.my_moments));
        } else {
            getMNavBar().setLeftText(getString(StringIds.my_moments) + LEFT_BRACE + count + RIGHT_BRACE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_activity_my_podcast;
    }

    @Override
    protected void getViews() {
        qvServicerPoscast = findViewById(ViewIds.qvPodcast);
        tvPrompt = findViewById(ViewIds.tvPrompt);
    }

    @Override
    protected boolean initData() {
        // Injection leaves mCount unchanged when the extra is missing, so a value of 0 or less is
        // read once more directly from the intent, with 0 as the default.
        ARouter.getInstance().inject(this);
        if (mCount <= 0) {
            mCount = getIntent().getIntExtra(K_OBJECT_COUNT, 0);
        }
        ProfileService profileService = (ProfileService) ARouter.getInstance()
                .build("/app_common/service/profile").navigation();
        profile = profileService.getProfile();
        // Returns false when no profile is available, which leaves mNewsList null;
        // registerListeners and onDestroy null-check both fields for this case.
        if (profile == null) {
            return false;
        }

        mNewsList = MyPodcastListQuery.getMyNewsList();

        return true;
    }

    @Override
    protected void initViews() {
        getMNavBar().setRightImageResource(DrawableIds.icon_add_grow_up);

        showNavTitle(mCount);

        mMomentsAdapter = new MomentsAdapter.MomentsAdapterBuilder(this, mNewsList).build();
        qvServicerPoscast.init(mNewsList, mMomentsAdapter);
        // For guest accounts the list is bound to the view but not refreshed here.
        if (!AccountManager.INSTANCE.getAccount().isGuest()) {
            mNewsList.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewsList != null) {
            mNewsList.unregisterOnQueryFinishedListener(this);
            mNewsList.unregisterOnListUpdateListener(this);
        }

        if (profile != null) {
            profile.unregisterOnProfileUpdateListener(this);
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Replaces the matching list item when a podcast-update event carries a Podcast; the
        // instanceof test also rejects null data.
        if (event.getEventType() == PodcastEventType.kUpdatePodcastList) {
            Object data = event.getData();
            if (data != null && data instanceof Podcast) {
                mNewsList.updateItem((Podcast) data);
            }
        }
    }

    @Override
    public void onListUpdate() {
        if (profile != null) {
            profile.update();
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        EventReporter.reportEvent(getActivity(), "MyMoments", "点击加号");
        new AddMomentsTipsDialog(this, K_REQUEST_CODE_CREATE_PODCAST,
                K_REQUEST_CODE_CREATE_MOMENTS).show();
    }

    @Override
    public void onProfileUpdate() {
        if (profile.podcastCount() == 0) {
            tvPrompt.setVisibility(View.VISIBLE);
        } else {
            tvPrompt.setVisibility(View.GONE);
        }
        showNavTitle(profile.podcastCount());
    }

    @Override
    public void onQueryFinish(boolean rsCreated, boolean succeeded, String errorMessage) {
        if (rsCreated) {
            if (succeeded) {
                EventReporter.reportEvent(getActivity(), "MyMoments", "下拉刷新");
            }
        }
    }

    @Override
    protected void registerListeners() {

        if (profile != null) {
            profile.registerOnProfileUpdateListener(this);
        }

        if (mNewsList != null) {
            mNewsList.registerOnQueryFinishListener(this);
            mNewsList.registerOnListUpdateListener(this);
        }

        mMomentsAdapter.setOnItemClickEventHandler((podcastId, needShowSoft) -> {
            EventReporter.reportEvent(getActivity(), "MyMoments", "点击进入动态");
            // Opens the detail screen directly through ARouter with the single-top and new-task
            // flags, passing showsoft as an int and podcastId as a long.
            ARouter.getInstance().build("/moments/podcast/detail")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withInt("showsoft", needShowSoft)
                    .withLong("podcastId", podcastId)
                    .navigation();
        });

        mMomentsAdapter.setOnVoiceStart(() -> {
            EventReporter.reportEvent(getActivity(), "MyMoments", "语音播放");
        });
    }
}
