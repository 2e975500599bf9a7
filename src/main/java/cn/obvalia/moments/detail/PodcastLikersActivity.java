/*
 * Shows the members who liked a podcast in a QueryListView2. open starts the activity with the
 * podcast id and liker count as extras. initData builds a PodcastLikeListQuery for that id and
 * always returns true, even when the id is missing and defaults to 0. initViews puts the count
 * into the navigation bar title, binds a MemberInfoAdapter to the query and calls refresh to load
 * it.
 */
package cn.obvalia.moments.detail;

import android.content.Context;
import android.content.Intent;

import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.adapter.MemberInfoAdapter;
import cn.obvalia.moments.model.PodcastLikeListQuery;

import com.obvalia.baselogic.activity.RendaVelBaseActivity;

public class PodcastLikersActivity extends RendaVelBaseActivity {
  private static final String K_OBJECT_PODCASTID = "podcast_id";
  private static final String K_OBJECT_LIKER_COUNT = "liker_count";

  private QueryListView2 qvMemberInfo;
  private PodcastLikeListQuery mLikerList;
  private long mPodcastId;

  public static void open(Context context, long id, int likerCount) {
    Intent intent = new Intent(context, PodcastLikersActivity.class);
    intent.putExtra(K_OBJECT_PODCASTID, id);
    intent.putExtra(K_OBJECT_LIKER_COUNT, likerCount);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutResId() {
    return LayoutIds.moments_activity_student_list;
  }

  @Override
  protected void getViews() {
    qvMemberInfo = (QueryListView2) findViewById(ViewIds.qvMemberInfo);
  }

  @Override
  protected boolean initData() {
    mPodcastId = getIntent().getLongExtra(K_OBJECT_PODCASTID, 0);
    mLikerList = new PodcastLikeListQuery(mPodcastId);
    return true;
  }

  @Override
  protected void initViews() {
    // The count is read again from the intent for the title, defaults to 0, and is not checked
    // against the loaded list.
    getMNavBar()
        .setLeftText(getString(StringIds.moment_liker_list_title,
            getIntent().getIntExtra(K_OBJECT_LIKER_COUNT, 0)));
    MemberInfoAdapter memberInfoAdapter = new MemberInfoAdapter(this, mLikerList);
    qvMemberInfo.init(mLikerList, memberInfoAdapter);
    qvMemberInfo.refresh();
  }

  @Override
  protected void registerListeners() {

  }
}
