/*
 * Copies the Serializable intent extra under the key "memberInfo" into the target activity's
 * memberInfo field when the router injects it. The target is cast to CustomerProfileActivity, so
 * any other object type throws ClassCastException. A missing extra leaves the field null.
 */
package com.rendavel.profile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.image.MemberInfo;

public class CustomerProfileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerProfileActivity substitute = (CustomerProfileActivity)target;
    substitute.memberInfo = (com.obvalia.image.MemberInfo) substitute.getIntent().getSerializableExtra("memberInfo");
  }
}
