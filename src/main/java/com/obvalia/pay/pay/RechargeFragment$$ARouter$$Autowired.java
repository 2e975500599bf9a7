/*
 * Injects ARouter arguments into a RechargeFragment: inject looks up the serialization service,
 * then copies the double stored under "amount" in the fragment's argument bundle into
 * mAmountToRecharge.
 */
package com.obvalia.pay.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeFragment substitute = (RechargeFragment)target;
    substitute.mAmountToRecharge = substitute.getArguments().getDouble("amount");
  }
}
