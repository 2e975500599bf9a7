/*
 * Hosts the moments screen inside the activity's rootView. initViews fetches the fragment routed
 * at "/moments/main/fragment" through ARouter and swaps it in with a fade. Activity results are
 * then passed on to that fragment.
 */
package cn.obvalia.moments.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.ViewIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;

import navbar.NavBarProvider;

@Route(path = "/moments/main")
public class MomentsActivity extends RendaVelBaseActivity implements NavBarProvider {

  private Fragment momentsFragment;

  @Override
  protected int getLayoutResId() {
    return LayoutIds.moments_activity_moments;
  }

  @Override
  protected void getViews() {

  }

  @Override
  protected boolean initData() {
    ARouter.getInstance().inject(this);
    return true;
  }

  @Override
  protected void initViews() {
    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
    //自己设置的动画
    beginTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

    // The routed object is cast straight to Fragment and kept, because onActivityResult needs it
    // later.
    momentsFragment = (Fragment) ARouter.getInstance()
        .build("/moments/main/fragment")
        .navigation();
    //开启事务，fragment的各种操作一定要开启事务，比如add  remove replace show hide
    beginTransaction.replace(ViewIds.rootView, momentsFragment);
    //提交事务
    beginTransaction.commitAllowingStateLoss();
  }

  @Override
  protected void registerListeners() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Screens started with this activity as caller report back here. Forwarding lets the
    // fragment's own onActivityResult see those results.
    if (momentsFragment != null) {
      momentsFragment.onActivityResult(requestCode, resultCode, data);
    }
  }
}
