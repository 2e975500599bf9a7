/*
 * Copies the two follow counts from the router arguments into the followings fragment's fields.
 * The fragment must have been created through the router so that its arguments exist; a missing
 * key reads as 0.
 */
package com.rendavel.profile.follow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowingsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowingsFragment substitute = (FollowingsFragment)target;
    substitute.followingStudent = substitute.getArguments().getInt("followingstu");
    substitute.followingTeacher = substitute.getArguments().getInt("followingtea");
  }
}
