/*
 * Fills GuideCancelFixedClassFragment.info from the fragment's arguments under "info", which is
 * the key instance() writes.
 */
package cn.obvalia.junior.appointment.cancel

import cn.obvalia.junior.appointment.model.GuideCancelFixedClass

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GuideCancelFixedClassFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GuideCancelFixedClassFragment
    // The !! throws if the fragment has no arguments, and a missing key leaves info null.
    substitute.info = substitute.arguments!!.getSerializable("info") as GuideCancelFixedClass?
  }
}
