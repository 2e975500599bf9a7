/*
 * Fills a CustomerInfoFragment's memberInfo field when ARouter injects it, reading the
 * Serializable stored under the key "memberInfo" in the fragment's arguments bundle and casting it
 * to MemberInfo.
 */
package cn.obvalia.moments.profile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.image.MemberInfo;

public class CustomerInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerInfoFragment substitute = (CustomerInfoFragment)target;
    substitute.memberInfo = (MemberInfo) substitute.getArguments().getSerializable("memberInfo");
  }
}
