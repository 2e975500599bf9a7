/*
 * Fills RatingSingleClassActivity.option from the intent extra "option" when ARouter injects that
 * activity. The activity triggers this at the start of initData, before it reads the field.
 */
package com.rendavel.rating.student;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rating.student.operation.RatingSingleClassOption;

public class RatingSingleClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a RatingSingleClassActivity.
    RatingSingleClassActivity substitute = (RatingSingleClassActivity)target;
    // The key must match the name given in the field's @Autowired annotation.
    substitute.option = (RatingSingleClassOption) substitute.getIntent().getSerializableExtra("option");
  }
}
