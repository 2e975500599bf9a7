/*
 * Copies intent extras into SelectCouponActivity's autowired fields when ARouter.inject is called
 * on it. Each key matches a constant in the activity, and each field's current value is the
 * default, so a missing extra leaves the field unchanged.
 */
package com.obvalia.pay.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a SelectCouponActivity, or this cast throws ClassCastException.
    SelectCouponActivity substitute = (SelectCouponActivity)target;
    substitute.tradeType = substitute.getIntent().getIntExtra("trade_type", substitute.tradeType);
    // price must be put as a float extra; an extra stored under another type is not converted, and
    // the field keeps its value.
    substitute.price = substitute.getIntent().getFloatExtra("price", substitute.price);
    substitute.courseOwnerId = substitute.getIntent().getLongExtra("course_owner", substitute.courseOwnerId);
    substitute.availableType = substitute.getIntent().getIntExtra("available", substitute.availableType);
  }
}
