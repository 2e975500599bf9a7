/*
 * Copies the routed arguments into GuideCancelSingleClassFragment when ARouter injects it. inject
 * expects that fragment type and a non-null arguments bundle; otherwise the cast or !! throws.
 */
package cn.obvalia.junior.appointment.cancel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired".
class `GuideCancelSingleClassFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as GuideCancelSingleClassFragment
    // getString gives null when the "times" key is missing.
    substitute.times = substitute.arguments!!.getString("times")
  }
}
