/*
 * Fills MyPodcastActivity.mCount from the launching intent's "count" int extra. When the extra is
 * absent, the field keeps its current value as the default. ARouter calls inject with the activity
 * as the target.
 */
package cn.obvalia.moments.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyPodcastActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyPodcastActivity substitute = (MyPodcastActivity)target;
    substitute.mCount = substitute.getIntent().getIntExtra("count", substitute.mCount);
  }
}
