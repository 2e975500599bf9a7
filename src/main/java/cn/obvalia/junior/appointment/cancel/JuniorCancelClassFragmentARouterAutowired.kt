/*
 * Copies stamp, type and lessonid from the arguments bundle into JuniorCancelClassFragment when
 * ARouter injects it. The object must be that fragment and must have arguments, or the cast or !!
 * throws.
 */
package cn.obvalia.junior.appointment.cancel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired".
class `JuniorCancelClassFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as JuniorCancelClassFragment
    // Bundle getLong and getInt return 0 for a missing key, so a missing stamp makes initData
    // return false.
    substitute.stamp = substitute.arguments!!.getLong("stamp")
    substitute.type = substitute.arguments!!.getInt("type")
    substitute.lessonid = substitute.arguments!!.getLong("lessonid")
  }
}
