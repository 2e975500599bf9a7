/*
 * Fills the activity's memberInfo field from the "memberInfo" serializable intent extra. The
 * activity triggers this through ARouter's inject call in initData.
 */
package cn.obvalia.moments.profile;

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
    // A missing extra leaves the field null, which initData checks.
    substitute.memberInfo = (MemberInfo)substitute.getIntent().getSerializableExtra("memberInfo");
  }
}
