/*
 * Fills an AdviceSingleClassActivity's mOrder from the Serializable "order" extra of its launching
 * intent, cast to Order. Before reading the extra, inject also fetches a SerializationService
 * through ARouter.
 */
package com.rendavel.rating.teacher;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rating.model.Order;

public class AdviceSingleClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdviceSingleClassActivity substitute = (AdviceSingleClassActivity)target;
    substitute.mOrder = (Order)substitute.getIntent().getSerializableExtra("order");
  }
}
