/*
 * Copies the "tip" string from the fragment's arguments bundle into the fragment's tip field,
 * after fetching the router's serialization service.
 */
package com.obvalia.course.buy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyConcernedCourseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyConcernedCourseFragment substitute = (MyConcernedCourseFragment)target;
    // Unlike an intent extra lookup, no default is given here, so a missing "tip" key leaves the
    // field null.
    substitute.mTip = substitute.getArguments().getString("tip");
  }
}
