/*
 * Copies the "purchase_id" long extra from the launching intent into the activity's purchase id,
 * keeping the field's current value when the extra is absent. It also fetches the router's
 * serialization service before the cast.
 */
package com.obvalia.course.buy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDrawbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDrawbackActivity substitute = (CourseDrawbackActivity)target;
    // With the field defaulting to 0, a missing extra leaves it at 0, which initData treats as
    // invalid.
    substitute.mPurchasedId = substitute.getIntent().getLongExtra("purchase_id", substitute.mPurchasedId);
  }
}
