/*
 * Copies two routed extras from the target activity's launch intent into its fields: the
 * serialized schedule option under "option" and the referring URL under "refer_url".
 */
package com.obvalia.base.appointment.schedule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.appointment.OtherScheduleTableOption;

public class OtherScheduleTableActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherScheduleTableActivity substitute = (OtherScheduleTableActivity)target;
    // Either field is left null when its extra is absent, and a Serializable of another type makes
    // this cast throw.
    substitute.mOption = (com.obvalia.baselogic.appointment.OtherScheduleTableOption) substitute.getIntent().getSerializableExtra("option");
    substitute.mReferUrl = substitute.getIntent().getStringExtra("refer_url");
  }
}
