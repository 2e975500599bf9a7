/*
 * Copies the router arguments into the followers fragment's package-visible fields. This relies on
 * the fragment having been built through the router, so that getArguments is not null.
 */
package com.rendavel.profile.follow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.image.MemberInfo;

public class FollowersFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowersFragment substitute = (FollowersFragment)target;
    // A missing count reads as 0, which later drops the count suffix from the title.
    substitute.mFavouriteCount = substitute.getArguments().getInt("fav_count");
    // A missing profile reads as null, which makes the fragment list the signed-in user's
    // followers.
    substitute.profile = (MemberInfo) substitute.getArguments().getSerializable("servicer_profile");
  }
}
