/*
 * Activity reached through the /moments/podcast/detail route that hosts a PodcastDetailFragment.
 * initData reads the podcast id as a long extra, or as a numeric string when no nonzero long is
 * present, plus an optional serialized Podcast, and accepts the launch when either one is usable.
 * initViews builds the fragment through its ARouter route with the same values and swaps it into
 * the rootView container. Activity results and keyboard hiding are forwarded to that fragment.
 */
package cn.obvalia.moments.detail;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.model.Podcast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;

@Route(path = "/moments/podcast/detail")
public class PodcastDetailActivity extends RendaVelBaseActivity {
  private static final String PODCAST_ID = "podcastId";
  /**
   * The int under this key is read from the launching intent, defaulting to 0, and handed to the
   * fragment unchanged.
   */
  private static final String TO_COMMIT = "showsoft";
  private static final String PODCAST = "podcast";

  private long podcastId = 0;
  private Podcast podcast;
  private PodcastDetailFragment podcastDetailFragment;

  @Override
  protected int getLayoutResId() {
    return LayoutIds.moments_activity_comment_for_header;
  }

  @Override
  protected void getViews() {

  }

  @Override
  protected boolean initData() {
    podcastId = getIntent().getLongExtra(PODCAST_ID, 0);
    if (podcastId == 0) {
      // the id may also arrive as a string, e.g. from a route
      String id = getIntent().getStringExtra(PODCAST_ID);
      // For example, "42" becomes 42, while "abc" throws NumberFormatException, which is printed
      // and leaves the id at 0.
      if (!TextUtils.isEmpty(id)) {
        try {
          podcastId = Long.parseLong(id);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    podcast = (Podcast) getIntent().getSerializableExtra(PODCAST);
    // Accepts a launch with only a podcast object, only an id, or both; with neither, it returns
    // false.
    return podcast != null || podcastId != 0;
  }

  @Override
  protected void initViews() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
    // Relies on initData having run first, since podcastId and podcast are passed as that method
    // left them; podcast is null when only an id was given.
    podcastDetailFragment = (PodcastDetailFragment) ARouter.getInstance()
        .build("/moments/podcast/detail_fragment")
        .withLong(PODCAST_ID, podcastId)
        .withInt(TO_COMMIT, getIntent().getIntExtra(TO_COMMIT, 0))
        .withSerializable(PODCAST, podcast)
        .navigation();
    fragmentTransaction.replace(ViewIds.rootView, podcastDetailFragment);
    // Unlike commit, this does not throw when the activity state is already saved, but then the
    // replacement can be lost on restore.
    fragmentTransaction.commitAllowingStateLoss();
  }

  @Override
  protected void registerListeners() {

  }

  @Override
  protected boolean needMonitorKeyboard() {
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (podcastDetailFragment != null) {
      podcastDetailFragment.onActivityResult(requestCode, resultCode, data);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onKeyboardStateChange(boolean isShow) {
    super.onKeyboardStateChange(isShow);
    // Only a hide event triggers cleanup, and only after the fragment exists.
    if (!isShow && podcastDetailFragment != null) {
      podcastDetailFragment.tryRemoveCurrentComment();
    }
  }
}
