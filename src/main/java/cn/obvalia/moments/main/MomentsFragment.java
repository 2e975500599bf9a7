/*
 * Builds the moments home as a two-page ViewPager. initData routes the tab fragments: the first
 * page depends on BaseController.isJunior(), and the second is the followed list. initViews wires
 * the title indicator, nav bar and adapter. A followed-podcast chat push either refreshes the
 * followed page or sets a red point, which is backed by the shared ConcernedMomentsState flag.
 * Posting starts from the floating post button or the nav bar icon. The create screens' results
 * return through onActivityResult, which moves to the followed page. Page entry, clicks and stay
 * time are reported through EventReporter.
 */
package cn.obvalia.moments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.support.FragmentPagerSource;
import app.toast.ToastActivityTracker;

import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.chat.ChatType;
import cn.obvalia.moments.DrawableIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.MomentsColorRes;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.create.PodcastEditActivity;
import cn.obvalia.moments.databinding.MomentsFragmentBinding;
import cn.obvalia.moments.dialog.AddMomentsTipsDialog;
import cn.obvalia.moments.dialog.PodcastSuccessDialog;
import cn.obvalia.moments.list.FollowedMomentsFragment;
import cn.obvalia.moments.model.Podcast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.fragment.HalfClickHandler;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.profile.account.CustomerAccountProfile;

import java.util.ArrayList;

import concern.ConcernedMomentsState;

import navbar.NavBarProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a ChatManager message handler only between initViews and onDestroyView. As
 * NavBarProvider it exposes the binding's navBar.
 */
