/*
 * Reads the "option" argument of a RatingSingleClassFragment and stores it in that fragment's
 * autowired option field, and also fetches a serialization service through the router.
 */
package com.rendavel.rating.student;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rating.student.operation.RatingSingleClassOption;

public class RatingSingleClassFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RatingSingleClassFragment substitute = (RatingSingleClassFragment)target;
    // The fragment's arguments must hold a Serializable under "option", and it must be a
    // RatingSingleClassOption, or the cast throws.
    substitute.option = (RatingSingleClassOption)substitute.getArguments().getSerializable("option");
  }
}