@Route(path = "/moments/main/fragment")
public class MomentsFragment extends BaseDataBindingFragment<MomentsFragmentBinding> implements
    ChatManager.MessageHandler, NavBarProvider {

  /**
   * Sent as the "eventid" parameter of the canjoin request in getDebutCSwitch.
   */
  public static final long EVENT_ID = 202005220101L;
  /**
   * Both request codes go to the create screens and to AddMomentsTipsDialog. onActivityResult
   * treats them alike: an OK result with data selects the followed tab.
   */
  public static final int K_REQUEST_CODE_CREATE_PODCAST = 1000;
  public static final int K_REQUEST_CODE_CREATE_MOMENTS = 1001;
  public static final String EXTRAKEYTYPE = "ExtraKeyType";
  /**
   * Parallel lists, where title i labels fragment i. They are filled once in initData, before
   * initViews hands them to the indicator and the adapter.
   */
  private final ArrayList<String> mTitles = new ArrayList<>();
  private final ArrayList<Fragment> mFragments = new ArrayList<>();

  private FragmentPagerAdapter mAdapter;
  /**
   * Holds the onStart timestamp until onStop overwrites it with the elapsed milliseconds.
   */
  private long stayTime;
  /**
   * Stays false until the canjoin response sets it. While false, clickAddMoments offers the
   * two-item chooser instead of going straight to video.
   */
  private boolean isDebutC;

  @Override
  protected int getLayoutResId() {
    return LayoutIds.moments_fragment_moments;
  }

  @Override
  protected boolean initData() {
    // The first tab is the grow-up page when isJunior() is true, otherwise the all-moments page.
    // Each child gets fragmentShowNavBar=false.
    if (BaseController.isJunior()) {
      EventReporter.reportBuriedLog(getMActivity(), false, 1, DataUtils.getJsonString(),
          "1.2_A512480_page.2_Default_area.2_A512481_ele");
      mTitles.add(getString(StringIds.moment_grow_up));
      mFragments.add((Fragment) ARouter.getInstance()
          .build("/moments/growup/fragment")
          .withBoolean("fragmentShowNavBar", false)
          .navigation());
    } else {
      mTitles.add(getString(StringIds.moments_message_title));
      mFragments.add((Fragment) ARouter.getInstance()
          .build("/moments/allmoments/fragment")
          .withBoolean("fragmentShowNavBar", false)
          .navigation());
    }

    // The followed tab is always appended second, so with these two tabs its index is 1. This
    // holds as long as the route returns a FollowedMomentsFragment, which is the type the position
    // lookups search for.
    mTitles.add(getString(StringIds.moment_followed));
    mFragments.add((Fragment) ARouter.getInstance()
        .build("/moments/followed/fragment")
        .withBoolean("fragmentShowNavBar", false)
        .navigation());
    // The switch request runs only for junior. Otherwise isDebutC stays false and clFloatMenu,
    // hidden in initViews, is never shown.
    if (BaseController.isJunior()) {
      getDebutCSwitch();
    }
    // Listeners are wired here, before initViews assigns mAdapter. The indicator click lambda
    // reads mAdapter only when a click happens.
    registerListeners();
    return true;
  }

  @Override
  protected void initViews() {
    // Paired with the unregister in onDestroyView, because onMessage touches binding views.
    ChatManager.instance().registerMessageHandler(ChatType.kDependablePushMessage, this);
    getDataBindingView().navBar.setVisibility(View.VISIBLE);
    getDataBindingView().navBar.setBackViewVisible(getShowNavigationBarNew());
    // Junior posts through the floating ivPost/ivMine buttons. Others get the nav bar's right
    // icon, which opens AddMomentsTipsDialog, and the floating menu is hidden.
    if (BaseController.isJunior()) {
      getDataBindingView().navBar.setRightImageResource(0);
      getDataBindingView().ivPost.setOnClickListener(v -> clickAddMoments());
      getDataBindingView().ivMine.setOnClickListener(v -> jumpMine());
    } else {
      getDataBindingView().navBar.setRightImageResource(DrawableIds.icon_add_grow_up);
      getDataBindingView().clFloatMenu.setVisibility(View.GONE);
    }
    getDataBindingView().svpiTitle.setTitles(
        mTitles.toArray(new String[mTitles.size()]));
    getDataBindingView().svpiTitle.setIndicatorColor(
        getResources().getColor(MomentsColorRes.moments_base_color));
    // The source reads mFragments live, so count and items always match the list built in
    // initData.
    mAdapter = getFragmentAdapter(new FragmentPagerSource() {
      @Override
      public int getCount() {
        return mFragments.size();
      }

      @Override
      public Fragment getItem(int i) {
        return mFragments.get(i);
      }

      @Override
      public long getItemId(int i) {
        return i;
      }

      @Override
      public int getItemPosition(Object o) {
        return -1;
      }
    });
    getDataBindingView().viewPager.setAdapter(mAdapter);
    getDataBindingView().viewPager.setCurrentItem(0, true);
    // The shared flag outlives this fragment. A push that arrived while the followed tab was not
    // showing is still marked when the view is rebuilt.
    if (ConcernedMomentsState.INSTANCE.getHasNewConcernedMoments()) {
      getDataBindingView().svpiTitle.setRedPointPosition(getFollowedMomentsFragmentPosition());
    }
  }

  private void registerListeners() {
    getDataBindingView().viewPager
        .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Keeps the indicator in step with the finger during a drag, not only on page settle.
            getDataBindingView().svpiTitle.scroll(position, positionOffset);
          }

          @Override
          public void onPageSelected(int position) {
            //跳转到  关注 tab 页面的时候检查更新
            if (position == getFollowedMomentsFragmentPosition()) {
              EventReporter.reportEvent(getActivity(), "FriendCircle", "关注 TAB 进入");
              ConcernedMomentsState state = ConcernedMomentsState.INSTANCE;
              // A refresh is triggered only when the flag was set. Entering the tab with no new
              // moments leaves the list as it is.
              if (state.getHasNewConcernedMoments()) {
                state.setHasNewConcernedMoments(false);
                getDataBindingView().svpiTitle.setRedPointPosition(-1);
                if (getFollowedMomentsFragment() != null) {
                  getFollowedMomentsFragment().refresh();
                }
              }
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });

    getDataBindingView().svpiTitle.setOnItemClick(i -> {
      // Ignores indicator indices past the adapter's count. With two pages, a click on index 2
      // does nothing.
      if (mAdapter.getCount() > i) {
        getDataBindingView().viewPager.setCurrentItem(i, true);
      }
    });
    getDataBindingView().navBar.setOnRightViewClickListener(v -> onNavBarRightViewClick());

    // A back handler is installed only when navBar.canBack(). It prefers the fragment transactor
    // and falls back to the activity's back press.
    if (getDataBindingView().navBar.canBack()) {
      getDataBindingView().navBar.setBackViewClickListener(v -> {
        if (getMFragmentTransactor() != null) {
          getMFragmentTransactor().transactBack(-1, null);
        } else if (getMActivity() != null) {
          getMActivity().onBackPressed();
        }
      });
    }
  }

  @Override
  public View getNavBar() {
    return dataBindingView.navBar;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Stops early once the host activity is gone or destroyed. The tab switch and dialog below
    // need a live activity.
    if (getActivity() == null || getActivity().isDestroyed()) {
      return;
    }
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == K_REQUEST_CODE_CREATE_MOMENTS
          || requestCode == K_REQUEST_CODE_CREATE_PODCAST) {
        getDataBindingView().viewPager.setCurrentItem(getFollowedMomentsFragmentPosition(), true);
        if (BaseController.isJunior()) {
          // For junior, the success dialog follows both moments and podcast results. It reads the
          // Serializable "live" extra as a Podcast.
          new PodcastSuccessDialog(getActivity(), (Podcast) data.getSerializableExtra("live"))
              .show();
        }
      }
    }
    // Every result is forwarded to the followed list, whatever its code or status, after any tab
    // switch above.
    if (getFollowedMomentsFragment() != null) {
      getFollowedMomentsFragment().onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventReporter.reportEvent(getActivity(), "FriendCircle", "页面进入");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops push delivery once the view goes, since onMessage reads the binding.
    ChatManager.instance().unregisterMessageHandler(ChatType.kDependablePushMessage, this);
  }

  @Override
  public boolean onMessage(ChatMessage message) {
    // Only followed-podcast messages are handled, and they return true. Any other type returns
    // false untouched.
    if (message.type() == ChatMessageType.kFollowedPodcastMessage) {
      if (getDataBindingView().viewPager.getCurrentItem() ==
          getFollowedMomentsFragmentPosition()) {
        // On the followed tab the list refreshes at once. Elsewhere the shared flag and red point
        // wait for onPageSelected.
        refreshFollowedMoments();
      } else {
        ConcernedMomentsState.INSTANCE.setHasNewConcernedMoments(true);
        getDataBindingView().svpiTitle.setRedPointPosition(getFollowedMomentsFragmentPosition());
      }
      return true;
    }

    return false;
  }

  private int getFollowedMomentsFragmentPosition() {
    // Returns the first index holding a FollowedMomentsFragment, or -1 when none is present. With
    // the lists from initData that is 1. Callers pass -1 on to setCurrentItem and
    // setRedPointPosition unchecked.
    for (int i = 0; i < mFragments.size(); i++) {
      if (mFragments.get(i) instanceof FollowedMomentsFragment) {
        return i;
      }
    }

    return -1;
  }

  private FollowedMomentsFragment getFollowedMomentsFragment() {
    for (Fragment fragment : mFragments) {
      if (fragment instanceof FollowedMomentsFragment) {
        return (FollowedMomentsFragment) fragment;
      }
    }
    return null;
  }

  /**
   * Clears the red point before refreshing. The refresh is skipped when no followed fragment
   * exists.
   */
  private void refreshFollowedMoments() {
    getDataBindingView().svpiTitle.setRedPointPosition(-1);
    if (getFollowedMomentsFragment() != null) {
      getFollowedMomentsFragment().refresh();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    stayTime = System.currentTimeMillis();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Turns the start timestamp into a duration. For example, onStart at 10000 and onStop at 15000
    // report client_ts 5000, and the next onStart resets it.
    stayTime = System.currentTimeMillis() - stayTime;
    EventReporter.reportBuriedLog(getMActivity(), false, 7,
        DataUtils.getJsonString("refer_url", "unknown", "client_ts", stayTime),
        "1.2_A512480_page.2_Default_area.2_A514856_ele");
  }

  private void clickAddMoments() {
    EventReporter.reportBuriedLog(getMActivity(), false, 2, DataUtils.getJsonString(),
        "1.2_A512480_page.2_Default_area.2_A512488_ele");
    // The badge is hidden on each post click, whichever path follows.
    getDataBindingView().navBar.setRightBadgeVisible(false);
    String title = getString(StringIds.moments_create_title);
    String videoTitle = getString(StringIds.teacher_school_video_title);
    // When the canjoin switch is on, the chooser is skipped and the video editor opens directly
    // with the podcast request code.
    if (isDebutC) {
      EventReporter.reportEvent(getActivity(), "FriendCircle", "发视频按钮点击_活动");
      PodcastEditActivity.create(getActivity(), Podcast.Type.kVideo, K_REQUEST_CODE_CREATE_PODCAST);
    }else {
      final CharSequence[] items = new CharSequence[]{title, videoTitle};
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      // The dialog passes back the chosen label, not its index. Picking item 1 (videoTitle) makes
      // publishMoments open the video editor.
      builder.setItems(items, (dialog, which) -> publishMoments(videoTitle, title, items[which].toString())).create().show();
    }
    EventReporter.reportEvent(getActivity(), "FriendCircle", "发圈 ICON 点击");
  }

  private void jumpMine() {
    EventReporter.reportBuriedLog(getMActivity(), false, 2, DataUtils.getJsonString(),
        "1.2_A512480_page.2_Default_area.2_A512489_ele");
    EventReporter.reportEvent(getActivity(), "FriendCircle", "我的按钮点击");
    ((ProfileService) ARouter.getInstance()
        .build("/app_common/service/profile")
        .navigation())
        .openProfile(getActivity(),
            new MemberInfo(CustomerAccountProfile.instance()));
  }

  private void onNavBarRightViewClick() {
    AddMomentsTipsDialog dialog = new AddMomentsTipsDialog(getMActivity(),
        K_REQUEST_CODE_CREATE_PODCAST, K_REQUEST_CODE_CREATE_MOMENTS);
    dialog.show();
  }

  private void publishMoments(String videoTitle, String title, String text) {
    // Matches by label text. If both labels were equal, the image-text branch would always win
    // because it is checked first.
    if (text.equals(title)) {
      EventReporter.reportEvent(getActivity(), "FriendCircle", "发图文按钮点击");
      ARouter.getInstance().build("/moments/moments/create")
          .navigation(getActivity(), K_REQUEST_CODE_CREATE_MOMENTS);
      return;
    }
    if (text.equals(videoTitle)) {
      EventReporter.reportEvent(getActivity(), "FriendCircle", "发视频按钮点击");
      PodcastEditActivity
          .create(getActivity(), Podcast.Type.kVideo, K_REQUEST_CODE_CREATE_PODCAST);
    }
  }

  /**
   * Asks the server whether the current user can join the event, and stores the answer in
   * isDebutC.
   */
  private void getDebutCSwitch() {
    JSONObject params = new JSONObject();
    try {
      params.put("eventid", EVENT_ID);
      params.put("uid", AccountManager.INSTANCE.getAccount().getUserId());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The activity is the request's lifecycle owner, which ties the response handling to it.
    new HttpRequestBuilder("/market/ba/event/user/canjoin")
        .addParams(params)
        .setLifeCycleOwner(getActivity())
        .setListener(httpTask -> {
          if (httpTask.m_result._succ) {
            try {
              JSONObject ent = httpTask.m_result._data.optJSONObject("ent");
              // isDebutC is true only when data.ent exists and ent.ok is true. A missing "ok"
              // throws before the assignment, so the previous value (initially false) stays.
              isDebutC = ent != null && ent.getBoolean("ok");
              if (isDebutC) {
                getDataBindingView().ivPost
                    .setImageResource(DrawableIds.moments_post_video);
                getDataBindingView().tvPost.setText("发视频");
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          } else {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(httpTask.m_result.errMsg());
          }
          // The floating menu is shown after every response, success or failure. Until then the
          // post and mine buttons stay at their layout state.
          getDataBindingView().clFloatMenu.setVisibility(View.VISIBLE);
        })
        .build();
  }

  @Override
  public boolean runFragmentMethod(JsonMap params) {
    // Only the first tab is consulted, and only if it implements HalfClickHandler.
    if (mFragments.size() > 0 && mFragments.get(0) != null &&
        mFragments.get(0) instanceof HalfClickHandler) {
      ((HalfClickHandler) mFragments.get(0)).runFragmentMethod(params);
    }
    // Returns false in every case, even after delegating.
    return false;
  }
}
